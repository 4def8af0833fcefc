package unnamed;

public final class StringIntTask implements Invokable {
    public final String query;
    public final int index;
    public final LibraryDao dao;
    public final int code;

    public StringIntTask(String query, int index, LibraryDao dao, int code) {
        this.query = query;
        this.index = index;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 1: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 2: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
