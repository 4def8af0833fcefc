// Plain stand-in for androidx's LruCache: keeps at most maxSize entries, dropping the least recently used.
package unnamed

class dw5(private val maxSize: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?) = size > maxSize
}
