// Plain stand-in for androidx.palette's Swatch: d its RGB, e its population, s and l its HSL saturation and lightness.
package unnamed

class st6(@JvmField val d: Int, @JvmField val e: Int) {
    private val max = maxOf(d shr 16 and 255, d shr 8 and 255, d and 255) / 255.0
    private val min = minOf(d shr 16 and 255, d shr 8 and 255, d and 255) / 255.0
    @JvmField val l = (max + min) / 2
    @JvmField val s = if (max == min) 0.0 else (max - min) / (1 - Math.abs(2 * l - 1))
}
