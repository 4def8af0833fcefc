// Plain stand-in for Material 3's dynamicTonalPalette (Android 12-13): tones read from the platform's system colour resources.
package unnamed

import android.content.Context
import com.materialkolor.hct.Hct
import kotlin.math.abs

object DynamicTonalPaletteKt {
    private val shades = intArrayOf(100, 99, 95, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0)

    /** Tone [t] of a system palette; a tone with no resource takes the hue and chroma of the nearest tone other than black and white. */
    private fun tone(context: Context, palette: String, t: Int): Long {
        val near = shades.filter { it == t || it in 1..99 }.minBy { abs(it - t) }
        val argb = context.getColor(android.R.color::class.java.getField("system_${palette}_${(100 - near) * 10}").getInt(null))
        return ColorKt.Color((if (near == t) argb else Hct.fromInt(argb).let { Hct.from(it.hue, it.chroma, t.toDouble()).toInt() }).toLong())
    }

    @JvmStatic fun dynamicTonalPalette(context: Context): TonalPalette {
        val accents = listOf(100, 90, 80, 40, 30, 20, 10)
        val tones = listOf(100, 98, 96, 95, 94, 92, 90, 87).map { tone(context, "neutral1", it) } +
            listOf(80, 60, 50, 30).map { tone(context, "neutral2", it) } +
            listOf(24, 22, 20, 17, 12, 10, 6, 4, 0).map { tone(context, "neutral1", it) } +
            listOf("accent1", "accent2", "accent3").flatMap { p -> accents.map { tone(context, p, it) } }
        return TonalPalette::class.java.constructors.single().newInstance(*tones.toTypedArray()) as TonalPalette
    }
}
