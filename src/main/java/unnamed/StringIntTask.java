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
                String type;
                // The index picks the playlists whose name holds the query: 0 all, 1 the editable ones, 2 the bookmarked ones.
                switch (index) {
                    case 0:
                        type = "1";
                        break;
                    case 1:
                        type = "isEditable";
                        break;
                    case 2:
                        type = "bookmarkedAt IS NOT NULL";
                        break;
                    default:
                        throw new IllegalArgumentException(String.valueOf(index));
                }
                return LibraryQuery.previews(connection, dao, LibraryQuery.PREVIEWS + " WHERE " + type + " AND name LIKE '%' || ? || '%' ORDER BY name", query);
            }
            case 2: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
