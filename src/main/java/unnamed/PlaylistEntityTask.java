package unnamed;

public final class PlaylistEntityTask implements Invokable {
    public final LibraryDao dao;
    public final PlaylistEntity playlist;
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
                throw new UnsupportedOperationException("Library edits");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
