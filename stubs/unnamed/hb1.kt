// Adapter over material-color-utilities' ColorSpec: its highestSurface.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.scheme.DynamicScheme

open class hb1(@JvmField val spec: ColorSpec) {
    fun highestSurface(scheme: DynamicScheme): DynamicColor = spec.highestSurface(scheme)
}
