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
        SqlStatement statement = connection.prepare("UPDATE song SET thumbnailUrl = ?, title = ?, duration = ? WHERE id = ?");
        try {
            if (songUrl == null) statement.bindNull(1); else statement.bindString(1, songUrl);
            statement.bindString(2, title);
            statement.bindLong(3, duration);
            statement.bindString(4, songId);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
