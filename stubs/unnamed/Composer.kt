// Plain stand-in for Compose's Composer interface: Empty marks a slot that holds no remembered value yet.
package unnamed

interface Composer {
    companion object {
        @JvmField val Empty: Any = Any()
    }
}
