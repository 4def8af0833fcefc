// Plain stand-in for Compose's animateColorAsState; filled by "Theme and artwork colour".
package unnamed

object hp8 {
    @JvmStatic fun a(target: Long, spec: tz8, label: String, finished: Any?, composer: mh1, changed: Int, defaults: Int): State<ja1> = throw UnsupportedOperationException("Theme and artwork colour")
}
