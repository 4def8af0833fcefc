// Adapter over Kotlin's Map.getValue: the value of a key, or NoSuchElementException when the key is missing.
package unnamed

object MapUtil {
    @JvmStatic
    fun getValue(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)
}

object Util {
    @JvmStatic
    fun getOrFail(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)
}
