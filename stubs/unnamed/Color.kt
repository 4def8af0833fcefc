// Plain stand-in for Compose's Color, boxed: value holds the packed colour; equals compares two packed values.
package unnamed

data class Color(@JvmField val value: Long) {
    override fun toString() = "Color(#%08X)".format(ColorKt.toArgb(value))

    companion object {
        @JvmField val Black = ColorKt.Color(0xFF000000L)
        @JvmField val Unspecified = 16L
        @JvmStatic fun equals(x: Long, y: Long) = x == y
    }
}
