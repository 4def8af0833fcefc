// Plain stand-in for Compose's State: a value read back.
package unnamed

interface State<T> {
    val value: T
}
