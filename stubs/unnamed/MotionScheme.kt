// Plain stand-in for Material 3's MotionScheme: Standard the standard one.
package unnamed

class MotionScheme {
    companion object {
        @JvmField val Standard = MotionScheme()
    }
}
