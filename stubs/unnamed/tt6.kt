// Plain stand-in for androidx.palette's Palette (d the dominant swatch); filled by "Theme and artwork colour".
package unnamed

class tt6(@JvmField val d: st6?) {
    fun a(target: od9): st6? = throw UnsupportedOperationException("Theme and artwork colour")
}
