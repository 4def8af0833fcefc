/*
 * Runs one of three DAO writes for a single album row on the connection passed to invoke, picked
 * by code.
 */
package unnamed;

public final class AlbumEntityTask implements Invokable {
    public final LibraryDao dao;
    public final AlbumEntity album;
    public final int code;

    public AlbumEntityTask(LibraryDao dao, AlbumEntity album, int code) {
        this.dao = dao;
        this.album = album;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        // Codes 0, 1 and 3 each return null; 2 and every other value throw
        // IllegalArgumentException naming the code.
        switch (code) {
            case 0: {
                dao.songArtistsQuery.handle(connection, album);
                return null;
            }
            case 1: {
                dao.albumsByArtistQuery.handle(connection, album);
                return null;
            }
            case 3: {
                dao.albumQuery.insert(connection, album);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
