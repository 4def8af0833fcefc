/*
 * Updates the thumbnailUrl, title and duration of the song row whose id is songId, on the
 * SqlConnection given to invoke, and returns null.
 */
package unnamed;

public final class SongMetadataTask implements Invokable {
    public final LibraryDao dao;
    public final String songId;
    public final String songUrl;
    public final String title;
    public final long duration;

    public SongMetadataTask(LibraryDao dao, String songId, String songUrl, String title, long duration) {
        this.dao = dao;
        this.songId = songId;
        this.songUrl = songUrl;
        this.title = title;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        // Placeholders bind in the order listed: songUrl goes to thumbnailUrl, then title, then
        // duration, then songId for the WHERE clause. A songId with no row changes nothing and
        // raises no error here.
        SqlStatement statement = DaoTask.prepare(connection, "UPDATE song SET thumbnailUrl = ?, title = ?, duration = ? WHERE id = ?", songUrl, title, duration, songId);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
