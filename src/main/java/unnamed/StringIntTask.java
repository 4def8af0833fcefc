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
                // Library songs whose title holds the query; index sorts by 0 date added, 1 title, 2 artist, 3 play time, 4 row id.
                return LibraryQuery.songs(dao, connection, "SELECT id FROM song WHERE inLibrary IS NOT NULL AND title LIKE '%' || ? || '%' ORDER BY " + SONG_ORDERS[index], query);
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
                // Library albums whose title holds the query; index sorts by 0 date added, 1 title, 2 artist, 3 year, 4 song count,
                // 5 duration, 6 play time.
                return LibraryQuery.albums(dao, connection, "SELECT * FROM album WHERE inLibrary IS NOT NULL AND title LIKE '%' || ? || '%' ORDER BY " + ALBUM_ORDERS[index], query);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    private static final String[] SONG_ORDERS = {"inLibrary", "title", "(SELECT artist.name FROM sorted_song_artist_map m JOIN artist ON artist.id = m.artistId WHERE m.songId = song.id ORDER BY m.position LIMIT 1)", "totalPlayTime", "rowid"};
    private static final String[] ALBUM_ORDERS = {"inLibrary", "title", "(SELECT artist.name FROM album_artist_map m JOIN artist ON artist.id = m.artistId WHERE m.albumId = album.id ORDER BY m.`order` LIMIT 1)", "year", "songCount", "duration", "(SELECT SUM(totalPlayTime) FROM song WHERE song.albumId = album.id)"};
}
