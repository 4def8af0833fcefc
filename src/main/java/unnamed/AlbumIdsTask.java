/*
 * Runs an album query with a collection of ids as its bind values, on the connection passed to
 * invoke, and returns what LibraryQuery.albums builds.
 */
package unnamed;

import java.util.Collection;

public final class AlbumIdsTask implements Invokable {
    public final String sql;
    public final Collection ids;
    public final LibraryDao dao;
    public final int code;

    public AlbumIdsTask(String sql, Collection ids, LibraryDao dao, int code) {
        this.sql = sql;
        this.ids = ids;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        // Codes 0 to 5 all make the same call, so the code only decides whether the task runs or
        // throws; any other value throws IllegalArgumentException.
        switch (code) {
            case 0: {
                // toArray yields the ids in the collection's iteration order.
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            case 1: {
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            case 2: {
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            case 3: {
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            case 4: {
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            case 5: {
                return LibraryQuery.albums(dao, connection, sql, ids.toArray());
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
