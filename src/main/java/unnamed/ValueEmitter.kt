package unnamed

/** Receives each value that a collector passes on. */
fun interface ValueEmitter {
    suspend fun invoke(value: Any?)
}
