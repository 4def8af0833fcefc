// Plain stand-in for androidx.palette's Palette: its dominant swatch, and the swatch each target took, in target order,
// each swatch once.
package unnamed

import android.graphics.Bitmap
import com.materialkolor.quantize.QuantizerCelebi

class Palette(swatches: List<Swatch>) {
    @JvmField val dominantSwatch: Swatch? = swatches.maxByOrNull { it.population }
    private val chosen = HashMap<Target, Swatch>()

    init {
        for (target in Target.all) {
            swatches.filter { it !in chosen.values && target.fits(it) }
                .maxByOrNull { target.score(it, dominantSwatch!!.population) }?.let { chosen[target] = it }
        }
    }

    fun getSwatchForTarget(target: Target): Swatch? = chosen[target]

    /**
     * Palette.Builder: quantizes the bitmap's pixels with material-color-utilities' QuantizerCelebi, dropping
     * near-black, near-white and the red I-line of skin tones as Palette's default filter does.
     */
    class Builder(private val bitmap: Bitmap) {
        @JvmField var maximumColorCount = 16

        fun generate(): Palette {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return Palette(QuantizerCelebi.quantize(pixels, maximumColorCount).map { (rgb, count) -> Swatch(rgb, count) }
                .filter { it.lightness > 0.05 && it.lightness < 0.95 && !(it.hue in 10.0..37.0 && it.saturation <= 0.82) })
        }
    }

    /** Swatch: its RGB, its population, and its HSL hue (degrees), saturation and lightness. */
    class Swatch(@JvmField val rgb: Int, @JvmField val population: Int) {
        private val r = (rgb shr 16 and 255) / 255.0
        private val g = (rgb shr 8 and 255) / 255.0
        private val b = (rgb and 255) / 255.0
        private val max = maxOf(r, g, b)
        private val min = minOf(r, g, b)
        @JvmField val lightness = (max + min) / 2
        @JvmField val saturation = if (max == min) 0.0 else (max - min) / (1 - Math.abs(2 * lightness - 1))
        @JvmField val hue = if (max == min) 0.0 else 60 * when (max) {
            r -> ((g - b) / (max - min)).mod(6.0)
            g -> (b - r) / (max - min) + 2
            else -> (r - g) / (max - min) + 4
        }
    }
}
