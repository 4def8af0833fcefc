// Plain stand-in for Compose's Color conversions: Color packs an ARGB colour as Compose packs sRGB, toArgb unpacks it.
package unnamed

object ColorKt {
    @JvmStatic fun Color(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32
    @JvmStatic fun toArgb(color: Long): Int = (color ushr 32).toInt()
}
