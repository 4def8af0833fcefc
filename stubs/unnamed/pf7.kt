// Adapter over material-color-utilities' ColorSpecs: c the 2021 spec, d the 2025 spec.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.dynamiccolor.ColorSpec2025

object pf7 {
    @JvmField val c = hb1(ColorSpec2021())
    @JvmField val d = hb1(ColorSpec2025())
}
