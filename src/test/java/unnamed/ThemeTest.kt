/*
 * Composes DynamicMaterialTheme through ComposerImpl under Robolectric and checks the ColorScheme
 * and contrast level it provides to its content. content appends every scheme it reads to schemes
 * and stores the contrast, so schemes.size counts how often content ran and last is the newest
 * scheme. Expected schemes come from blendColorSchemes with the same seed, from system colour
 * resources when the seed is left at its default, or from a TonalSpot baseline for roles the
 * system colours lack. The shared composer keeps state across calls, which the reuse, restart and
 * animation tests rely on; tests that want no carried-over state pass a new ComposerImpl. The last
 * test checks dominantColorOf on small bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import com.materialkolor.hct.Hct
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val composer = ComposerImpl(context)
    private val seed = ColorKt.Color(0xFF3F6FB5)
    private val other = ColorKt.Color(0xFFB5503F)
    private val schemes = ArrayList<ColorScheme>()
    private var contrast: Any? = null
    private val content = ComposableContent { c, _ ->
        schemes += (c as ComposerImpl).consume(MaterialTheme.colors) as ColorScheme
        contrast = c.consume(MaterialTheme.contrast)
    }
    private val last get() = schemes.last()

    /**
     * defaults is a default mask: bit 1 leaves dark at its default and bit 4 leaves the seed at
     * its default. changed is passed through unchanged.
     */
    private fun theme(dark: Boolean = false, black: Boolean = false, seed: Long = this.seed, palette: SeedPalette? = null, still: Boolean = true,
                      high: Boolean = false, changed: Int = 0, defaults: Int = 0, on: ComposerImpl = composer) =
        on.compose { DynamicColorKt.DynamicMaterialTheme(dark, black, seed, palette, still, high, content, it, changed, defaults) }

    /**
     * The expected scheme for one seed: the same colour in all four palette slots, with the style
     * that createPaletteStyle picks for it.
     */
    private fun blend(seed: Long, dark: Boolean) = DynamicColorKt.blendColorSchemes(seed, seed, seed, seed, dark, DynamicColorKt.createPaletteStyle(seed))
    private fun res(id: Int) = ColorKt.Color(context.getColor(id).toLong())
    /**
     * A scheme built from a fixed seed, used for the roles the system colours do not supply, such
     * as error and scrim.
     */
    private fun baseline(dark: Boolean) = DynamicColorKt.buildColorScheme(ColorKt.Color(0xFF6750A4), dark, PaletteStyle.TonalSpot)

    @Test fun themeForASeedLightAndDark() {
        // Bit 1 leaves dark at its default, which follows the system; Robolectric's default
        // configuration is not night, so the scheme is light.
        theme(defaults = 1)
        assertEquals(blend(seed, false), last)
        // A new composer, so nothing from the light pass is carried over.
        theme(dark = true, on = ComposerImpl(context))
        assertEquals(blend(seed, true), last)
        assertNotEquals(schemes[0].primary, last.primary)
    }

    @Test @Config(qualifiers = "night") fun defaultedDarkFollowsTheSystem() {
        // Under the night qualifier, the defaulted dark gives the dark scheme, both on first
        // composition and after a recompose.
        theme(defaults = 1, changed = 0x80000)
        assertEquals(blend(seed, true), last)
        theme(defaults = 1, changed = 0x80000)
        composer.recompose()
        assertEquals(blend(seed, true), last)
    }

    @Test fun blackBackgroundOnlyInDark() {
        // black replaces background and surface with Color.Black in dark only; the light scheme
        // ignores it.
        theme(dark = true, black = true)
        assertEquals(blend(seed, true).copy(background = Color.Black, surface = Color.Black), last)
        theme(dark = false, black = true)
        assertEquals(blend(seed, false), last)
    }

    @Test fun defaultSeedTakesTheSystemColours() {
        // Bit 4 leaves the seed at its default, so roles come from the system colour resources;
        // error and scrim are not among them and match the baseline.
        theme(defaults = 4)
        assertEquals(res(android.R.color.system_primary_light), last.primary)
        assertEquals(res(android.R.color.system_primary_dark), last.inversePrimary)
        assertEquals(res(android.R.color.system_surface_dim_light), last.surfaceDim)
        assertEquals(res(android.R.color.system_surface_container_light), last.surfaceContainer)
        assertEquals(res(android.R.color.system_tertiary_fixed), last.tertiaryFixed)
        assertEquals(baseline(false).error, last.error)
        assertEquals(baseline(false).scrim, last.scrim)
        theme(dark = true, defaults = 4, on = ComposerImpl(context))
        assertEquals(res(android.R.color.system_primary_dark), last.primary)
        assertEquals(res(android.R.color.system_surface_container_lowest_dark), last.surfaceContainerLowest)
        assertEquals(baseline(true).onErrorContainer, last.onErrorContainer)
    }

    @Test fun android12And13TakeTheSystemTonalPalette() {
        val sdk = Build.VERSION.SDK_INT
        // SDK 33 switches to the accent and neutral tonal palettes; the field is static, so
        // finally restores it for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            theme(defaults = 4)
            assertEquals(res(android.R.color.system_accent1_600), last.primary)
            assertEquals(res(android.R.color.system_accent2_0), last.onSecondary)
            assertEquals(res(android.R.color.system_neutral2_500), last.outline)
            // Background is checked by HCT tone (98, within 0.5) rather than against a resource.
            assertEquals(98.0, Hct.fromInt(ColorKt.toArgb(last.background)).tone, 0.5)
            assertEquals(baseline(false).onError, last.onError)
            theme(dark = true, defaults = 4, on = ComposerImpl(context))
            assertEquals(res(android.R.color.system_accent3_200), last.tertiary)
            assertEquals(res(android.R.color.system_neutral1_1000), last.scrim)
            assertEquals(6.0, Hct.fromInt(ColorKt.toArgb(last.surfaceDim)).tone, 0.5)
            val neutral10 = Hct.fromInt(context.getColor(android.R.color.system_neutral1_900))
            // surfaceContainerLowest takes neutral1_900's hue and chroma at tone 4, so it is
            // compared against that colour built in HCT.
            assertEquals(Hct.from(neutral10.hue, neutral10.chroma, 4.0).toInt(), ColorKt.toArgb(last.surfaceContainerLowest))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test fun fourColourPalette() {
        val colours = listOf(0xFF3F6FB5, 0xFF2E8B57, 0xFFB5503F, 0xFF7A7A70).map { ColorKt.Color(it) }
        // When a palette is given, its four colours win over the seed, and the style comes from
        // the first of them.
        theme(seed = DynamicColorKt.DefaultSeedColor, palette = SeedPalette(colours[0], colours[1], colours[2], colours[3]))
        assertEquals(DynamicColorKt.blendColorSchemes(colours[0], colours[1], colours[2], colours[3], false, DynamicColorKt.createPaletteStyle(colours[0])), last)
    }

    @Test fun highContrast() {
        theme(high = true)
        // The provided contrast is the ContrastLevel object itself.
        assertSame(ContrastLevel.High, contrast)
        theme(high = false)
        assertSame(ContrastLevel.Normal, contrast)
    }

    @Test fun animationOnAndOff() {
        // With animation on, the first composition shows the target at once. The seed change then
        // starts from the old scheme, sits between both schemes at time 50 and ends on the new one
        // by 1000.
        theme(still = false)
        assertEquals(blend(seed, false), last)
        theme(seed = other, still = false)
        assertEquals(blend(seed, false), last)
        composer.time = 50
        composer.recompose()
        assertNotEquals(blend(seed, false).primary, last.primary)
        assertNotEquals(blend(other, false).primary, last.primary)
        composer.time = 1000
        composer.recompose()
        assertEquals(blend(other, false), last)
        // Turning animation off jumps straight to the scheme for the current seed.
        theme(still = true)
        assertEquals(blend(seed, false), last)
    }

    @Test fun secondPassReusesAndNewSeedRecomputes() {
        theme()
        theme()
        // The same arguments twice give the very same scheme object; a new seed or dark flag gives
        // a rebuilt one.
        assertSame(schemes[0], schemes[1])
        theme(seed = other)
        assertEquals(blend(other, false), last)
        theme(seed = other, dark = true)
        assertEquals(blend(other, true), last)
    }

    @Test fun restartScopeComposesAgain() {
        theme(changed = 0x80000, defaults = 1)
        // With this changed value, the second identical call does not run content; recompose()
        // runs it again and hands back the same scheme object.
        theme(changed = 0x80000, defaults = 1)
        assertEquals(1, schemes.size)
        composer.recompose()
        assertEquals(2, schemes.size)
        assertSame(schemes[0], last)
    }

    private fun bitmap(vararg counts: Pair<Int, Int>): Bitmap {
        val pixels = counts.flatMap { (argb, n) -> List(n) { argb } }.toIntArray()
        // Ten pixels per row, so the counts must add up to a multiple of 10; pixels fill the rows
        // in order.
        return Bitmap.createBitmap(pixels, 10, pixels.size / 10, Bitmap.Config.ARGB_8888)
    }

    private fun assertNear(argb: Int, color: Long) = (0..16 step 8).forEach {
        // Checks blue, green and red (shifts 0, 8 and 16) within 3 of the expected value; alpha is
        // not compared.
        assertEquals((argb shr it and 255).toDouble(), (ColorKt.toArgb(color) shr it and 255).toDouble(), 3.0)
    }

    @Test fun dominantColorOfABitmap() {
        assertNear(0xFF2F6FD0.toInt(), DynamicColorKt.dominantColorOf(bitmap(0xFF2F6FD0.toInt() to 80, 0xFF808080.toInt() to 20)))
        // Blue still wins at 30 percent against 70 percent grey, so pixel count alone does not
        // decide.
        assertNear(0xFF2F6FD0.toInt(), DynamicColorKt.dominantColorOf(bitmap(0xFF2F6FD0.toInt() to 30, 0xFF808080.toInt() to 70)))
        assertNear(0xFF607080.toInt(), DynamicColorKt.dominantColorOf(bitmap(0xFF607080.toInt() to 100)))
        // A bitmap of only this colour, and one of fully transparent pixels (ARGB 0), both fall
        // back to DefaultSeedColor.
        assertEquals(DynamicColorKt.DefaultSeedColor, DynamicColorKt.dominantColorOf(bitmap(0xFFC08A5F.toInt() to 100)))
        assertEquals(DynamicColorKt.DefaultSeedColor, DynamicColorKt.dominantColorOf(bitmap(0 to 100)))
    }
}
