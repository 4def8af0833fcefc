/*
 * Maps a small integer query id and one string key to a single SQL statement on the supplied
 * connection, and turns the rows into song, album or playlist objects joined with their related
 * rows. Every branch of invoke keeps the same order: prepare and bind, find column positions by
 * name, step once through the rows to collect ids into KeyedMap instances, reset, pass those maps
 * to the LibraryDao fill methods, then step again to build results from the rows and the filled
 * maps. Both passes share one statement and the maps, so the fill calls must sit between them. The
 * statement is closed in a finally block on every path. Branches that build lists give an empty
 * list when nothing matches, while single-object branches return null.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of several fixed library queries, chosen by {@link #queryId}, against the
 * connection passed to {@link #invoke(Object)} and maps the rows with their relations.
 */
public final class DatabaseQuery implements Invokable {

    /**
     * Bound to the first placeholder of whichever statement runs; depending on queryId it is
     * matched against an artist id, song id, album id, playlist id or browseId. Only case 13
     * checks it for null before binding.
     */
    public final String key;
    /**
     * Selects the branch of invoke: 0 to 14 each pick a specific statement, and any other value,
     * negative ones included, falls to the default playlist-by-id lookup.
     */
    public final int queryId;

    /**
     * Supplies the fill methods each branch calls between its two passes; it is handed the same
     * connection that the branch's statement was prepared on.
     */
    public final LibraryDao relationLoader;

    /**
     * Stores the three values as given with no checks, so an out-of-range queryId is not rejected
     * here but routes to the default branch when invoke runs.
     */
    public DatabaseQuery(int queryId, LibraryDao relationLoader, String key) {
        this.queryId = queryId;
        this.key = key;
        this.relationLoader = relationLoader;
    }

