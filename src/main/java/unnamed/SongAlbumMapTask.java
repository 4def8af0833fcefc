/*
 * Runs one song-album map write on the SqlConnection passed to invoke, with code choosing the DAO
 * query: 0 hands the map to songAlbumsQuery.handle and 1 inserts it through songAlbumQuery. Both
 * branches return null, and any other code throws IllegalArgumentException whose message is the
 * code.
 */
package unnamed;

public final class SongAlbumMapTask implements Invokable {
    public final LibraryDao dao;
    public final SongAlbumMapEntity map;
    public final int code;

    public SongAlbumMapTask(LibraryDao dao, SongAlbumMapEntity map, int code) {
        this.dao = dao;
        this.map = map;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.songAlbumsQuery.handle(connection, map);
                return null;
            }
            case 1: {
                dao.songAlbumQuery.insert(connection, map);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
