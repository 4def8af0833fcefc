/*
 * Applies one of three writes for a single playlist, chosen by code. These are an upsert through
 * playlistSongQuery, a hand-off to songsByPlaylistQuery.handle, or clearing the stored playback
 * URLs of the playlist's songs.
 */
package unnamed;

public final class PlaylistEntityTask implements Invokable {
    public final LibraryDao dao;
    public final PlaylistEntity playlist;
    /**
     * Only 0 to 2 are handled; other values throw IllegalArgumentException.
     */
    public final int code;

    public PlaylistEntityTask(LibraryDao dao, PlaylistEntity playlist, int code) {
        this.dao = dao;
        this.playlist = playlist;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.playlistSongQuery.upsert(connection, playlist);
                return null;
            }
            case 1: {
                dao.songsByPlaylistQuery.handle(connection, playlist);
                return null;
            }
            case 2: {
                // Every format row whose id is a song mapped to this playlist loses its
                // playbackUrl. Other columns and other songs' formats are left untouched.
                SqlStatement statement = connection.prepare("UPDATE format SET playbackUrl = NULL WHERE id IN (SELECT songId FROM playlist_song_map WHERE playlistId = ?)");
                try {
                    statement.bindString(1, playlist.getId());
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
