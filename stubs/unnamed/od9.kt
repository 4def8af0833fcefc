// Plain stand-in for androidx.palette's Target: d light vibrant, e vibrant, f dark vibrant, g light muted, h muted, i dark muted.
package unnamed

import kotlin.math.abs

class od9(private val saturation: DoubleArray, private val lightness: DoubleArray) {
    fun fits(s: st6) = s.s in saturation[0]..saturation[2] && s.l in lightness[0]..lightness[2]

    fun score(s: st6, maxPopulation: Int) =
        0.24 * (1 - abs(s.s - saturation[1])) + 0.52 * (1 - abs(s.l - lightness[1])) + 0.24 * s.e / maxPopulation

    companion object {
        private val vibrant = doubleArrayOf(0.35, 1.0, 1.0)
        private val muted = doubleArrayOf(0.0, 0.3, 0.4)
        private val light = doubleArrayOf(0.55, 0.74, 1.0)
        private val normal = doubleArrayOf(0.3, 0.5, 0.7)
        private val dark = doubleArrayOf(0.0, 0.26, 0.45)
        @JvmField val d = od9(vibrant, light)
        @JvmField val e = od9(vibrant, normal)
        @JvmField val f = od9(vibrant, dark)
        @JvmField val g = od9(muted, light)
        @JvmField val h = od9(muted, normal)
        @JvmField val i = od9(muted, dark)
        val all = listOf(d, e, f, g, h, i)
    }
}
