/*
 * Rewrites a playlist's song list from a PlaylistPreview and a list of songs. Code 0 first passes
 * the preview's playlist to songsByPlaylistQuery.handle and then replaces the songs, while code 1
 * only replaces them. Any other code throws.
 */
package unnamed;

import java.util.List;

public final class PlaylistPreviewTask implements Invokable {
    public final LibraryDao dao;
    public final PlaylistPreview preview;
    /**
     * Elements must be SongEntity instances, since replaceSongs casts each one to read its id.
     */
    public final List songs;
    public final int code;

    public PlaylistPreviewTask(LibraryDao dao, PlaylistPreview preview, List songs, int code) {
        this.dao = dao;
        this.preview = preview;
        this.songs = songs;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.songsByPlaylistQuery.handle(connection, preview.getPlaylist());
                replaceSongs(connection);
                return null;
            }
            case 1: {
                replaceSongs(connection);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    // Stores the songs and makes them the playlist's songs, in their order.
    private void replaceSongs(SqlConnection connection) {
        String playlistId = preview.getPlaylist().getId();
        // Deleting first makes the new list replace the old one instead of adding to it. An empty
        // songs list leaves the playlist with no songs.
        SqlStatement statement = connection.prepare("DELETE FROM playlist_song_map WHERE playlistId = ?");
        try {
            statement.bindString(1, playlistId);
            statement.step();
        } finally {
            statement.close();
        }
        // position follows list order from 0, so [a, b] maps a at 0 and b at 1. Each song row is
        // inserted before its map row.
        int position = 0;
        for (Object song : songs) {
            dao.songLookupQuery.insert(connection, song);
            dao.playlistSongMapQuery.insert(connection, new PlaylistSongMapEntity(0, playlistId, ((SongEntity) song).getId(), position++, null));
        }
    }
}
