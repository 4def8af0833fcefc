// Plain stand-in for androidx.palette's Palette: d the dominant swatch; a(target) the swatch each target took, in target order, each swatch once.
package unnamed

class tt6(swatches: List<st6>) {
    @JvmField val d: st6? = swatches.maxByOrNull { it.e }
    private val chosen = HashMap<od9, st6>()

    init {
        for (target in od9.all) {
            swatches.filter { it !in chosen.values && target.fits(it) }
                .maxByOrNull { target.score(it, d!!.e) }?.let { chosen[target] = it }
        }
    }

    fun a(target: od9): st6? = chosen[target]
}
