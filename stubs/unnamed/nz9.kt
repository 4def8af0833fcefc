// Plain stand-in for Material 3's contrast levels: a normal, b high.
package unnamed

object nz9 {
    @JvmField val a = c1a(0.0)
    @JvmField val b = c1a(1.0)
}
