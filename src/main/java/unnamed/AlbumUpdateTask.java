/*
 * Updates an album and its artists in one invoke call on the given connection: the album row
 * first, then the artist rows, then a single map row. Codes other than 6 throw
 * IllegalArgumentException.
 */
package unnamed;

import java.util.List;

public final class AlbumUpdateTask implements Invokable {
    public final LibraryDao dao;
    public final AlbumEntity album;
    public final ArtistMapEntity artistMap;
    public final List artists;
    public final int code;

    public AlbumUpdateTask(LibraryDao dao, AlbumEntity album, ArtistMapEntity artistMap, List artists, int code) {
        this.dao = dao;
        this.album = album;
        this.artistMap = artistMap;
        this.artists = artists;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 6: {
                dao.albumsByArtistQuery.handle(connection, album);
                dao.artistQuery.insert(connection, (Iterable) artists);
                // Only one map row is written, however many artists the list holds.
                dao.albumArtistQuery.insert(connection, artistMap);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
