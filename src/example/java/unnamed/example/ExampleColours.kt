package unnamed.example

import unnamed.DynamicColorKt
import unnamed.ColorKt
import unnamed.ColorScheme

// Prints a few roles of a light and a dark scheme built from one seed colour.
fun coloursExample() {
    val seed = ColorKt.Color(0xFF3F6FB5L)
    val style = DynamicColorKt.createPaletteStyle(seed)
    for (dark in listOf(false, true)) {
        val scheme: ColorScheme = DynamicColorKt.buildColorScheme(seed, dark, style)
        val roles = listOf("primary" to scheme.primary, "onPrimary" to scheme.onPrimary, "secondary" to scheme.secondary,
            "tertiary" to scheme.tertiary, "background" to scheme.background, "surfaceContainer" to scheme.surfaceContainer)
        println("${if (dark) "Dark" else "Light"} scheme, seed #3F6FB5, style $style:")
        roles.forEach { (name, color) -> println("  %-17s #%08X".format(name, ColorKt.toArgb(color))) }
    }
}
