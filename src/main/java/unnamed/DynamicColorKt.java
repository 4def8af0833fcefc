/*
 * Builds Material color schemes from seed colors and hands them, together with a contrast level, a
 * motion scheme and a fixed set of shapes, to a Compose MaterialTheme. DynamicMaterialTheme
 * resolves its defaulted parameters. It then uses remembered slots so that the contrast level,
 * palette style, blended scheme and final theme scheme are rebuilt only when their inputs change.
 * blendColorSchemes builds four schemes with buildColorScheme, one per seed, and takes role groups
 * from each. buildColorScheme turns a seed and a PaletteStyle into a materialkolor DynamicScheme
 * and reads every role color from it. createPaletteStyle picks a style from a seed's chroma, and
 * dominantColorOf extracts a seed from a bitmap, falling back to DefaultSeedColor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.collection.LruCache;
import com.materialkolor.dynamiccolor.ColorSpec;
import com.materialkolor.dynamiccolor.ColorSpec2025;
import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion;
import com.materialkolor.dynamiccolor.ColorSpecs;
import com.materialkolor.dynamiccolor.DynamicColor;
import com.materialkolor.hct.Hct;
import com.materialkolor.scheme.DynamicScheme;
import com.materialkolor.scheme.DynamicScheme.Platform;
import com.materialkolor.scheme.Variant;

/**
 * Holds only static members. Because it is abstract it cannot be instantiated, so it works purely
 * as a container for the theme function and its color helpers.
 */
public abstract class DynamicColorKt {
    /**
     * Serves as the seed when none is given and as the result of dominantColorOf when a bitmap
     * yields no swatch. DynamicMaterialTheme compares seedColor against it with Color.equals.
     * Passing a seed equal to this value, even explicitly, therefore makes the theme eligible for
     * system dynamic colors, just as omitting the seed does.
     */
    public static final long DefaultSeedColor = ColorKt.Color(4293743972L);
    /**
     * A shared LRU cache bounded at 25 entries. When a put would exceed that, LruCache evicts the
     * least recently used entry. Keys and values are typed as plain Object, so whatever is read
     * back has to be cast by the reader.
     */
    public static final LruCache<Object, Object> schemeCache = new LruCache<>(25);

