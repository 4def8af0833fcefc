// Plain stand-in for Material 3's dynamicTonalPalette (Android 12-13); filled by "Theme and artwork colour".
package unnamed

import android.content.Context

object s76 {
    @JvmStatic fun x(context: Context): iu9 = throw UnsupportedOperationException("Theme and artwork colour")
}
