// Plain stand-in for Compose's LocalContext: b is the local that holds the Context.
package unnamed

object zk {
    @JvmField val b: Any = Any()
}
