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
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
