// Adapter over material-color-utilities' role definitions: the field of a role of ColorSpec2021 or ColorSpec2025
// that a merged lambda's index names in its table ("role year" then index+field: b palette, c tone,
// e chromaMultiplier, f background, g secondBackground, h contrastCurve).
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.dynamiccolor.ColorSpec2021
import com.materialkolor.dynamiccolor.ColorSpec2025
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.scheme.DynamicScheme

abstract class RoleLambda(index: Int, table: String) : SchemeFn {
    private val field: SchemeFn

    init {
        val words = table.split(';').map { it.trim().split(' ') }.first { w -> w.drop(2).any { it.dropLast(1) == "$index" } }
        val spec = if (words[1] == "2025") ColorSpec2025() else ColorSpec2021()
        val color = ColorSpec::class.java.getMethod(words[0]).invoke(spec) as DynamicColor
        field = when (words.drop(2).first { it.dropLast(1) == "$index" }.last()) {
            'b' -> color.palette
            'c' -> color.tone
            'e' -> color.chromaMultiplier
            'f' -> color.background
            'g' -> color.secondBackground
            else -> color.contrastCurve
        }!!
    }

    override fun invoke(scheme: DynamicScheme) = field(scheme)
}
