// Plain stand-in for androidx.palette's Palette.Builder (a is the maximum colour count): quantizes the bitmap's pixels with material-color-utilities' QuantizerCelebi, dropping near-black, near-white and the red I-line of skin tones as Palette's default filter does.
package unnamed

import android.graphics.Bitmap
import com.materialkolor.quantize.QuantizerCelebi

class dp2(private val bitmap: Bitmap) {
    @JvmField var a = 16

    fun a(): tt6 {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return tt6(QuantizerCelebi.quantize(pixels, a).map { (rgb, count) -> st6(rgb, count) }.filter { it.l > 0.05 && it.l < 0.95 && !(it.h in 10.0..37.0 && it.s <= 0.82) })
    }
}
