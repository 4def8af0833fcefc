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
                throw new UnsupportedOperationException("Library edits");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
