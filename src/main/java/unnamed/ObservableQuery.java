package unnamed;

public final class ObservableQuery implements Invokable {
    public final LibraryDao dao;
    public final int code;

    public ObservableQuery(LibraryDao dao, int code) {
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
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 2: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 3: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 4: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 6: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 7: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 8: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 9: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 10: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 11: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 12: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 13: {
                // Every playlist, in the order of its rows.
                return LibraryQuery.previews(connection, dao, LibraryQuery.PREVIEWS);
            }
            case 14: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 15: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 16: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 17: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 18: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 19: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 20: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 21: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 22: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 23: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 24: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 25: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 26: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 27: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 28: {
                // Playlists, least recently updated first.
                return LibraryQuery.previews(connection, dao, LibraryQuery.PREVIEWS + " ORDER BY lastUpdateTime");
            }
            case 29: {
                // Bookmarked playlists in the order they were bookmarked.
                return LibraryQuery.previews(connection, dao, LibraryQuery.PREVIEWS + " WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
