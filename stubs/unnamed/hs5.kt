// Plain stand-in for Compose's isSystemInDarkTheme; filled by "Theme and artwork colour".
package unnamed

object hs5 {
    @JvmStatic fun E(composer: mh1): Boolean = throw UnsupportedOperationException("Theme and artwork colour")
}
