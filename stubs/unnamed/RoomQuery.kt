// Plain stand-ins for Room's pooled raw queries (SqlQuery: SimpleSQLiteQuery, RoomQuery: RoomSQLiteQuery, QueryProgram: its program, QueryBinder: SimpleSQLiteQuery.bind, BindingCallback: its bind lambda); RawQuery adapts RoomRawQuery.
package unnamed

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteStatement
import java.util.TreeMap

class SqlQuery(@JvmField val sql: String, @JvmField val args: Array<Any?>?)

/** A query with [capacity] argument slots, taken from [queryPool] and put back by [release]. */
class RoomQuery(val capacity: Int) {
    @JvmField var query: String? = null
    @JvmField var argCount = 0
    private val values = arrayOfNulls<Any?>(capacity + 1)
    fun getSql(): String = query!!

    fun bind(index: Int, value: Any?) {
        values[index] = value
    }

    /** Binds the first [argCount] slots to [statement]. */
    fun bindTo(statement: SQLiteStatement) {
        for (i in 1..argCount) when (val value = values[i]) {
            null -> statement.bindNull(i)
            is Long -> statement.bindLong(i, value)
            is Double -> statement.bindDouble(i, value)
            is String -> statement.bindText(i, value)
            else -> statement.bindBlob(i, value as ByteArray)
        }
    }

    fun release() {
        values.fill(null)
        synchronized(queryPool) {
            queryPool[capacity] = this
            while (queryPool.size > 10) queryPool.pollLastEntry()
        }
    }

    companion object {
        @JvmField val queryPool = TreeMap<Int, RoomQuery>()
    }
}

class QueryProgram(val query: RoomQuery) {
    fun bindNull(index: Int) = query.bind(index, null)
    fun bindLong(index: Int, value: Long) = query.bind(index, value)
    fun bindDouble(index: Int, value: Double) = query.bind(index, value)
    fun bindString(index: Int, value: String) = query.bind(index, value)
    fun bindBlob(index: Int, value: ByteArray) = query.bind(index, value)
}

object QueryBinder {
    /** Binds each argument by its type; a null array binds nothing. */
    @JvmStatic
    fun bind(program: QueryProgram, args: Array<Any?>?) = args?.forEachIndexed { i, arg ->
        when (arg) {
            null -> program.bindNull(i + 1)
            is ByteArray -> program.bindBlob(i + 1, arg)
            is Float -> program.bindDouble(i + 1, arg.toDouble())
            is Double -> program.bindDouble(i + 1, arg)
            is Long, is Int, is Short, is Byte -> program.bindLong(i + 1, (arg as Number).toLong())
            is String -> program.bindString(i + 1, arg)
            is Boolean -> program.bindLong(i + 1, if (arg) 1 else 0)
            else -> throw IllegalArgumentException("Cannot bind $arg at index ${i + 1}: supported types are null, ByteArray, Float, Double, Long, Int, Short, Byte, String, Boolean")
        }
    }
}

/** Binds [query]'s values to a statement, then puts the query back in the pool. */
class BindingCallback(val query: RoomQuery, val code: Int) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) {
        query.bindTo(statement)
        query.release()
    }
}

class RawQuery(sql: String, binding: BindingCallback) {
    @JvmField val query = RoomRawQuery(sql, binding)
}
