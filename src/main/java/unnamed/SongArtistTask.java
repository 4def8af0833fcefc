package unnamed;

public final class SongArtistTask implements Invokable {
    public final int index;
    public final LibraryDao dao;
    public final String songId;

    public SongArtistTask(int index, LibraryDao dao, String songId) {
        this.index = index;
        this.dao = dao;
        this.songId = songId;
    }

    /** The library artists whose name holds the text in songId, in the order the index picks. */
    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        String order;
        // The index picks the order: 0 the order they were added, 1 name, 2 song count, 3 play time.
        switch (index) {
            case 0:
                order = "artist.rowid";
                break;
            case 1:
                order = "name";
                break;
            case 2:
                order = "songCount";
                break;
            case 3:
                order = "timeListened";
                break;
            default:
                throw new IllegalArgumentException(String.valueOf(index));
        }
        return DaoTask.artists(connection, true, DaoTask.ARTISTS + " WHERE artist.name LIKE '%' || ? || '%'" + DaoTask.LIBRARY + " ORDER BY " + order, songId);
    }
}
