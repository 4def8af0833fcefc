// Plain stand-in for Compose's RoundedCornerShape: a the corner size; b gives one of that size.
package unnamed

data class e18(@JvmField val a: Float) {
    companion object {
        @JvmStatic fun b(size: Float): e18 = e18(size)
    }
}
