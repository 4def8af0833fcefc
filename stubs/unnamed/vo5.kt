// Plain stand-in for Material 3's MaterialTheme: provides the scheme, motion, shapes and contrast as locals and composes the content.
package unnamed

object vo5 {
    @JvmField val colors = Any()
    @JvmField val motion = Any()
    @JvmField val shapes = Any()
    @JvmField val contrast = Any()

    @JvmStatic fun a(scheme: ua1, motionScheme: px5, shapeSet: gk8, level: c1a, content: wd1, composer: mh1, changed: Int) {
        val c = composer as ub3
        c.b0(-1)
        c.provide(mapOf(colors to scheme, motion to motionScheme, shapes to shapeSet, contrast to level)) { content.a(c, 0) }
        c.p(false)
    }
}
