// Adapter over material-color-utilities' DynamicColor builder: a name, b palette, c tone, d isBackground,
// e chromaMultiplier, f background, g secondBackground, h contrastCurve, i toneDeltaPair, j opacity; of(color) holds a
// DynamicColor's fields.
package unnamed

import com.materialkolor.dynamiccolor.ContrastCurve
import com.materialkolor.dynamiccolor.DynamicColor
import com.materialkolor.dynamiccolor.ToneDeltaPair
import com.materialkolor.palettes.TonalPalette
import com.materialkolor.scheme.DynamicScheme

typealias SchemeFn = (DynamicScheme) -> Any?

@Suppress("UNCHECKED_CAST")
class en2 {
    @JvmField var a: String? = null
    @JvmField var b: SchemeFn? = null
    @JvmField var c: SchemeFn? = null
    @JvmField var d = false
    @JvmField var e: SchemeFn? = null
    @JvmField var f: SchemeFn? = null
    @JvmField var g: SchemeFn? = null
    @JvmField var h: SchemeFn? = null
    @JvmField var i: SchemeFn? = null
    @JvmField var j: SchemeFn? = null

    fun a(): DynamicColor = builder().build()

    fun builder(): DynamicColor.Companion.Builder {
        val builder = DynamicColor.Companion.Builder().setName(a!!).setIsBackground(d)
        b?.let { builder.setPalette(it as (DynamicScheme) -> TonalPalette) }
        c?.let { builder.setTone(it as (DynamicScheme) -> Double) }
        e?.let { builder.setChromaMultiplier(it as (DynamicScheme) -> Double) }
        f?.let { builder.setBackground(it as (DynamicScheme) -> DynamicColor?) }
        g?.let { builder.setSecondBackground(it as (DynamicScheme) -> DynamicColor?) }
        h?.let { builder.setContrastCurve(it as (DynamicScheme) -> ContrastCurve?) }
        i?.let { builder.setToneDeltaPair(it as (DynamicScheme) -> ToneDeltaPair?) }
        j?.let { builder.setOpacity(it as (DynamicScheme) -> Double?) }
        return builder
    }

    companion object {
        @JvmStatic fun of(color: DynamicColor): en2 = en2().also {
            it.a = color.name
            it.b = color.palette
            it.c = color.tone
            it.d = color.isBackground
            it.e = color.chromaMultiplier
            it.f = color.background
            it.g = color.secondBackground
            it.h = color.contrastCurve
            it.i = color.toneDeltaPair
            it.j = color.opacity
        }
    }
}
