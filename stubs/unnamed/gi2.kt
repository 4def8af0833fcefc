// Plain stand-in for Compose's spring(): B0 takes damping, stiffness, threshold and the default mask.
package unnamed

object gi2 {
    @JvmStatic fun B0(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): tz8 =
        tz8(if (defaults and 1 != 0) 1f else dampingRatio, if (defaults and 2 != 0) 1500f else stiffness)
}
