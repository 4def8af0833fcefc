// Adapter over material-color-utilities' ColorSpec: the ready-made roles buildColorScheme reads by name.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec

class ob1(spec: ColorSpec) : hb1(spec) {
    fun a() = fn2(spec.background())
    fun b() = fn2(spec.error())
    fun c() = fn2(spec.errorContainer())
    fun m() = fn2(spec.inverseSurface())
    fun o() = fn2(spec.primary())
    fun p() = fn2(spec.primaryContainer())
    fun q() = fn2(spec.primaryFixed())
    fun r() = fn2(spec.primaryFixedDim())
    fun s() = fn2(spec.secondary())
    fun t() = fn2(spec.secondaryContainer())
    fun u() = fn2(spec.secondaryFixed())
    fun v() = fn2(spec.secondaryFixedDim())
    fun w() = fn2(spec.surfaceBright())
    fun x() = fn2(spec.surfaceDim())
    fun y() = fn2(spec.tertiary())
    fun z() = fn2(spec.tertiaryContainer())
    fun A() = fn2(spec.tertiaryFixed())
    fun B() = fn2(spec.tertiaryFixedDim())
    fun D() = fn2(spec.onSurface())
    fun G() = fn2(spec.surface())
    fun H() = fn2(spec.surfaceContainerHigh())
    fun I() = fn2(spec.surfaceContainerHighest())
}
