// Plain stand-in for Material 3's MotionScheme; filled by "Theme and artwork colour".
package unnamed

class px5
