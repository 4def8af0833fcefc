/*
 * Counts the song_album_map rows that pair one album id with one song id, on the connection passed
 * to invoke.
 */
package unnamed;

public final class CountTask implements Invokable {
    public final String albumId;
    public final String songId;
    public final int code;

    public CountTask(String albumId, String songId, int code) {
        this.albumId = albumId;
        this.songId = songId;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                SqlStatement statement = connection.prepare("SELECT COUNT(*) FROM song_album_map WHERE albumId = ? AND songId = ?");
                try {
                    statement.bindString(1, albumId);
                    statement.bindString(2, songId);
                    // COUNT(*) always yields one row, so the step result is not checked; no
                    // matching pair gives 0.
                    statement.step();
                    return (int) statement.getLong(0);
                } finally {
                    statement.close();
                }
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
