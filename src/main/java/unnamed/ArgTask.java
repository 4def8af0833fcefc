package unnamed;

public final class ArgTask implements Invokable {
    public final Object first;
    public final Object second;
    public final int code;

    public ArgTask(Object first, Object second, int code) {
        this.first = first;
        this.second = second;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 20: {
                ((LibraryDao) first).albumArtistQuery.insert(connection, second);
                return null;
            }
            case 21: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 22: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 26: {
                ((LibraryDao) first).songPlayQuery.upsert(connection, second);
                return null;
            }
            case 27: {
                ((LibraryDao) first).songRelatedQuery.upsert(connection, second);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
