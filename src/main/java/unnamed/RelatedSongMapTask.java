/*
 * Passes one RelatedSongMapEntity to a DAO query picked by code. Code 0 inserts through
 * albumLookupQuery, while 1 and 2 hand it to albumArtistsQuery and tagsQuery. Codes outside 0 to 2
 * throw IllegalArgumentException, and every handled path returns null.
 */
package unnamed;

public final class RelatedSongMapTask implements Invokable {
    public final LibraryDao dao;
    public final RelatedSongMapEntity songMap;
    /**
     * Fixed at construction, so a task always targets the same query.
     */
    public final int code;

    public RelatedSongMapTask(LibraryDao dao, RelatedSongMapEntity songMap, int code) {
        this.dao = dao;
        this.songMap = songMap;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.albumLookupQuery.insert(connection, songMap);
                return null;
            }
            case 1: {
                dao.albumArtistsQuery.handle(connection, songMap);
                return null;
            }
            case 2: {
                dao.tagsQuery.handle(connection, songMap);
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
