// Plain stand-in for Compose's LocalContext: the local that holds the Context.
package unnamed

object AndroidCompositionLocals {
    @JvmField val LocalContext: Any = Any()
}
