// Adapter over material-color-utilities' DynamicColor: b() gives back a builder holding its fields.
package unnamed

import com.materialkolor.dynamiccolor.DynamicColor

class fn2(@JvmField val color: DynamicColor) {
    fun b(): en2 = en2().also {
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
