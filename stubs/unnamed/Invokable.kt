// Adapter over Kotlin's Function1 and Continuation: the DAO's tasks and the continuations of its suspend calls.
package unnamed

import kotlin.coroutines.Continuation

interface Invokable : Function1<Any?, Any?>

class SongListContinuation(continuation: Continuation<Any?>) : Continuation<Any?> by continuation
class AlbumListContinuation(continuation: Continuation<Any?>) : Continuation<Any?> by continuation
class ArtistListContinuation(continuation: Continuation<Any?>) : Continuation<Any?> by continuation
class LookupContinuation(continuation: Continuation<Any?>) : Continuation<Any?> by continuation
class ArtistLookupContinuation(continuation: Continuation<Any?>) : Continuation<Any?> by continuation
class FetchContinuation(continuation: Continuation<Any?>) : Continuation<Any?> by continuation
