// Plain stand-in for Material 3's darkColorScheme (c) and lightColorScheme (f) with their default masks; filled by "Theme and artwork colour".
package unnamed

object wa1 {
    @JvmStatic fun c(vararg colorsThenMasks: Long): ua1 = throw UnsupportedOperationException("Theme and artwork colour")
    @JvmStatic fun f(vararg colorsThenMasks: Long): ua1 = throw UnsupportedOperationException("Theme and artwork colour")
}
