package unnamed;

public final class LibraryQuery implements Invokable {
    public final LibraryDao dao;
    public final int code;

    public LibraryQuery(LibraryDao dao, int code) {
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 1: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 2: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 3: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 4: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
