// Adapter over Room's RelationUtil.recursiveFetchMap: a relation map's keys, fetched in chunks of at most 999.
package unnamed

import androidx.room.util.recursiveFetchMap

/**
 * Unlike LinkedHashMap's live key set, this holds a copy made once.
 */
class KeySetView(keySet: Set<Any?>) : AbstractSet<Any?>() {
    @JvmField val keys = KeyList(keySet)
    override val size get() = keys.size
    override fun iterator() = keys.items.iterator()
}

class KeyList(keys: Collection<Any?>) {
    val items = keys.toList()
    @JvmField val size = items.size
    fun isEmpty() = size == 0
}

object RelationFetcher {
    @JvmStatic
    fun fetchChunked(map: KeyedMap, isCollection: Boolean, task: Invokable) =
        recursiveFetchMap(map, isCollection) { chunk ->
            val keyed = KeyedMap(chunk.size)
            keyed.putAll(chunk)
            task.invoke(keyed)
            chunk.putAll(keyed)
        }
}
