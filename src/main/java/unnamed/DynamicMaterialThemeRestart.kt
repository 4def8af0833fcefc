/*
 * Keeps the arguments of one DynamicMaterialTheme call and, when invoked with a composer, calls
 * DynamicColorKt.DynamicMaterialTheme again with those same values and that composer.
 */
package unnamed

// The restart lambda of DynamicMaterialTheme: composes it again with what it was given.
class DynamicMaterialThemeRestart(
    private val isDark: Boolean,
    private val useBlackBackground: Boolean,
    private val seedColor: Long,
    private val palette: SeedPalette?,
    private val disableAnimation: Boolean,
    private val highContrast: Boolean,
    private val modifier: ComposableContent,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored changed flags are passed back with bit 0 set, and the defaults mask goes through
     * as stored.
     */
    override fun invoke(composer: Composer, force: Int) = DynamicColorKt.DynamicMaterialTheme(
        isDark, useBlackBackground, seedColor, palette, disableAnimation, highContrast, modifier, composer, changed or 1, defaults,
    )
}
