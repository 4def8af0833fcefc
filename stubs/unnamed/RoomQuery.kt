// Plain stand-in for Room's raw-query classes (SimpleSQLiteQuery, RoomSQLiteQuery and its binding); issue 7 fills them.
package unnamed

import java.util.TreeMap

class SqlQuery(@JvmField val sql: String, @JvmField val args: Array<Any?>?)

class RoomQuery(val capacity: Int) {
    @JvmField var query: String? = null
    @JvmField var argCount = 0
    fun getSql(): String = query!!

    companion object {
        @JvmField val queryPool = TreeMap<Int, RoomQuery>()
    }
}

class QueryProgram(val query: RoomQuery)

object QueryBinder {
    @JvmStatic
    fun bind(program: QueryProgram, args: Array<Any?>?): Unit = throw UnsupportedOperationException("Play history, search history, lyrics, formats and counts")
}

class BindingCallback(val query: RoomQuery, val code: Int)

class RawQuery(val sql: String, val binding: BindingCallback)
