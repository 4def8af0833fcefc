package unnamed.example

import unnamed.DynamicColorKt
import unnamed.mz9
import unnamed.ua1

// Prints a few roles of a light and a dark scheme built from one seed colour.
fun coloursExample() {
    val seed = mz9.g(0xFF3F6FB5L)
    val style = DynamicColorKt.createPaletteStyle(seed)
    for (dark in listOf(false, true)) {
        val scheme: ua1 = DynamicColorKt.buildColorScheme(seed, dark, style)
        val roles = listOf("primary" to scheme.a, "onPrimary" to scheme.b, "secondary" to scheme.f,
            "tertiary" to scheme.j, "background" to scheme.n, "surfaceContainer" to scheme.F)
        println("${if (dark) "Dark" else "Light"} scheme, seed #3F6FB5, style $style:")
        roles.forEach { (name, color) -> println("  %-17s #%08X".format(name, mz9.U(color))) }
    }
}
