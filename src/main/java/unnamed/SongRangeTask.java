package unnamed;

public final class SongRangeTask implements Invokable {
    public final long fromTime;
    public final LibraryDao dao;
    public final int code;

    public SongRangeTask(long fromTime, LibraryDao dao, int code) {
        this.fromTime = fromTime;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 1: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
