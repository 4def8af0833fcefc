// Adapter over Room's DBUtil.performSuspending and createFlow: runs a DAO task on a pooled connection.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

object DatabaseExecutor {
    // The connection a task runs on, so that a DAO call made inside the task runs on it too.
    private val current = ThreadLocal<SqlConnection>()

    internal fun run(connection: SQLiteConnection, task: Invokable): Any? {
        val outer = current.get()
        current.set(SqlConnection(connection))
        try {
            return task.invoke(current.get())
        } finally {
            current.set(outer)
        }
    }

    @JvmStatic
    fun execute(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, task: Invokable): Any? {
        val connection = current.get() ?: return runBlocking { performSuspending(db, readOnly, inTransaction) { run(it, task) } }
        return task.invoke(connection)
    }

    /** Returns the result, or COROUTINE_SUSPENDED when it is delivered to [continuation] later. */
    @JvmStatic
    fun executeSuspend(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, task: Invokable, continuation: Continuation<Any?>): Any? =
        suspend { performSuspending(db, readOnly, inTransaction) { run(it, task) } }
            .startCoroutineUninterceptedOrReturn(continuation)
}

object FlowUtil {
    @JvmStatic
    fun createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, task: Invokable): Flow<Any?> =
        androidx.room.coroutines.createFlow(db, inTransaction, tables) { DatabaseExecutor.run(it, task) }
}
