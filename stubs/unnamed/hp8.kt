// Plain stand-in for Compose's animateColorAsState: a remembered colour that springs to each new target on the composer's clock.
package unnamed

object hp8 {
    private class Run(var from: Long, var to: Long, var start: Long)

    private fun at(run: Run, spec: tz8, time: Long): Long {
        val p = spec.progress(time - run.start)
        val from = mz9.U(run.from)
        val to = mz9.U(run.to)
        val argb = (0..24 step 8).sumOf { s ->
            val x = from shr s and 255
            Math.round(x + ((to shr s and 255) - x) * p).toLong() shl s
        }
        return mz9.g(argb)
    }

    @JvmStatic fun a(target: Long, spec: tz8, label: String, finished: Any?, composer: Composer, changed: Int, defaults: Int): State<ja1> {
        val c = composer as ComposerImpl
        val run = c.rememberedValue() as? Run ?: Run(target, target, c.time).also { c.updateRememberedValue(it) }
        if (run.to != target) {
            run.from = at(run, spec, c.time)
            run.to = target
            run.start = c.time
        }
        val color = ja1(at(run, spec, c.time))
        return object : State<ja1> { override val value = color }
    }
}
