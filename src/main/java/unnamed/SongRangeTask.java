package unnamed;

import java.util.ArrayList;
import java.util.List;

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
                try {
                    statement.bindLong(1, fromTime);
                    return songs(dao, connection, statement);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Songs related to those played since fromTime, the most often related first.
                SqlStatement statement = connection.prepare("SELECT song.* FROM (SELECT relatedSongId, COUNT(*) AS weight FROM related_song_map WHERE songId IN (SELECT songId FROM event WHERE timestamp >= ?) GROUP BY relatedSongId) map JOIN song ON song.id = map.relatedSongId ORDER BY map.weight DESC");
                try {
                    statement.bindLong(1, fromTime);
                    return songs(dao, connection, statement);
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    /** Maps the song.* rows of a bound statement, each with its artists, album and format, in row order. */
    static List songs(LibraryDao dao, SqlConnection connection, SqlStatement statement) {
        int idIndex = SqlUtil.columnIndex(statement, "id");
        int titleIndex = SqlUtil.columnIndex(statement, "title");
        int durationIndex = SqlUtil.columnIndex(statement, "duration");
        int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
        int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
        int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
        int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
        int yearIndex = SqlUtil.columnIndex(statement, "year");
        int dateIndex = SqlUtil.columnIndex(statement, "date");
        int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
        int likedIndex = SqlUtil.columnIndex(statement, "liked");
        int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
        int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
        int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
        int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
        int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
        KeyedMap artistsMap = new KeyedMap(0);
        KeyedMap albumMap = new KeyedMap(0);
        KeyedMap formatMap = new KeyedMap(0);
        while (statement.step()) {
            String id = statement.getString(idIndex);
            if (!artistsMap.containsKey(id)) {
                artistsMap.put(id, new ArrayList());
            }
            albumMap.put(id, null);
            formatMap.put(id, null);
        }
        statement.reset();
        dao.fillSongArtists(connection, artistsMap);
        dao.fillSongAlbums(connection, albumMap);
        dao.fillFormats(connection, formatMap);
        ArrayList songs = new ArrayList();
        while (statement.step()) {
            String id = statement.getString(idIndex);
            SongEntity song = new SongEntity(id, statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
            songs.add(new SongWithRelations(song, (List) MapUtil.getValue(id, artistsMap), (AlbumEntity) albumMap.get(id), (FormatEntity) formatMap.get(id)));
        }
        return songs;
    }
}
