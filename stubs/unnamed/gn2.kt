// Adapter over material-color-utilities' DynamicScheme.Platform; d is the library's default.
package unnamed

import com.materialkolor.scheme.DynamicScheme.Platform

enum class gn2 {
    PHONE, WATCH;

    val v: Platform get() = Platform.valueOf(name)

    companion object {
        @JvmField val d = valueOf(Platform.Default.name)
    }
}
