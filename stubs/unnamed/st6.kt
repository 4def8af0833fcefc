// Plain stand-in for androidx.palette's Swatch: d its RGB, e its population, h, s and l its HSL hue (degrees), saturation and lightness.
package unnamed

class st6(@JvmField val d: Int, @JvmField val e: Int) {
    private val r = (d shr 16 and 255) / 255.0
    private val g = (d shr 8 and 255) / 255.0
    private val b = (d and 255) / 255.0
    private val max = maxOf(r, g, b)
    private val min = minOf(r, g, b)
    @JvmField val l = (max + min) / 2
    @JvmField val s = if (max == min) 0.0 else (max - min) / (1 - Math.abs(2 * l - 1))
    @JvmField val h = if (max == min) 0.0 else 60 * when (max) {
        r -> ((g - b) / (max - min)).mod(6.0)
        g -> (b - r) / (max - min) + 2
        else -> (r - g) / (max - min) + 4
    }
}
