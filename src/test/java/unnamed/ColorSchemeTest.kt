/*
 * Checks buildColorScheme, createPaletteStyle and blendColorSchemes against the materialkolor
 * library. Each expected role comes from a library DynamicScheme built for the same seed, style
 * and darkness, resolved through the MaterialDynamicColors getter of that role. Each actual role
 * is read off ColorScheme by reflection under the same name, so the roles list ties the two sides
 * together, and the blend test reuses its indices.
 */
package unnamed

import com.materialkolor.dynamiccolor.MaterialDynamicColors
import com.materialkolor.hct.Hct
import com.materialkolor.scheme.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ColorSchemeTest {
    /**
     * Forty-eight names; each must be both a public long field of ColorScheme and a no-argument
     * getter of MaterialDynamicColors. The blend test relies on this order: indices 0 to 35 are
     * the non-fixed roles and 36 to 47 the twelve fixed ones.
     */
    private val roles = ("primary onPrimary primaryContainer onPrimaryContainer inversePrimary secondary onSecondary " +
        "secondaryContainer onSecondaryContainer tertiary onTertiary tertiaryContainer onTertiaryContainer background " +
        "onBackground surface onSurface surfaceVariant onSurfaceVariant surfaceTint inverseSurface inverseOnSurface error " +
        "onError errorContainer onErrorContainer outline outlineVariant scrim surfaceBright surfaceDim surfaceContainer " +
        "surfaceContainerHigh surfaceContainerHighest surfaceContainerLow surfaceContainerLowest primaryFixed " +
        "primaryFixedDim onPrimaryFixed onPrimaryFixedVariant secondaryFixed secondaryFixedDim onSecondaryFixed " +
        "onSecondaryFixedVariant tertiaryFixed tertiaryFixedDim onTertiaryFixed onTertiaryFixedVariant").split(" ")
    private val seed = 0xFF3F6FB5.toInt()

    /**
     * Builds the library's reference scheme at contrast level 0.0 for every style. The when has no
     * else, so a new PaletteStyle entry needs a branch here before this compiles.
     */
    private fun library(style: PaletteStyle, argb: Int, dark: Boolean): DynamicScheme {
        val hct = Hct.fromInt(argb)
        return when (style) {
            PaletteStyle.TonalSpot -> SchemeTonalSpot(hct, dark, 0.0)
            PaletteStyle.Neutral -> SchemeNeutral(hct, dark, 0.0)
            PaletteStyle.Vibrant -> SchemeVibrant(hct, dark, 0.0)
            PaletteStyle.Expressive -> SchemeExpressive(hct, dark, 0.0)
            PaletteStyle.Rainbow -> SchemeRainbow(hct, dark, 0.0)
            PaletteStyle.FruitSalad -> SchemeFruitSalad(hct, dark, 0.0)
            PaletteStyle.Monochrome -> SchemeMonochrome(hct, dark, 0.0)
            PaletteStyle.Fidelity -> SchemeFidelity(hct, dark, 0.0)
            PaletteStyle.Content -> SchemeContent(hct, dark, 0.0)
        }
    }

    /**
     * Reads the packed long in the ColorScheme field named roles[k] and converts it to an ARGB
     * int, so it compares directly with DynamicColor.getArgb.
     */
    private fun role(scheme: ColorScheme, k: Int) = ColorKt.toArgb(ColorScheme::class.java.getField(roles[k]).getLong(scheme))

    private fun assertLibraryRoles(style: PaletteStyle, dark: Boolean) {
        val scheme = DynamicColorKt.buildColorScheme(ColorKt.Color(seed.toLong()), dark, style)
        val expected = library(style, seed, dark)
        // For each role, calls the getter of the same name on a fresh MaterialDynamicColors and
        // resolves the resulting DynamicColor against the reference scheme. The message names
        // style, darkness and role.
        roles.forEachIndexed { k, name ->
            val color = MaterialDynamicColors::class.java.getMethod(name).invoke(MaterialDynamicColors())
            assertEquals("$style dark=$dark $name", (color as com.materialkolor.dynamiccolor.DynamicColor).getArgb(expected), role(scheme, k))
        }
    }

    @Test fun buildColorSchemeGivesTheLibrarysRoles() {
        assertLibraryRoles(PaletteStyle.TonalSpot, false)
        assertLibraryRoles(PaletteStyle.TonalSpot, true)
    }

    @Test fun eachStyleTakesItsVariant() {
        PaletteStyle.entries.forEach { assertLibraryRoles(it, true) }
    }

    @Test fun createPaletteStyleFollowsChroma() {
        assertEquals(PaletteStyle.TonalSpot, DynamicColorKt.createPaletteStyle(ColorKt.Color(seed.toLong())))
        // Each triple gives a seed, the HCT chroma the library computes for it (checked to 0.01)
        // and the expected style. The pairs 3.60 and 4.02, and 11.91 and 12.14, bracket where the
        // choice moves from Monochrome to Neutral and from Neutral to TonalSpot.
        val edges = listOf(Triple(0xFF808080, 1.90, PaletteStyle.Monochrome), Triple(0xFFAAA0A0, 3.60, PaletteStyle.Monochrome),
            Triple(0xFF8A8080, 4.02, PaletteStyle.Neutral), Triple(0xFF796060, 11.91, PaletteStyle.Neutral), Triple(0xFFBEA0A0, 12.14, PaletteStyle.TonalSpot))
        edges.forEach { (argb, chroma, style) ->
            assertEquals(chroma, Hct.fromInt(argb.toInt()).chroma, 0.01)
            assertEquals(style, DynamicColorKt.createPaletteStyle(ColorKt.Color(argb)))
        }
    }

    @Test fun blendColorSchemesTakesEachGroupFromItsScheme() {
        val seeds = listOf(0xFF3F6FB5, 0xFFB5463F, 0xFF3FB56A, 0xFF8A8080).map { ColorKt.Color(it) }
        val blend = DynamicColorKt.blendColorSchemes(seeds[0], seeds[1], seeds[2], seeds[3], false, PaletteStyle.Vibrant)
        val source = DynamicColorKt.buildColorScheme(seeds[0], false, PaletteStyle.Vibrant)
        // Only the source is forced to Vibrant. Each other seed gets the style createPaletteStyle
        // picks for it, for example Neutral for 0xFF8A8080 at chroma 4.02.
        val (secondary, tertiary, neutral) = seeds.drop(1).map {
            DynamicColorKt.buildColorScheme(it, false, DynamicColorKt.createPaletteStyle(it))
        }
        // One letter for each role index 0 to 35. An a takes the role from the source scheme and
        // an n takes it from the neutral scheme at the same index. For s and t the index is
        // shifted, so blend.secondary at 5 must equal the secondary scheme's primary at 0. The
        // fixed roles from 36 on must stay Color.Unspecified.
        val from = "aaaaa" + "ssss" + "tttt" + "nnnnnn" + "a" + "nn" + "aaaa" + "nnnnnnnnnn"
        from.forEachIndexed { k, group ->
            val expected = when (group) {
                'a' -> role(source, k)
                's' -> role(secondary, k - 5)
                't' -> role(tertiary, k - 9)
                else -> role(neutral, k)
            }
            assertEquals("${roles[k]} from $group", expected, role(blend, k))
        }
        (36 until 48).forEach { assertEquals(Color.Unspecified, ColorScheme::class.java.getField(roles[it]).getLong(blend)) }
    }

    @Test fun styleOrdinalPastTheNineThrows() {
        // Allocates a PaletteStyle without a constructor and writes 9 into Enum.ordinal, one past
        // the nine entries. buildColorScheme then matches no branch for it and throws
        // NoWhenBranchMatchedException.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val style = unsafe.allocateInstance(PaletteStyle::class.java) as PaletteStyle
        unsafe.putInt(style, unsafe.objectFieldOffset(Enum::class.java.getDeclaredField("ordinal")), 9)
        assertThrows(NoWhenBranchMatchedException::class.java) { DynamicColorKt.buildColorScheme(0xFF3F6FB5L shl 32, false, style) }
    }
}
