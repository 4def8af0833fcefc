// Plain stand-in for Material 3's ColorScheme: the roles in buildColorScheme's constructor order.
package unnamed

/**
 * As a data class, this stub compares schemes role by role in equals, which the tests'
 * whole-scheme assertEquals calls rely on; Material 3's ColorScheme is a plain class whose equals
 * is identity.
 */
data class ColorScheme(
    @JvmField val primary: Long, @JvmField val onPrimary: Long, @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainer: Long, @JvmField val inversePrimary: Long, @JvmField val secondary: Long,
    @JvmField val onSecondary: Long, @JvmField val secondaryContainer: Long,
    @JvmField val onSecondaryContainer: Long, @JvmField val tertiary: Long, @JvmField val onTertiary: Long,
    @JvmField val tertiaryContainer: Long, @JvmField val onTertiaryContainer: Long, @JvmField val background: Long,
    @JvmField val onBackground: Long, @JvmField val surface: Long, @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long, @JvmField val onSurfaceVariant: Long, @JvmField val surfaceTint: Long,
    @JvmField val inverseSurface: Long, @JvmField val inverseOnSurface: Long, @JvmField val error: Long,
    @JvmField val onError: Long, @JvmField val errorContainer: Long, @JvmField val onErrorContainer: Long,
    @JvmField val outline: Long, @JvmField val outlineVariant: Long, @JvmField val scrim: Long,
    @JvmField val surfaceBright: Long, @JvmField val surfaceDim: Long, @JvmField val surfaceContainer: Long,
    @JvmField val surfaceContainerHigh: Long, @JvmField val surfaceContainerHighest: Long,
    @JvmField val surfaceContainerLow: Long, @JvmField val surfaceContainerLowest: Long,
    @JvmField val primaryFixed: Long, @JvmField val primaryFixedDim: Long, @JvmField val onPrimaryFixed: Long,
    @JvmField val onPrimaryFixedVariant: Long, @JvmField val secondaryFixed: Long,
    @JvmField val secondaryFixedDim: Long, @JvmField val onSecondaryFixed: Long,
    @JvmField val onSecondaryFixedVariant: Long, @JvmField val tertiaryFixed: Long,
    @JvmField val tertiaryFixedDim: Long, @JvmField val onTertiaryFixed: Long,
    @JvmField val onTertiaryFixedVariant: Long,
) {
    /** Without the fixed roles, which stay unspecified. */
    constructor(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long,
        onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
        inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long,
        surfaceDim: Long, surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long,
        surfaceContainerLow: Long, surfaceContainerLowest: Long,
    ) : this(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
        secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
        background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface,
        inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
        surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
        surfaceContainerLowest,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
        Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified)
}
