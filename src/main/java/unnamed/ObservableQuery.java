/*
 * Serves the library's sorted list queries. code picks one of thirty fixed SQL texts: song texts
 * select ids, album texts select whole album rows. The chosen text is handed with the dao and
 * connection to LibraryQuery.songs, albums or previews, whose result is returned. Most texts
 * append a sort column or expression to one of the filter prefixes declared at the end of the
 * class, so one filter yields several orderings. No query here takes bind values.
 */
package unnamed;

public final class ObservableQuery implements Invokable {
    public final LibraryDao dao;
    /**
     * Picks the query. Only 0 to 29 are handled, and anything else throws
     * IllegalArgumentException.
     */
    public final int code;

    public ObservableQuery(LibraryDao dao, int code) {
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            // GROUP BY collapses each song's events into one row, so COUNT(*) is its number of
            // events. The inner join leaves out songs that have no event.
            case 0: {
                // Songs with play events, most played first.
                return LibraryQuery.songs(dao, connection, "SELECT song.id FROM song JOIN event ON event.songId = song.id GROUP BY song.id ORDER BY COUNT(*) DESC");
            }
            case 1: {
                // Orders library albums by the name of each album's first artist, which the
                // correlated ALBUM_ARTIST subquery picks by `order`.
                return LibraryQuery.albums(dao, connection, LIBRARY_ALBUMS + ALBUM_ARTIST);
            }
            case 2: {
                return LibraryQuery.albums(dao, connection, ALBUMS_WITH_SONGS + "year");
            }
            case 3: {
                return LibraryQuery.songs(dao, connection, LIBRARY_SONGS + SONG_ARTIST);
            }
            // MAX(event.timestamp) per song is its latest event, so a song played on two days
            // ranks by the later one.
            case 4: {
                // Songs with play events, last played first.
                return LibraryQuery.songs(dao, connection, "SELECT song.id FROM song JOIN event ON event.songId = song.id GROUP BY song.id ORDER BY MAX(event.timestamp) DESC");
            }
            case 5: {
                return LibraryQuery.albums(dao, connection, ALBUMS_WITH_SONGS + ALBUM_ARTIST);
            }
            case 6: {
                // In the order the set video ids were stored.
                return LibraryQuery.songs(dao, connection, SET_VIDEO_SONGS + "set_video_id.rowid");
            }
            case 7: {
                return LibraryQuery.songs(dao, connection, LIKED_SONGS + "rowid");
            }
            case 8: {
                return LibraryQuery.albums(dao, connection, ALBUMS_WITH_SONGS + "title");
            }
            case 9: {
                return LibraryQuery.songs(dao, connection, LIKED_SONGS + "likedDate");
            }
            case 10: {
                // Only bookmarked albums, earliest bookmark first. Unlike its neighbours, this
                // text uses none of the filter prefixes.
                return LibraryQuery.albums(dao, connection, "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt");
            }
            case 11: {
                return LibraryQuery.albums(dao, connection, ALBUMS_WITH_SONGS + "duration");
            }
            case 12: {
                return LibraryQuery.songs(dao, connection, SET_VIDEO_SONGS + "song.title");
            }
            case 13: {
                // Every playlist, in the order of its rows.
                return LibraryQuery.previews(connection, dao, LibraryQuery.PREVIEWS);
            }
            case 14: {
                // songCount, like duration, year and title in the other album cases, names a
                // column of the album row and is not computed from the songs here.
                return LibraryQuery.albums(dao, connection, ALBUMS_WITH_SONGS + "songCount");
            }
            case 15: {
                return LibraryQuery.songs(dao, connection, LIKED_SONGS + "title");
            }
            case 16: {
                return LibraryQuery.albums(dao, connection, LIBRARY_ALBUMS + "rowid");
            }
            case 17: {
                return LibraryQuery.albums(dao, connection, LIBRARY_ALBUMS + "title");
            }
            case 18: {
                // Albums with library songs, ordered by the summed play time of all their songs.
                // The sum covers every song of the album, not only the library ones.
                return LibraryQuery.albums(dao, connection, ALBUMS_WITH_SONGS + ALBUM_PLAY_TIME);
            }
            case 19: {
                return LibraryQuery.albums(dao, connection, LIBRARY_ALBUMS + "inLibrary");
            }
            case 20: {
                return LibraryQuery.songs(dao, connection, SET_VIDEO_SONGS + "song.inLibrary");
            }
            case 21: {
                return LibraryQuery.songs(dao, connection, LIKED_SONGS + "totalPlayTime");
            }
            case 22: {
                return LibraryQuery.songs(dao, connection, SET_VIDEO_SONGS + "song.totalPlayTime");
            }
            case 23: {
                // song.rowid orders by the song table's rows, whereas case 6 orders by the
                // set_video_id rows.
                return LibraryQuery.songs(dao, connection, SET_VIDEO_SONGS + "song.rowid");
            }
            case 24: {
                return LibraryQuery.songs(dao, connection, LIBRARY_SONGS + "rowid");
            }
            case 25: {
                return LibraryQuery.songs(dao, connection, LIBRARY_SONGS + "title");
            }
            case 26: {
                return LibraryQuery.songs(dao, connection, SET_VIDEO_SONGS + SONG_ARTIST);
            }
            case 27: {
                return LibraryQuery.songs(dao, connection, LIKED_SONGS + SONG_ARTIST);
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

    // The song and album lists: each filter below is completed by the column or expression it sorts by (ascending).
    private static final String LIBRARY_SONGS = "SELECT id FROM song WHERE inLibrary IS NOT NULL ORDER BY ";
    /**
     * liked is used directly as the condition, so any non-zero value selects the song.
     */
    private static final String LIKED_SONGS = "SELECT id FROM song WHERE liked ORDER BY ";
    /**
     * The inner join drops songs without a set_video_id row, and the WHERE also drops rows whose
     * setVideoId is NULL. Sort keys appended to this text are qualified with song. because two
     * tables are joined.
     */
    private static final String SET_VIDEO_SONGS = "SELECT song.id FROM song JOIN set_video_id ON set_video_id.videoId = song.id WHERE set_video_id.setVideoId IS NOT NULL ORDER BY ";
    // A song's or album's first artist.
    private static final String SONG_ARTIST = "(SELECT artist.name FROM sorted_song_artist_map m JOIN artist ON artist.id = m.artistId WHERE m.songId = song.id ORDER BY m.position LIMIT 1)";
    /**
     * The same first-artist lookup for albums, over album_artist_map, whose position column
     * `order` is quoted because ORDER is an SQL keyword.
     */
    private static final String ALBUM_ARTIST = "(SELECT artist.name FROM album_artist_map m JOIN artist ON artist.id = m.artistId WHERE m.albumId = album.id ORDER BY m.`order` LIMIT 1)";
    /**
     * Unlike ALBUMS_WITH_SONGS, this filters on the album's own inLibrary column.
     */
    private static final String LIBRARY_ALBUMS = "SELECT * FROM album WHERE inLibrary IS NOT NULL ORDER BY ";
    // Albums that have songs in the library.
    private static final String ALBUMS_WITH_SONGS = "SELECT * FROM album WHERE EXISTS (SELECT 1 FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) ORDER BY ";
    /**
     * Sums totalPlayTime over every song whose albumId is the album's id, whether in the library
     * or not.
     */
    private static final String ALBUM_PLAY_TIME = "(SELECT SUM(totalPlayTime) FROM song WHERE song.albumId = album.id)";
}
