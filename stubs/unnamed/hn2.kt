// Adapter over material-color-utilities' DynamicScheme: e-i and k keep its palettes.
package unnamed

import com.materialkolor.palettes.TonalPalette
import com.materialkolor.scheme.DynamicScheme

open class hn2(
    hct: fi3, variant: m9a, isDark: Boolean, contrastLevel: Double, primary: TonalPalette, secondary: TonalPalette,
    tertiary: TonalPalette, neutral: TonalPalette, neutralVariant: TonalPalette, platform: gn2, version: ab1,
    error: TonalPalette?,
) : DynamicScheme(hct.hct, variant.v, isDark, contrastLevel, platform.v, version.v, primary, secondary, tertiary,
    neutral, neutralVariant, error) {
    @JvmField val e: TonalPalette = primaryPalette
    @JvmField val f: TonalPalette = secondaryPalette
    @JvmField val g: TonalPalette = tertiaryPalette
    @JvmField val h: TonalPalette = neutralPalette
    @JvmField val i: TonalPalette = neutralVariantPalette
    @JvmField val k: TonalPalette = errorPalette
}
