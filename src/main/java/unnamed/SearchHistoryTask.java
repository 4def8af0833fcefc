/*
 * Sends one SearchHistoryEntity to one of three DAO queries by code: 0 to
 * playlistPreviewsQuery.handle, 1 to searchHistoryQuery.handle and 2 to artistLookupQuery.insert.
 * Other codes throw IllegalArgumentException, and the handled codes return null.
 */
package unnamed;

public final class SearchHistoryTask implements Invokable {
    public final LibraryDao dao;
    public final SearchHistoryEntity searchHistory;
    /**
     * Fixed per task, so each invoke runs exactly one of the three calls.
     */
    public final int code;

    public SearchHistoryTask(LibraryDao dao, SearchHistoryEntity searchHistory, int code) {
        this.dao = dao;
        this.searchHistory = searchHistory;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.playlistPreviewsQuery.handle(connection, searchHistory);
                return null;
            }
            case 1: {
                dao.searchHistoryQuery.handle(connection, searchHistory);
                return null;
            }
            case 2: {
                dao.artistLookupQuery.insert(connection, searchHistory);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
