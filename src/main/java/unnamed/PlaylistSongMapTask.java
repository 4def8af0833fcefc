/*
 * Hands one PlaylistSongMapEntity to a DAO query chosen by code: 0 goes to
 * playlistSongsQuery.handle and 1 to formatsQuery.handle. Any other code throws
 * IllegalArgumentException, and the handled codes return null.
 */
package unnamed;

public final class PlaylistSongMapTask implements Invokable {
    public final LibraryDao dao;
    public final PlaylistSongMapEntity playlistSong;
    /**
     * Fixed at construction, so a task always runs the same query.
     */
    public final int code;

    public PlaylistSongMapTask(LibraryDao dao, PlaylistSongMapEntity playlistSong, int code) {
        this.dao = dao;
        this.playlistSong = playlistSong;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.playlistSongsQuery.handle(connection, playlistSong);
                return null;
            }
            case 1: {
                dao.formatsQuery.handle(connection, playlistSong);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
