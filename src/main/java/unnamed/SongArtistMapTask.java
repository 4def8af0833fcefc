/*
 * Inserts one song-artist map row through songArtistQuery on the SqlConnection given to invoke and
 * returns null. Only code 0 is handled; any other code throws IllegalArgumentException carrying
 * the code as its message.
 */
package unnamed;

public final class SongArtistMapTask implements Invokable {
    public final LibraryDao dao;
    public final SongArtistMapEntity map;
    public final int code;

    public SongArtistMapTask(LibraryDao dao, SongArtistMapEntity map, int code) {
        this.dao = dao;
        this.map = map;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.songArtistQuery.insert(connection, map);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
