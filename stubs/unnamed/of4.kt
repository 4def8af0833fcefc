// Adapter over material-color-utilities' DynamicColor.getArgb: a colour's value in a scheme, as a packed Color.
package unnamed

import com.materialkolor.scheme.DynamicScheme

object of4 {
    @JvmStatic fun B(color: fn2, scheme: DynamicScheme): Long = ColorKt.Color(color.color.getArgb(scheme).toLong())
}
