// Plain stand-in for Compose's spring(): B0 takes damping, stiffness, threshold and the default mask; filled by "Theme and artwork colour".
package unnamed

object gi2 {
    @JvmStatic fun B0(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): tz8 = throw UnsupportedOperationException("Theme and artwork colour")
}
