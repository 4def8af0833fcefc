// Plain stand-in for Compose's animation spec; filled by "Theme and artwork colour".
package unnamed

class tz8
