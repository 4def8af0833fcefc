// Adapter over Room's DBUtil.performSuspending and createFlow: runs a DAO task on a pooled connection.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

object DatabaseExecutor {
    @JvmStatic
    fun execute(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, task: Invokable): Any? =
        runBlocking { performSuspending(db, readOnly, inTransaction) { task.invoke(SqlConnection(it)) } }

    /** Returns the result, or COROUTINE_SUSPENDED when it is delivered to [continuation] later. */
    @JvmStatic
    fun executeSuspend(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, task: Invokable, continuation: Continuation<Any?>): Any? =
        suspend { performSuspending(db, readOnly, inTransaction) { task.invoke(SqlConnection(it)) } }
            .startCoroutineUninterceptedOrReturn(continuation)
}

object FlowUtil {
    @JvmStatic
    fun createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, task: Invokable): Flow<Any?> =
        androidx.room.coroutines.createFlow(db, inTransaction, tables) { task.invoke(SqlConnection(it)) }
}
