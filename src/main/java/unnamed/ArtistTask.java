/*
 * Writes a single artist on the connection passed to invoke. By code, it runs a plain insert, the
 * songsByArtistQuery handler, or both in that order.
 */
package unnamed;

public final class ArtistTask implements Invokable {
    public final LibraryDao dao;
    public final ArtistSummary artist;
    public final int code;

    public ArtistTask(LibraryDao dao, ArtistSummary artist, int code) {
        this.dao = dao;
        this.artist = artist;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.artistQuery.insert(connection, artist);
                return null;
            }
            case 1: {
                dao.songsByArtistQuery.handle(connection, artist);
                return null;
            }
            case 3: {
                // Stores the artist, or updates the stored row.
                dao.artistQuery.insert(connection, artist);
                dao.songsByArtistQuery.handle(connection, artist);
                return null;
            }
            default:
                // Code 2 and any value besides 0, 1 and 3 throw IllegalArgumentException naming
                // the code.
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
