package unnamed;

public final class PlayCountTask implements Invokable {
    public final long fromTime;
    public final Long toTime;
    public final int limit;
    public final LibraryDao dao;

    public PlayCountTask(long fromTime, Long toTime, int limit, LibraryDao dao) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.limit = limit;
        this.dao = dao;
    }

    public PlayCountTask(int limit, long fromTime, Long toTime) {
        this(fromTime, toTime, limit, null);
    }

    @Override
    public final Object invoke(Object o) {
        throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
    }
}
