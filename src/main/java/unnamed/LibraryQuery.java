/*
 * Loads library lists on a connection handed to invoke, with the query chosen by code, and
 * provides the song, album and playlist readers that other tasks share. Each reader runs its
 * query, collects the returned ids into a KeyedMap, has the DAO fill that map with related data,
 * and then builds its results in the query's row order. The album and playlist readers step the
 * same statement twice and reset it between passes, so each row meets its filled data.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class LibraryQuery implements Invokable {
    public final LibraryDao dao;
    public final int code;

    public LibraryQuery(LibraryDao dao, int code) {
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                // Playlists by name, each with the song count that PREVIEWS adds.
                return previews(connection, dao, PREVIEWS + " ORDER BY name");
            }
            case 1: {
                // Library songs by the date they were added.
                return songs(dao, connection, "SELECT id FROM song WHERE inLibrary IS NOT NULL ORDER BY inLibrary");
            }
            case 2: {
                // Playlists in the order they were created.
                return previews(connection, dao, PREVIEWS + " ORDER BY createdAt");
            }
            // ORDER BY without DESC sorts ascending, and an album with no songs gets a NULL sum,
            // which SQLite sorts first.
            case 3: {
                // Liked albums by the play time of their songs.
                return albums(dao, connection, "SELECT * FROM album WHERE likedDate IS NOT NULL ORDER BY (SELECT SUM(totalPlayTime) FROM song WHERE song.albumId = album.id)");
            }
            // songCount is the alias PREVIEWS defines, so ORDER BY can refer to it.
            case 4: {
                // Playlists, fewest songs first.
                return previews(connection, dao, PREVIEWS + " ORDER BY songCount");
            }
            case 5: {
                // Library songs, least total play time first.
                return songs(dao, connection, "SELECT id FROM song WHERE inLibrary IS NOT NULL ORDER BY totalPlayTime");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    // Runs a query whose first column is a song id; fillSongs loads those songs with their relations, kept in row order.
    static List songs(LibraryDao dao, SqlConnection connection, String sql, Object... args) {
        // args bind to the ? placeholders in order, and the finally block closes the statement
        // even when filling throws.
        SqlStatement statement = DaoTask.prepare(connection, sql, args);
        try {
            return songs(dao, connection, statement);
        } finally {
            statement.close();
        }
    }

    // The same for a statement its caller prepared, bound and closes.
    static List songs(LibraryDao dao, SqlConnection connection, SqlStatement statement) {
        // ids keeps row order and duplicates, while songMap holds each id once; a song listed
        // twice is returned twice, as the same object.
        ArrayList ids = new ArrayList();
        KeyedMap songMap = new KeyedMap(0);
        while (statement.step()) {
            ids.add(statement.getString(0));
            // Each id starts mapped to null, as a placeholder for fillSongs to replace.
            songMap.put(statement.getString(0), null);
        }
        dao.fillSongs(connection, songMap);
        ArrayList songs = new ArrayList();
        for (Object id : ids) {
            songs.add(songMap.get(id));
        }
        // Empty when the query returns no rows.
        return songs;
    }

    // Runs a query of album rows (album's columns in table order) and returns each album with its artists.
    static List albums(LibraryDao dao, SqlConnection connection, String sql, Object... args) {
        SqlStatement statement = DaoTask.prepare(connection, sql, args);
        try {
            // Keyed by album id, which is column 0 of an album row, with an empty list for
            // fillAlbumArtists to fill.
            KeyedMap artistsMap = new KeyedMap(0);
            while (statement.step()) {
                artistsMap.put(statement.getString(0), new ArrayList());
            }
            // reset rewinds the statement and keeps its bindings, so the second loop reads the
            // same rows again.
            statement.reset();
            // Filled between the two passes so every album's artists are ready before its row is
            // mapped.
            dao.fillAlbumArtists(connection, artistsMap);
            ArrayList albums = new ArrayList();
            while (statement.step()) {
                // songCountListened and timeListened stay null, and the artist list is looked up
                // by this row's album id.
                albums.add(new AlbumWithSongs(album(statement), (List) MapUtil.getValue(statement.getString(0), artistsMap), null, null));
            }
            return albums;
        } finally {
            statement.close();
        }
    }

    // Maps a row of SELECT * FROM album, columns in table order.
    static AlbumEntity album(SqlStatement statement) {
        // Column 9 is lastUpdateTime; a NULL there, which the table allows, fails here because
        // AlbumEntity requires a value.
        LocalDateTime lastUpdateTime = TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
        if (lastUpdateTime == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
        }
        // Columns are read by fixed index 0..13 in the album table's order, so the query must
        // return album's columns in that order. Integers are narrowed to int, and explicit and
        // isLocal are true for any nonzero value.
        return new AlbumEntity(statement.getString(0), statement.isNull(1) ? null : statement.getString(1), statement.getString(2), statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3)), statement.isNull(4) ? null : statement.getString(4), statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5)), (int) statement.getLong(6), (int) statement.getLong(7), ((int) statement.getLong(8)) != 0, lastUpdateTime, TimestampConverterKt.fromTimestamp(statement.isNull(10) ? null : Long.valueOf(statement.getLong(10))), TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11))), TimestampConverterKt.fromTimestamp(statement.isNull(12) ? null : Long.valueOf(statement.getLong(12))), ((int) statement.getLong(13)) != 0);
    }

    /**
     * A correlated subquery counts each playlist's mapped songs, so a playlist with none gets 0;
     * callers append their own ORDER BY to this string.
     */
    static final String PREVIEWS = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist";

    /** The playlist rows sql returns, each with its songCount and the thumbnails fillPlaylistThumbnails finds. */
    static List previews(SqlConnection connection, LibraryDao dao, String sql, Object... values) {
        SqlStatement statement = DaoTask.prepare(connection, sql, values);
        try {
            // Columns are found by name, since sql may be any select over playlist that also
            // yields songCount.
            int idIndex = SqlUtil.columnIndex(statement, "id");
            KeyedMap previewSongsMap = new KeyedMap(0);
            while (statement.step()) {
                String id = statement.getString(idIndex);
                // A playlist id seen again keeps the list it got the first time.
                if (!previewSongsMap.containsKey(id)) {
                    previewSongsMap.put(id, new ArrayList());
                }
            }
            statement.reset();
            // Thumbnails are filled once all ids are known and are attached during the second
            // pass.
            dao.fillPlaylistThumbnails(connection, previewSongsMap);
            ArrayList previews = new ArrayList();
            while (statement.step()) {
                List previewSongs = (List) MapUtil.getValue(statement.getString(idIndex), previewSongsMap);
                // songCount is read through the alias that PREVIEWS adds, so sql must supply it.
                previews.add(new PlaylistPreview(playlist(statement), (int) statement.getLong(SqlUtil.columnIndex(statement, "songCount")), previewSongs));
            }
            return previews;
        } finally {
            statement.close();
        }
    }

    /**
     * Reads a playlist row by column name, so extra columns such as songCount and any column order
     * are fine. Nullable columns are checked with isNull first, and isEditable, isLocal and
     * isAutoSync are nonzero checks.
     */
    static PlaylistEntity playlist(SqlStatement statement) {
        int browseIdIndex = SqlUtil.columnIndex(statement, "browseId");
        int createdAtIndex = SqlUtil.columnIndex(statement, "createdAt");
        int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
        int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
        int remoteSongCountIndex = SqlUtil.columnIndex(statement, "remoteSongCount");
        int playEndpointParamsIndex = SqlUtil.columnIndex(statement, "playEndpointParams");
        int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
        int shuffleEndpointParamsIndex = SqlUtil.columnIndex(statement, "shuffleEndpointParams");
        int radioEndpointParamsIndex = SqlUtil.columnIndex(statement, "radioEndpointParams");
        int customOrderIndex = SqlUtil.columnIndex(statement, "customOrder");
        int songSortTypeIndex = SqlUtil.columnIndex(statement, "songSortType");
        int songSortDescendingIndex = SqlUtil.columnIndex(statement, "songSortDescending");
        // songSortDescending stays null when its column is NULL and is otherwise true for any
        // nonzero value; the three timestamps go through DateConverter.
        return new PlaylistEntity(statement.getString(SqlUtil.columnIndex(statement, "id")), statement.getString(SqlUtil.columnIndex(statement, "name")), statement.isNull(browseIdIndex) ? null : statement.getString(browseIdIndex), DateConverter.toLocalDateTime(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex))), DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex))), ((int) statement.getLong(SqlUtil.columnIndex(statement, "isEditable"))) != 0, DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), statement.isNull(remoteSongCountIndex) ? null : Integer.valueOf((int) statement.getLong(remoteSongCountIndex)), statement.isNull(playEndpointParamsIndex) ? null : statement.getString(playEndpointParamsIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(shuffleEndpointParamsIndex) ? null : statement.getString(shuffleEndpointParamsIndex), statement.isNull(radioEndpointParamsIndex) ? null : statement.getString(radioEndpointParamsIndex), statement.isNull(customOrderIndex) ? null : Integer.valueOf((int) statement.getLong(customOrderIndex)), ((int) statement.getLong(SqlUtil.columnIndex(statement, "isLocal"))) != 0, ((int) statement.getLong(SqlUtil.columnIndex(statement, "isAutoSync"))) != 0, statement.isNull(songSortTypeIndex) ? null : statement.getString(songSortTypeIndex), statement.isNull(songSortDescendingIndex) ? null : Boolean.valueOf(statement.getLong(songSortDescendingIndex) != 0));
    }
}
