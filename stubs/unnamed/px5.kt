// Plain stand-in for Material 3's MotionScheme.
package unnamed

class px5
