// Plain stand-in for Material 3's MaterialTheme: provides the scheme, motion, shapes and contrast as locals and composes the content.
package unnamed

object MaterialTheme {
    @JvmField val colors = Any()
    @JvmField val motion = Any()
    @JvmField val shapes = Any()
    @JvmField val contrast = Any()

    @JvmStatic fun compose(scheme: ColorScheme, motionScheme: MotionScheme, shapeSet: Shapes, level: ContrastLevel, content: ComposableContent, composer: Composer, changed: Int) {
        val c = composer as ComposerImpl
        c.startReplaceGroup(-1)
        c.provide(mapOf(colors to scheme, motion to motionScheme, shapes to shapeSet, contrast to level)) { content.invoke(c, 0) }
        c.end(false)
    }
}
