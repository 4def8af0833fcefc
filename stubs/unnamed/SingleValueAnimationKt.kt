// Plain stand-in for Compose's animateColorAsState: a remembered colour that springs to each new target on the composer's clock.
package unnamed

object SingleValueAnimationKt {
    private class Run(var from: Long, var to: Long, var start: Long)

    private fun at(run: Run, spec: SpringSpec, time: Long): Long {
        val p = spec.progress(time - run.start)
        val from = ColorKt.toArgb(run.from)
        val to = ColorKt.toArgb(run.to)
        /**
         * Channels blend linearly in ARGB here, unlike Compose, which animates colours through the
         * Oklab colour space.
         */
        val argb = (0..24 step 8).sumOf { s ->
            val x = from shr s and 255
            Math.round(x + ((to shr s and 255) - x) * p).toLong() shl s
        }
        return ColorKt.Color(argb)
    }

    @JvmStatic fun animateColorAsState(target: Long, spec: SpringSpec, label: String, finished: Any?, composer: Composer, changed: Int, defaults: Int): State<Color> {
        val c = composer as ComposerImpl
        val run = c.rememberedValue() as? Run ?: Run(target, target, c.time).also { c.updateRememberedValue(it) }
        if (run.to != target) {
            run.from = at(run, spec, c.time)
            run.to = target
            run.start = c.time
        }
        val color = Color(at(run, spec, c.time))
        return object : State<Color> { override val value = color }
    }
}