    /**
     * Runs the branch chosen by queryId against o, which must be a SqlConnection or the cast
     * throws ClassCastException before any statement is prepared. The result is a List of
     * SongWithRelations, AlbumWithSongs or PlaylistSongWithSong, or a single SongWithRelations,
     * AlbumWithSongs, AlbumDetails or PlaylistPreview, or null when a single-row lookup finds
     * nothing, so callers must cast according to the id they chose.
     */
    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        // The three fields are read into locals once; every branch below works only with these
        // locals and the connection.
        int queryId = this.queryId;
        LibraryDao relationLoader = this.relationLoader;
        String key = this.key;
        // Each case returns from inside its own try block, so no case falls through into the next,
        // and the finally clause of that case runs before the value reaches the caller.
        switch (queryId) {
            case 0: {
                // Songs linked to the artist in key through song_artist_map, kept only when
                // inLibrary is set, sorted by title; a song linked to that artist by two map rows
                // would come back as two rows.
                SqlStatement statement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL ORDER BY title");
                try {
                    // The artist id goes to the single placeholder; placeholder positions count
                    // from 1.
                    statement.bindString(1, key);
                    // Column positions are resolved by name before any row is read, so reads in
                    // both passes use fixed indexes and do not depend on the column order that
                    // song.* produces.
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // Three maps keyed by song id: artistsMap holds a fresh list per id that is
                    // later passed to fillSongArtists and read back, while albumMap and formatMap
                    // start with null values that only record which ids need an album and a
                    // format.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    // First pass collects the song ids so related rows can be loaded in bulk.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        // The containsKey guard keeps the first list created for an id; for rows
                        // with ids A, B, A the map ends with two keys, and both A results built
                        // later share the same list object.
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        // Putting null only registers the id; a repeated id overwrites null with
                        // null, so duplicate rows leave albumMap and formatMap unchanged.
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // Rewinds the statement after the first loop has stepped past the last row, so
                    // the second loop reads the same rows again from the start.
                    statement.reset();
                    // The fill calls sit between the passes because the second loop reads their
                    // results out of the maps; they run on the same connection while this
                    // statement is still open.
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    // Songs are appended in row order, so the list keeps the title order produced
                    // by the query.
                    ArrayList songs = new ArrayList();
                    // Second pass: each row becomes exactly one SongWithRelations, with no
                    // de-duplication, so a song id seen on two rows gives two entries.
                    while (statement.step()) {
                        // Builds the song from the current row: id and title are read without a
                        // null check, nullable text and number columns become null when isNull
                        // says so, duration is narrowed from long to int, integer flags such as
                        // explicit, liked and isLocal become true for any nonzero value, and date
                        // columns read as longs are handed to DateConverter, which receives null
                        // when the column is null.
                        SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        // The artist list is fetched through MapUtil.getValue with the song id,
                        // the same key the first pass used to create it.
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        // Album and format are read with plain get and cast, so whatever the fill
                        // calls left under this id, null included, is passed on to
                        // SongWithRelations.
                        songs.add(new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex))));
                    }
                    // An artist with no library songs yields an empty list, not null.
                    return songs;
                } finally {
                    // Closing in finally releases the statement on the normal return and also when
                    // a read, a fill call or a constructor throws.
                    statement.close();
                }
            }
            case 1: {
                // Same join and inLibrary filter as case 0 but ordered by totalPlayTime, which SQL
                // sorts ascending by default, so the smallest play time comes first.
                SqlStatement statement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL ORDER BY totalPlayTime");
                try {
                    statement.bindString(1, key);
                    // Each branch prepares its own statement, so column positions are looked up
                    // again here rather than shared with case 0.
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // The same three song-id maps as case 0; the collect, reset and fill order
                    // must stay the same, since the second loop reads these maps after the fill
                    // calls.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // Without rewinding here the mapping loop would start after the last row
                    // instead of at the first.
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    ArrayList songs = new ArrayList();
                    // Mapping is identical to case 0; only the row order from the query differs,
                    // and the list preserves it.
                    while (statement.step()) {
                        SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        songs.add(new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex))));
                    }
                    // Returns the list even when empty, for example when the artist has songs but
                    // none with inLibrary set.
                    return songs;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                // Albums linked to the artist through album_artist_map, joined to their songs so
                // count(song.dateDownload) counts per album the songs whose dateDownload is not
                // null; GROUP BY album.id folds the song rows back to one row per album, and
                // because the song join is an inner join, an album with no rows in song does not
                // appear.
                SqlStatement statement = connection.prepare("\n        SELECT album.*, count(song.dateDownload) downloadCount\n        FROM album_artist_map \n            JOIN album ON album_artist_map.albumId = album.id\n            JOIN song ON album_artist_map.albumId = song.albumId\n        WHERE artistId = ?\n        GROUP BY album.id\n        LIMIT ?\n    ");
                try {
                    // The artist id goes to placeholder 1 and the limit to placeholder 2, matching
                    // their order in the SQL text.
                    statement.bindString(1, key);
                    // LIMIT is bound to 6, so at most six albums come back: ten matching albums
                    // give six entries, three give three; with no ORDER BY, which six are returned
                    // is up to the database.
                    statement.bindLong(2, 6L);
                    // Only album columns are looked up for mapping; the album fields are read by
                    // the same names in both passes.
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int playlistIdIndex = SqlUtil.columnIndex(statement, "playlistId");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int themeColorIndex = SqlUtil.columnIndex(statement, "themeColor");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // Only artists are gathered for albums in this branch; no song map is built,
                    // which fits the two null arguments given to AlbumWithSongs below.
                    KeyedMap artistsMap = new KeyedMap(0);
                    // GROUP BY already yields one row per album id, so the containsKey guard here
                    // only matters if the same id were returned twice.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                    }
                    statement.reset();
                    // fillAlbumArtists receives the map keyed by album id after the first pass and
                    // before any album object is built.
                    relationLoader.fillAlbumArtists(connection, artistsMap);
                    ArrayList albums = new ArrayList();
                    while (statement.step()) {
                        // lastUpdateTime is the one album date that must be present: a null
                        // column, or a conversion that yields null, throws IllegalStateException
                        // and abandons the whole list, with the statement still closed by finally.
                        LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                        if (lastUpdateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // Album fields follow the same rules as song fields: songCount and
                        // duration are read as longs and narrowed to int, themeColor and year
                        // become Integer only when the column is not null, and explicit is true
                        // for any nonzero value.
                        AlbumEntity album = new AlbumEntity(statement.getString(idIndex), statement.isNull(playlistIdIndex) ? null : statement.getString(playlistIdIndex), statement.getString(titleIndex), statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(themeColorIndex) ? null : Integer.valueOf((int) statement.getLong(themeColorIndex)), (int) statement.getLong(songCountIndex), (int) statement.getLong(durationIndex), ((int) statement.getLong(explicitIndex)) != 0, lastUpdateTime, DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        // Each album is wrapped with its artist list and two nulls, passed as
                        // given.
                        albums.add(new AlbumWithSongs(album, artists, null, null));
                    }
                    // Albums are returned in the order the grouped query produced them.
                    return albums;
                } finally {
                    statement.close();
                }
            }
            case 3: {
                // Songs related to the song in key: the subquery keeps one related_song_map row
                // per relatedSongId, so each related song joins at most once, and the outer WHERE
                // keeps rows whose songId equals the key; no ORDER BY is given.
                SqlStatement statement = connection.prepare("SELECT song.* FROM (SELECT * from related_song_map GROUP BY relatedSongId) map JOIN song ON song.id = map.relatedSongId where songId = ?");
                try {
                    // The key is a song id here, the source whose related songs are wanted, not
                    // the id of any returned song.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // Maps are keyed by the related songs' ids, since song.* supplies the id
                    // column of the joined song.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // After rewinding, the fill calls below see every related song id collected in
                    // the first pass.
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    ArrayList songs = new ArrayList();
                    while (statement.step()) {
                        // The same row-to-song mapping as the other song branches, applied to the
                        // related songs.
                        SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        songs.add(new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex))));
                    }
                    // A song with no related rows yields an empty list.
                    return songs;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                // Looks up playlists by browseId rather than id, adding a songCount from a
                // correlated subquery that counts playlist_song_map rows per playlist; a playlist
                // with no mapped songs gets 0, since COUNT(*) over no rows is 0.
                SqlStatement statement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE browseId = ?");
                try {
                    // The browse id is bound to the one placeholder; songCount needs no binding
                    // because the subquery refers to playlist.id of the outer row.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int nameIndex = SqlUtil.columnIndex(statement, "name");
                    int browseIdIndex = SqlUtil.columnIndex(statement, "browseId");
                    int createdAtIndex = SqlUtil.columnIndex(statement, "createdAt");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int isEditableIndex = SqlUtil.columnIndex(statement, "isEditable");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int remoteSongCountIndex = SqlUtil.columnIndex(statement, "remoteSongCount");
                    int playEndpointParamsIndex = SqlUtil.columnIndex(statement, "playEndpointParams");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int shuffleEndpointParamsIndex = SqlUtil.columnIndex(statement, "shuffleEndpointParams");
                    int radioEndpointParamsIndex = SqlUtil.columnIndex(statement, "radioEndpointParams");
                    int customOrderIndex = SqlUtil.columnIndex(statement, "customOrder");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    int isAutoSyncIndex = SqlUtil.columnIndex(statement, "isAutoSync");
                    int songSortTypeIndex = SqlUtil.columnIndex(statement, "songSortType");
                    int songSortDescendingIndex = SqlUtil.columnIndex(statement, "songSortDescending");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    // Keyed by playlist id; the first pass adds a list for every matching playlist
                    // even though only the first row becomes a result.
                    KeyedMap previewSongsMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!previewSongsMap.containsKey(id)) {
                            previewSongsMap.put(id, new ArrayList());
                        }
                    }
                    // Rewinds so the single step below lands on the first matching playlist again.
                    statement.reset();
                    // fillPlaylistThumbnails gets the map before the single-row step, so the
                    // preview list for the returned playlist is read back after this call.
                    relationLoader.fillPlaylistThumbnails(connection, previewSongsMap);
                    // Only the first row is used: if two playlists share the browseId the second
                    // is ignored, and if none match the method returns null.
                    if (statement.step()) {
                        // songCount comes from the subquery column and is always present; it is
                        // separate from remoteSongCount, a nullable stored column read further
                        // down.
                        int songCount = (int) statement.getLong(songCountIndex);
                        String id = statement.getString(idIndex);
                        String name = statement.getString(nameIndex);
                        // browseId is read through isNull like the other optional columns,
                        // although a matched row here has a non-null value because = never matches
                        // NULL in SQL.
                        String browseId = statement.isNull(browseIdIndex) ? null : statement.getString(browseIdIndex);
                        // createdAt and lastUpdateTime pass through DateConverter with null when
                        // the column is null; unlike the album branches, no null check follows
                        // here.
                        LocalDateTime createdAt = DateConverter.toLocalDateTime(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex)));
                        LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                        // isEditable, isLocal and isAutoSync are stored as integers; 1 or any
                        // other nonzero value maps to true and 0 maps to false.
                        boolean isEditable = ((int) statement.getLong(isEditableIndex)) != 0;
                        LocalDateTime bookmarkedAt = DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex)));
                        // remoteSongCount stays null when the column is null, while customOrder
                        // and songSortDescending follow the same rule for their own columns.
                        Integer remoteSongCount = statement.isNull(remoteSongCountIndex) ? null : Integer.valueOf((int) statement.getLong(remoteSongCountIndex));
                        String playEndpointParams = statement.isNull(playEndpointParamsIndex) ? null : statement.getString(playEndpointParamsIndex);
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                        String shuffleEndpointParams = statement.isNull(shuffleEndpointParamsIndex) ? null : statement.getString(shuffleEndpointParamsIndex);
                        String radioEndpointParams = statement.isNull(radioEndpointParamsIndex) ? null : statement.getString(radioEndpointParamsIndex);
                        Integer customOrder = statement.isNull(customOrderIndex) ? null : Integer.valueOf((int) statement.getLong(customOrderIndex));
                        boolean isLocal = ((int) statement.getLong(isLocalIndex)) != 0;
                        boolean isAutoSync = ((int) statement.getLong(isAutoSyncIndex)) != 0;
                        String songSortType = statement.isNull(songSortTypeIndex) ? null : statement.getString(songSortTypeIndex);
                        Integer songSortDescending = statement.isNull(songSortDescendingIndex) ? null : Integer.valueOf((int) statement.getLong(songSortDescendingIndex));
                        // songSortDescending keeps three states: a null column stays null, 0
                        // becomes Boolean.FALSE and any other value, such as 1, becomes
                        // Boolean.TRUE.
                        PlaylistEntity playlist = new PlaylistEntity(id, name, browseId, createdAt, lastUpdateTime, isEditable, bookmarkedAt, remoteSongCount, playEndpointParams, thumbnailUrl, shuffleEndpointParams, radioEndpointParams, customOrder, isLocal, isAutoSync, songSortType, songSortDescending != null ? Boolean.valueOf(songSortDescending.intValue() != 0) : null);
                        List previewSongs = (List) MapUtil.getValue(statement.getString(idIndex), previewSongsMap);
                        // The playlist is paired with the subquery count and the preview list read
                        // back from the filled map under the same playlist id.
                        return new PlaylistPreview(playlist, songCount, previewSongs);
                    }
                    // Reached when no playlist has this browseId; the fill call has still run once
                    // with an empty map.
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                // Same related-song query as case 3 spread over several lines; the whitespace and
                // line breaks in the string do not change what SQL runs, so rows and mapping match
                // case 3.
                SqlStatement statement = connection.prepare("\n        SELECT song.*\n        FROM (SELECT *\n              FROM related_song_map\n              GROUP BY relatedSongId) map\n                 JOIN\n             song\n             ON song.id = map.relatedSongId\n        WHERE songId = ?\n        ");
                try {
                    // The key is the source song id whose related songs are wanted.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // Song-id maps as in the other song branches; each stays empty when the source
                    // song has no related rows.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // Rewinds between the collect pass and the fill calls, matching the order in
                    // every other branch.
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    ArrayList songs = new ArrayList();
                    while (statement.step()) {
                        // Rows are mapped exactly as in case 3, one SongWithRelations per related
                        // song.
                        SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        songs.add(new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex))));
                    }
                    // The list order is whatever the database returns, as the query has no ORDER
                    // BY.
                    return songs;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                // Fetches one playlist by id with the same songCount subquery as case 4; LIMIT 1
                // caps the rows at one, so the first pass adds at most one key to previewSongsMap.
                SqlStatement statement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE id = ? LIMIT 1");
                try {
                    // The playlist id is bound to the one placeholder; the subquery's playlist.id
                    // refers to the matched row.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int nameIndex = SqlUtil.columnIndex(statement, "name");
                    int browseIdIndex = SqlUtil.columnIndex(statement, "browseId");
                    int createdAtIndex = SqlUtil.columnIndex(statement, "createdAt");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int isEditableIndex = SqlUtil.columnIndex(statement, "isEditable");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int remoteSongCountIndex = SqlUtil.columnIndex(statement, "remoteSongCount");
                    int playEndpointParamsIndex = SqlUtil.columnIndex(statement, "playEndpointParams");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int shuffleEndpointParamsIndex = SqlUtil.columnIndex(statement, "shuffleEndpointParams");
                    int radioEndpointParamsIndex = SqlUtil.columnIndex(statement, "radioEndpointParams");
                    int customOrderIndex = SqlUtil.columnIndex(statement, "customOrder");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    int isAutoSyncIndex = SqlUtil.columnIndex(statement, "isAutoSync");
                    int songSortTypeIndex = SqlUtil.columnIndex(statement, "songSortType");
                    int songSortDescendingIndex = SqlUtil.columnIndex(statement, "songSortDescending");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    // With LIMIT 1 this map holds either no key or exactly one, the requested
                    // playlist id.
                    KeyedMap previewSongsMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!previewSongsMap.containsKey(id)) {
                            previewSongsMap.put(id, new ArrayList());
                        }
                    }
                    statement.reset();
                    // The preview map is filled while the statement is still open and rewound,
                    // just before the single step.
                    relationLoader.fillPlaylistThumbnails(connection, previewSongsMap);
                    // step returns false when no playlist has this id, which leads to the null
                    // return below.
                    if (statement.step()) {
                        int songCount = (int) statement.getLong(songCountIndex);
                        String id = statement.getString(idIndex);
                        String name = statement.getString(nameIndex);
                        String browseId = statement.isNull(browseIdIndex) ? null : statement.getString(browseIdIndex);
                        LocalDateTime createdAt = DateConverter.toLocalDateTime(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex)));
                        LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                        boolean isEditable = ((int) statement.getLong(isEditableIndex)) != 0;
                        LocalDateTime bookmarkedAt = DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex)));
                        Integer remoteSongCount = statement.isNull(remoteSongCountIndex) ? null : Integer.valueOf((int) statement.getLong(remoteSongCountIndex));
                        String playEndpointParams = statement.isNull(playEndpointParamsIndex) ? null : statement.getString(playEndpointParamsIndex);
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                        String shuffleEndpointParams = statement.isNull(shuffleEndpointParamsIndex) ? null : statement.getString(shuffleEndpointParamsIndex);
                        String radioEndpointParams = statement.isNull(radioEndpointParamsIndex) ? null : statement.getString(radioEndpointParamsIndex);
                        Integer customOrder = statement.isNull(customOrderIndex) ? null : Integer.valueOf((int) statement.getLong(customOrderIndex));
                        boolean isLocal = ((int) statement.getLong(isLocalIndex)) != 0;
                        boolean isAutoSync = ((int) statement.getLong(isAutoSyncIndex)) != 0;
                        String songSortType = statement.isNull(songSortTypeIndex) ? null : statement.getString(songSortTypeIndex);
                        Integer songSortDescending = statement.isNull(songSortDescendingIndex) ? null : Integer.valueOf((int) statement.getLong(songSortDescendingIndex));
                        // The playlist is built from the same column reads and boolean rules as
                        // case 4, with songSortDescending again kept as null, TRUE or FALSE.
                        PlaylistEntity playlist = new PlaylistEntity(id, name, browseId, createdAt, lastUpdateTime, isEditable, bookmarkedAt, remoteSongCount, playEndpointParams, thumbnailUrl, shuffleEndpointParams, radioEndpointParams, customOrder, isLocal, isAutoSync, songSortType, songSortDescending != null ? Boolean.valueOf(songSortDescending.intValue() != 0) : null);
                        List previewSongs = (List) MapUtil.getValue(statement.getString(idIndex), previewSongsMap);
                        return new PlaylistPreview(playlist, songCount, previewSongs);
                    }
                    // Missing playlist returns null rather than an empty preview.
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 7: {
                // Same statement text and mapping as case 6, so for a given key it returns a
                // PlaylistPreview built the same way, or null.
                SqlStatement statement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE id = ? LIMIT 1");
                try {
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int nameIndex = SqlUtil.columnIndex(statement, "name");
                    int browseIdIndex = SqlUtil.columnIndex(statement, "browseId");
                    int createdAtIndex = SqlUtil.columnIndex(statement, "createdAt");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int isEditableIndex = SqlUtil.columnIndex(statement, "isEditable");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int remoteSongCountIndex = SqlUtil.columnIndex(statement, "remoteSongCount");
                    int playEndpointParamsIndex = SqlUtil.columnIndex(statement, "playEndpointParams");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int shuffleEndpointParamsIndex = SqlUtil.columnIndex(statement, "shuffleEndpointParams");
                    int radioEndpointParamsIndex = SqlUtil.columnIndex(statement, "radioEndpointParams");
                    int customOrderIndex = SqlUtil.columnIndex(statement, "customOrder");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    int isAutoSyncIndex = SqlUtil.columnIndex(statement, "isAutoSync");
                    int songSortTypeIndex = SqlUtil.columnIndex(statement, "songSortType");
                    int songSortDescendingIndex = SqlUtil.columnIndex(statement, "songSortDescending");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    // Keyed by playlist id as in case 6; the LIMIT keeps it to one key at most.
                    KeyedMap previewSongsMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!previewSongsMap.containsKey(id)) {
                            previewSongsMap.put(id, new ArrayList());
                        }
                    }
                    // Rewinds so the single step reads the one playlist row again after the first
                    // pass.
                    statement.reset();
                    relationLoader.fillPlaylistThumbnails(connection, previewSongsMap);
                    if (statement.step()) {
                        int songCount = (int) statement.getLong(songCountIndex);
                        String id = statement.getString(idIndex);
                        String name = statement.getString(nameIndex);
                        String browseId = statement.isNull(browseIdIndex) ? null : statement.getString(browseIdIndex);
                        LocalDateTime createdAt = DateConverter.toLocalDateTime(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex)));
                        LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                        boolean isEditable = ((int) statement.getLong(isEditableIndex)) != 0;
                        LocalDateTime bookmarkedAt = DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex)));
                        Integer remoteSongCount = statement.isNull(remoteSongCountIndex) ? null : Integer.valueOf((int) statement.getLong(remoteSongCountIndex));
                        String playEndpointParams = statement.isNull(playEndpointParamsIndex) ? null : statement.getString(playEndpointParamsIndex);
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                        String shuffleEndpointParams = statement.isNull(shuffleEndpointParamsIndex) ? null : statement.getString(shuffleEndpointParamsIndex);
                        String radioEndpointParams = statement.isNull(radioEndpointParamsIndex) ? null : statement.getString(radioEndpointParamsIndex);
                        Integer customOrder = statement.isNull(customOrderIndex) ? null : Integer.valueOf((int) statement.getLong(customOrderIndex));
                        boolean isLocal = ((int) statement.getLong(isLocalIndex)) != 0;
                        boolean isAutoSync = ((int) statement.getLong(isAutoSyncIndex)) != 0;
                        String songSortType = statement.isNull(songSortTypeIndex) ? null : statement.getString(songSortTypeIndex);
                        Integer songSortDescending = statement.isNull(songSortDescendingIndex) ? null : Integer.valueOf((int) statement.getLong(songSortDescendingIndex));
                        PlaylistEntity playlist = new PlaylistEntity(id, name, browseId, createdAt, lastUpdateTime, isEditable, bookmarkedAt, remoteSongCount, playEndpointParams, thumbnailUrl, shuffleEndpointParams, radioEndpointParams, customOrder, isLocal, isAutoSync, songSortType, songSortDescending != null ? Boolean.valueOf(songSortDescending.intValue() != 0) : null);
                        List previewSongs = (List) MapUtil.getValue(statement.getString(idIndex), previewSongsMap);
                        // The preview list and subquery count are attached exactly as in cases 4
                        // and 6.
                        return new PlaylistPreview(playlist, songCount, previewSongs);
                    }
                    // No row for this id gives null.
                    return null;
                } finally {
                    statement.close();
                }
            }
            case 8: {
                // Loads one album by id together with both its artists and its songs; no LIMIT is
                // given, but only the first row is mapped.
                SqlStatement statement = connection.prepare("SELECT * FROM album WHERE id = ?");
                try {
                    // The album id is bound to the one placeholder.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int playlistIdIndex = SqlUtil.columnIndex(statement, "playlistId");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int themeColorIndex = SqlUtil.columnIndex(statement, "themeColor");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // artistsMap and songsMap are both keyed by album id and each gets its own
                    // list, so the two fill calls below are handed separate lists.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap songsMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        // The id column is read a second time for songsMap; it is the same value
                        // as id above, so both maps end up with the same keys.
                        String songsKey = statement.getString(idIndex);
                        if (!songsMap.containsKey(songsKey)) {
                            songsMap.put(songsKey, new ArrayList());
                        }
                    }
                    // Rewinds before the fill calls so the single step afterwards reads the album
                    // row from the start.
                    statement.reset();
                    // Both fill calls run before the row is mapped; the mapping below reads
                    // artists and songs only after both have returned.
                    relationLoader.fillAlbumArtists(connection, artistsMap);
                    relationLoader.fillAlbumSongs(connection, songsMap);
                    // No album with this id gives null, after the fill calls have already run on
                    // empty maps.
                    if (!statement.step()) {
                        return null;
                    }
                    // A null lastUpdateTime aborts with IllegalStateException instead of returning
                    // an album with that value missing.
                    LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                    if (lastUpdateTime == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    // The album is built with the same column rules as in case 2.
                    AlbumEntity album = new AlbumEntity(statement.getString(idIndex), statement.isNull(playlistIdIndex) ? null : statement.getString(playlistIdIndex), statement.getString(titleIndex), statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(themeColorIndex) ? null : Integer.valueOf((int) statement.getLong(themeColorIndex)), (int) statement.getLong(songCountIndex), (int) statement.getLong(durationIndex), ((int) statement.getLong(explicitIndex)) != 0, lastUpdateTime, DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                    List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                    // Songs come from the map passed to fillAlbumSongs, under the same album id
                    // used for the artists.
                    List songs = (List) MapUtil.getValue(statement.getString(idIndex), songsMap);
                    // Unlike case 11, which loads artists only, this result carries the album, its
                    // artists and its songs.
                    return new AlbumDetails(album, artists, songs);
                } finally {
                    // Runs after either return above and after the IllegalStateException, so the
                    // statement is closed on all three paths.
                    statement.close();
                }
            }
            case 9: {
                // Songs of an album found through song_album_map rather than song.albumId, so a
                // song linked to the album only by the mapping table is still returned; no ORDER
                // BY is given.
                SqlStatement statement = connection.prepare("SELECT song.* FROM song JOIN song_album_map ON song.id = song_album_map.songId WHERE song_album_map.albumId = ?");
                try {
                    // The album id is bound to the one placeholder that filters song_album_map.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // Keyed by song id, not album id, because each returned song gets its own
                    // artists, album and format.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // Rewinds so the fill calls below see every song id of the album before
                    // mapping starts.
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    ArrayList songs = new ArrayList();
                    // One SongWithRelations per mapped song, built with the same rules as the
                    // artist song branches.
                    while (statement.step()) {
                        SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        songs.add(new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex))));
                    }
                    // An album with no rows in song_album_map yields an empty list.
                    return songs;
                } finally {
                    statement.close();
                }
            }
            case 10: {
                // Reads the playlist's mapping rows in position order; each row carries a songId,
                // and the song itself is loaded separately.
                SqlStatement statement = connection.prepare("SELECT * FROM playlist_song_map WHERE playlistId = ? ORDER BY position");
                try {
                    // The playlist id is bound to the one placeholder; the rows' own id column is
                    // the mapping row id, not a song id.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int playlistIdIndex = SqlUtil.columnIndex(statement, "playlistId");
                    int songIdIndex = SqlUtil.columnIndex(statement, "songId");
                    int positionIndex = SqlUtil.columnIndex(statement, "position");
                    int setVideoIdIndex = SqlUtil.columnIndex(statement, "setVideoId");
                    // Keyed by songId rather than mapping row id, so a song placed twice in the
                    // playlist is a single key, and both mapping rows later receive the same
                    // SongWithRelations.
                    KeyedMap songMap = new KeyedMap(0);
                    while (statement.step()) {
                        songMap.put(statement.getString(songIdIndex), null);
                    }
                    // Rewinds so the second loop walks the mapping rows again in position order.
                    statement.reset();
                    // fillSongs is given the songId keys after the first pass; each value must be
                    // a SongWithRelations by the time the second pass reads it.
                    relationLoader.fillSongs(connection, songMap);
                    ArrayList playlistSongs = new ArrayList();
                    while (statement.step()) {
                        // The mapping entity keeps id and position narrowed to int, and setVideoId
                        // is null when the column is null.
                        PlaylistSongMapEntity playlistSongMap = new PlaylistSongMapEntity((int) statement.getLong(idIndex), statement.getString(playlistIdIndex), statement.getString(songIdIndex), (int) statement.getLong(positionIndex), statement.isNull(setVideoIdIndex) ? null : statement.getString(setVideoIdIndex));
                        SongWithRelations song = (SongWithRelations) songMap.get(statement.getString(songIdIndex));
                        // Every mapping row must resolve to a song: if null remains under a songId
                        // after fillSongs, the whole call fails with IllegalStateException rather
                        // than returning a partial list.
                        if (song == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        // Each mapping row is paired with its song, so two rows for the same song
                        // give two entries holding the same song object.
                        playlistSongs.add(new PlaylistSongWithSong(playlistSongMap, song));
                    }
                    // The list has one entry per mapping row, in position order; a playlist with
                    // no rows yields an empty list.
                    return playlistSongs;
                } finally {
                    statement.close();
                }
            }
            case 11: {
                // Same album lookup as case 8 but loads only artists; the result is an
                // AlbumWithSongs with two null trailing arguments rather than an AlbumDetails.
                SqlStatement statement = connection.prepare("SELECT * FROM album WHERE id = ?");
                try {
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int playlistIdIndex = SqlUtil.columnIndex(statement, "playlistId");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int themeColorIndex = SqlUtil.columnIndex(statement, "themeColor");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // A single map keyed by album id is enough here, since no songs are gathered.
                    KeyedMap artistsMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                    }
                    statement.reset();
                    // fillAlbumArtists runs before the single step, even when the album turns out
                    // to be missing.
                    relationLoader.fillAlbumArtists(connection, artistsMap);
                    // No album with this id gives null.
                    if (!statement.step()) {
                        return null;
                    }
                    // As in case 8, a null lastUpdateTime throws instead of building the album.
                    LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                    if (lastUpdateTime == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    AlbumEntity album = new AlbumEntity(statement.getString(idIndex), statement.isNull(playlistIdIndex) ? null : statement.getString(playlistIdIndex), statement.getString(titleIndex), statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(themeColorIndex) ? null : Integer.valueOf((int) statement.getLong(themeColorIndex)), (int) statement.getLong(songCountIndex), (int) statement.getLong(durationIndex), ((int) statement.getLong(explicitIndex)) != 0, lastUpdateTime, DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex))), DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                    List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                    // The artist list is attached and the last two arguments are passed as null.
                    return new AlbumWithSongs(album, artists, null, null);
                } finally {
                    statement.close();
                }
            }
            case 12: {
                // Loads one song by id with LIMIT 1, so each of the maps below holds at most one
                // key.
                SqlStatement statement = connection.prepare("SELECT * FROM song WHERE id = ? LIMIT 1");
                try {
                    // The song id is bound directly; unlike case 13 there is no separate handling
                    // of a null key here.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    // Three song-id maps as in the list branches, here holding only the requested
                    // song's id.
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // Rewinds before filling, so the step below reads the one song row again.
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    // The maps are filled before this check, so for a missing song the fill calls
                    // still run once with empty maps before null is returned.
                    if (!statement.step()) {
                        return null;
                    }
                    // The song is built with the same column rules as the list branches.
                    SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                    List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                    // A single SongWithRelations is returned instead of a list; its album and
                    // format are whatever the fill calls left under the song id.
                    return new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex)));
                } finally {
                    statement.close();
                }
            }
            case 13: {
                // Same single-song lookup as case 12 but without LIMIT and with a bind that checks
                // for null.
                SqlStatement statement = connection.prepare("SELECT * FROM song WHERE id = ?");
                try {
                    // A null key is bound as SQL NULL; since id = NULL is never true in SQL, no
                    // row matches and the branch reaches its null return.
                    if (key == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, key);
                    }
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    // Without LIMIT, more than one row for the id would each be collected here,
                    // though only the first is mapped below.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    // No row for the key, including every call with a null key, returns null.
                    if (!statement.step()) {
                        return null;
                    }
                    SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                    List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                    // Returns the first matching song joined with its artists, album and format.
                    return new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex)));
                } finally {
                    statement.close();
                }
            }
            case 14: {
                // Same artist library songs as cases 0 and 1, ordered by inLibrary ascending, so
                // the smallest stored inLibrary value comes first.
                SqlStatement statement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL ORDER BY inLibrary");
                try {
                    // The artist id fills the only placeholder, as in cases 0 and 1.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int titleIndex = SqlUtil.columnIndex(statement, "title");
                    int durationIndex = SqlUtil.columnIndex(statement, "duration");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int albumIdIndex = SqlUtil.columnIndex(statement, "albumId");
                    int albumNameIndex = SqlUtil.columnIndex(statement, "albumName");
                    int explicitIndex = SqlUtil.columnIndex(statement, "explicit");
                    int yearIndex = SqlUtil.columnIndex(statement, "year");
                    int dateIndex = SqlUtil.columnIndex(statement, "date");
                    int dateModifiedIndex = SqlUtil.columnIndex(statement, "dateModified");
                    int likedIndex = SqlUtil.columnIndex(statement, "liked");
                    int likedDateIndex = SqlUtil.columnIndex(statement, "likedDate");
                    int totalPlayTimeIndex = SqlUtil.columnIndex(statement, "totalPlayTime");
                    int inLibraryIndex = SqlUtil.columnIndex(statement, "inLibrary");
                    int dateDownloadIndex = SqlUtil.columnIndex(statement, "dateDownload");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    KeyedMap artistsMap = new KeyedMap(0);
                    KeyedMap albumMap = new KeyedMap(0);
                    KeyedMap formatMap = new KeyedMap(0);
                    // First pass over the artist's library songs, collecting ids for the three
                    // fill calls.
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!artistsMap.containsKey(id)) {
                            artistsMap.put(id, new ArrayList());
                        }
                        albumMap.put(statement.getString(idIndex), null);
                        formatMap.put(statement.getString(idIndex), null);
                    }
                    // Rewinds so the mapping loop sees the rows again in inLibrary order.
                    statement.reset();
                    relationLoader.fillSongArtists(connection, artistsMap);
                    relationLoader.fillSongAlbums(connection, albumMap);
                    relationLoader.fillFormats(connection, formatMap);
                    ArrayList songs = new ArrayList();
                    // Each row becomes one SongWithRelations, appended so the list keeps the
                    // inLibrary order.
                    while (statement.step()) {
                        SongEntity song = new SongEntity(statement.getString(idIndex), statement.getString(titleIndex), (int) statement.getLong(durationIndex), statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex), statement.isNull(albumIdIndex) ? null : statement.getString(albumIdIndex), statement.isNull(albumNameIndex) ? null : statement.getString(albumNameIndex), ((int) statement.getLong(explicitIndex)) != 0, statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), DateConverter.toLocalDateTime(statement.isNull(dateIndex) ? null : Long.valueOf(statement.getLong(dateIndex))), DateConverter.toLocalDateTime(statement.isNull(dateModifiedIndex) ? null : Long.valueOf(statement.getLong(dateModifiedIndex))), ((int) statement.getLong(likedIndex)) != 0, DateConverter.toLocalDateTime(statement.isNull(likedDateIndex) ? null : Long.valueOf(statement.getLong(likedDateIndex))), statement.getLong(totalPlayTimeIndex), DateConverter.toLocalDateTime(statement.isNull(inLibraryIndex) ? null : Long.valueOf(statement.getLong(inLibraryIndex))), DateConverter.toLocalDateTime(statement.isNull(dateDownloadIndex) ? null : Long.valueOf(statement.getLong(dateDownloadIndex))), ((int) statement.getLong(isLocalIndex)) != 0);
                        List artists = (List) MapUtil.getValue(statement.getString(idIndex), artistsMap);
                        songs.add(new SongWithRelations(song, artists, (AlbumEntity) albumMap.get(statement.getString(idIndex)), (FormatEntity) formatMap.get(statement.getString(idIndex))));
                    }
                    // An artist with no library songs yields an empty list.
                    return songs;
                } finally {
                    statement.close();
                }
            }
            default: {
                // Any queryId other than 0 to 14 lands here: a playlist by id as in cases 6 and 7
                // but without LIMIT, so the first pass collects every row with that id while only
                // the first is mapped.
                SqlStatement statement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE id = ?");
                try {
                    // The playlist id fills the one placeholder; the songCount subquery needs no
                    // binding.
                    statement.bindString(1, key);
                    int idIndex = SqlUtil.columnIndex(statement, "id");
                    int nameIndex = SqlUtil.columnIndex(statement, "name");
                    int browseIdIndex = SqlUtil.columnIndex(statement, "browseId");
                    int createdAtIndex = SqlUtil.columnIndex(statement, "createdAt");
                    int lastUpdateTimeIndex = SqlUtil.columnIndex(statement, "lastUpdateTime");
                    int isEditableIndex = SqlUtil.columnIndex(statement, "isEditable");
                    int bookmarkedAtIndex = SqlUtil.columnIndex(statement, "bookmarkedAt");
                    int remoteSongCountIndex = SqlUtil.columnIndex(statement, "remoteSongCount");
                    int playEndpointParamsIndex = SqlUtil.columnIndex(statement, "playEndpointParams");
                    int thumbnailUrlIndex = SqlUtil.columnIndex(statement, "thumbnailUrl");
                    int shuffleEndpointParamsIndex = SqlUtil.columnIndex(statement, "shuffleEndpointParams");
                    int radioEndpointParamsIndex = SqlUtil.columnIndex(statement, "radioEndpointParams");
                    int customOrderIndex = SqlUtil.columnIndex(statement, "customOrder");
                    int isLocalIndex = SqlUtil.columnIndex(statement, "isLocal");
                    int isAutoSyncIndex = SqlUtil.columnIndex(statement, "isAutoSync");
                    int songSortTypeIndex = SqlUtil.columnIndex(statement, "songSortType");
                    int songSortDescendingIndex = SqlUtil.columnIndex(statement, "songSortDescending");
                    int songCountIndex = SqlUtil.columnIndex(statement, "songCount");
                    // Keyed by playlist id; without LIMIT it may receive more than one key only if
                    // more than one row carries this id.
                    KeyedMap previewSongsMap = new KeyedMap(0);
                    while (statement.step()) {
                        String id = statement.getString(idIndex);
                        if (!previewSongsMap.containsKey(id)) {
                            previewSongsMap.put(id, new ArrayList());
                        }
                    }
                    statement.reset();
                    // Preview songs are requested for the collected ids before the single row is
                    // mapped.
                    relationLoader.fillPlaylistThumbnails(connection, previewSongsMap);
                    // Only the first row is turned into a PlaylistPreview.
                    if (statement.step()) {
                        int songCount = (int) statement.getLong(songCountIndex);
                        String id = statement.getString(idIndex);
                        String name = statement.getString(nameIndex);
                        String browseId = statement.isNull(browseIdIndex) ? null : statement.getString(browseIdIndex);
                        LocalDateTime createdAt = DateConverter.toLocalDateTime(statement.isNull(createdAtIndex) ? null : Long.valueOf(statement.getLong(createdAtIndex)));
                        LocalDateTime lastUpdateTime = DateConverter.toLocalDateTime(statement.isNull(lastUpdateTimeIndex) ? null : Long.valueOf(statement.getLong(lastUpdateTimeIndex)));
                        boolean isEditable = ((int) statement.getLong(isEditableIndex)) != 0;
                        LocalDateTime bookmarkedAt = DateConverter.toLocalDateTime(statement.isNull(bookmarkedAtIndex) ? null : Long.valueOf(statement.getLong(bookmarkedAtIndex)));
                        Integer remoteSongCount = statement.isNull(remoteSongCountIndex) ? null : Integer.valueOf((int) statement.getLong(remoteSongCountIndex));
                        String playEndpointParams = statement.isNull(playEndpointParamsIndex) ? null : statement.getString(playEndpointParamsIndex);
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getString(thumbnailUrlIndex);
                        String shuffleEndpointParams = statement.isNull(shuffleEndpointParamsIndex) ? null : statement.getString(shuffleEndpointParamsIndex);
                        String radioEndpointParams = statement.isNull(radioEndpointParamsIndex) ? null : statement.getString(radioEndpointParamsIndex);
                        Integer customOrder = statement.isNull(customOrderIndex) ? null : Integer.valueOf((int) statement.getLong(customOrderIndex));
                        boolean isLocal = ((int) statement.getLong(isLocalIndex)) != 0;
                        boolean isAutoSync = ((int) statement.getLong(isAutoSyncIndex)) != 0;
                        String songSortType = statement.isNull(songSortTypeIndex) ? null : statement.getString(songSortTypeIndex);
                        Integer songSortDescending = statement.isNull(songSortDescendingIndex) ? null : Integer.valueOf((int) statement.getLong(songSortDescendingIndex));
                        // The playlist is built with the same boolean and nullable rules as cases
                        // 4, 6 and 7.
                        PlaylistEntity playlist = new PlaylistEntity(id, name, browseId, createdAt, lastUpdateTime, isEditable, bookmarkedAt, remoteSongCount, playEndpointParams, thumbnailUrl, shuffleEndpointParams, radioEndpointParams, customOrder, isLocal, isAutoSync, songSortType, songSortDescending != null ? Boolean.valueOf(songSortDescending.intValue() != 0) : null);
                        List previewSongs = (List) MapUtil.getValue(statement.getString(idIndex), previewSongsMap);
                        // Paired with the subquery song count and the preview list filled for this
                        // playlist id.
                        return new PlaylistPreview(playlist, songCount, previewSongs);
                    }
                    // No playlist with this id returns null.
                    return null;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
