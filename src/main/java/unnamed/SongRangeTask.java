/*
 * Reads songs from play history on the SqlConnection given to invoke, counting events whose
 * timestamp is at least fromTime. Code 0 returns the songs played, and code 1 returns the songs
 * related to them. In both cases LibraryQuery.songs builds the list from the bound statement. Any
 * other code throws IllegalArgumentException.
 */
package unnamed;

public final class SongRangeTask implements Invokable {
    public final long fromTime;
    public final LibraryDao dao;
    public final int code;

    public SongRangeTask(long fromTime, LibraryDao dao, int code) {
        this.fromTime = fromTime;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                // Songs played since fromTime, the latest played first.
                SqlStatement statement = connection.prepare("SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp >= ? GROUP BY song.id ORDER BY MAX(event.timestamp) DESC");
                // LibraryQuery.songs returns before finally closes the statement. GROUP BY lists a
                // song played three times once, placed by its latest play.
                try {
                    statement.bindLong(1, fromTime);
                    return LibraryQuery.songs(dao, connection, statement);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Songs related to those played since fromTime, the most often related first.
                SqlStatement statement = connection.prepare("SELECT song.* FROM (SELECT relatedSongId, COUNT(*) AS weight FROM related_song_map WHERE songId IN (SELECT songId FROM event WHERE timestamp >= ?) GROUP BY relatedSongId) map JOIN song ON song.id = map.relatedSongId ORDER BY map.weight DESC");
                // weight counts the played songs whose related_song_map rows point at a related
                // song, because IN ignores how often each was played. A song related to two played
                // songs gets weight 2 and comes before songs related to one, whatever the play
                // counts.
                try {
                    statement.bindLong(1, fromTime);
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
