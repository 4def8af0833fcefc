// Plain stand-in for Material 3's contrast level; filled by "Theme and artwork colour".
package unnamed

class c1a
