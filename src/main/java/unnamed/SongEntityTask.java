/*
 * Writes one song through the DAO on the SqlConnection that invoke receives, with code choosing
 * the query: 1 inserts it through songLookupQuery and 2 passes it to songsByAlbumQuery.handle.
 * Both return null; 0 and every other value throw IllegalArgumentException with the code.
 */
package unnamed;

public final class SongEntityTask implements Invokable {
    public final LibraryDao dao;
    public final SongEntity song;
    public final int code;

    public SongEntityTask(LibraryDao dao, SongEntity song, int code) {
        this.dao = dao;
        this.song = song;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 1: {
                dao.songLookupQuery.insert(connection, song);
                return null;
            }
            case 2: {
                dao.songsByAlbumQuery.handle(connection, song);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
