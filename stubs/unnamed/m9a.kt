// Adapter over material-color-utilities' Variant.
package unnamed

import com.materialkolor.scheme.Variant

enum class m9a {
    MONOCHROME, NEUTRAL, TONAL_SPOT, VIBRANT, EXPRESSIVE, FIDELITY, CONTENT, RAINBOW, FRUIT_SALAD;

    val v: Variant get() = Variant.valueOf(name)
}