    /**
     * Composable theme entry point. Each of the six value parameters owns a three-bit slot in
     * dirty: isDark uses bits 1 to 3, and each later parameter sits three bits higher, ending with
     * highContrast at bits 16 to 18. Bit N of defaults marks parameter N as omitted. The body
     * resolves defaults, derives or reuses the colors, and passes scheme, motion, shapes, contrast
     * and modifier to MaterialTheme.compose.
     */
    public static final void DynamicMaterialTheme(boolean isDark, boolean useBlackBackground, long seedColor, final SeedPalette palette, boolean disableAnimation, boolean highContrast, final ComposableContent modifier, Composer parentComposer, final int changed, final int defaults) {
        // The parameter is cast to ComposerImpl. Any other Composer implementation would throw
        // ClassCastException here before anything is recorded.
        ComposerImpl composer = (ComposerImpl) parentComposer;
        // Opens the restart group that endRestartGroup closes at the end of the method. Both the
        // executing branch and the skipping branch fall through to that close, so an early return
        // added anywhere between them would leave the group open.
        composer.startRestartGroup(-168359217);
        // Slot 0 gets 4 when composer.changed(isDark) is true and 2 otherwise. When bit 0 of defaults is
        // set, the && stops before composer.changed, so a defaulted isDark is recorded as unchanged
        // without consulting the composer. The caller's own changed bits are kept by the OR.
        int dirty = changed | ((defaults & 1) == 0 && composer.changed(isDark) ? 4 : 2);
        // A defaulted useBlackBackground gets 0x30, both its 16 and its 32 bit. The later test
        // (dirty & 0x70) == 32 then sees at least 48, so a defaulted value can never mark the
        // theme scheme as changed through this slot.
        int blackDefault = defaults & 2;
        if (blackDefault != 0) {
            dirty |= 0x30;
        } else {
            // composer.changed compares with the value stored at this position on the previous
            // pass and records the new one. These calls must therefore run in the same order on
            // every pass. A call added or removed between them would shift every later comparison.
            dirty |= (composer.changed(useBlackBackground) ? 32 : 16);
        }
        // A defaulted seed sets 0x180, so seedColorBits later holds 384 rather than 256. The seed
        // slot alone then does not trigger a rebuild of the style or scheme; only an empty slot or
        // a palette change does.
        int seedColorDefault = defaults & 4;
        if (seedColorDefault != 0) {
            dirty |= 0x180;
        } else {
            dirty |= (composer.changed(seedColor) ? 256 : 128);
        }
        int paletteDefault = defaults & 8;
        if (paletteDefault != 0) {
            dirty |= 0xC00;
        } else {
            // The palette is compared as an object, so the equality of its type decides whether a
            // new palette instance counts as changed. A defaulted palette sets 0xC00, which
            // paletteBits never matches against 2048.
            dirty |= (composer.changed(palette) ? 2048 : 1024);
        }
        // The animation slot takes part only in the skip test below. Which branch runs, animated
        // or static, is decided later from the boolean itself.
        int animationDefault = defaults & 16;
        if (animationDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= (composer.changed(disableAnimation) ? 0x4000 : 0x2000);
        }
        int contrastDefault = defaults & 32;
        if (contrastDefault != 0) {
            dirty |= 0x30000;
        } else {
            dirty |= (composer.changed(highContrast) ? 131072 : 65536);
        }
        SeedPalette seedPalette;
        // The mask 0x92493 selects bit 0 and the lowest bit of each three-bit slot, and 599186 is
        // that mask without bit 0. The second argument is therefore false only when bit 0 is clear
        // and every slot has its lowest, unchanged bit set. Example: a changed isDark puts 4 in
        // its slot, bit 1 is clear, the test is true and the body runs. Bit 19 belongs to the
        // modifier's slot, which dirty takes only from changed, so the body runs unless the caller
        // passed 0x80000.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            // Default resolution sits between startDefaults and endDefaults. The branch inside
            // either keeps the passed values or substitutes the defaults.
            composer.startDefaults();
            // Read once into a local, so the seed default below and the dynamic-color test compare
            // against the same value.
            long defaultSeedColor = DefaultSeedColor;
            // With bit 0 of changed set and composer.getDefaultsInvalid() false, the parameters are used as passed
            // and no default is substituted. A defaulted palette keeps whatever value arrived, and
            // isDark is not read from isSystemInDarkTheme.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Only the isDark slot is cleared. The other defaulted slots keep the both-bits
                // pattern set above, which makes their later change checks fail.
                if ((defaults & 1) != 0) {
                    // Slot 0 is cleared because isDark no longer carries a value the caller
                    // reported on. With the slot at 0, darkBits becomes 6, so the later cache
                    // checks ask composer.changed(isDark) instead of trusting the bits.
                    dirty &= ~0xE;
                }
                seedPalette = palette;
            } else {
                // Defaults substituted here: isDark from isSystemInDarkTheme, no black background,
                // DefaultSeedColor, no palette, animation on, normal contrast.
                if ((defaults & 1) != 0) {
                    isDark = DarkThemeKt.isSystemInDarkTheme(composer);
                    // Same clearing as above, for the value just taken from isSystemInDarkTheme.
                    dirty &= ~0xE;
                }
                if (blackDefault != 0) {
                    useBlackBackground = false;
                }
                // Because the seed default is DefaultSeedColor itself, a defaulted seed always
                // passes the equality in the dynamic-color test further down.
                if (seedColorDefault != 0) {
                    seedColor = defaultSeedColor;
                }
                // A null seedPalette sends the style and scheme steps below down their single-seed
                // paths.
                if (paletteDefault != 0) {
                    seedPalette = null;
                } else {
                    seedPalette = palette;
                }
                if (animationDefault != 0) {
                    disableAnimation = false;
                }
                if (contrastDefault != 0) {
                    highContrast = false;
                }
            }
            composer.endDefaults();
            // The context is read only by the dynamic-color branches, which load system colors
            // through it. A pass that does not use dynamic color still reads it, so the context
            // lookup is part of every executing pass.
            final Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // System (Material You) colors only replace the default seed, and only on Android 12+
            boolean useDynamicColor = seedPalette == null && Color.equals(seedColor, defaultSeedColor) && Build.VERSION.SDK_INT >= 31;
            // contrastChanged needs exactly 131072 in bits 16 to 18. An unchanged value gives
            // 65536 and a defaulted one gives 0x30000, which is 196608, so both reuse the
            // remembered level.
            boolean contrastChanged = (0x70000 & dirty) == 131072;
            // This body makes six rememberedValue reads in a fixed order: contrast, motion, style,
            // scheme, theme scheme and shapes. Each update writes into the slot just read, and the
            // composer matches remembered slots by position. Adding, removing or reordering any of
            // these reads would hand later reads the wrong cached object and break the casts that
            // follow.
            Object cachedContrast = composer.rememberedValue();
            Object empty = Composer.Empty;
            // Composer.Empty marks an empty slot. On the first pass each cached value below is therefore
            // computed regardless of the change bits.
            if (contrastChanged || cachedContrast == empty) {
                // True yields ContrastLevel.High and false yields Normal; no other level can be
                // produced here.
                cachedContrast = highContrast ? ContrastLevel.High : ContrastLevel.Normal;
                composer.updateRememberedValue(cachedContrast);
            }
            final ContrastLevel contrastLevel = (ContrastLevel) cachedContrast;
            Object cachedMotion = composer.rememberedValue();
            // Filled only when the slot is empty, and no parameter feeds it. Every later pass
            // reuses MotionScheme.Standard.
            if (cachedMotion == empty) {
                cachedMotion = MotionScheme.Standard;
                composer.updateRememberedValue(cachedMotion);
            }
            final MotionScheme motionScheme = (MotionScheme) cachedMotion;
            final int seedColorBits = dirty & 0x380;
            final int paletteBits = dirty & 0x1C00;
            // Uses | rather than ||, so both comparisons run; neither has side effects. A reported
            // change gives exactly 256 in seedColorBits or exactly 2048 in paletteBits. An
            // unchanged seed gives 128 and a defaulted one 384, and neither triggers.
            boolean seedChanged = paletteBits == 2048 | seedColorBits == 256;
            Object cachedStyle = composer.rememberedValue();
            // The style depends only on the seed's chroma, so a change of isDark alone reuses the
            // cached style.
            if (seedChanged || cachedStyle == empty) {
                // When a palette is present, its primary seed supplies the seed for the style and
                // seedColor is ignored.
                cachedStyle = createPaletteStyle(seedPalette != null ? seedPalette.primary : seedColor);
                composer.updateRememberedValue(cachedStyle);
            }
            final PaletteStyle paletteStyle = (PaletteStyle) cachedStyle;
            // XOR with 6 sorts the isDark slot. A slot value of 2 gives 4, a value of 4 gives 2,
            // an empty slot gives 6, and any value with bit 3 set gives 8 or more. Only the last
            // two exceed 4, and only then is composer.changed(isDark) asked. A slot of 4 is caught
            // directly by (dirty & 6) == 4, and a slot of 2 counts as unchanged without any call.
            final int darkBits = (dirty & 0xE) ^ 6;
            // The scheme is rebuilt when the seed, the palette or isDark changes. A change of
            // useBlackBackground, highContrast or disableAnimation alone reuses the cached blend.
            boolean schemeChanged = paletteBits == 2048 | seedColorBits == 256 | (darkBits > 4 && composer.changed(isDark) || (dirty & 6) == 4);
            Object cachedScheme = composer.rememberedValue();
            if (schemeChanged || cachedScheme == empty) {
                // A palette gives four separate seeds: for the primary, secondary and tertiary
                // roles, and a neutral one for the neutral and surface roles. Each seed gets a style
                // derived from its own chroma. This path calls createPaletteStyle(primarySeed)
                // itself and ignores paletteStyle.
                if (seedPalette != null) {
                    long primarySeed = seedPalette.primary;
                    cachedScheme = blendColorSchemes(primarySeed, seedPalette.secondary, seedPalette.tertiary, seedPalette.neutral, isDark, createPaletteStyle(primarySeed));
                } else {
                    // Without a palette, the one seed fills all four seed positions, so
                    // blendColorSchemes builds four schemes from the same color. Here paletteStyle
                    // is createPaletteStyle of that same seed, so all four schemes share one
                    // style.
                    cachedScheme = blendColorSchemes(seedColor, seedColor, seedColor, seedColor, isDark, paletteStyle);
                }
                composer.updateRememberedValue(cachedScheme);
            }
            ColorScheme colorScheme = (ColorScheme) cachedScheme;
            // When dynamic color applies, the blended scheme above is replaced for this pass but
            // stays in its remembered slot. The system colors are read fresh on every executing
            // pass rather than cached.
            if (useDynamicColor) {
                if (isDark) {
                    // API 34 and up read each role from the platform's named color resources. API
                    // 31 to 33 take their values from the tones object returned by dynamicTonalPalette instead.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Dark roles read the _dark resource of each name. The exceptions are
                        // inversePrimary, inverseSurface and inverseOnSurface, which read the
                        // _light counterparts.
                        long primary = ColorResourceHelper.getColor(context, android.R.color.system_primary_dark);
                        long onPrimary = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_dark);
                        long primaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_primary_container_dark);
                        long onPrimaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_container_dark);
                        long inversePrimary = ColorResourceHelper.getColor(context, android.R.color.system_primary_light);
                        long secondary = ColorResourceHelper.getColor(context, android.R.color.system_secondary_dark);
                        long onSecondary = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_dark);
                        long secondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_secondary_container_dark);
                        long onSecondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_container_dark);
                        long tertiary = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_dark);
                        long onTertiary = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_dark);
                        long tertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_container_dark);
                        long onTertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_container_dark);
                        long background = ColorResourceHelper.getColor(context, android.R.color.system_background_dark);
                        long onBackground = ColorResourceHelper.getColor(context, android.R.color.system_on_background_dark);
                        long surface = ColorResourceHelper.getColor(context, android.R.color.system_surface_dark);
                        long onSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_dark);
                        long surfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_surface_variant_dark);
                        long onSurfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_variant_dark);
                        long inverseSurface = ColorResourceHelper.getColor(context, android.R.color.system_surface_light);
                        long inverseOnSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_light);
                        long outline = ColorResourceHelper.getColor(context, android.R.color.system_outline_dark);
                        long outlineVariant = ColorResourceHelper.getColor(context, android.R.color.system_outline_variant_dark);
                        long surfaceBright = ColorResourceHelper.getColor(context, android.R.color.system_surface_bright_dark);
                        long surfaceDim = ColorResourceHelper.getColor(context, android.R.color.system_surface_dim_dark);
                        long surfaceContainer = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_dark);
                        long surfaceContainerHigh = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_high_dark);
                        long surfaceContainerHighest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_highest_dark);
                        long surfaceContainerLow = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_low_dark);
                        long surfaceContainerLowest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_lowest_dark);
                        // darkColorScheme takes surfaceDim after the five surface containers,
                        // whereas the ColorScheme constructor used elsewhere here takes it right
                        // after surfaceBright. The locals are passed in darkColorScheme's order.
                        // surfaceTint is read again from system_primary_dark, matching primary. No
                        // resource is read for the error roles or for scrim. The fixed roles use
                        // suffix-free resources, the same in both modes.
                        colorScheme = ColorSchemeKt.darkColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                ColorResourceHelper.getColor(context, android.R.color.system_primary_dark), inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                                surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed),
                                ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed_dim),
                                ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed),
                                ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed_variant),
                                ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed),
                                ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed_dim),
                                ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed),
                                ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed_variant),
                                ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed),
                                ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed_dim),
                                ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed),
                                ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                    } else {
                        // Below API 34 both dark and light schemes are filled from fields of the
                        // same TonalPalette, just picked in a different order for each.
                        TonalPalette tones = DynamicTonalPaletteKt.dynamicTonalPalette(context);
                        // Dark roles take tone 80 for primary, secondary and tertiary, 20 for
                        // their on colors, 30 for the containers and 90 for the on-containers.
                        // inversePrimary takes primary40. Background and surface both take
                        // neutral6.
                        colorScheme = ColorSchemeKt.darkColorScheme(tones.primary80, tones.primary20, tones.primary30, tones.primary90, tones.primary40, tones.secondary80, tones.secondary20, tones.secondary30, tones.secondary90, tones.tertiary80, tones.tertiary20, tones.tertiary30, tones.tertiary90,
                                tones.neutral6, tones.neutral90, tones.neutral6, tones.neutral90, tones.neutralVariant30, tones.neutralVariant80, tones.primary80, tones.neutral90, tones.neutral20, 0L, 0L, 0L, 0L, tones.neutralVariant60, tones.neutralVariant30, tones.neutral0, tones.neutral24, tones.neutral12,
                                tones.neutral17, tones.neutral22, tones.neutral10, tones.neutral4, tones.neutral6, tones.primary90, tones.primary80, tones.primary10, tones.primary30, tones.secondary90, tones.secondary80, tones.secondary10, tones.secondary30, tones.tertiary90,
                                tones.tertiary80, tones.tertiary10, tones.tertiary30, 62914560, 0);
                    }
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // Mirrors the dark branch with the _light resources. Its inversePrimary,
                    // inverseSurface and inverseOnSurface read the _dark ones.
                    long primary = ColorResourceHelper.getColor(context, android.R.color.system_primary_light);
                    long onPrimary = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_light);
                    long primaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_primary_container_light);
                    long onPrimaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_container_light);
                    long inversePrimary = ColorResourceHelper.getColor(context, android.R.color.system_primary_dark);
                    long secondary = ColorResourceHelper.getColor(context, android.R.color.system_secondary_light);
                    long onSecondary = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_light);
                    long secondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_secondary_container_light);
                    long onSecondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_container_light);
                    long tertiary = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_light);
                    long onTertiary = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_light);
                    long tertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_container_light);
                    long onTertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_container_light);
                    long background = ColorResourceHelper.getColor(context, android.R.color.system_background_light);
                    long onBackground = ColorResourceHelper.getColor(context, android.R.color.system_on_background_light);
                    long surface = ColorResourceHelper.getColor(context, android.R.color.system_surface_light);
                    long onSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_light);
                    long surfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_surface_variant_light);
                    long onSurfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_variant_light);
                    long inverseSurface = ColorResourceHelper.getColor(context, android.R.color.system_surface_dark);
                    long inverseOnSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_dark);
                    long outline = ColorResourceHelper.getColor(context, android.R.color.system_outline_light);
                    long outlineVariant = ColorResourceHelper.getColor(context, android.R.color.system_outline_variant_light);
                    long surfaceBright = ColorResourceHelper.getColor(context, android.R.color.system_surface_bright_light);
                    long surfaceDim = ColorResourceHelper.getColor(context, android.R.color.system_surface_dim_light);
                    long surfaceContainer = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_light);
                    long surfaceContainerHigh = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_high_light);
                    long surfaceContainerHighest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_highest_light);
                    long surfaceContainerLow = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_low_light);
                    long surfaceContainerLowest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_lowest_light);
                    // Same argument order as the dark call, with surfaceDim after the containers
                    // followed by the fixed roles. The fixed roles read the same suffix-free
                    // resources as in dark mode.
                    colorScheme = ColorSchemeKt.lightColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                            ColorResourceHelper.getColor(context, android.R.color.system_primary_light), inverseSurface, inverseOnSurface, 0L, 0L, 0L, 0L, outline, outlineVariant, 0L, surfaceBright, surfaceContainer,
                            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, surfaceDim, ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed),
                            ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed_dim),
                            ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed),
                            ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed_variant),
                            ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed),
                            ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed_dim),
                            ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed),
                            ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed_variant),
                            ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed),
                            ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed_dim),
                            ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed),
                            ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed_variant), 331350016, 0);
                } else {
                    TonalPalette tones = DynamicTonalPaletteKt.dynamicTonalPalette(context);
                    // Light roles take tone 40 for primary, secondary and tertiary, 100 for their
                    // on colors, 90 for the containers and 10 for the on-containers. Background
                    // and surface both take neutral98, and inversePrimary takes primary80.
                    colorScheme = ColorSchemeKt.lightColorScheme(tones.primary40, tones.primary100, tones.primary90, tones.primary10, tones.primary80, tones.secondary40, tones.secondary100, tones.secondary90, tones.secondary10, tones.tertiary40, tones.tertiary100, tones.tertiary90, tones.tertiary10,
                            tones.neutral98, tones.neutral10, tones.neutral98, tones.neutral10, tones.neutral90, tones.neutralVariant30, tones.primary40, tones.neutral20, tones.neutral95, 0L, 0L, 0L, 0L, tones.neutralVariant50, tones.neutralVariant80, tones.neutral0, tones.neutral98,
                            tones.neutral94, tones.neutral92, tones.neutral90, tones.neutral96, tones.neutral100, tones.neutral87, tones.primary90, tones.primary80, tones.primary10, tones.primary30, tones.secondary90, tones.secondary80, tones.secondary10, tones.secondary30,
                            tones.tertiary90, tones.tertiary80, tones.tertiary10, tones.tertiary30, 62914560, 0);
                }
            }
            // composer.changed(colorScheme) runs on every executing pass, because | does not
            // short-circuit. The black-background slot counts only when it holds exactly 32, a
            // reported change.
            boolean themeChanged = composer.changed(colorScheme) | (dirty & 0x70) == 32 | (darkBits > 4 && composer.changed(isDark) || (dirty & 6) == 4);
            Object cachedThemeScheme = composer.rememberedValue();
            if (themeChanged || cachedThemeScheme == empty) {
                // In light mode useBlackBackground has no effect. Because this override runs after
                // the dynamic-color replacement, it also applies on top of system colors.
                if (isDark && useBlackBackground) {
                    // Pure black background and surface in dark mode
                    final long black = Color.Black;
                    // Only background and surface, the 14th and 16th values in buildColorScheme's
                    // constructor order, change. Every other role,
                    // including onBackground and onSurface, is copied unchanged.
                    colorScheme = new ColorScheme(colorScheme.primary, colorScheme.onPrimary, colorScheme.primaryContainer, colorScheme.onPrimaryContainer, colorScheme.inversePrimary, colorScheme.secondary, colorScheme.onSecondary, colorScheme.secondaryContainer, colorScheme.onSecondaryContainer, colorScheme.tertiary, colorScheme.onTertiary, colorScheme.tertiaryContainer, colorScheme.onTertiaryContainer, black, colorScheme.onBackground, black, colorScheme.onSurface, colorScheme.surfaceVariant, colorScheme.onSurfaceVariant, colorScheme.surfaceTint, colorScheme.inverseSurface, colorScheme.inverseOnSurface, colorScheme.error, colorScheme.onError, colorScheme.errorContainer, colorScheme.onErrorContainer, colorScheme.outline, colorScheme.outlineVariant, colorScheme.scrim, colorScheme.surfaceBright, colorScheme.surfaceDim, colorScheme.surfaceContainer, colorScheme.surfaceContainerHigh, colorScheme.surfaceContainerHighest, colorScheme.surfaceContainerLow, colorScheme.surfaceContainerLowest, colorScheme.primaryFixed, colorScheme.primaryFixedDim, colorScheme.onPrimaryFixed, colorScheme.onPrimaryFixedVariant, colorScheme.secondaryFixed, colorScheme.secondaryFixedDim, colorScheme.onSecondaryFixed, colorScheme.onSecondaryFixedVariant, colorScheme.tertiaryFixed, colorScheme.tertiaryFixedDim, colorScheme.onTertiaryFixed, colorScheme.onTertiaryFixedVariant);
                }
                // The remembered value is the scheme after the black override, so a reused slot
                // already carries it.
                composer.updateRememberedValue(colorScheme);
                cachedThemeScheme = colorScheme;
            }
            ColorScheme themeScheme = (ColorScheme) cachedThemeScheme;
            // With animation off, the group opened here holds nothing and themeScheme reaches
            // MaterialTheme as resolved.
            if (disableAnimation) {
                // startReplaceGroup with a branch-specific key is matched by end(false) at the end of each branch.
                // Keep that pairing when editing either branch.
                composer.startReplaceGroup(1415605434);
                composer.end(false);
            } else {
                // The animation states live inside this group, so switching disableAnimation
                // changes only this group. The remembered shapes read afterwards stay at their own
                // position.
                composer.startReplaceGroup(1415605998);
                // All 36 color animations share this one spec. animateColorAsState is called in the same order
                // on every animated pass, and each label string names its animation.
                final SpringSpec animationSpec = AnimationSpecKt.spring(0.0F, 200.0F, null, 5);
                // Each call returns a State whose value moves toward the target role along the
                // spring. Reading getValue() during composition means each animation frame
                // recomposes this function until the colors settle.
                long primary = SingleValueAnimationKt.animateColorAsState(themeScheme.primary, animationSpec, "primary", null, composer, 432, 8).getValue().value;
                long onPrimary = SingleValueAnimationKt.animateColorAsState(themeScheme.onPrimary, animationSpec, "onPrimary", null, composer, 432, 8).getValue().value;
                long primaryContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.primaryContainer, animationSpec, "primaryContainer", null, composer, 432, 8).getValue().value;
                long onPrimaryContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.onPrimaryContainer, animationSpec, "onPrimaryContainer", null, composer, 432, 8).getValue().value;
                long inversePrimary = SingleValueAnimationKt.animateColorAsState(themeScheme.inversePrimary, animationSpec, "inversePrimary", null, composer, 432, 8).getValue().value;
                long secondary = SingleValueAnimationKt.animateColorAsState(themeScheme.secondary, animationSpec, "secondary", null, composer, 432, 8).getValue().value;
                long onSecondary = SingleValueAnimationKt.animateColorAsState(themeScheme.onSecondary, animationSpec, "onSecondary", null, composer, 432, 8).getValue().value;
                long secondaryContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.secondaryContainer, animationSpec, "secondaryContainer", null, composer, 432, 8).getValue().value;
                long onSecondaryContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.onSecondaryContainer, animationSpec, "onSecondaryContainer", null, composer, 432, 8).getValue().value;
                long tertiary = SingleValueAnimationKt.animateColorAsState(themeScheme.tertiary, animationSpec, "tertiary", null, composer, 432, 8).getValue().value;
                long onTertiary = SingleValueAnimationKt.animateColorAsState(themeScheme.onTertiary, animationSpec, "onTertiary", null, composer, 432, 8).getValue().value;
                long tertiaryContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.tertiaryContainer, animationSpec, "tertiaryContainer", null, composer, 432, 8).getValue().value;
                long onTertiaryContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.onTertiaryContainer, animationSpec, "onTertiaryContainer", null, composer, 432, 8).getValue().value;
                long background = SingleValueAnimationKt.animateColorAsState(themeScheme.background, animationSpec, "background", null, composer, 432, 8).getValue().value;
                long onBackground = SingleValueAnimationKt.animateColorAsState(themeScheme.onBackground, animationSpec, "onBackground", null, composer, 432, 8).getValue().value;
                long surface = SingleValueAnimationKt.animateColorAsState(themeScheme.surface, animationSpec, "surface", null, composer, 432, 8).getValue().value;
                long onSurface = SingleValueAnimationKt.animateColorAsState(themeScheme.onSurface, animationSpec, "onSurface", null, composer, 432, 8).getValue().value;
                long surfaceVariant = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceVariant, animationSpec, "surfaceVariant", null, composer, 432, 8).getValue().value;
                long onSurfaceVariant = SingleValueAnimationKt.animateColorAsState(themeScheme.onSurfaceVariant, animationSpec, "onSurfaceVariant", null, composer, 432, 8).getValue().value;
                long surfaceTint = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceTint, animationSpec, "surfaceTint", null, composer, 432, 8).getValue().value;
                long inverseSurface = SingleValueAnimationKt.animateColorAsState(themeScheme.inverseSurface, animationSpec, "inverseSurface", null, composer, 432, 8).getValue().value;
                long inverseOnSurface = SingleValueAnimationKt.animateColorAsState(themeScheme.inverseOnSurface, animationSpec, "inverseOnSurface", null, composer, 432, 8).getValue().value;
                long error = SingleValueAnimationKt.animateColorAsState(themeScheme.error, animationSpec, "error", null, composer, 432, 8).getValue().value;
                long onError = SingleValueAnimationKt.animateColorAsState(themeScheme.onError, animationSpec, "onError", null, composer, 432, 8).getValue().value;
                long errorContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.errorContainer, animationSpec, "errorContainer", null, composer, 432, 8).getValue().value;
                long onErrorContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.onErrorContainer, animationSpec, "onErrorContainer", null, composer, 432, 8).getValue().value;
                long outline = SingleValueAnimationKt.animateColorAsState(themeScheme.outline, animationSpec, "outline", null, composer, 432, 8).getValue().value;
                long outlineVariant = SingleValueAnimationKt.animateColorAsState(themeScheme.outlineVariant, animationSpec, "outlineVariant", null, composer, 432, 8).getValue().value;
                long scrim = SingleValueAnimationKt.animateColorAsState(themeScheme.scrim, animationSpec, "scrim", null, composer, 432, 8).getValue().value;
                long surfaceBright = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceBright, animationSpec, "surfaceBright", null, composer, 432, 8).getValue().value;
                long surfaceDim = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceDim, animationSpec, "surfaceDim", null, composer, 432, 8).getValue().value;
                long surfaceContainer = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceContainer, animationSpec, "surfaceContainer", null, composer, 432, 8).getValue().value;
                long surfaceContainerLow = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceContainerLow, animationSpec, "surfaceContainerLow", null, composer, 432, 8).getValue().value;
                long surfaceContainerLowest = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceContainerLowest, animationSpec, "surfaceContainerLowest", null, composer, 432, 8).getValue().value;
                long surfaceContainerHigh = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceContainerHigh, animationSpec, "surfaceContainerHigh", null, composer, 432, 8).getValue().value;
                long surfaceContainerHighest = SingleValueAnimationKt.animateColorAsState(themeScheme.surfaceContainerHighest, animationSpec, "surfaceContainerHighest", null, composer, 432, 8).getValue().value;
                // Rebuilt from the animated values on each pass, so a change of theme eases from
                // the old colors to the new ones instead of jumping.
                themeScheme = new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                        surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest);
                // Closes the replace group opened for the animated branch. It must run after the
                // last animateColorAsState call so that all 36 states belong to the group.
                composer.end(false);
            }

            // Filled only when the slot is empty, so the shapes are created once per composition
            // and never change afterwards.
            Object cachedShapes = composer.rememberedValue();
            if (cachedShapes == empty) {
                // Five corner sizes that rise from 8 to 32, given in the order the Shapes
                // constructor takes its sizes.
                cachedShapes = new Shapes(new RoundedCornerShape(8.0F), new RoundedCornerShape(12.0F), new RoundedCornerShape(16.0F), new RoundedCornerShape(24.0F), new RoundedCornerShape(32.0F));
                composer.updateRememberedValue(cachedShapes);
            }
            MaterialTheme.compose(themeScheme, motionScheme, (Shapes) cachedShapes, contrastLevel, modifier, composer, 25008);
        } else {
            // On a skipped pass nothing is recomputed and the previous output stays. seedPalette
            // is assigned only so that the restart below has a value to pass on.
            composer.skipToGroupEnd();
            seedPalette = palette;
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it. Otherwise
        // a restart block is attached that calls the function again.
        ScopeUpdateScope composableUpdateScope = composer.endRestartGroup();
        if (composableUpdateScope != null) {
            // The restart receives the resolved values, including an isDark taken from isSystemInDarkTheme and
            // the chosen seedPalette. It also receives the original changed and defaults masks.
            composableUpdateScope.block = new DynamicMaterialThemeRestart(isDark, useBlackBackground, seedColor, seedPalette, disableAnimation, highContrast, modifier, changed, defaults);
        }
    }

    /**
     * Builds four complete schemes in the same mode, one per seed, so one blend costs four full
     * role resolutions. Only the first scheme uses the given style; the other three take the style
     * createPaletteStyle picks from their own seed. Example: a gray neutral seed with chroma below
     * 4 gets Monochrome for the neutral roles, while a vivid primary seed gets TonalSpot.
     */
    public static final ColorScheme blendColorSchemes(final long sourceColor, final long secondaryColor, final long tertiaryColor, final long defaultColor, final boolean isDark, final PaletteStyle style) {
        final ColorScheme colorScheme = buildColorScheme(sourceColor, isDark, style);
        final ColorScheme secondaryScheme = buildColorScheme(secondaryColor, isDark, createPaletteStyle(secondaryColor));
        final ColorScheme tertiaryScheme = buildColorScheme(tertiaryColor, isDark, createPaletteStyle(tertiaryColor));
        final ColorScheme neutralScheme = buildColorScheme(defaultColor, isDark, createPaletteStyle(defaultColor));
        // Roles are taken by group. The primary roles and inverse primary come from
        // the source scheme. The primary roles of the secondary and tertiary schemes move into the
        // secondary and tertiary positions. The error roles and surface tint come from
        // the source. Background, surface, inverse surface, outline, scrim and the container roles
        // come from the neutral scheme. This 36-value constructor takes no fixed roles.
        return new ColorScheme(colorScheme.primary, colorScheme.onPrimary, colorScheme.primaryContainer, colorScheme.onPrimaryContainer, colorScheme.inversePrimary, secondaryScheme.primary, secondaryScheme.onPrimary, secondaryScheme.primaryContainer, secondaryScheme.onPrimaryContainer, tertiaryScheme.primary, tertiaryScheme.onPrimary, tertiaryScheme.primaryContainer, tertiaryScheme.onPrimaryContainer, neutralScheme.background, neutralScheme.onBackground, neutralScheme.surface, neutralScheme.onSurface, neutralScheme.surfaceVariant, neutralScheme.onSurfaceVariant, colorScheme.surfaceTint, neutralScheme.inverseSurface, neutralScheme.inverseOnSurface, colorScheme.error, colorScheme.onError, colorScheme.errorContainer, colorScheme.onErrorContainer, neutralScheme.outline, neutralScheme.outlineVariant, neutralScheme.scrim, neutralScheme.surfaceBright, neutralScheme.surfaceDim, neutralScheme.surfaceContainer, neutralScheme.surfaceContainerHigh, neutralScheme.surfaceContainerHighest, neutralScheme.surfaceContainerLow, neutralScheme.surfaceContainerLowest);
    }

    /**
     * Maps the style to a variant and resolves every role against one dynamic scheme. Both
     * switches treat PaletteStyle ordinals 0 to 8 as TonalSpot, Neutral, Vibrant, Expressive, Rainbow,
     * FruitSalad, Monochrome, Fidelity and Content. Reordering PaletteStyle constants changes which variant
     * each style gets, and the two switches must stay identical.
     */
    public static final ColorScheme buildColorScheme(final long sourceColor, final boolean isDark, final PaletteStyle style) {
        // The spec version and platform come from the library defaults. They are read once and
        // used for every palette and scheme built below.
        final SpecVersion versionEnum = SpecVersion.Companion.getDefault();
        final Platform platform = Platform.Companion.getDefault();
        // Both spec objects are fetched before the switch. Each palette call picks one by
        // comparing versionEnum with SPEC_2025, so any other default version makes every palette
        // come from the 2021 spec.
        final ColorSpec specAt2025 = ColorSpecs.INSTANCE.get(SpecVersion.SPEC_2025);
        final ColorSpec specAtLegacy = ColorSpecs.INSTANCE.get(SpecVersion.SPEC_2021);
        // The color long is converted to an ARGB int and then to HCT, the form the palettes are
        // derived from.
        final int sourceColorArgb = ColorKt.toArgb(sourceColor);
        final Hct sourceColorHct = Hct.Companion.fromInt(sourceColorArgb);
        final Variant tonalSpot = Variant.TONAL_SPOT;
        final Variant neutral = Variant.NEUTRAL;
        final Variant vibrant = Variant.VIBRANT;
        final Variant expressive = Variant.EXPRESSIVE;
        final Variant rainbow = Variant.RAINBOW;
        final Variant fruitSalad = Variant.FRUIT_SALAD;
        final Variant monochrome = Variant.MONOCHROME;
        final Variant fidelity = Variant.FIDELITY;
        final Variant content = Variant.CONTENT;
        final SpecVersion spec2025 = SpecVersion.SPEC_2025;
        DynamicScheme dynamicScheme;
        // The cases differ only in the Variant passed. All six palettes take the same seed, mode,
        // platform and constant 0.0, and the scheme also gets 0.0. buildColorScheme has no
        // parameter for that value, so highContrast in DynamicMaterialTheme reaches only the
        // ContrastLevel handed to MaterialTheme.
        switch (style.ordinal()) {
            case 0: {
                dynamicScheme = new DynamicScheme(sourceColorHct, tonalSpot, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(tonalSpot, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(tonalSpot, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(tonalSpot, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(tonalSpot, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(tonalSpot, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(tonalSpot, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 1: {
                dynamicScheme = new DynamicScheme(sourceColorHct, neutral, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(neutral, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(neutral, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(neutral, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(neutral, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(neutral, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(neutral, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 2: {
                dynamicScheme = new DynamicScheme(sourceColorHct, vibrant, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(vibrant, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(vibrant, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(vibrant, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(vibrant, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(vibrant, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(vibrant, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 3: {
                dynamicScheme = new DynamicScheme(sourceColorHct, expressive, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(expressive, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(expressive, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(expressive, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(expressive, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(expressive, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(expressive, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 4: {
                dynamicScheme = new DynamicScheme(sourceColorHct, rainbow, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(rainbow, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(rainbow, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(rainbow, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(rainbow, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(rainbow, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(rainbow, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 5: {
                dynamicScheme = new DynamicScheme(sourceColorHct, fruitSalad, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(fruitSalad, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(fruitSalad, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(fruitSalad, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(fruitSalad, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(fruitSalad, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(fruitSalad, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 6: {
                dynamicScheme = new DynamicScheme(sourceColorHct, monochrome, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(monochrome, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(monochrome, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(monochrome, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(monochrome, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(monochrome, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(monochrome, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 7: {
                dynamicScheme = new DynamicScheme(sourceColorHct, fidelity, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(fidelity, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(fidelity, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(fidelity, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(fidelity, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(fidelity, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(fidelity, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            case 8: {
                dynamicScheme = new DynamicScheme(sourceColorHct, content, isDark, 0.0, platform, versionEnum, (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getPrimaryPalette(content, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getSecondaryPalette(content, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getTertiaryPalette(content, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralPalette(content, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getNeutralVariantPalette(content, sourceColorHct, isDark, platform, 0.0), (versionEnum == spec2025 ? specAt2025 : specAtLegacy).getErrorPalette(content, sourceColorHct, isDark, platform, 0.0));
                break;
            }
            // An ordinal past 8 calls NoWhenBranch.fail(), which throws NoWhenBranchMatchedException.
            default: {
                NoWhenBranch.fail();
                // Never reached, because fail() throws. The return lets dynamicScheme count as
                // assigned after the switch.
                return null;
            }
        }
        // Recomputed from the same color, so sourceColorHct2 holds the same HCT value as
        // sourceColorHct.
        final int sourceColorArgb2 = ColorKt.toArgb(sourceColor);
        final Hct sourceColorHct2 = Hct.Companion.fromInt(sourceColorArgb2);
        Variant variant;
        switch (style.ordinal()) {
            case 0: {
                variant = tonalSpot;
                break;
            }
            case 1: {
                variant = neutral;
                break;
            }
            case 2: {
                variant = vibrant;
                break;
            }
            case 3: {
                variant = expressive;
                break;
            }
            case 4: {
                variant = rainbow;
                break;
            }
            case 5: {
                variant = fruitSalad;
                break;
            }
            case 6: {
                variant = monochrome;
                break;
            }
            case 7: {
                variant = fidelity;
                break;
            }
            case 8: {
                variant = content;
                break;
            }
            default: {
                NoWhenBranch.fail();
                return null;
            }
        }
        // This scheme reuses the palettes of the one built above, so the variant chosen by the
        // second switch has to match the one used to build it.
        final DynamicScheme scheme = new DynamicScheme(sourceColorHct2, variant, isDark, 0.0, dynamicScheme.getPrimaryPalette(), dynamicScheme.getSecondaryPalette(), dynamicScheme.getTertiaryPalette(), dynamicScheme.getNeutralPalette(), dynamicScheme.getNeutralVariantPalette(), platform, versionEnum, dynamicScheme.getErrorPalette());
        // colorSpec supplies the ready-made role definitions, each valued in the scheme. Roles
        // not taken from it are assembled locally below.
        final ColorSpec colorSpec = new ColorSpec2025();
        // Ready-made roles are valued straight from colorSpec against scheme, and the ARGB int is
        // wrapped as a color long. They are background, error, errorContainer, inverseSurface,
        // onSurface, primary, primaryContainer, secondary, secondaryContainer, surface,
        // surfaceBright, surfaceDim, surfaceContainerHigh, surfaceContainerHighest, tertiary,
        // tertiaryContainer and the six fixed and fixed-dim roles. Every other role is assembled
        // locally.
        final long background = ColorKt.Color(colorSpec.background().getArgb(scheme));
        final long error = ColorKt.Color(colorSpec.error().getArgb(scheme));
        final long errorContainer = ColorKt.Color(colorSpec.errorContainer().getArgb(scheme));

        // Each locally assembled role uses two en2 builders carrying the same name. The first
        // becomes a DynamicColor through a(), and tk6.i resolves the second against it for this
        // scheme.
        final en2 inverseOnSurfaceSpecBuilder = new en2();
        inverseOnSurfaceSpecBuilder.a = "inverse_on_surface";
        inverseOnSurfaceSpecBuilder.b = new lb1(6);
        inverseOnSurfaceSpecBuilder.f = new lb1(7);
        inverseOnSurfaceSpecBuilder.h = new lb1(8);
        final DynamicColor inverseOnSurfaceSpec = inverseOnSurfaceSpecBuilder.a();
        final en2 inverseOnSurfaceBuilder = new en2();
        inverseOnSurfaceBuilder.a = "inverse_on_surface";
        inverseOnSurfaceBuilder.b = new fb1(0);
        inverseOnSurfaceBuilder.c = new fb1(1);
        inverseOnSurfaceBuilder.f = new fb1(2);
        inverseOnSurfaceBuilder.h = new fb1(3);
        // The resolved value is a color long, the same form as the ready-made roles, so every
        // local can go into ColorScheme the same way.
        final long inverseOnSurface = tk6.i(inverseOnSurfaceBuilder, inverseOnSurfaceSpec, scheme);

        final en2 inversePrimarySpecBuilder = new en2();
        inversePrimarySpecBuilder.a = "inverse_primary";
        inversePrimarySpecBuilder.b = new kb1(25);
        inversePrimarySpecBuilder.c = new kb1(26);
        inversePrimarySpecBuilder.f = new kb1(27);
        inversePrimarySpecBuilder.h = new kb1(28);
        final DynamicColor inversePrimarySpec = inversePrimarySpecBuilder.a();
        final en2 inversePrimaryBuilder = new en2();
        inversePrimaryBuilder.a = "inverse_primary";
        inversePrimaryBuilder.b = new fb1(29);
        inversePrimaryBuilder.c = new gb1(0);
        inversePrimaryBuilder.f = new gb1(1);
        inversePrimaryBuilder.h = new gb1(2);
        final long inversePrimary = tk6.i(inversePrimaryBuilder, inversePrimarySpec, scheme);

        final long inverseSurface = ColorKt.Color(colorSpec.inverseSurface().getArgb(scheme));

        // onBackground starts from the builder of onSurface(), the same definition onSurface is read from,
        // then takes its own name and its own c.
        final en2 onBackgroundSpecBuilder = en2.of(colorSpec.onSurface());
        onBackgroundSpecBuilder.a = "on_background";
        onBackgroundSpecBuilder.c = new ib1(6);
        final DynamicColor onBackgroundSpec = onBackgroundSpecBuilder.a();
        final en2 onBackgroundBuilder = new en2();
        onBackgroundBuilder.a = "on_background";
        onBackgroundBuilder.b = new eb1(19);
        onBackgroundBuilder.c = new eb1(20);
        onBackgroundBuilder.f = new eb1(21);
        onBackgroundBuilder.h = new eb1(22);
        // onBackground is resolved through the builder pair, whereas onSurface is read directly
        // from colorSpec, so the two share a base definition but are valued by different routes.
        final long onBackground = tk6.i(onBackgroundBuilder, onBackgroundSpec, scheme);

        final en2 onErrorSpecBuilder = new en2();
        onErrorSpecBuilder.a = "on_error";
        onErrorSpecBuilder.b = new ib1(15);
        onErrorSpecBuilder.f = new ib1(16);
        onErrorSpecBuilder.h = new ib1(17);
        final DynamicColor onErrorSpec = onErrorSpecBuilder.a();
        final en2 onErrorBuilder = new en2();
        onErrorBuilder.a = "on_error";
        onErrorBuilder.b = new eb1(8);
        onErrorBuilder.c = new eb1(9);
        onErrorBuilder.f = new eb1(10);
        onErrorBuilder.h = new eb1(11);
        final long onError = tk6.i(onErrorBuilder, onErrorSpec, scheme);

        final en2 onErrorContainerSpecBuilder = new en2();
        onErrorContainerSpecBuilder.a = "on_error_container";
        onErrorContainerSpecBuilder.b = new nb1(16);
        onErrorContainerSpecBuilder.f = new nb1(17);
        onErrorContainerSpecBuilder.h = new nb1(18);
        final DynamicColor onErrorContainerSpec = onErrorContainerSpecBuilder.a();
        final en2 onErrorContainerBuilder = new en2();
        onErrorContainerBuilder.a = "on_error_container";
        onErrorContainerBuilder.b = new cb1(22);
        onErrorContainerBuilder.c = new cb1(23);
        onErrorContainerBuilder.f = new cb1(24);
        onErrorContainerBuilder.h = new cb1(25);
        final long onErrorContainer = tk6.i(onErrorContainerBuilder, onErrorContainerSpec, scheme);

        final en2 onPrimarySpecBuilder = new en2();
        onPrimarySpecBuilder.a = "on_primary";
        onPrimarySpecBuilder.b = new ib1(2);
        onPrimarySpecBuilder.f = new ib1(3);
        onPrimarySpecBuilder.h = new ib1(4);
        final DynamicColor onPrimarySpec = onPrimarySpecBuilder.a();
        final en2 onPrimaryBuilder = new en2();
        onPrimaryBuilder.a = "on_primary";
        onPrimaryBuilder.b = new fb1(8);
        onPrimaryBuilder.c = new fb1(9);
        onPrimaryBuilder.f = new fb1(10);
        onPrimaryBuilder.h = new fb1(11);
        final long onPrimary = tk6.i(onPrimaryBuilder, onPrimarySpec, scheme);

        final en2 onPrimaryContainerSpecBuilder = new en2();
        onPrimaryContainerSpecBuilder.a = "on_primary_container";
        onPrimaryContainerSpecBuilder.b = new gb1(20);
        onPrimaryContainerSpecBuilder.f = new gb1(21);
        onPrimaryContainerSpecBuilder.h = new gb1(22);
        final DynamicColor onPrimaryContainerSpec = onPrimaryContainerSpecBuilder.a();
        final en2 onPrimaryContainerBuilder = new en2();
        onPrimaryContainerBuilder.a = "on_primary_container";
        onPrimaryContainerBuilder.b = new eb1(24);
        onPrimaryContainerBuilder.c = new eb1(25);
        onPrimaryContainerBuilder.f = new eb1(26);
        onPrimaryContainerBuilder.h = new eb1(27);
        final long onPrimaryContainer = tk6.i(onPrimaryContainerBuilder, onPrimaryContainerSpec, scheme);

        final en2 onSecondarySpecBuilder = new en2();
        onSecondarySpecBuilder.a = "on_secondary";
        onSecondarySpecBuilder.b = new ib1(19);
        onSecondarySpecBuilder.f = new kb1(0);
        onSecondarySpecBuilder.h = new kb1(8);
        final DynamicColor onSecondarySpec = onSecondarySpecBuilder.a();
        final en2 onSecondaryBuilder = new en2();
        onSecondaryBuilder.a = "on_secondary";
        onSecondaryBuilder.b = new gb1(3);
        onSecondaryBuilder.c = new gb1(5);
        onSecondaryBuilder.f = new gb1(6);
        onSecondaryBuilder.h = new gb1(7);
        final long onSecondary = tk6.i(onSecondaryBuilder, onSecondarySpec, scheme);

        final en2 onSecondaryContainerSpecBuilder = new en2();
        onSecondaryContainerSpecBuilder.a = "on_secondary_container";
        onSecondaryContainerSpecBuilder.b = new lb1(9);
        onSecondaryContainerSpecBuilder.f = new lb1(10);
        onSecondaryContainerSpecBuilder.h = new lb1(11);
        final DynamicColor onSecondaryContainerSpec = onSecondaryContainerSpecBuilder.a();
        final en2 onSecondaryContainerBuilder = new en2();
        onSecondaryContainerBuilder.a = "on_secondary_container";
        onSecondaryContainerBuilder.b = new fb1(25);
        onSecondaryContainerBuilder.c = new fb1(26);
        onSecondaryContainerBuilder.f = new fb1(27);
        onSecondaryContainerBuilder.h = new fb1(28);
        final long onSecondaryContainer = tk6.i(onSecondaryContainerBuilder, onSecondaryContainerSpec, scheme);

        final long onSurface = ColorKt.Color(colorSpec.onSurface().getArgb(scheme));

        final en2 onSurfaceVariantSpecBuilder = new en2();
        onSurfaceVariantSpecBuilder.a = "on_surface_variant";
        onSurfaceVariantSpecBuilder.b = new gb1(27);
        onSurfaceVariantSpecBuilder.e = new gb1(28);
        onSurfaceVariantSpecBuilder.f = new gb1(29);
        onSurfaceVariantSpecBuilder.h = new ib1(0);
        final DynamicColor onSurfaceVariantSpec = onSurfaceVariantSpecBuilder.a();
        final en2 onSurfaceVariantBuilder = new en2();
        onSurfaceVariantBuilder.a = "on_surface_variant";
        onSurfaceVariantBuilder.b = new db1(8);
        onSurfaceVariantBuilder.c = new db1(9);
        // Field f of this builder is bound to highestSurface on colorSpec. The outline
        // and outline variant builders below do the same, each with its own final number.
        onSurfaceVariantBuilder.f = new HighestSurfaceReference(1, colorSpec, ColorSpec.class, "highestSurface",
                "highestSurface(Lcom/materialkolor/scheme/DynamicScheme;)Lcom/materialkolor/dynamiccolor/DynamicColor;",
                0, 13);
        onSurfaceVariantBuilder.h = new db1(10);
        final long onSurfaceVariant = tk6.i(onSurfaceVariantBuilder, onSurfaceVariantSpec, scheme);

        final en2 onTertiarySpecBuilder = new en2();
        onTertiarySpecBuilder.a = "on_tertiary";
        onTertiarySpecBuilder.b = new gb1(17);
        onTertiarySpecBuilder.f = new gb1(18);
        onTertiarySpecBuilder.h = new gb1(19);
        final DynamicColor onTertiarySpec = onTertiarySpecBuilder.a();
        final en2 onTertiaryBuilder = new en2();
        onTertiaryBuilder.a = "on_tertiary";
        onTertiaryBuilder.b = new db1(4);
        onTertiaryBuilder.c = new db1(5);
        onTertiaryBuilder.f = new db1(6);
        onTertiaryBuilder.h = new db1(7);
        final long onTertiary = tk6.i(onTertiaryBuilder, onTertiarySpec, scheme);

        final en2 onTertiaryContainerSpecBuilder = new en2();
        onTertiaryContainerSpecBuilder.a = "on_tertiary_container";
        onTertiaryContainerSpecBuilder.b = new lb1(15);
        onTertiaryContainerSpecBuilder.f = new lb1(16);
        onTertiaryContainerSpecBuilder.h = new lb1(17);
        final DynamicColor onTertiaryContainerSpec = onTertiaryContainerSpecBuilder.a();
        final en2 onTertiaryContainerBuilder = new en2();
        onTertiaryContainerBuilder.a = "on_tertiary_container";
        onTertiaryContainerBuilder.b = new cb1(18);
        onTertiaryContainerBuilder.c = new cb1(19);
        onTertiaryContainerBuilder.f = new cb1(20);
        onTertiaryContainerBuilder.h = new cb1(21);
        final long onTertiaryContainer = tk6.i(onTertiaryContainerBuilder, onTertiaryContainerSpec, scheme);

        final en2 outlineSpecBuilder = new en2();
        outlineSpecBuilder.a = "outline";
        outlineSpecBuilder.b = new nb1(23);
        outlineSpecBuilder.e = new nb1(24);
        outlineSpecBuilder.f = new nb1(25);
        outlineSpecBuilder.h = new nb1(26);
        final DynamicColor outlineSpec = outlineSpecBuilder.a();
        final en2 outlineBuilder = new en2();
        outlineBuilder.a = "outline";
        outlineBuilder.b = new fb1(15);
        outlineBuilder.c = new fb1(16);
        outlineBuilder.f = new HighestSurfaceReference(1, colorSpec, ColorSpec.class, "highestSurface",
                "highestSurface(Lcom/materialkolor/scheme/DynamicScheme;)Lcom/materialkolor/dynamiccolor/DynamicColor;",
                0, 14);
        outlineBuilder.h = new fb1(17);
        final long outline = tk6.i(outlineBuilder, outlineSpec, scheme);

        final en2 outlineVariantSpecBuilder = new en2();
        outlineVariantSpecBuilder.a = "outline_variant";
        outlineVariantSpecBuilder.b = new ib1(18);
        outlineVariantSpecBuilder.e = new ib1(20);
        outlineVariantSpecBuilder.f = new ib1(21);
        outlineVariantSpecBuilder.h = new ib1(22);
        final DynamicColor outlineVariantSpec = outlineVariantSpecBuilder.a();
        final en2 outlineVariantBuilder = new en2();
        outlineVariantBuilder.a = "outline_variant";
        outlineVariantBuilder.b = new db1(21);
        outlineVariantBuilder.c = new db1(22);
        outlineVariantBuilder.f = new HighestSurfaceReference(1, colorSpec, ColorSpec.class, "highestSurface",
                "highestSurface(Lcom/materialkolor/scheme/DynamicScheme;)Lcom/materialkolor/dynamiccolor/DynamicColor;",
                0, 15);
        outlineVariantBuilder.h = new db1(24);
        final long outlineVariant = tk6.i(outlineVariantBuilder, outlineVariantSpec, scheme);

        final long primary = ColorKt.Color(colorSpec.primary().getArgb(scheme));
        final long primaryContainer = ColorKt.Color(colorSpec.primaryContainer().getArgb(scheme));

        // scrim needs only one builder and is valued directly, like the ready-made roles.
        final en2 scrimBuilder = new en2();
        scrimBuilder.a = "scrim";
        scrimBuilder.b = new o01(11);
        scrimBuilder.c = new db1(23);
        // Unlike the paired roles, scrim's value does not pass through tk6.i.
        final long scrim = ColorKt.Color(scrimBuilder.a().getArgb(scheme));

        final long secondary = ColorKt.Color(colorSpec.secondary().getArgb(scheme));
        final long secondaryContainer = ColorKt.Color(colorSpec.secondaryContainer().getArgb(scheme));
        final long surface = ColorKt.Color(colorSpec.surface().getArgb(scheme));

        // surfaceTint starts from the builder of the primary definition, renamed.
        final en2 surfaceTintSpecBuilder = en2.of(colorSpec.primary());
        surfaceTintSpecBuilder.a = "surface_tint";
        final DynamicColor surfaceTintSpec = surfaceTintSpecBuilder.a();
        final en2 surfaceTintBuilder = new en2();
        surfaceTintBuilder.a = "surface_tint";
        surfaceTintBuilder.b = new fb1(14);
        surfaceTintBuilder.c = new fb1(24);
        // The surface-type roles, namely surface_tint, surface_container, its low and lowest forms
        // and surface_variant, set d to true. Their second builders set only b, c and d.
        surfaceTintBuilder.d = true;
        final long surfaceTint = tk6.i(surfaceTintBuilder, surfaceTintSpec, scheme);

        final long surfaceBright = ColorKt.Color(colorSpec.surfaceBright().getArgb(scheme));
        final long surfaceDim = ColorKt.Color(colorSpec.surfaceDim().getArgb(scheme));

        final en2 surfaceContainerSpecBuilder = new en2();
        surfaceContainerSpecBuilder.a = "surface_container";
        surfaceContainerSpecBuilder.b = new lb1(25);
        surfaceContainerSpecBuilder.c = new lb1(26);
        surfaceContainerSpecBuilder.d = true;
        surfaceContainerSpecBuilder.e = new lb1(27);
        final DynamicColor surfaceContainerSpec = surfaceContainerSpecBuilder.a();
        final en2 surfaceContainerBuilder = new en2();
        surfaceContainerBuilder.a = "surface_container";
        surfaceContainerBuilder.b = new fb1(12);
        surfaceContainerBuilder.c = new fb1(13);
        surfaceContainerBuilder.d = true;
        final long surfaceContainer = tk6.i(surfaceContainerBuilder, surfaceContainerSpec, scheme);

        final long surfaceContainerHigh = ColorKt.Color(colorSpec.surfaceContainerHigh().getArgb(scheme));
        final long surfaceContainerHighest = ColorKt.Color(colorSpec.surfaceContainerHighest().getArgb(scheme));

        final en2 surfaceContainerLowSpecBuilder = new en2();
        surfaceContainerLowSpecBuilder.a = "surface_container_low";
        surfaceContainerLowSpecBuilder.b = new nb1(5);
        surfaceContainerLowSpecBuilder.c = new nb1(6);
        surfaceContainerLowSpecBuilder.d = true;
        surfaceContainerLowSpecBuilder.e = new nb1(7);
        final DynamicColor surfaceContainerLowSpec = surfaceContainerLowSpecBuilder.a();
        final en2 surfaceContainerLowBuilder = new en2();
        surfaceContainerLowBuilder.a = "surface_container_low";
        surfaceContainerLowBuilder.b = new cb1(5);
        surfaceContainerLowBuilder.c = new cb1(6);
        surfaceContainerLowBuilder.d = true;
        final long surfaceContainerLow = tk6.i(surfaceContainerLowBuilder, surfaceContainerLowSpec, scheme);

        final en2 surfaceContainerLowestSpecBuilder = new en2();
        surfaceContainerLowestSpecBuilder.a = "surface_container_lowest";
        surfaceContainerLowestSpecBuilder.b = new lb1(4);
        surfaceContainerLowestSpecBuilder.c = new lb1(5);
        surfaceContainerLowestSpecBuilder.d = true;
        final DynamicColor surfaceContainerLowestSpec = surfaceContainerLowestSpecBuilder.a();
        final en2 surfaceContainerLowestBuilder = new en2();
        surfaceContainerLowestBuilder.a = "surface_container_lowest";
        surfaceContainerLowestBuilder.b = new db1(25);
        surfaceContainerLowestBuilder.c = new db1(26);
        surfaceContainerLowestBuilder.d = true;
        final long surfaceContainerLowest = tk6.i(surfaceContainerLowestBuilder, surfaceContainerLowestSpec, scheme);

        // surfaceVariant starts from the builder of surfaceContainerHighest(), the same definition
        // surfaceContainerHighest is read from.
        final en2 surfaceVariantSpecBuilder = en2.of(colorSpec.surfaceContainerHighest());
        surfaceVariantSpecBuilder.a = "surface_variant";
        final DynamicColor surfaceVariantSpec = surfaceVariantSpecBuilder.a();
        final en2 surfaceVariantBuilder = new en2();
        surfaceVariantBuilder.a = "surface_variant";
        surfaceVariantBuilder.b = new eb1(23);
        surfaceVariantBuilder.c = new fb1(4);
        surfaceVariantBuilder.d = true;
        final long surfaceVariant = tk6.i(surfaceVariantBuilder, surfaceVariantSpec, scheme);

        final long tertiary = ColorKt.Color(colorSpec.tertiary().getArgb(scheme));
        final long tertiaryContainer = ColorKt.Color(colorSpec.tertiaryContainer().getArgb(scheme));
        final long primaryFixed = ColorKt.Color(colorSpec.primaryFixed().getArgb(scheme));
        final long primaryFixedDim = ColorKt.Color(colorSpec.primaryFixedDim().getArgb(scheme));

        final en2 onPrimaryFixedSpecBuilder = new en2();
        onPrimaryFixedSpecBuilder.a = "on_primary_fixed";
        onPrimaryFixedSpecBuilder.b = new nb1(2);
        onPrimaryFixedSpecBuilder.f = new nb1(3);
        onPrimaryFixedSpecBuilder.h = new nb1(4);
        final DynamicColor onPrimaryFixedSpec = onPrimaryFixedSpecBuilder.a();
        final en2 onPrimaryFixedBuilder = new en2();
        onPrimaryFixedBuilder.a = "on_primary_fixed";
        onPrimaryFixedBuilder.b = new db1(11);
        onPrimaryFixedBuilder.c = new db1(13);
        onPrimaryFixedBuilder.f = new db1(14);
        // The six on-fixed roles are the only ones whose second builder also sets g.
        onPrimaryFixedBuilder.g = new db1(15);
        onPrimaryFixedBuilder.h = new db1(16);
        final long onPrimaryFixed = tk6.i(onPrimaryFixedBuilder, onPrimaryFixedSpec, scheme);

        final en2 onPrimaryFixedVariantSpecBuilder = new en2();
        onPrimaryFixedVariantSpecBuilder.a = "on_primary_fixed_variant";
        onPrimaryFixedVariantSpecBuilder.b = new gb1(23);
        onPrimaryFixedVariantSpecBuilder.f = new gb1(24);
        onPrimaryFixedVariantSpecBuilder.h = new gb1(25);
        final DynamicColor onPrimaryFixedVariantSpec = onPrimaryFixedVariantSpecBuilder.a();
        final en2 onPrimaryFixedVariantBuilder = new en2();
        onPrimaryFixedVariantBuilder.a = "on_primary_fixed_variant";
        onPrimaryFixedVariantBuilder.b = new o01(23);
        onPrimaryFixedVariantBuilder.c = new o01(24);
        onPrimaryFixedVariantBuilder.f = new o01(25);
        onPrimaryFixedVariantBuilder.g = new o01(26);
        onPrimaryFixedVariantBuilder.h = new o01(27);
        final long onPrimaryFixedVariant = tk6.i(onPrimaryFixedVariantBuilder, onPrimaryFixedVariantSpec, scheme);

        final long secondaryFixed = ColorKt.Color(colorSpec.secondaryFixed().getArgb(scheme));
        final long secondaryFixedDim = ColorKt.Color(colorSpec.secondaryFixedDim().getArgb(scheme));

        final en2 onSecondaryFixedSpecBuilder = new en2();
        onSecondaryFixedSpecBuilder.a = "on_secondary_fixed";
        onSecondaryFixedSpecBuilder.b = new ib1(29);
        onSecondaryFixedSpecBuilder.f = new kb1(1);
        onSecondaryFixedSpecBuilder.h = new kb1(2);
        final DynamicColor onSecondaryFixedSpec = onSecondaryFixedSpecBuilder.a();
        final en2 onSecondaryFixedBuilder = new en2();
        onSecondaryFixedBuilder.a = "on_secondary_fixed";
        onSecondaryFixedBuilder.b = new eb1(2);
        onSecondaryFixedBuilder.c = new eb1(4);
        onSecondaryFixedBuilder.f = new eb1(5);
        onSecondaryFixedBuilder.g = new eb1(6);
        onSecondaryFixedBuilder.h = new eb1(7);
        final long onSecondaryFixed = tk6.i(onSecondaryFixedBuilder, onSecondaryFixedSpec, scheme);

        final en2 onSecondaryFixedVariantSpecBuilder = new en2();
        onSecondaryFixedVariantSpecBuilder.a = "on_secondary_fixed_variant";
        onSecondaryFixedVariantSpecBuilder.b = new nb1(13);
        onSecondaryFixedVariantSpecBuilder.f = new nb1(14);
        onSecondaryFixedVariantSpecBuilder.h = new nb1(15);
        final DynamicColor onSecondaryFixedVariantSpec = onSecondaryFixedVariantSpecBuilder.a();
        final en2 onSecondaryFixedVariantBuilder = new en2();
        onSecondaryFixedVariantBuilder.a = "on_secondary_fixed_variant";
        onSecondaryFixedVariantBuilder.b = new o01(17);
        onSecondaryFixedVariantBuilder.c = new o01(18);
        onSecondaryFixedVariantBuilder.f = new o01(19);
        onSecondaryFixedVariantBuilder.g = new o01(20);
        onSecondaryFixedVariantBuilder.h = new o01(22);
        final long onSecondaryFixedVariant = tk6.i(onSecondaryFixedVariantBuilder, onSecondaryFixedVariantSpec, scheme);

        final long tertiaryFixed = ColorKt.Color(colorSpec.tertiaryFixed().getArgb(scheme));
        final long tertiaryFixedDim = ColorKt.Color(colorSpec.tertiaryFixedDim().getArgb(scheme));

        final en2 onTertiaryFixedSpecBuilder = new en2();
        onTertiaryFixedSpecBuilder.a = "on_tertiary_fixed";
        onTertiaryFixedSpecBuilder.b = new gb1(26);
        onTertiaryFixedSpecBuilder.f = new ib1(5);
        onTertiaryFixedSpecBuilder.h = new ib1(12);
        final DynamicColor onTertiaryFixedSpec = onTertiaryFixedSpecBuilder.a();
        final en2 onTertiaryFixedBuilder = new en2();
        onTertiaryFixedBuilder.a = "on_tertiary_fixed";
        onTertiaryFixedBuilder.b = new cb1(28);
        onTertiaryFixedBuilder.c = new cb1(29);
        onTertiaryFixedBuilder.f = new db1(0);
        onTertiaryFixedBuilder.g = new db1(2);
        onTertiaryFixedBuilder.h = new db1(3);
        final long onTertiaryFixed = tk6.i(onTertiaryFixedBuilder, onTertiaryFixedSpec, scheme);

        final en2 onTertiaryFixedVariantSpecBuilder = new en2();
        onTertiaryFixedVariantSpecBuilder.a = "on_tertiary_fixed_variant";
        onTertiaryFixedVariantSpecBuilder.b = new ib1(26);
        onTertiaryFixedVariantSpecBuilder.f = new ib1(27);
        onTertiaryFixedVariantSpecBuilder.h = new ib1(28);
        final DynamicColor onTertiaryFixedVariantSpec = onTertiaryFixedVariantSpecBuilder.a();
        final en2 onTertiaryFixedVariantBuilder = new en2();
        onTertiaryFixedVariantBuilder.a = "on_tertiary_fixed_variant";
        onTertiaryFixedVariantBuilder.b = new cb1(13);
        onTertiaryFixedVariantBuilder.c = new cb1(14);
        onTertiaryFixedVariantBuilder.f = new cb1(15);
        onTertiaryFixedVariantBuilder.g = new cb1(16);
        onTertiaryFixedVariantBuilder.h = new cb1(17);
        final long onTertiaryFixedVariant = tk6.i(onTertiaryFixedVariantBuilder, onTertiaryFixedVariantSpec, scheme);

        // This argument order defines ColorScheme's field order, which other code copies by position.
        // The surface containers come in the order base, High, Highest, Low, Lowest, and the fixed
        // roles come last.
        return new ColorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed, onTertiaryFixedVariant);
    }

    /**
     * Derives a seed from a bitmap. It quantizes the bitmap to at most 16 colors with androidx
     * Palette and returns the first swatch found, in the order vibrant, dominant, muted, light
     * vibrant, dark vibrant, light muted, dark muted. generate() runs synchronously on the calling
     * thread, scanning the whole bitmap before it returns.
     */
    public static final long dominantColorOf(final Bitmap bitmap) {
        final Palette.Builder builder = new Palette.Builder(bitmap);
        // Caps the number of colors the quantizer keeps at 16, which bounds how many swatches the
        // targets can choose from.
        builder.maximumColorCount = 16;
        final Palette palette = builder.generate();
        Palette.Swatch vibrantSwatch = palette.getSwatchForTarget(Target.VIBRANT);
        // Falls back through the targets until one yields a swatch
        if (vibrantSwatch == null) {
            // The dominant swatch, the one covering the most pixels, is tried second, ahead of
            // every muted and light or dark target.
            vibrantSwatch = palette.dominantSwatch;
            if (vibrantSwatch == null) {
                vibrantSwatch = palette.getSwatchForTarget(Target.MUTED);
                if (vibrantSwatch == null) {
                    vibrantSwatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT);
                    if (vibrantSwatch == null) {
                        vibrantSwatch = palette.getSwatchForTarget(Target.DARK_VIBRANT);
                        if (vibrantSwatch == null) {
                            vibrantSwatch = palette.getSwatchForTarget(Target.LIGHT_MUTED);
                            if (vibrantSwatch == null) {
                                vibrantSwatch = palette.getSwatchForTarget(Target.DARK_MUTED);
                            }
                        }
                    }
                }
            }
        }
        // The default is kept only when all seven lookups returned null.
        long color = DefaultSeedColor;
        if (vibrantSwatch != null) {
            // rgb is an int ARGB value. Masking with 0xFFFFFFFFL widens it without sign extension,
            // so an opaque color, whose alpha byte sets the int's sign bit, stays a positive
            // 32-bit value inside the long.
            color = ColorKt.Color(vibrantSwatch.rgb & 0xFFFFFFFFL);
        }
        return color;
    }

    /**
     * Picks a style from the seed's HCT chroma: below 4 gives Monochrome, 4 up to but not
     * including 12 gives Neutral, and 12 or more gives TonalSpot. Example: chroma 3.9 is
     * Monochrome, 4.0 and 11.99 are Neutral, and 12.0 is TonalSpot. Only these three PaletteStyle
     * values are returned, so the other variants in buildColorScheme are reached only when a
     * caller passes a style directly.
     */
    public static final PaletteStyle createPaletteStyle(final long seedColorLong) {
        // The color long is converted to an ARGB int first because Hct is built from int colors.
        final Hct hct = Hct.Companion.fromInt(ColorKt.toArgb(seedColorLong));
        final double chroma = hct.getChroma();
        // The Neutral range is tested before the Monochrome one. The ranges do not overlap, so the
        // order of the tests does not change the result.
        return (chroma >= 4.0 && chroma < 12.0) ? PaletteStyle.Neutral : ((chroma < 4.0) ? PaletteStyle.Monochrome : PaletteStyle.TonalSpot);
    }
}
