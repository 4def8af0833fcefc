// Plain stand-in for Compose's spring spec.
package unnamed

import kotlin.math.abs
import kotlin.math.sqrt

class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) {
    /** How far a unit spring has gone from start (0) to target (1) after [millis]. */
    fun progress(millis: Long): Double {
        var x = 0.0
        var v = 0.0
        for (ms in 1..millis) {
            v += (stiffness * (1 - x) - 2 * dampingRatio * sqrt(stiffness.toDouble()) * v) / 1000
            x += v / 1000
            if (abs(1 - x) < 1e-4 && abs(v) < 1e-3) return 1.0
        }
        return x
    }
}
