// Adapter over material-color-utilities' DynamicScheme, built with platform and version before the six palettes.
package unnamed

import com.materialkolor.palettes.TonalPalette

class x88(
    hct: fi3, variant: m9a, isDark: Boolean, contrastLevel: Double, platform: gn2, version: ab1,
    primary: TonalPalette, secondary: TonalPalette, tertiary: TonalPalette, neutral: TonalPalette,
    neutralVariant: TonalPalette, error: TonalPalette?,
) : hn2(hct, variant, isDark, contrastLevel, primary, secondary, tertiary, neutral, neutralVariant, platform, version, error)
