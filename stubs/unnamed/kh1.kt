// Plain stand-in for Compose's Composer.Empty: a is the empty-slot marker.
package unnamed

object kh1 {
    @JvmField val a = y27()
}
