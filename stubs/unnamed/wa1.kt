// Plain stand-in for Material 3's darkColorScheme (c) and lightColorScheme (f): 48 colours, then the two default masks; a defaulted colour is the baseline scheme's.
package unnamed

object wa1 {
    private val letters = (('a'..'z') + ('A'..'V')).map { it.toString() }

    // The ua1 position of each parameter: ua1 keeps surfaceDim before the containers, these take it after.
    private val positions = (0..29) + (31..35) + 30 + (36..47)

    @JvmStatic fun c(vararg colorsThenMasks: Long): ua1 = scheme(true, colorsThenMasks)
    @JvmStatic fun f(vararg colorsThenMasks: Long): ua1 = scheme(false, colorsThenMasks)

    private fun scheme(dark: Boolean, args: LongArray): ua1 {
        val baseline = DynamicColorKt.buildColorScheme(mz9.g(0xFF6750A4), dark, du6.TonalSpot)
        val values = arrayOfNulls<Long>(48)
        positions.forEachIndexed { param, at ->
            val defaulted = (args[48 + param / 32] shr (param % 32) and 1L) != 0L
            values[at] = if (defaulted) ua1::class.java.getField(letters[at]).getLong(baseline) else args[param]
        }
        return ua1::class.java.getConstructor(*Array(48) { Long::class.javaPrimitiveType }).newInstance(*values) as ua1
    }
}
