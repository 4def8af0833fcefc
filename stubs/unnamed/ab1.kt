// Adapter over material-color-utilities' ColorSpec.SpecVersion; d is the library's default.
package unnamed

import com.materialkolor.dynamiccolor.ColorSpec.SpecVersion

enum class ab1 {
    SPEC_2021, SPEC_2025;

    val v: SpecVersion get() = SpecVersion.valueOf(name)

    companion object {
        @JvmField val d = valueOf(SpecVersion.Default.name)
    }
}
