// Plain stand-in for Compose's Color, boxed: a holds the packed value; b is black, d compares two values.
package unnamed

data class ja1(@JvmField val a: Long) {
    override fun toString() = "Color(#%08X)".format(mz9.U(a))

    companion object {
        @JvmField val b = mz9.g(0xFF000000L)
        @JvmField val Unspecified = 16L
        @JvmStatic fun d(x: Long, y: Long) = x == y
    }
}
