// Adapter over material-color-utilities' extendSpecVersion: the builder's colour, taking the given colour's fields
// in 2025 schemes, valued in a scheme.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion
import com.materialkolor.scheme.DynamicScheme

object tk6 {
    @JvmStatic fun i(builder: en2, color2025: fn2, scheme: DynamicScheme): Long =
        of4.B(fn2(builder.builder().extendSpecVersion(SpecVersion.SPEC_2025, color2025.color).build()), scheme)
}
