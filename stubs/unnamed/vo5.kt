// Plain stand-in for Material 3's MaterialTheme; filled by "Theme and artwork colour".
package unnamed

object vo5 {
    @JvmStatic fun a(scheme: ua1, motion: px5, shapes: gk8, contrast: c1a, content: wd1, composer: mh1, changed: Int): Unit = throw UnsupportedOperationException("Theme and artwork colour")
}
