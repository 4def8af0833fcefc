// Adapter over material-color-utilities' ColorSpec: its palettes h, i, j, f, g, d and highestSurface.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.palettes.TonalPalette
import com.materialkolor.scheme.DynamicScheme

open class hb1(@JvmField val spec: ColorSpec) {
    fun h(v: m9a, hct: fi3, dark: Boolean, p: gn2, c: Double): TonalPalette = spec.getPrimaryPalette(v.v, hct.hct, dark, p.v, c)
    fun i(v: m9a, hct: fi3, dark: Boolean, p: gn2, c: Double): TonalPalette = spec.getSecondaryPalette(v.v, hct.hct, dark, p.v, c)
    fun j(v: m9a, hct: fi3, dark: Boolean, p: gn2, c: Double): TonalPalette = spec.getTertiaryPalette(v.v, hct.hct, dark, p.v, c)
    fun f(v: m9a, hct: fi3, dark: Boolean, p: gn2, c: Double): TonalPalette = spec.getNeutralPalette(v.v, hct.hct, dark, p.v, c)
    fun g(v: m9a, hct: fi3, dark: Boolean, p: gn2, c: Double): TonalPalette = spec.getNeutralVariantPalette(v.v, hct.hct, dark, p.v, c)
    fun d(v: m9a, hct: fi3, dark: Boolean, p: gn2, c: Double): TonalPalette? = spec.getErrorPalette(v.v, hct.hct, dark, p.v, c)
    fun highestSurface(scheme: DynamicScheme): DynamicColor = spec.highestSurface(scheme)
}
