// Plain stand-in for Compose's RoundedCornerShape: b gives one of that corner size; filled by "Theme and artwork colour".
package unnamed

class e18 {
    companion object {
        @JvmStatic fun b(size: Float): e18 = throw UnsupportedOperationException("Theme and artwork colour")
    }
}
