package unnamed;

public final class EventCountTask implements Invokable {
    public final int count;
    public final LibraryDao dao;
    public final int code;

    public EventCountTask(int count, LibraryDao dao, int code) {
        this.count = count;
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
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
