/*
 * Runs a caller-built SQL string whose parameters are a list of ids, on the connection invoke
 * receives, and reads the result according to code. Code 0 gives albums with their artists, 2 goes
 * through DaoTask.artists, 5 through DaoTask.texts, and 1, 3 and 4 run a statement and return
 * null.
 */
package unnamed;

import java.util.List;

public final class IdListTask implements Invokable {
    public final String sql;
    public final List ids;
    public final LibraryDao dao;
    public final int code;

    public IdListTask(String sql, List ids, LibraryDao dao, int code) {
        this.sql = sql;
        this.ids = ids;
        this.dao = dao;
        this.code = code;
    }

    /**
     * Leaves dao null; code 0 is the only code that passes dao on.
     */
    public IdListTask(int code, String sql, List ids) {
        this(sql, ids, null, code);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                // The list becomes an array whose elements fill the placeholders in sql in order.
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            case 2: {
                return DaoTask.artists(connection, false, sql, ids.toArray());
            }
            // Deletes by a list of ids: album artist maps, songs or events.
            case 1:
            case 3:
            case 4: {
                SqlStatement statement = DaoTask.prepare(connection, sql, ids.toArray());
                try {
                    // A single step runs the whole statement; the result rows are not read.
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 5: {
                return DaoTask.texts(connection, sql, ids.toArray());
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
