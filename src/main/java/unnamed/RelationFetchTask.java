/*
 * Lets a DAO fill step run as an Invokable over one KeyedMap chunk. Unlike the tasks that take a
 * connection in invoke, this one binds the connection at construction and receives the map itself
 * as the argument. invoke always returns null, so the fill's result reaches the caller only
 * through that map.
 */
package unnamed;

/**
 * Fills one chunk of a relation map through the DAO's fill method chosen by code: 0 fillSongs, 1 fillAlbumArtists,
 * 2 fillPlaylistThumbnails, 3 fillFormats, 4 fillSongArtists, 5 fillSongAlbums, 6 fillAlbumSongs.
 */
public final class RelationFetchTask implements Invokable {
    public final LibraryDao dao;
    public final SqlConnection connection;
    /**
     * Codes outside 0 to 5, not just 6, fall through to fillAlbumSongs rather than throwing.
     */
    public final int code;

    public RelationFetchTask(LibraryDao dao, SqlConnection connection, int code) {
        this.dao = dao;
        this.connection = connection;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        KeyedMap map = (KeyedMap) o;
        switch (code) {
            case 0:
                dao.fillSongs(connection, map);
                break;
            case 1:
                dao.fillAlbumArtists(connection, map);
                break;
            case 2:
                dao.fillPlaylistThumbnails(connection, map);
                break;
            case 3:
                dao.fillFormats(connection, map);
                break;
            case 4:
                dao.fillSongArtists(connection, map);
                break;
            case 5:
                dao.fillSongAlbums(connection, map);
                break;
            default:
                dao.fillAlbumSongs(connection, map);
        }
        return null;
    }
}
