// Adapter over material-color-utilities' Hct: c is its chroma.
package unnamed

import com.materialkolor.hct.Hct

class fi3(argb: Int) {
    @JvmField val hct: Hct = Hct.fromInt(argb)
    @JvmField val c: Double = hct.chroma
}
