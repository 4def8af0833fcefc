// Plain stand-in for androidx.palette's Target: the six targets by saturation and lightness.
package unnamed

import kotlin.math.abs

class Target(private val saturation: DoubleArray, private val lightness: DoubleArray) {
    fun fits(s: Palette.Swatch) = s.saturation in saturation[0]..saturation[2] && s.lightness in lightness[0]..lightness[2]

    fun score(s: Palette.Swatch, maxPopulation: Int) =
        0.24 * (1 - abs(s.saturation - saturation[1])) + 0.52 * (1 - abs(s.lightness - lightness[1])) + 0.24 * s.population / maxPopulation

    companion object {
        private val vibrant = doubleArrayOf(0.35, 1.0, 1.0)
        private val muted = doubleArrayOf(0.0, 0.3, 0.4)
        private val light = doubleArrayOf(0.55, 0.74, 1.0)
        private val normal = doubleArrayOf(0.3, 0.5, 0.7)
        private val dark = doubleArrayOf(0.0, 0.26, 0.45)
        @JvmField val LIGHT_VIBRANT = Target(vibrant, light)
        @JvmField val VIBRANT = Target(vibrant, normal)
        @JvmField val DARK_VIBRANT = Target(vibrant, dark)
        @JvmField val LIGHT_MUTED = Target(muted, light)
        @JvmField val MUTED = Target(muted, normal)
        @JvmField val DARK_MUTED = Target(muted, dark)
        val all = listOf(LIGHT_VIBRANT, VIBRANT, DARK_VIBRANT, LIGHT_MUTED, MUTED, DARK_MUTED)
    }
}
