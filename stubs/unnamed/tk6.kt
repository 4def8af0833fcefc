// Adapter over material-color-utilities' extendSpecVersion: the builder's colour, taking the given colour's fields
// in 2025 schemes, valued in a scheme as a packed Color.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.scheme.DynamicScheme

object tk6 {
    @JvmStatic fun i(builder: en2, color2025: DynamicColor, scheme: DynamicScheme): Long =
        ColorKt.Color(builder.builder().extendSpecVersion(SpecVersion.SPEC_2025, color2025).build().getArgb(scheme).toLong())
}
