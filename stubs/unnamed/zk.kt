// Plain stand-in for Compose's LocalContext: b is the local that holds the Context; filled by "Theme and artwork colour".
package unnamed

object zk {
    @JvmField val b: Any = Any()
}
