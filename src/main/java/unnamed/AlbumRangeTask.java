/*
 * Reads listening history for a time window from the event table and ranks it by summed play time,
 * with paging. It returns either albums with their artists and listening totals, or songs. The
 * window starts at fromTime and ends before toTime, or stays open when toTime is null. bindRange
 * binds these, with limit and offset, to the numbered placeholders both queries share. The album
 * query steps its result twice: the first pass collects album ids into a map, dao.fillAlbumArtists
 * is given that map, and the second pass builds each AlbumWithSongs with its list taken from the
 * map.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class AlbumRangeTask implements Invokable {
    public final long fromTime;
    public final Long toTime;
    public final int offset;
    public final int limit;
    public final LibraryDao dao;
    public final int code;

    public AlbumRangeTask(long fromTime, Long toTime, int offset, int limit, LibraryDao dao, int code) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.offset = offset;
        this.limit = limit;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            // Events reach albums through song_album_map, so a song mapped to two albums adds its
            // play time to both. COUNT(DISTINCT) counts a song once however often it was played.
            // For example, two plays of one song (30000 and 40000) and one play of another (20000)
            // on the same album give songCountListened 2 and timeListened 90000.
            case 0: {
                // Albums of the songs played from fromTime up to toTime (no end when null), the longest listened first.
                SqlStatement statement = connection.prepare("SELECT album.*, COUNT(DISTINCT event.songId) AS songCountListened, SUM(event.playTime) AS timeListened FROM event JOIN song_album_map ON song_album_map.songId = event.songId JOIN album ON album.id = song_album_map.albumId WHERE event.timestamp >= ?1 AND (?2 IS NULL OR event.timestamp < ?2) GROUP BY album.id ORDER BY timeListened DESC LIMIT ?3 OFFSET ?4");
                try {
                    bindRange(statement);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int playlistIdIndex = SqlUtil.columnIndex(statement, "playlistId");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int themeColorIndex = SqlUtil.columnIndex(statement, "themeColor");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    int songCountListenedIndex = SqlUtil.columnIndex(statement, "songCountListened");
                    int timeListenedIndex = SqlUtil.columnIndex(statement, "timeListened");
                    // The map starts empty and gets one entry per result row; GROUP BY album.id
                    // keeps the keys distinct.
                    KeyedMap artistsMap = new KeyedMap(0);
                    while (statement.step()) {
                        artistsMap.put(statement.getString(idIndex), new ArrayList());
                    }
                    // reset rewinds the statement so the second loop reads the same rows from the
                    // start.
                    statement.reset();
                    dao.fillAlbumArtists(connection, artistsMap);
                    ArrayList albums = new ArrayList();
                    while (statement.step()) {
                        // The nullable column goes through DateConverter, and a null result ends
                        // the whole read with IllegalStateException.
                        LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                        if (lastUpdateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Integer columns come back as long and are narrowed to int; explicit and
                        // isLocal are true for any non-zero value.
                        AlbumEntity album = new AlbumEntity(statement.getString(idIndex), statement.isNull(playlistIdIndex) ? null : statement.getString(playlistIdIndex), statement.getString(titleIndex), statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(themeColorIndex) ? null : Integer.valueOf((int) statement.getLong(themeColorIndex)), (int) statement.getLong(songCountIndex), (int) statement.getLong(durationIndex), ((int) statement.getLong(explicitIndex)) != 0, lastUpdateTime, DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        albums.add(new AlbumWithSongs(album, artists, (int) statement.getLong(songCountListenedIndex), statement.getLong(timeListenedIndex)));
                    }
                    return albums;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Songs played from fromTime up to toTime (no end when null), the longest listened first.
                SqlStatement statement = connection.prepare("SELECT song.* FROM event JOIN song ON song.id = event.songId WHERE event.timestamp >= ?1 AND (?2 IS NULL OR event.timestamp < ?2) GROUP BY song.id ORDER BY SUM(event.playTime) DESC LIMIT ?3 OFFSET ?4");
                try {
                    bindRange(statement);
                    return LibraryQuery.songs(dao, connection, statement);
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    /**
     * The constructor takes offset before limit, but the SQL puts LIMIT at ?3 and OFFSET at ?4.
     * With limit 10 and offset 20, the query returns ranked rows 21 to 30.
     */
    private void bindRange(SqlStatement statement) {
        statement.bindLong(1, fromTime);
        if (toTime == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, toTime);
        }
        statement.bindLong(3, limit);
        statement.bindLong(4, offset);
    }
}
