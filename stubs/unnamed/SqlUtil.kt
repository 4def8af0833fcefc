// Adapter over Room's statement and string utilities (androidx.room.util): column lookup, builders, placeholders.
package unnamed

import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

object SqlUtil {
    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun getColumnIndex(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)
}

object StringUtil {
    @JvmStatic
    fun createBuilder(start: String) = StringBuilder(start)

    @JvmStatic
    fun concat(builder: StringBuilder, vararg parts: String): String = parts.joinTo(builder, "").toString()
}

object PlaceholderUtil {
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) = androidx.room.util.appendPlaceholders(builder, count)
}
