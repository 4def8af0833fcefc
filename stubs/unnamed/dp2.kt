// Plain stand-in for androidx.palette's Palette.Builder (a the maximum colour count); filled by "Theme and artwork colour".
package unnamed

import android.graphics.Bitmap

class dp2(private val bitmap: Bitmap) {
    @JvmField var a = 16

    fun a(): tt6 = throw UnsupportedOperationException("Theme and artwork colour")
}
