/*
 * Runs one of several small statements on the connection passed to invoke. first and second are
 * untyped, and their meaning depends on code.
 */
package unnamed;

public final class ArgTask implements Invokable {
    public final Object first;
    public final Object second;
    public final int code;

    public ArgTask(Object first, Object second, int code) {
        this.first = first;
        this.second = second;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 20: {
                ((LibraryDao) first).albumArtistQuery.insert(connection, second);
                return null;
            }
            case 21: {
                // For code 21, first is the SQL text and second is a RawQuery whose binding
                // function binds its arguments to the prepared statement.
                SqlStatement statement = connection.prepare((String) first);
                try {
                    ((RawQuery) second).query.getBindingFunction().invoke(statement);
                    // The first column of the first row; no row counts as 0.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 22: {
                // DaoTask.prepare binds in argument order, so second becomes setVideoId and first
                // becomes the row id.
                SqlStatement statement = DaoTask.prepare(connection, "UPDATE playlist_song_map SET setVideoId = ? WHERE id = ?", second, first);
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 26: {
                ((LibraryDao) first).songPlayQuery.upsert(connection, second);
                return null;
            }
            case 27: {
                ((LibraryDao) first).songRelatedQuery.upsert(connection, second);
                return null;
            }
            // Codes other than 20, 21, 22, 26 and 27 throw IllegalArgumentException naming the
            // code.
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
