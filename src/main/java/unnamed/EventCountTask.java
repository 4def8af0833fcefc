/*
 * Runs the song query chosen by code on a connection the caller passes in. The only code is 0, the
 * count most played songs ranked by their number of event rows; any other code throws.
 */
package unnamed;

public final class EventCountTask implements Invokable {
    public final int count;
    public final LibraryDao dao;
    public final int code;

    public EventCountTask(int count, LibraryDao dao, int code) {
        this.count = count;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                // The count songs played most often, by number of plays.
                SqlStatement statement = connection.prepare("SELECT song.* FROM event JOIN song ON song.id = event.songId GROUP BY song.id ORDER BY COUNT(*) DESC LIMIT ?");
                try {
                    statement.bindLong(1, count);
                    // songs reads song.id from the first column and has the DAO fill each song's
                    // relations; this method closes the statement afterwards.
                    return LibraryQuery.songs(dao, connection, statement);
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
