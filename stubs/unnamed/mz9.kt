// Plain stand-in for Compose's Color conversions: g packs an ARGB colour as Compose packs sRGB, U unpacks it.
package unnamed

object mz9 {
    @JvmStatic fun g(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32
    @JvmStatic fun U(color: Long): Int = (color ushr 32).toInt()
}
