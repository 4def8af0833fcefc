// Adapter over androidx.sqlite: the SQLiteConnection and SQLiteStatement that the DAO's tasks run on.
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SqlConnection(private val connection: SQLiteConnection) : SQLiteConnection by connection {
    override fun prepare(sql: String): SqlStatement = SqlStatement(connection.prepare(sql))
}

class SqlStatement(statement: SQLiteStatement) : SQLiteStatement by statement {
    fun getString(index: Int): String = getText(index)
    fun bindString(index: Int, value: String) = bindText(index, value)
}
