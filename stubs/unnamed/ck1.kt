// Adapter over material-color-utilities' ColorSpec2025 (which answers 2021 schemes too), as the roles' spec U0.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.dynamiccolor.ColorSpec2025

object ck1 {
    @JvmField val U0 = ob1(ColorSpec2025())
}
