// Plain stand-in for the composable content the theme wraps; filled by "Theme and artwork colour".
package unnamed

interface wd1
