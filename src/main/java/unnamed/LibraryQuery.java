package unnamed;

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
                return previews(connection, dao, PREVIEWS + " ORDER BY name");
            }
            case 1: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 2: {
                // Playlists in the order they were created.
                return previews(connection, dao, PREVIEWS + " ORDER BY createdAt");
            }
            case 3: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 4: {
                // Playlists, fewest songs first.
                return previews(connection, dao, PREVIEWS + " ORDER BY songCount");
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    static final String PREVIEWS = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist";

    /** The playlist rows sql returns, each with its songCount and the thumbnails fillPlaylistThumbnails finds. */
    static List previews(SqlConnection connection, LibraryDao dao, String sql, Object... values) {
        SqlStatement statement = DaoTask.prepare(connection, sql, values);
        try {
            int idIndex = SqlUtil.columnIndex(statement, "id");
            KeyedMap previewSongsMap = new KeyedMap(0);
            while (statement.step()) {
                String id = statement.getString(idIndex);
                if (!previewSongsMap.containsKey(id)) {
                    previewSongsMap.put(id, new ArrayList());
                }
            }
            statement.reset();
            dao.fillPlaylistThumbnails(connection, previewSongsMap);
            ArrayList previews = new ArrayList();
            while (statement.step()) {
                List previewSongs = (List) MapUtil.getValue(statement.getString(idIndex), previewSongsMap);
                previews.add(new PlaylistPreview(playlist(statement), (int) statement.getLong(SqlUtil.columnIndex(statement, "songCount")), previewSongs));
            }
            return previews;
        } finally {
            statement.close();
        }
    }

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
        return new PlaylistEntity(statement.getString(SqlUtil.columnIndex(statement, "id")), statement.getString(SqlUtil.columnIndex(statement, "name")), statement.isNull(browseIdIndex) ? null : statement.getString(browseIdIndex), DateConverter.toLocalDateTime(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex))), DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex))), ((int) statement.getLong(SqlUtil.columnIndex(statement, "isEditable"))) != 0, DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), statement.isNull(remoteSongCountIndex) ? null : Integer.valueOf((int) statement.getLong(remoteSongCountIndex)), statement.isNull(playEndpointParamsIndex) ? null : statement.getString(playEndpointParamsIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(shuffleEndpointParamsIndex) ? null : statement.getString(shuffleEndpointParamsIndex), statement.isNull(radioEndpointParamsIndex) ? null : statement.getString(radioEndpointParamsIndex), statement.isNull(customOrderIndex) ? null : Integer.valueOf((int) statement.getLong(customOrderIndex)), ((int) statement.getLong(SqlUtil.columnIndex(statement, "isLocal"))) != 0, ((int) statement.getLong(SqlUtil.columnIndex(statement, "isAutoSync"))) != 0, statement.isNull(songSortTypeIndex) ? null : statement.getString(songSortTypeIndex), statement.isNull(songSortDescendingIndex) ? null : Boolean.valueOf(statement.getLong(songSortDescendingIndex) != 0));
    }
}
