/*
 * Ranks songs or artists by summed listening time inside a time window, using the event table.
 * invoke picks one of two queries depending on whether dao is null, then binds the start, the
 * optional end and the row limit. Each row is mapped with SimpleTask.song or built into an
 * ArtistSummary read by column position. The dao is used only for that choice.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;

public final class PlayCountTask implements Invokable {
    public final long fromTime;
    /**
     * Exclusive end of the window; null leaves the window open, because the bound NULL makes ?2 IS
     * NULL true.
     */
    public final Long toTime;
    public final int limit;
    public final LibraryDao dao;

    public PlayCountTask(long fromTime, Long toTime, int limit, LibraryDao dao) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.limit = limit;
        this.dao = dao;
    }

    /**
     * Leaves dao null, so invoke runs the song ranking.
     */
    public PlayCountTask(int limit, long fromTime, Long toTime) {
        this(fromTime, toTime, limit, null);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        // Built without the DAO: the songs played most; with it: the artists played most. Both from
        // fromTime up to toTime (no end when null), the longest listened first.
        SqlStatement statement = connection.prepare(dao == null
                ? "SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp >= ?1 AND (?2 IS NULL OR event.timestamp < ?2) GROUP BY song.id ORDER BY SUM(event.playTime) DESC LIMIT ?3"
                : "SELECT artist.* FROM event JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = song_artist_map.artistId WHERE event.timestamp >= ?1 AND (?2 IS NULL OR event.timestamp < ?2) GROUP BY artist.id ORDER BY SUM(event.playTime) DESC LIMIT ?3");
        try {
            statement.bindLong(1, fromTime);
            if (toTime == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, toTime);
            }
            // ?3 caps the rows returned. For example, a limit of 10 yields at most the ten entries
            // with the largest summed playTime.
            statement.bindLong(3, limit);
            ArrayList result = new ArrayList();
            while (statement.step()) {
                if (dao == null) {
                    result.add(SimpleTask.song(statement));
                } else {
                    // Artist columns are read by position 0 to 6 (id, name, thumbnail, channel,
                    // update time, bookmark time, local flag), so this relies on artist.* keeping
                    // that order. A NULL update time aborts the whole call.
                    LocalDateTime lastUpdateTime = date(statement, 4);
                    if (lastUpdateTime == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    result.add(new ArtistSummary(statement.getString(0), statement.getString(1), statement.isNull(2) ? null : statement.getString(2), statement.isNull(3) ? null : statement.getString(3), lastUpdateTime, date(statement, 5), statement.getLong(6) != 0));
                }
            }
            return result;
        } finally {
            statement.close();
        }
    }

    /**
     * Reads a nullable integer column and converts it with DateConverter.toLocalDateTime, passing
     * null for SQL NULL.
     */
    static LocalDateTime date(SqlStatement statement, int index) {
        return DateConverter.toLocalDateTime(statement.isNull(index) ? null : Long.valueOf(statement.getLong(index)));
    }
}
