// Plain stand-in for Compose's spring(): damping, stiffness, threshold and the default mask.
package unnamed

object AnimationSpecKt {
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): SpringSpec =
        SpringSpec(if (defaults and 1 != 0) 1f else dampingRatio, if (defaults and 2 != 0) 1500f else stiffness)
}
