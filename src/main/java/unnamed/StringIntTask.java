package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class StringIntTask implements Invokable {
    public final String query;
    public final int index;
    public final LibraryDao dao;
    public final int code;

    public StringIntTask(String query, int index, LibraryDao dao, int code) {
        this.query = query;
        this.index = index;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                // Library songs whose title holds the query; index sorts by 0 date added, 1 title, 2 artist, 3 play time, 4 row id.
                return songs(dao, connection, "SELECT id FROM song WHERE inLibrary IS NOT NULL AND title LIKE '%' || ? || '%' ORDER BY " + SONG_ORDERS[index], query);
            }
            case 1: {
                String type;
                // The index picks the playlists whose name holds the query: 0 all, 1 the editable ones, 2 the bookmarked ones.
                switch (index) {
                    case 0:
                        type = "1";
                        break;
                    case 1:
                        type = "isEditable";
                        break;
                    case 2:
                        type = "bookmarkedAt IS NOT NULL";
                        break;
                    default:
                        throw new IllegalArgumentException(String.valueOf(index));
                }
                return LibraryQuery.previews(connection, dao, LibraryQuery.PREVIEWS + " WHERE " + type + " AND name LIKE '%' || ? || '%' ORDER BY name", query);
            }
            case 2: {
                // Library albums whose title holds the query; index sorts by 0 date added, 1 title, 2 artist, 3 year, 4 song count,
                // 5 duration, 6 play time.
                return albums(dao, connection, "SELECT * FROM album WHERE inLibrary IS NOT NULL AND title LIKE '%' || ? || '%' ORDER BY " + ALBUM_ORDERS[index], query);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    private static final String[] SONG_ORDERS = {"inLibrary", "title", "(SELECT artist.name FROM sorted_song_artist_map m JOIN artist ON artist.id = m.artistId WHERE m.songId = song.id ORDER BY m.position LIMIT 1)", "totalPlayTime", "rowid"};
    private static final String[] ALBUM_ORDERS = {"inLibrary", "title", "(SELECT artist.name FROM album_artist_map m JOIN artist ON artist.id = m.artistId WHERE m.albumId = album.id ORDER BY m.`order` LIMIT 1)", "year", "songCount", "duration", "(SELECT SUM(totalPlayTime) FROM song WHERE song.albumId = album.id)"};

    // Runs a query whose first column is a song id; fillSongs loads those songs with their relations, kept in row order.
    private static List songs(LibraryDao dao, SqlConnection connection, String sql, Object... args) {
        SqlStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                statement.bindString(i + 1, (String) args[i]);
            }
            ArrayList ids = new ArrayList();
            KeyedMap songMap = new KeyedMap(0);
            while (statement.step()) {
                ids.add(statement.getString(0));
                songMap.put(statement.getString(0), null);
            }
            dao.fillSongs(connection, songMap);
            ArrayList songs = new ArrayList();
            for (Object id : ids) {
                songs.add(songMap.get(id));
            }
            return songs;
        } finally {
            statement.close();
        }
    }

    // Runs a query of album rows (album's columns in table order) and returns each album with its artists.
    private static List albums(LibraryDao dao, SqlConnection connection, String sql, Object... args) {
        SqlStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                statement.bindString(i + 1, (String) args[i]);
            }
            KeyedMap artistsMap = new KeyedMap(0);
            while (statement.step()) {
                artistsMap.put(statement.getString(0), new ArrayList());
            }
            statement.reset();
            dao.fillAlbumArtists(connection, artistsMap);
            ArrayList albums = new ArrayList();
            while (statement.step()) {
                LocalDateTime lastUpdateTime = TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
                if (lastUpdateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }
                AlbumEntity album = new AlbumEntity(statement.getString(0), statement.isNull(1) ? null : statement.getString(1), statement.getString(2), statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3)), statement.isNull(4) ? null : statement.getString(4), statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5)), (int) statement.getLong(6), (int) statement.getLong(7), ((int) statement.getLong(8)) != 0, lastUpdateTime, TimestampConverterKt.fromTimestamp(statement.isNull(10) ? null : Long.valueOf(statement.getLong(10))), TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11))), TimestampConverterKt.fromTimestamp(statement.isNull(12) ? null : Long.valueOf(statement.getLong(12))), ((int) statement.getLong(13)) != 0);
                albums.add(new AlbumWithSongs(album, (List) MapUtil.getValue(statement.getString(0), artistsMap), null, null));
            }
            return albums;
        } finally {
            statement.close();
        }
    }
}
