// Plain stand-in for Material 3's darkColorScheme and lightColorScheme: 48 colours, then the two default masks; a defaulted colour is the baseline scheme's.
package unnamed

object ColorSchemeKt {
    // The ColorScheme position of each parameter: ColorScheme keeps surfaceDim before the containers, these take it after.
    private val positions = (0..29) + (31..35) + 30 + (36..47)

    @JvmStatic fun darkColorScheme(vararg colorsThenMasks: Long): ColorScheme = scheme(true, colorsThenMasks)
    @JvmStatic fun lightColorScheme(vararg colorsThenMasks: Long): ColorScheme = scheme(false, colorsThenMasks)

    private fun scheme(dark: Boolean, args: LongArray): ColorScheme {
        val baseline = DynamicColorKt.buildColorScheme(ColorKt.Color(0xFF6750A4), dark, PaletteStyle.TonalSpot)
        val values = arrayOfNulls<Long>(48)
        positions.forEachIndexed { param, at ->
            val defaulted = (args[48 + param / 32] shr (param % 32) and 1L) != 0L
            values[at] = if (defaulted) baseline.javaClass.getMethod("component${at + 1}").invoke(baseline) as Long else args[param]
        }
        return ColorScheme::class.java.getConstructor(*Array(48) { Long::class.javaPrimitiveType }).newInstance(*values) as ColorScheme
    }
}
