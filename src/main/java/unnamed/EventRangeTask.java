package unnamed;

public final class EventRangeTask implements Invokable {
    public final long start;
    public final long end;
    public final int code;

    public EventRangeTask(long start, long end, int code) {
        this.start = start;
        this.end = end;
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
            case 2: {
                SqlStatement statement = connection.prepare("DELETE FROM event WHERE timestamp >= ? AND timestamp <= ?");
                try {
                    // The DAO hands the range over as (end, start).
                    statement.bindLong(1, end);
                    statement.bindLong(2, start);
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
