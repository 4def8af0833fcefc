package unnamed;

public final class AlbumRangeTask implements Invokable {
    public final long fromTime;
    public final Long toTime;
    public final int offset;
    public final int limit;
    public final LibraryDao dao;
    public final int code;

    public AlbumRangeTask(long fromTime, Long toTime, int offset, int limit, LibraryDao dao, int code) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.offset = offset;
        this.limit = limit;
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
