/*
 * Reads and writes a Room-backed library of songs, albums, artists, formats, playlists, events,
 * lyrics, tags and search history. Most public methods build a small task object and pass it with
 * the shared RoomDatabase to one of three helpers: DatabaseExecutor.execute for blocking calls,
 * DatabaseExecutor.executeSuspend for calls that take a continuation, or FlowUtil.createFlow,
 * together with an array of table names, for observable results. The public fill methods load
 * related rows for a whole key set in one IN query on a caller's SqlConnection. fillSongs and
 * fillAlbumSongs first call fillSongArtists, fillSongAlbums and fillFormats on that same
 * connection, then attach each song's artists, album and format to the result. Key sets larger
 * than 999 go to RelationFetcher.fetchChunked instead of being queried directly.
 */
package unnamed;

import androidx.room.RoomDatabase;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and is assigned once in the constructor. No method writes a field, so
 * per-call data lives only in locals and task objects, and the database handle is passed along on
 * each call.
 */
public final class LibraryDao implements LibraryDaoApi {
    /**
     * The database handed to every DatabaseExecutor and FlowUtil call below. The fill methods
     * never use it; they work on the SqlConnection they are given.
     */
    public final RoomDatabase __db;
    /**
     * Fifteen QueryFactory instances. Each is built in the constructor from an integer argument,
     * and some of them also receive this DAO.
     */
    public final QueryFactory albumQuery;
    public final QueryFactory artistQuery;
    public final QueryFactory albumArtistQuery;
    public final QueryFactory songArtistQuery;
    public final QueryFactory formatQuery;
    public final QueryFactory songAlbumQuery;
    public final QueryFactory playlistQuery;
    public final QueryFactory playlistPreviewQuery;
    public final QueryFactory playlistSongMapQuery;
    public final QueryFactory eventQuery;
    public final QueryFactory songLookupQuery;
    public final QueryFactory albumLookupQuery;
    public final QueryFactory artistLookupQuery;
    public final QueryFactory playlistLookupQuery;
    public final QueryFactory playlistPreviewLookupQuery;
    /**
     * Fifteen ResultTransformer instances. Five of them (albumsByArtistQuery, songsByAlbumQuery,
     * songsByArtistQuery, songsByPlaylistQuery and albumsWithEventsQuery) are built with a
     * reference back to this DAO.
     */
    public final ResultTransformer songArtistsQuery;
    public final ResultTransformer albumArtistsQuery;
    public final ResultTransformer songAlbumsQuery;
    public final ResultTransformer songsQuery;
    public final ResultTransformer formatsQuery;
    public final ResultTransformer playlistPreviewsQuery;
    public final ResultTransformer eventsQuery;
    public final ResultTransformer playlistSongsQuery;
    public final ResultTransformer searchHistoryQuery;
    public final ResultTransformer albumsByArtistQuery;
    public final ResultTransformer songsByAlbumQuery;
    public final ResultTransformer songsByArtistQuery;
    public final ResultTransformer songsByPlaylistQuery;
    public final ResultTransformer tagsQuery;
    public final ResultTransformer albumsWithEventsQuery;
    /**
     * Six QueryPair fields. Each combines a QueryFactory and a ResultTransformer created inline
     * for it, which are separate objects from the instances stored in the fields above.
     */
    public final QueryPair songRelatedQuery;
    public final QueryPair songPlayQuery;
    public final QueryPair songLikeQuery;
    public final QueryPair albumSongQuery;
    public final QueryPair artistSongQuery;
    public final QueryPair playlistSongQuery;

    /**
     * The constructor makes no call on __db. It only stores the handle and builds the helper
     * objects, so creating the DAO runs no SQL of its own.
     */
    public LibraryDao(RoomDatabase __db) {
        this.__db = __db;
        // Objects that receive this here get a partly built DAO. Fields assigned later in this
        // constructor are still null until it returns, so code in those constructors that read
        // such fields would see null.
        albumQuery = new QueryFactory(this, 6);
        artistQuery = new QueryFactory(this, 7);
        albumArtistQuery = new QueryFactory(this, 11);
        songArtistQuery = new QueryFactory(this, 15);
        formatQuery = new QueryFactory(16);
        songAlbumQuery = new QueryFactory(17);
        playlistQuery = new QueryFactory(18);
        playlistPreviewQuery = new QueryFactory(19);
        playlistSongMapQuery = new QueryFactory(20);
        eventQuery = new QueryFactory(0);
        songLookupQuery = new QueryFactory(this, 1);
        albumLookupQuery = new QueryFactory(2);
        artistLookupQuery = new QueryFactory(3);
        playlistLookupQuery = new QueryFactory(this, 4);
        playlistPreviewLookupQuery = new QueryFactory(this, 5);
        songArtistsQuery = new ResultTransformer(0);
        albumArtistsQuery = new ResultTransformer(1);
        songAlbumsQuery = new ResultTransformer(2);
        songsQuery = new ResultTransformer(3);
        formatsQuery = new ResultTransformer(4);
        playlistPreviewsQuery = new ResultTransformer(5);
        eventsQuery = new ResultTransformer(6);
        playlistSongsQuery = new ResultTransformer(7);
        searchHistoryQuery = new ResultTransformer(8);
        albumsByArtistQuery = new ResultTransformer(this, 9);
        songsByAlbumQuery = new ResultTransformer(this, 10);
        songsByArtistQuery = new ResultTransformer(this, 11);
        songsByPlaylistQuery = new ResultTransformer(this, 12);
        tagsQuery = new ResultTransformer(13);
        albumsWithEventsQuery = new ResultTransformer(this, 14);
        // All six QueryPair objects receive 22 as their third argument. Their factory and
        // transformer arguments are created inline, so they share no instance with the fields
        // assigned above.
        songRelatedQuery = new QueryPair(new QueryFactory(8), new ResultTransformer(15), 22);
        songPlayQuery = new QueryPair(new QueryFactory(9), new ResultTransformer(16), 22);
        songLikeQuery = new QueryPair(new QueryFactory(10), new ResultTransformer(17), 22);
        albumSongQuery = new QueryPair(new QueryFactory(this, 12), new ResultTransformer(this, 18), 22);
        artistSongQuery = new QueryPair(new QueryFactory(this, 13), new ResultTransformer(this, 19), 22);
        playlistSongQuery = new QueryPair(new QueryFactory(this, 14), new ResultTransformer(this, 20), 22);
    }

    /**
     * Returns a flow built from ObservableQuery with 18 over album_artist_map, artist, album and
     * song. song is in the list even though the method name mentions only albums and artists.
     */
    @Override
    public final Flow observeAlbumArtists() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        ObservableQuery query = new ObservableQuery(this, 18);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Returns a flow over the sorted song-artist map plus artist, song_album_map, album, format
     * and song. The same six-table list recurs across most of the song-with-relations flows below.
     */
    @Override
    public final Flow observeSortedSongArtists() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 3);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Adds set_video_id to the usual six song-relation tables. The ObservableQuery is built with
     * 23, while its siblings observeSetVideoIds and the observeSongsWithVideoIds variants use 6,
     * 20, 22, 26 and 12.
     */
    @Override
    public final Flow observeSongsWithVideoIds() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "set_video_id"};
        ObservableQuery query = new ObservableQuery(this, 23);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Fills map, keyed by song id, with the AlbumEntity reached through song_album_map. Only keys
     * the caller already placed in map are updated, and a key with no album row keeps the value
     * the caller stored, which fillSongs sets to null. The statement is prepared on the given
     * connection, so this can run while a caller's own statement on that connection is still open.
     */
    public final void fillSongAlbums(SqlConnection connection, KeyedMap map) {
        try {
            // The key set is cast to KeySetView to reach its KeyList. keys.size sets the
            // placeholder count and the same key set's iterator does the binding, so both follow
            // the same keys.
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            // An empty key set returns before any SQL is built, leaving map unchanged. A statement
            // with an empty IN list is therefore never prepared here.
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // Above 999 keys, the work goes to RelationFetcher with false; every filler whose
                // map holds one value per key passes false, and the list-filling ones pass true.
                // Nothing below runs after this. At 999 keys or fewer, a single statement binds
                // every key, so 999 keys give 999 placeholders.
                RelationFetcher.fetchChunked(map, false, new RelationFetchTask(this, connection, 5));
                return;
            }
            // Selects the fourteen album columns in order, then the junction songId as column 14.
            // The getText and getLong indexes below depend on this exact column order.
            StringBuilder builder = StringUtil.createBuilder("SELECT `album`.`id` AS `id`,`album`.`playlistId` AS `playlistId`,`album`.`title` AS `title`,`album`.`year` AS `year`,`album`.`thumbnailUrl` AS `thumbnailUrl`,`album`.`themeColor` AS `themeColor`,`album`.`songCount` AS `songCount`,`album`.`duration` AS `duration`,`album`.`explicit` AS `explicit`,`album`.`lastUpdateTime` AS `lastUpdateTime`,`album`.`bookmarkedAt` AS `bookmarkedAt`,`album`.`likedDate` AS `likedDate`,`album`.`inLibrary` AS `inLibrary`,`album`.`isLocal` AS `isLocal`,_junction.`songId` FROM `song_album_map` AS _junction INNER JOIN `album` ON (_junction.`albumId` = `album`.`id`) WHERE _junction.`songId` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            // Bind indexes start at 1. Keys [a, b] are bound as argument 1 = a and argument 2 = b,
            // matching the two placeholders.
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                while (statement.step()) {
                    // Column 14 is the junction songId, and it decides which map entry the row
                    // belongs to. A row whose songId is not a key in map is skipped.
                    String songId = statement.getText(14);
                    if (map.containsKey(songId)) {
                        String id = statement.getText(0);
                        // Nullable columns are tested with isNull first, so a NULL stays a Java
                        // null instead of being read as text or a number.
                        String playlistId = statement.isNull(1) ? null : statement.getText(1);
                        String title = statement.getText(2);
                        Integer year = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                        String thumbnailUrl = statement.isNull(4) ? null : statement.getText(4);
                        Integer themeColor = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                        int songCount = (int) statement.getLong(6);
                        int duration = (int) statement.getLong(7);
                        // Booleans are stored as integers: any non-zero value reads as true and 0
                        // reads as false.
                        boolean explicit = (int) statement.getLong(8) != 0;
                        // lastUpdateTime is required. A NULL column and a converter that returns
                        // null both lead to the IllegalStateException below, which ends the whole
                        // fill through rethrow.
                        LocalDateTime lastUpdateTime = TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
                        if (lastUpdateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // The other three timestamps are optional, and fromTimestamp receives null
                        // for a NULL column.
                        LocalDateTime bookmarkedAt = TimestampConverterKt.fromTimestamp(statement.isNull(10) ? null : Long.valueOf(statement.getLong(10)));
                        LocalDateTime likedDate = TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11)));
                        LocalDateTime inLibrary = TimestampConverterKt.fromTimestamp(statement.isNull(12) ? null : Long.valueOf(statement.getLong(12)));
                        boolean isLocal = (int) statement.getLong(13) != 0;
                        // Each matching row calls put with the song id as key, so a song linked to
                        // several albums is put once per row.
                        map.put(songId, new AlbumEntity(id, playlistId, title, year, thumbnailUrl, themeColor, songCount, duration, explicit, lastUpdateTime, bookmarkedAt, likedDate, inLibrary, isLocal));
                    }
                }
            } finally {
                // Closing in finally releases the statement after the last row and also when a row
                // throws.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Any failure, including the IllegalStateException above, leaves through rethrow as
            // the same throwable rather than wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Suspend form of the playlist song query built by DatabaseQuery with 6. It and getSongsByIds
     * pass true for both executeSuspend flags, while the other suspend lookups here pass false as
     * the second flag.
     */
    @Override
    public final Object getSongsSuspendByPlaylistId(String playlistId, SongListContinuation continuation) {
        DatabaseQuery query = new DatabaseQuery(6, this, playlistId);
        return DatabaseExecutor.executeSuspend(__db, true, true, query, continuation);
    }

    /**
     * Every void method in this class, and insertEvent, calls execute with false then true.
     * Whatever is done with newMaps and ids happens inside MultiArgTask with 22.
     */
    @Override
    public final void replaceSongArtists(List newMaps, List ids) {
        MultiArgTask task = new MultiArgTask(22, this, newMaps, ids);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * setVideoId is passed to the task before videoId, the reverse of the parameter order. Nothing
     * here checks the Integer for null.
     */
    @Override
    public final void updateSetVideoId(Integer setVideoId, String videoId) {
        ArgTask task = new ArgTask(setVideoId, videoId, 22);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Appends ArtistSummary rows, read through sorted_song_artist_map, to lists the caller has
     * already placed in map under each song id. Unlike fillSongAlbums it never calls put, so a key
     * whose value is missing or null receives nothing, and callers must create a list per key
     * first, as fillSongs does. A song with three artist rows ends with three entries, added in
     * the order the rows are stepped.
     */
    public final void fillSongArtists(SqlConnection connection, KeyedMap map) {
        try {
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // Passes true because each key collects a list. The task is built with this DAO
                // and the same connection.
                RelationFetcher.fetchChunked(map, true, new RelationFetchTask(this, connection, 4));
                return;
            }
            // Artist columns are 0 to 6, and the junction songId is column 7.
            StringBuilder builder = StringUtil.createBuilder("SELECT `artist`.`id` AS `id`,`artist`.`name` AS `name`,`artist`.`thumbnailUrl` AS `thumbnailUrl`,`artist`.`channelId` AS `channelId`,`artist`.`lastUpdateTime` AS `lastUpdateTime`,`artist`.`bookmarkedAt` AS `bookmarkedAt`,`artist`.`isLocal` AS `isLocal`,_junction.`songId` FROM `sorted_song_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`songId` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                while (statement.step()) {
                    // map.get returns the caller's list for the row's songId. Rows whose key has
                    // no list are dropped.
                    List artists = (List) map.get(statement.getText(7));
                    if (artists != null) {
                        String id = statement.getText(0);
                        String name = statement.getText(1);
                        String thumbnailUrl = statement.isNull(2) ? null : statement.getText(2);
                        String channelId = statement.isNull(3) ? null : statement.getText(3);
                        LocalDateTime lastUpdateTime = TimestampConverterKt.fromTimestamp(statement.isNull(4) ? null : Long.valueOf(statement.getLong(4)));
                        // A required lastUpdateTime that is null aborts the fill, just as in
                        // fillSongAlbums.
                        if (lastUpdateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        Long bookmarkedAtTimestamp = statement.isNull(5) ? null : Long.valueOf(statement.getLong(5));
                        LocalDateTime bookmarkedAt = TimestampConverterKt.fromTimestamp(bookmarkedAtTimestamp);
                        boolean isLocal = (int) statement.getLong(6) != 0;
                        // Rows are appended and never de-duplicated, so a repeated junction row
                        // adds the same artist twice.
                        artists.add(new ArtistSummary(id, name, thumbnailUrl, channelId, lastUpdateTime, bookmarkedAt, isLocal));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Flow over song_artist_map, song and artist, built from SimpleTask with this DAO and 3. The
     * other song-artist flows use DaoTask values 15 to 21 and 23 over the same three tables.
     */
    @Override
    public final Flow observeSongArtistRelations() {
        String[] tables = {"song_artist_map", "song", "artist"};
        SimpleTask task = new SimpleTask(this, 3);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * RelatedSongMapTask with 1. insertRelatedSongMap and deleteRelatedSongMap use the same class
     * with 0 and 2, so the integer is the only difference between the three calls.
     */
    @Override
    public final void updateRelatedSongMap(RelatedSongMapEntity songMap) {
        RelatedSongMapTask task = new RelatedSongMapTask(this, songMap, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Same list-appending pattern as fillSongArtists, but the keys are album ids and the rows come
     * from album_artist_map. The junction albumId is column 7.
     */
    public final void fillAlbumArtists(SqlConnection connection, KeyedMap map) {
        try {
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // true again, because each album id maps to a list of artists.
                RelationFetcher.fetchChunked(map, true, new RelationFetchTask(this, connection, 1));
                return;
            }
            StringBuilder builder = StringUtil.createBuilder("SELECT `artist`.`id` AS `id`,`artist`.`name` AS `name`,`artist`.`thumbnailUrl` AS `thumbnailUrl`,`artist`.`channelId` AS `channelId`,`artist`.`lastUpdateTime` AS `lastUpdateTime`,`artist`.`bookmarkedAt` AS `bookmarkedAt`,`artist`.`isLocal` AS `isLocal`,_junction.`albumId` FROM `album_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`albumId` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                while (statement.step()) {
                    // Column 7 holds the album id here. An album with no list in map has its rows
                    // skipped.
                    List artists = (List) map.get(statement.getText(7));
                    if (artists != null) {
                        String id = statement.getText(0);
                        String name = statement.getText(1);
                        String thumbnailUrl = statement.isNull(2) ? null : statement.getText(2);
                        String channelId = statement.isNull(3) ? null : statement.getText(3);
                        LocalDateTime lastUpdateTime = TimestampConverterKt.fromTimestamp(statement.isNull(4) ? null : Long.valueOf(statement.getLong(4)));
                        if (lastUpdateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        Long bookmarkedAtTimestamp = statement.isNull(5) ? null : Long.valueOf(statement.getLong(5));
                        LocalDateTime bookmarkedAt = TimestampConverterKt.fromTimestamp(bookmarkedAtTimestamp);
                        boolean isLocal = (int) statement.getLong(6) != 0;
                        // Each row adds one ArtistSummary. An album with no artist rows keeps the
                        // list it was given, which may be empty.
                        artists.add(new ArtistSummary(id, name, thumbnailUrl, channelId, lastUpdateTime, bookmarkedAt, isLocal));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Flow over the playlist preview map, song, playlist_song_map and playlist for a single
     * playlistId, built from DatabaseQuery with 15.
     */
    @Override
    public final Flow observePlaylist(String playlistId) {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        DatabaseQuery query = new DatabaseQuery(15, this, playlistId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Blocking read with both flags true. The cast assumes the query yields a List; any other
     * non-null type would throw ClassCastException here.
     */
    @Override
    public final List getPlaylistSongList(String playlistId) {
        DatabaseQuery query = new DatabaseQuery(5, this, playlistId);
        return (List) DatabaseExecutor.execute(__db, true, true, query);
    }

    /**
     * Flow built from ObservableQuery with 8 over the four album tables. It shares its table list
     * with the other observeAlbumsWithSongs variants, which use 14, 2 and 5.
     */
    @Override
    public final Flow observeAlbumsWithSongsByName() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        ObservableQuery query = new ObservableQuery(this, 8);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Replaces each format-id key in map with its FormatEntity, queried straight from the format
     * table with no junction. A key with no format row keeps the value the caller stored.
     */
    public final void fillFormats(SqlConnection connection, KeyedMap map) {
        try {
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // false because each format id maps to a single entity.
                RelationFetcher.fetchChunked(map, false, new RelationFetchTask(this, connection, 3));
                return;
            }
            // Ten columns. id is both column 0 and the lookup key.
            StringBuilder builder = StringUtil.createBuilder("SELECT `id`,`itag`,`mimeType`,`codecs`,`bitrate`,`sampleRate`,`contentLength`,`loudnessDb`,`perceptualLoudnessDb`,`playbackUrl` FROM `format` WHERE `id` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                // The id column is found by name. If the result lacks it, the method returns with
                // map untouched, and the finally block still closes the statement.
                int idColumn = SqlUtil.getColumnIndex(statement, "id");
                if (idColumn == -1) {
                    return;
                }
                while (statement.step()) {
                    // idColumn gives the map key and column 0 feeds the entity; in this SELECT
                    // both point at the id column.
                    String formatId = statement.getText(idColumn);
                    if (map.containsKey(formatId)) {
                        String id = statement.getText(0);
                        int itag = (int) statement.getLong(1);
                        String mimeType = statement.getText(2);
                        String codecs = statement.getText(3);
                        int bitrate = (int) statement.getLong(4);
                        // sampleRate, the two loudness values and playbackUrl are nullable. itag,
                        // bitrate and contentLength are read as plain numbers.
                        Integer sampleRate = statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5));
                        long contentLength = statement.getLong(6);
                        Double loudnessDb = statement.isNull(7) ? null : Double.valueOf(statement.getDouble(7));
                        Double perceptualLoudnessDb = statement.isNull(8) ? null : Double.valueOf(statement.getDouble(8));
                        String playbackUrl = statement.isNull(9) ? null : statement.getText(9);
                        map.put(formatId, new FormatEntity(id, itag, mimeType, codecs, bitrate, sampleRate, contentLength, loudnessDb, perceptualLoudnessDb, playbackUrl));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lists only the event table and passes false as the second createFlow argument.
     * observeEventsInRange, observeEventsBetween, observePlayCounts and observeSongArtistsForSong
     * pass false too; every other flow passes true.
     */
    @Override
    public final Flow observeEvents() {
        String[] tables = {"event"};
        DaoTask task = new DaoTask(22);
        return FlowUtil.createFlow(__db, false, tables, task);
    }

    /**
     * Blocking write through DaoTask with 29. The clear methods differ only by task: DaoTask 24 to
     * 27 and 29, or SimpleTask 0, 4 and 7.
     */
    @Override
    public final void clearCaches() {
        DaoTask task = new DaoTask(29);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Same four playlist tables as observePlaylist, with ObservableQuery 28.
     * observePlaylistRelationsAll uses 29.
     */
    @Override
    public final Flow observePlaylistRelations() {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        ObservableQuery query = new ObservableQuery(this, 28);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Collects, for each playlist id, the thumbnailUrl of every song linked in
     * playlist_song_map_preview into the caller's per-playlist list.
     */
    public final void fillPlaylistThumbnails(SqlConnection connection, KeyedMap map) {
        try {
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // true because each playlist id collects a list of URLs.
                RelationFetcher.fetchChunked(map, true, new RelationFetchTask(this, connection, 2));
                return;
            }
            StringBuilder builder = StringUtil.createBuilder("SELECT `song`.`thumbnailUrl` AS `thumbnailUrl`,_junction.`playlistId` FROM `playlist_song_map_preview` AS _junction INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`playlistId` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                while (statement.step()) {
                    // Column 1 is the junction playlistId and column 0 is the song's thumbnailUrl.
                    List thumbnails = (List) map.get(statement.getText(1));
                    if (thumbnails != null) {
                        // A song without a thumbnail adds null rather than being skipped, so the
                        // list size equals the number of matched rows. Three preview rows with one
                        // missing URL give [url, null, url] in step order.
                        thumbnails.add(statement.isNull(0) ? null : statement.getText(0));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * EventRangeTask receives start and end in parameter order with 0. observeEventsBetween passes
     * them the same way with 1.
     */
    @Override
    public final Flow observeEventsInRange(long start, long end) {
        String[] tables = {"event"};
        EventRangeTask task = new EventRangeTask(start, end, 0);
        return FlowUtil.createFlow(__db, false, tables, task);
    }

    /**
     * Blocking write through SimpleTask with 0 and no DAO reference.
     */
    @Override
    public final void clearPlaylists() {
        SimpleTask task = new SimpleTask(0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * The SQL is rebuilt on every call because the placeholder count follows ids.size(). Three ids
     * give three placeholders followed by ORDER BY year. The collection passed to AlbumIdsTask
     * with this SQL must supply one value for each placeholder.
     */
    @Override
    public final Flow observeAlbumsByIds(Collection ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM album WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(") ORDER BY year").toString();
        String[] tables = {"album_artist_map", "artist", "album"};
        AlbumIdsTask task = new AlbumIdsTask(sql, ids, this, 5);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * Replaces each song-id key in map with a SongWithRelations built from the song row, its
     * artists, its album and its format. The same statement is stepped twice: the first pass
     * gathers the returned ids, the three relation maps are then filled, and the second pass
     * assembles the results.
     */
    public final void fillSongs(SqlConnection connection, KeyedMap map) {
        try {
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // false because each song id maps to a single combined value.
                RelationFetcher.fetchChunked(map, false, new RelationFetchTask(this, connection, 0));
                return;
            }
            StringBuilder builder = StringUtil.createBuilder("SELECT `id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`explicit`,`year`,`date`,`dateModified`,`liked`,`likedDate`,`totalPlayTime`,`inLibrary`,`dateDownload`,`isLocal` FROM `song` WHERE `id` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                // As in fillFormats, a result without an id column returns early with map
                // unchanged.
                int idColumn = SqlUtil.getColumnIndex(statement, "id");
                if (idColumn == -1) {
                    return;
                }
                // Helper maps keyed by song id. Artists get a list each; album and format start as
                // null placeholders, which fillSongAlbums and fillFormats overwrite when a row
                // exists.
                KeyedMap artistsBySong = new KeyedMap(0);
                KeyedMap albumsBySong = new KeyedMap(0);
                KeyedMap formatsBySong = new KeyedMap(0);
                while (statement.step()) {
                    String songId = statement.getText(0);
                    // The containsKey check keeps one list per song id. The album and format puts
                    // just store null again for a repeated id.
                    if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList<>());
                    }
                    albumsBySong.put(statement.getText(0), null);
                    formatsBySong.put(statement.getText(0), null);
                }
                // Rewinds the statement so that the second loop can step the same result rows
                // again.
                statement.reset();
                // The relation maps must be filled before the second pass reads them. These calls
                // prepare their own statements on the same connection while this one stays open,
                // and each of them chunks on its own when it gets more than 999 ids.
                fillSongArtists(connection, artistsBySong);
                fillSongAlbums(connection, albumsBySong);
                fillFormats(connection, formatsBySong);
                while (statement.step()) {
                    // idColumn and column 0 both read the song id; idColumn is the one used as the
                    // outer map key.
                    String key = statement.getText(idColumn);
                    if (map.containsKey(key)) {
                        String id = statement.getText(0);
                        String title = statement.getText(1);
                        int duration = (int) statement.getLong(2);
                        String thumbnailUrl = statement.isNull(3) ? null : statement.getText(3);
                        String albumId = statement.isNull(4) ? null : statement.getText(4);
                        String albumName = statement.isNull(5) ? null : statement.getText(5);
                        boolean explicit = (int) statement.getLong(6) != 0;
                        Integer year = statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7));
                        LocalDateTime date = TimestampConverterKt.fromTimestamp(statement.isNull(8) ? null : Long.valueOf(statement.getLong(8)));
                        LocalDateTime dateModified = TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
                        boolean liked = (int) statement.getLong(10) != 0;
                        LocalDateTime likedDate = TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11)));
                        long totalPlayTime = statement.getLong(12);
                        LocalDateTime inLibrary = TimestampConverterKt.fromTimestamp(statement.isNull(13) ? null : Long.valueOf(statement.getLong(13)));
                        LocalDateTime dateDownload = TimestampConverterKt.fromTimestamp(statement.isNull(14) ? null : Long.valueOf(statement.getLong(14)));
                        boolean isLocal = (int) statement.getLong(15) != 0;
                        SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, explicit, year, date, dateModified, liked, likedDate, totalPlayTime, inLibrary, dateDownload,
                                isLocal);
                        // getOrFail is used for artists because the first pass put a list for
                        // every stepped id. Album and format use a plain get and can yield null
                        // when no row matched.
                        List artists = (List) Util.getOrFail(statement.getText(0), artistsBySong);
                        AlbumEntity album = (AlbumEntity) albumsBySong.get(statement.getText(0));
                        FormatEntity format = (FormatEntity) formatsBySong.get(statement.getText(0));
                        // Song s1 with two artist rows, an album and no format row becomes
                        // SongWithRelations(song, [artist1, artist2], album, null).
                        map.put(key, new SongWithRelations(song, artists, album, format));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * LEFT JOIN keeps albums that have no songs, and COALESCE turns their NULL sum into 0. For
     * example, an album whose songs have totalPlayTime 120 and 300 sorts at 420, after an album
     * with no songs at 0, because ORDER BY with no direction sorts ascending.
     */
    @Override
    public final Flow observeSortedAlbumsByTime(Collection ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("\n        SELECT album.*\n        FROM album\n        LEFT JOIN song ON song.albumId = album.id\n        WHERE album.id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        // The newline and space fragments only format the SQL text. GROUP BY album.id is what
        // gives one row per album for the SUM.
        String sql = StringUtil.concat(builder.append(")").append("\n").append("        GROUP BY album.id"), "\n",
                "        ORDER BY COALESCE(SUM(song.totalPlayTime), 0)", "\n", "        ");
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        AlbumIdsTask task = new AlbumIdsTask(sql, ids, this, 2);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * SongRangeTask with fromTime and 0, over the six song-relation tables plus event.
     * observeRelatedSongsEvents uses 1 and adds related_song_map.
     */
    @Override
    public final Flow observeSongsPlayedSince(long fromTime) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "event", "song"};
        SongRangeTask task = new SongRangeTask(fromTime, this, 0);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * Appends a SongWithRelations to each album's list in map for every song linked to that album
     * through sorted_song_album_map, using the same two passes as fillSongs. A song linked to two
     * requested albums appears once in the relation maps but is appended to both lists.
     */
    public final void fillAlbumSongs(SqlConnection connection, KeyedMap map) {
        try {
            KeySetView keySet = (KeySetView) map.keySet();
            KeyList keys = keySet.keys;
            if (keys.isEmpty()) {
                return;
            }
            // Large key sets are fetched chunk by chunk
            if (map.size > 999) {
                // true because each album id collects a list of songs.
                RelationFetcher.fetchChunked(map, true, new RelationFetchTask(this, connection, 6));
                return;
            }
            // Sixteen song columns, then the junction albumId as column 16, which selects the
            // target list.
            StringBuilder builder = StringUtil.createBuilder("SELECT `song`.`id` AS `id`,`song`.`title` AS `title`,`song`.`duration` AS `duration`,`song`.`thumbnailUrl` AS `thumbnailUrl`,`song`.`albumId` AS `albumId`,`song`.`albumName` AS `albumName`,`song`.`explicit` AS `explicit`,`song`.`year` AS `year`,`song`.`date` AS `date`,`song`.`dateModified` AS `dateModified`,`song`.`liked` AS `liked`,`song`.`likedDate` AS `likedDate`,`song`.`totalPlayTime` AS `totalPlayTime`,`song`.`inLibrary` AS `inLibrary`,`song`.`dateDownload` AS `dateDownload`,`song`.`isLocal` AS `isLocal`,_junction.`albumId` FROM `sorted_song_album_map` AS _junction INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`albumId` IN (");
            PlaceholderUtil.appendPlaceholders(builder, keys.size);
            SqlStatement statement = connection.prepare(builder.append(")").toString());
            int argIndex = 1;
            for (Iterator iterator = keySet.iterator(); iterator.hasNext(); argIndex++) {
                statement.bindText(argIndex, (String) iterator.next());
            }
            try {
                KeyedMap artistsBySong = new KeyedMap(0);
                KeyedMap albumsBySong = new KeyedMap(0);
                KeyedMap formatsBySong = new KeyedMap(0);
                while (statement.step()) {
                    String songId = statement.getText(0);
                    if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList<>());
                    }
                    albumsBySong.put(statement.getText(0), null);
                    formatsBySong.put(statement.getText(0), null);
                }
                // Rewinds the statement for the second pass, after the first pass has collected
                // every song id.
                statement.reset();
                fillSongArtists(connection, artistsBySong);
                fillSongAlbums(connection, albumsBySong);
                fillFormats(connection, formatsBySong);
                while (statement.step()) {
                    // Column 16 is the album id. Rows for an album id with no list in map are
                    // dropped.
                    List songs = (List) map.get(statement.getText(16));
                    if (songs != null) {
                        String id = statement.getText(0);
                        String title = statement.getText(1);
                        int duration = (int) statement.getLong(2);
                        String thumbnailUrl = statement.isNull(3) ? null : statement.getText(3);
                        String albumId = statement.isNull(4) ? null : statement.getText(4);
                        String albumName = statement.isNull(5) ? null : statement.getText(5);
                        boolean explicit = (int) statement.getLong(6) != 0;
                        Integer year = statement.isNull(7) ? null : Integer.valueOf((int) statement.getLong(7));
                        LocalDateTime date = TimestampConverterKt.fromTimestamp(statement.isNull(8) ? null : Long.valueOf(statement.getLong(8)));
                        LocalDateTime dateModified = TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
                        boolean liked = (int) statement.getLong(10) != 0;
                        LocalDateTime likedDate = TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11)));
                        long totalPlayTime = statement.getLong(12);
                        LocalDateTime inLibrary = TimestampConverterKt.fromTimestamp(statement.isNull(13) ? null : Long.valueOf(statement.getLong(13)));
                        LocalDateTime dateDownload = TimestampConverterKt.fromTimestamp(statement.isNull(14) ? null : Long.valueOf(statement.getLong(14)));
                        boolean isLocal = (int) statement.getLong(15) != 0;
                        SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, explicit, year, date, dateModified, liked, likedDate, totalPlayTime, inLibrary, dateDownload,
                                isLocal);
                        List artists = (List) Util.getOrFail(statement.getText(0), artistsBySong);
                        AlbumEntity album = (AlbumEntity) albumsBySong.get(statement.getText(0));
                        FormatEntity format = (FormatEntity) formatsBySong.get(statement.getText(0));
                        // Entries for the same song in different albums share a single artists
                        // list object taken from artistsBySong.
                        songs.add(new SongWithRelations(song, artists, album, format));
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * AlbumUpdateTask receives the album, the artist map and the artist list together with 6, and
     * the whole change goes through a single execute call.
     */
    @Override
    public final void updateAlbumArtists(AlbumEntity album, ArtistMapEntity artistMap, List artists) {
        AlbumUpdateTask task = new AlbumUpdateTask(this, album, artistMap, artists, 6);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Despite the get prefix, this returns a Flow. It is built from DatabaseQuery with 11 over the
     * three album tables.
     */
    @Override
    public final Flow getAlbumArtistsById(String id) {
        String[] tables = {"album_artist_map", "artist", "album"};
        DatabaseQuery query = new DatabaseQuery(11, this, id);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 29 over the four playlist tables.
     */
    @Override
    public final Flow observePlaylistRelationsAll() {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        ObservableQuery query = new ObservableQuery(this, 29);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    public final ArtistSummary getArtistById(String id) {
        StringTask task = new StringTask(14, this, id);
        return (ArtistSummary) DatabaseExecutor.execute(__db, true, true, task);
    }

    /**
     * SimpleTask with 4 and no DAO reference, run as a blocking write.
     */
    @Override
    public final void clearAlbums() {
        SimpleTask task = new SimpleTask(4);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * DaoTask built with this DAO and 20 over song_artist_map, song and artist.
     */
    @Override
    public final Flow observeSongArtistRelationsAll() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 20);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * Not an interface override. SongAlbumMapTask with 1 here; deleteSongAlbumMap uses 0.
     */
    public final void insertSongAlbumMap(SongAlbumMapEntity map) {
        SongAlbumMapTask task = new SongAlbumMapTask(this, map, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * The SQL has one placeholder for playlistId first, then ids.size() placeholders. Two ids give
     * three placeholders in total. This read passes false as the second flag.
     */
    @Override
    public final List getPlaylistSongIdsIn(String playlistId, List ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT songId from playlist_song_map WHERE playlistId = ? AND songId IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        MultiArgTask task = new MultiArgTask(20, sql, playlistId, ids);
        return (List) DatabaseExecutor.execute(__db, true, false, task);
    }

    /**
     * Lists only the lyrics table. StringTask takes the id first and the integer second, the
     * opposite argument order to the StringTask calls that also take this DAO.
     */
    @Override
    public final Flow observeLyrics(String id) {
        String[] tables = {"lyrics"};
        StringTask task = new StringTask(id, 23);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DaoTask with 18 over the three song-artist tables.
     */
    @Override
    public final Flow observeSongArtistsByDate() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 18);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * Adds song_artist_map to the six song-relation tables, and the artistId is carried by
     * DatabaseQuery 0.
     */
    @Override
    public final Flow observeSongsByArtist(String artistId) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song_artist_map",
                "song"};
        DatabaseQuery query = new DatabaseQuery(0, this, artistId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Suspend lookup through StringTask 15, passing false as the second flag.
     */
    @Override
    public final Object getAlbumSuspend(String id, LookupContinuation continuation) {
        StringTask task = new StringTask(id, 15);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * ArgTask carries the DAO, the entity and 26. updateLyrics, insertArtistMap and upsertFormat
     * all use ArgTask this way, with 26, 20 and 27.
     */
    @Override
    public final void updateLyrics(LyricsEntity lyricsEntity) {
        ArgTask task = new ArgTask(this, lyricsEntity, 26);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * StringIntTask takes query before index, the reverse of the parameter order.
     * observeSortedSongsByFormat and observePlaylistPreviewsByType do the same with 0 and 1.
     */
    @Override
    public final Flow observeAlbums(int index, String query) {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        StringIntTask task = new StringIntTask(query, index, this, 2);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * The widest table list in the class, with eight tables, adding album_artist_map and
     * sorted_song_album_map to the song-relation set.
     */
    @Override
    public final Flow observeSongsByFormat(String id) {
        String[] tables = {"album_artist_map", "artist", "sorted_song_artist_map", "song_album_map", "album", "format",
                "sorted_song_album_map", "song"};
        DatabaseQuery query = new DatabaseQuery(8, this, id);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * PlaylistPreviewTask with 0. updatePlaylistPreviewSongs uses the same class and arguments
     * with 1.
     */
    @Override
    public final void updatePlaylistPreview(PlaylistPreview preview, List songs) {
        PlaylistPreviewTask task = new PlaylistPreviewTask(this, preview, songs, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Blocking write through StringTask 7.
     */
    @Override
    public final void deleteLyrics(String id) {
        StringTask task = new StringTask(id, 7);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 26 over the song-relation tables plus set_video_id.
     */
    @Override
    public final Flow observeSongsWithVideoIdsByArtist() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "set_video_id"};
        ObservableQuery query = new ObservableQuery(this, 26);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * The table list is song_artist_map, event and artist, with no song table, built from DaoTask
     * 17.
     */
    @Override
    public final Flow observeSongArtistsAndEvents() {
        String[] tables = {"song_artist_map", "event", "artist"};
        DaoTask task = new DaoTask(this, 17);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * PlaylistEntityTask 1. updatePlaylistEntity uses 0 and deleteSongUrls uses 2 with the same
     * class.
     */
    @Override
    public final void updatePlaylist(PlaylistEntity playlistEntity) {
        PlaylistEntityTask task = new PlaylistEntityTask(this, playlistEntity, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Suspend lookup through StringTask 19, passing false as the second flag.
     */
    @Override
    public final Object getSongSuspend(String songId, LookupContinuation continuation) {
        StringTask task = new StringTask(songId, 19);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * DaoTask 24, run as a blocking write.
     */
    @Override
    public final void clearSongArtistMaps() {
        DaoTask task = new DaoTask(24);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * The task result is converted with Number.longValue. A result that is null would throw
     * NullPointerException here, and one that is not a Number would throw ClassCastException.
     */
    @Override
    public final long insertEvent(EventEntity event) {
        EventTask task = new EventTask(this, event, 1);
        return ((Number) DatabaseExecutor.execute(__db, false, true, task)).longValue();
    }

    /**
     * StringTask 6, run as a blocking write.
     */
    @Override
    public final void deleteSong(String id) {
        StringTask task = new StringTask(id, 6);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Blocking read with both flags true. intValue narrows the result, so a long count above
     * Integer.MAX_VALUE would not survive the conversion intact.
     */
    @Override
    public final int getAlbumSongCount(String albumId, String songId) {
        CountTask task = new CountTask(albumId, songId, 0);
        return ((Number) DatabaseExecutor.execute(__db, true, true, task)).intValue();
    }

    /**
     * MultiArgTask built with this DAO and both items and no integer. The other MultiArgTask calls
     * pass an integer first.
     */
    @Override
    public final void insertSongItem(SongItem songItem, AlbumItem albumItem) {
        MultiArgTask task = new MultiArgTask(this, songItem, albumItem);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * LibraryQuery 1. The six LibraryQuery flows use 0 to 5 across the playlist, liked-album and
     * song flows.
     */
    @Override
    public final Flow observeSortedSongsByDate() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        LibraryQuery query = new LibraryQuery(this, 1);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Same shape as observeAlbumsByIds, but ordered by rowId, with AlbumIdsTask 1. The six
     * album-id flows use AlbumIdsTask 0 to 5, one value each.
     */
    @Override
    public final Flow observeAlbumsByRowId(Collection ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM album WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(") ORDER BY rowId").toString();
        String[] tables = {"album_artist_map", "artist", "album"};
        AlbumIdsTask task = new AlbumIdsTask(sql, ids, this, 1);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * LibraryQuery 2 over the four playlist tables.
     */
    @Override
    public final Flow observePlaylistPreviews() {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        LibraryQuery query = new LibraryQuery(this, 2);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 24 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongAlbums() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 24);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Blocking read through StringTask 21; the cast expects a List.
     */
    @Override
    public final List getLyricsList(String songId) {
        StringTask task = new StringTask(songId, 21);
        return (List) DatabaseExecutor.execute(__db, true, true, task);
    }

    /**
     * ObservableQuery 7 over the same six tables as observeSortedSongAlbums.
     */
    @Override
    public final Flow observeSongAlbums() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 7);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * AlbumRangeTask receives fromTime, toTime, offset and limit in that order, not the parameter
     * order. toTime is a Long and may be null; no null check happens here.
     */
    @Override
    public final Flow observeAlbumsWithEvents(long fromTime, int offset, int limit, Long toTime) {
        String[] tables = {"album_artist_map", "artist", "song_album_map", "event", "album"};
        AlbumRangeTask task = new AlbumRangeTask(fromTime, toTime, offset, limit, this, 0);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * MultiArgTask 18 receives the stored song with its relations and the SongItem.
     */
    @Override
    public final void syncSong(SongWithRelations song, SongItem songItem) {
        MultiArgTask task = new MultiArgTask(18, this, song, songItem);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * MultiArgTask 17 receives the artist and the update object.
     */
    @Override
    public final void updateArtist(ArtistSummary artist, ArtistUpdate update) {
        MultiArgTask task = new MultiArgTask(17, this, artist, update);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Lists only search_history, with StringTask 5 carrying the query text.
     */
    @Override
    public final Flow observeSearchHistory(String query) {
        String[] tables = {"search_history"};
        StringTask task = new StringTask(query, 5);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * The placeholder count follows ids.size(), and IdListTask 0 receives this DAO with the SQL.
     * The result comes back through executeSuspend.
     */
    @Override
    public final Object getAlbumsByIds(List ids, AlbumListContinuation continuation) {
        StringBuilder builder = StringUtil.createBuilder("SELECT * FROM album WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(")").toString();
        IdListTask task = new IdListTask(sql, ids, this, 0);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * SongEntityTask 1. updateSong uses 2 with the same class.
     */
    @Override
    public final void insertSong(SongEntity song) {
        SongEntityTask task = new SongEntityTask(this, song, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ArgTask 20, run as a blocking write.
     */
    @Override
    public final void insertArtistMap(ArtistMapEntity map) {
        ArgTask task = new ArgTask(this, map, 20);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 19 over album_artist_map, artist and album, without song.
     */
    @Override
    public final Flow observeAlbumsInLibrary() {
        String[] tables = {"album_artist_map", "artist", "album"};
        ObservableQuery query = new ObservableQuery(this, 19);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Lists only the format table and looks the row up through StringTask 17.
     */
    @Override
    public final Flow observeFormat(String id) {
        String[] tables = {"format"};
        StringTask task = new StringTask(id, 17);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * ObservableQuery 14 over the four album tables.
     */
    @Override
    public final Flow observeAlbumsWithSongsByCount() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        ObservableQuery query = new ObservableQuery(this, 14);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * AlbumEntityTask 0. insertAlbum uses 3 and updateAlbum uses 1.
     */
    @Override
    public final void deleteAlbum(AlbumEntity album) {
        AlbumEntityTask task = new AlbumEntityTask(this, album, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * One DELETE statement carries songIds.size() placeholders, so two ids give two placeholders.
     * IdListTask 3 receives the list without a DAO reference.
     */
    @Override
    public final void deleteSongsByIds(List songIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM song WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, songIds.size());
        String sql = builder.append(")").toString();
        IdListTask task = new IdListTask(3, sql, songIds);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    @Override
    public final void insertAlbum(AlbumEntity album) {
        AlbumEntityTask task = new AlbumEntityTask(this, album, 3);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * LongStringTask takes likedDate first, then songId and 0.
     */
    @Override
    public final void updateLikedDate(long likedDate, String songId) {
        LongStringTask task = new LongStringTask(likedDate, songId, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Lists the tag and playlist_tag_map tables, with StringTask 16 carrying the playlistId.
     */
    @Override
    public final Flow observeTagsByPlaylist(String playlistId) {
        String[] tables = {"tag", "playlist_tag_map"};
        StringTask task = new StringTask(16, this, playlistId);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * The Integer cast keeps a null result as null instead of unboxing it.
     */
    @Override
    public final Integer getPlaylistCount() {
        DaoTask task = new DaoTask(28);
        return (Integer) DatabaseExecutor.execute(__db, true, false, task);
    }

    /**
     * Blocking read with both flags true through StringTask 10.
     */
    @Override
    public final List getSongsByAlbum(String albumId) {
        StringTask task = new StringTask(albumId, 10);
        return (List) DatabaseExecutor.execute(__db, true, true, task);
    }

    /**
     * DatabaseQuery 2 over the four album tables, filtered by artistId.
     */
    @Override
    public final Flow observeAlbumsOfArtist(String artistId) {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        DatabaseQuery query = new DatabaseQuery(2, this, artistId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Lists only the tag table, built from SimpleTask with this DAO and 6.
     */
    @Override
    public final Flow observeTags() {
        String[] tables = {"tag"};
        SimpleTask task = new SimpleTask(this, 6);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * Uses the six song-relation tables without playlist_song_map. observeSongsByPlaylist lists
     * that table as well.
     */
    @Override
    public final Flow observeSongsByPlaylistId(String playlistId) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        DatabaseQuery query = new DatabaseQuery(13, this, playlistId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * MultiArgTask 21 with this DAO, songId and name.
     */
    @Override
    public final void updateSongArtistName(String songId, String name) {
        MultiArgTask task = new MultiArgTask(21, this, songId, name);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * PlaylistEntityTask 2, with the same entity type as updatePlaylist.
     */
    @Override
    public final void deleteSongUrls(PlaylistEntity playlistEntity) {
        PlaylistEntityTask task = new PlaylistEntityTask(this, playlistEntity, 2);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * DaoTask 21 over song_artist_map, song and artist.
     */
    @Override
    public final Flow observeSongArtistsByPlayTime() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 21);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DaoTask 26, run as a blocking write.
     */
    @Override
    public final void clearFormats() {
        DaoTask task = new DaoTask(26);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Builds the DELETE for event ids with one placeholder per id, and IdListTask 4 carries the
     * list.
     */
    @Override
    public final void deleteEventsByIds(List eventIds) {
        StringBuilder builder = StringUtil.createBuilder("DELETE FROM event WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, eventIds.size());
        String sql = builder.append(")").toString();
        IdListTask task = new IdListTask(4, sql, eventIds);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * DaoTask 25, run as a blocking write.
     */
    @Override
    public final void clearArtistMaps() {
        DaoTask task = new DaoTask(25);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 9 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongAlbumsList() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 9);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Lists playlist_song_map and playCount, with false as the second flag.
     */
    @Override
    public final Flow observePlayCounts() {
        String[] tables = {"playlist_song_map", "playCount"};
        SimpleTask task = new SimpleTask(2);
        return FlowUtil.createFlow(__db, false, tables, task);
    }

    /**
     * PlaylistEntityTask 0.
     */
    @Override
    public final void updatePlaylistEntity(PlaylistEntity playlist) {
        PlaylistEntityTask task = new PlaylistEntityTask(this, playlist, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 25 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongAlbumsAll() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 25);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 10 over the three album tables, without song.
     */
    @Override
    public final Flow observeBookmarkedAlbums() {
        String[] tables = {"album_artist_map", "artist", "album"};
        ObservableQuery query = new ObservableQuery(this, 10);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 6 over the song-relation tables plus set_video_id.
     */
    @Override
    public final Flow observeSetVideoIds() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "set_video_id"};
        ObservableQuery query = new ObservableQuery(this, 6);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * DatabaseQuery 4 with the playlistId over the four playlist tables.
     */
    @Override
    public final Flow observePlaylistPreviewById(String playlistId) {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        DatabaseQuery query = new DatabaseQuery(4, this, playlistId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 22 over the song-relation tables plus set_video_id.
     */
    @Override
    public final Flow observeSongsWithVideoIdsByPlayTime() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "set_video_id"};
        ObservableQuery query = new ObservableQuery(this, 22);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ArtistTask 0. updateArtistEntity uses 1 and updateArtistInfo uses 3.
     */
    @Override
    public final void insertArtist(ArtistSummary artist) {
        ArtistTask task = new ArtistTask(this, artist, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * One placeholder per artist id, and IdListTask 2 receives this DAO. This call passes false as
     * the second executeSuspend flag.
     */
    @Override
    public final Object getArtistsSuspend(List artistIds, ArtistListContinuation continuation) {
        StringBuilder builder = StringUtil.createBuilder("SELECT * FROM artist WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, artistIds.size());
        String sql = builder.append(")").toString();
        IdListTask task = new IdListTask(sql, artistIds, this, 2);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * StringTask 9 with the query text.
     */
    @Override
    public final void deleteSearchHistory(String query) {
        StringTask task = new StringTask(query, 9);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * PlaylistSongMapTask 1. deletePlaylistSongMap uses 0.
     */
    @Override
    public final void updatePlaylistSongMap(PlaylistSongMapEntity playlistSong) {
        PlaylistSongMapTask task = new PlaylistSongMapTask(this, playlistSong, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Same arguments as observeEventsInRange but with 1, over the event table alone.
     */
    @Override
    public final Flow observeEventsBetween(long start, long end) {
        String[] tables = {"event"};
        EventRangeTask task = new EventRangeTask(start, end, 1);
        return FlowUtil.createFlow(__db, false, tables, task);
    }

    /**
     * IntIntStringTask takes first, second and id in parameter order, with no DAO or integer mode.
     */
    @Override
    public final void updateFormatTime(int first, int second, String id) {
        IntIntStringTask task = new IntIntStringTask(first, second, id);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 27 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongAlbumsCount() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 27);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * SongEntityTask 2, the same class insertSong uses with 1.
     */
    @Override
    public final void updateSong(SongEntity song) {
        SongEntityTask task = new SongEntityTask(this, song, 2);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ArtistTask 1.
     */
    @Override
    public final void updateArtistEntity(ArtistSummary artist) {
        ArtistTask task = new ArtistTask(this, artist, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * MultiArgTask 19 receives value, liked and then id, so id moves from first to last.
     */
    @Override
    public final void updateLiked(String id, String value, Boolean liked) {
        MultiArgTask task = new MultiArgTask(19, value, liked, id);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Blocking read with false as the second flag. The Integer cast lets a null result through.
     */
    @Override
    public final Integer getFormatCount(String formatId) {
        StringTask task = new StringTask(formatId, 11);
        return (Integer) DatabaseExecutor.execute(__db, true, false, task);
    }

    /**
     * LibraryQuery 0 over the four playlist tables.
     */
    @Override
    public final Flow observePlaylistsByName() {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        LibraryQuery query = new LibraryQuery(this, 0);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * SetVideoIdTask receives videoId, setVideoId and then time, a different order from the
     * parameters.
     */
    @Override
    public final void updateSetVideoIdDate(long time, String videoId, String setVideoId) {
        SetVideoIdTask task = new SetVideoIdTask(this, videoId, setVideoId, time);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * SongRangeTask 1 over eight tables, including related_song_map and event.
     */
    @Override
    public final Flow observeRelatedSongsEvents(long fromTime) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "related_song_map",
                "song", "event"};
        SongRangeTask task = new SongRangeTask(fromTime, this, 1);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DatabaseQuery 3 with songId over the song-relation tables plus related_song_map.
     */
    @Override
    public final Flow observeRelatedSongs(String songId) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "related_song_map",
                "song"};
        DatabaseQuery query = new DatabaseQuery(3, this, songId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 13 over the four playlist tables.
     */
    @Override
    public final Flow observePlaylistPreviewsAll() {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        ObservableQuery query = new ObservableQuery(this, 13);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * AlbumEntityTask 1.
     */
    @Override
    public final void updateAlbum(AlbumEntity albumEntity) {
        AlbumEntityTask task = new AlbumEntityTask(this, albumEntity, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * PlayCountTask here takes fromTime, toTime, limit and this DAO. observeEventsByType builds
     * the same class from limit, fromTime and toTime.
     */
    @Override
    public final Flow observeSongArtistsByEvents(int limit, long fromTime, Long toTime) {
        String[] tables = {"song_artist_map", "event", "artist"};
        PlayCountTask task = new PlayCountTask(fromTime, toTime, limit, this);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * ObservableQuery 17 over the three album tables.
     */
    @Override
    public final Flow observeAlbumArtistsAll() {
        String[] tables = {"album_artist_map", "artist", "album"};
        ObservableQuery query = new ObservableQuery(this, 17);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    @Override
    public final void deleteEventsRange(long startDate, long endDate) {
        EventRangeTask task = new EventRangeTask(endDate, startDate, 2);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 11 over the four album tables.
     */
    @Override
    public final Flow observeAlbumArtistsByAlbum() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        ObservableQuery query = new ObservableQuery(this, 11);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * DaoTask 19 over the three song-artist tables.
     */
    @Override
    public final Flow observeSongArtistsPreview() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 19);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * ObservableQuery 16 over album_artist_map, artist and album.
     */
    @Override
    public final Flow observeAlbumArtistsWithSongs() {
        String[] tables = {"album_artist_map", "artist", "album"};
        ObservableQuery query = new ObservableQuery(this, 16);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * DaoTask 15 over the three song-artist tables.
     */
    @Override
    public final Flow observeSongArtistsCount() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 15);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * AlbumTask 1 receives the Album value.
     */
    @Override
    public final void insertAlbumWithArtists(Album album) {
        AlbumTask task = new AlbumTask(this, album, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 0 over the six song-relation tables plus event.
     */
    @Override
    public final Flow observeSortedSongAlbumsEvents() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "event"};
        ObservableQuery query = new ObservableQuery(this, 0);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 12 over the song-relation tables plus set_video_id.
     */
    @Override
    public final Flow observeSongsWithVideoIdsByName() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "set_video_id"};
        ObservableQuery query = new ObservableQuery(this, 12);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * StringTask 20 with this DAO and the songId, passing false as the second flag.
     */
    @Override
    public final Flow observeSongArtistsForSong(String songId) {
        String[] tables = {"song_artist_map", "song", "artist"};
        StringTask task = new StringTask(20, this, songId);
        return FlowUtil.createFlow(__db, false, tables, task);
    }

    /**
     * ObservableQuery 15 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongAlbumsAll2() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 15);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Lists only the song table and uses SimpleTask 5 without a DAO reference.
     */
    @Override
    public final Flow observeSongsOnly() {
        String[] tables = {"song"};
        SimpleTask task = new SimpleTask(5);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * StringIntTask 0 receives query before index.
     */
    @Override
    public final Flow observeSortedSongsByFormat(int index, String query) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        StringIntTask task = new StringIntTask(query, index, this, 0);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * Suspend lookup through StringTask 22, passing false as the second flag.
     */
    @Override
    public final Object getArtistSuspend(String artistId, ArtistLookupContinuation continuation) {
        StringTask task = new StringTask(artistId, 22);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * One placeholder per album id in the DELETE, and IdListTask 1 carries the list.
     */
    @Override
    public final void deleteAlbumArtistMaps(List albumIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM album_artist_map WHERE albumId IN (");
        PlaceholderUtil.appendPlaceholders(builder, albumIds.size());
        String sql = builder.append(")").toString();
        IdListTask task = new IdListTask(1, sql, albumIds);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * SongArtistTask receives index, this DAO and songId.
     */
    @Override
    public final Flow observeSongArtistsByIndex(int index, String songId) {
        String[] tables = {"song_artist_map", "song", "artist"};
        SongArtistTask task = new SongArtistTask(index, this, songId);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * SimpleTask 1 with no arguments, passing false as the second executeSuspend flag.
     */
    @Override
    public final Object fetchSuspend(FetchContinuation continuation) {
        SimpleTask task = new SimpleTask(1);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * ObservableQuery 4 over the song-relation tables plus event.
     */
    @Override
    public final Flow observeSortedSongAlbumsEvent() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "event"};
        ObservableQuery query = new ObservableQuery(this, 4);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * AlbumRangeTask 1 with the same argument order as observeAlbumsWithEvents, but over the song
     * tables.
     */
    @Override
    public final Flow observeSortedSongEvents(long fromTime, int offset, int limit, Long toTime) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "event", "song"};
        AlbumRangeTask task = new AlbumRangeTask(fromTime, toTime, offset, limit, this, 1);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * SongAlbumMapTask 0.
     */
    @Override
    public final void deleteSongAlbumMap(SongAlbumMapEntity map) {
        SongAlbumMapTask task = new SongAlbumMapTask(this, map, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * LibraryQuery 5 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongsByPlayTime() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        LibraryQuery query = new LibraryQuery(this, 5);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ArtistTask 3.
     */
    @Override
    public final void updateArtistInfo(ArtistSummary artist) {
        ArtistTask task = new ArtistTask(this, artist, 3);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * EventCountTask receives count, this DAO and 0.
     */
    @Override
    public final Flow observeSongsByEventCount(int count) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "event"};
        EventCountTask task = new EventCountTask(count, this, 0);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DaoTask 27, run as a blocking write.
     */
    @Override
    public final void clearPlaylistSongs() {
        DaoTask task = new DaoTask(27);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Lists playlist_song_map, which observeSongsByPlaylistId leaves out, and uses DatabaseQuery
     * 10.
     */
    @Override
    public final Flow observeSongsByPlaylist(String playlistId) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song",
                "playlist_song_map"};
        DatabaseQuery query = new DatabaseQuery(10, this, playlistId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * StringTask 12, run as a blocking write.
     */
    @Override
    public final void deleteFormatById(String formatId) {
        StringTask task = new StringTask(formatId, 12);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 21 over the six song-relation tables.
     */
    @Override
    public final Flow observeSortedSongAlbumsWithFormat() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        ObservableQuery query = new ObservableQuery(this, 21);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * The Boolean is unboxed on return, so a null task result would throw NullPointerException.
     */
    @Override
    public final boolean songExists(String id) {
        StringTask task = new StringTask(id, 18);
        return (Boolean) DatabaseExecutor.execute(__db, true, true, task);
    }

    /**
     * SongArtistMapTask 0.
     */
    @Override
    public final void insertSongArtist(SongArtistMapEntity map) {
        SongArtistMapTask task = new SongArtistMapTask(this, map, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * One placeholder per song id. MultiArgTask 24 receives the SQL, the list and this DAO, and
     * this call passes true for both flags.
     */
    @Override
    public final Object getSongsByIds(List songIds, SongListContinuation continuation) {
        StringBuilder builder = StringUtil.createBuilder("SELECT * FROM song WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, songIds.size());
        String sql = builder.append(")").toString();
        MultiArgTask task = new MultiArgTask(24, sql, songIds, this);
        return DatabaseExecutor.executeSuspend(__db, true, true, task, continuation);
    }

    /**
     * SearchHistoryTask 2. updateSearchHistory uses 0 and deleteSearchHistoryById uses 1.
     */
    @Override
    public final void insertSearchHistory(SearchHistoryEntity searchHistory) {
        SearchHistoryTask task = new SearchHistoryTask(this, searchHistory, 2);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ArgTask 27. this.__db is the same field the other methods use.
     */
    @Override
    public final void upsertFormat(FormatEntity format) {
        ArgTask task = new ArgTask(this, format, 27);
        DatabaseExecutor.execute(this.__db, false, true, task);
    }

    /**
     * SearchHistoryTask 0.
     */
    @Override
    public final void updateSearchHistory(SearchHistoryEntity searchHistory) {
        SearchHistoryTask task = new SearchHistoryTask(this, searchHistory, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * RelatedSongMapTask 0.
     */
    @Override
    public final void insertRelatedSongMap(RelatedSongMapEntity songMap) {
        RelatedSongMapTask task = new RelatedSongMapTask(this, songMap, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ObservableQuery 2 over the four album tables.
     */
    @Override
    public final Flow observeAlbumsWithSongsByYear() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        ObservableQuery query = new ObservableQuery(this, 2);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * PlaylistPreviewTask 1.
     */
    @Override
    public final void updatePlaylistPreviewSongs(PlaylistPreview preview, List songs) {
        PlaylistPreviewTask task = new PlaylistPreviewTask(this, preview, songs, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * The local is named databaseQuery because the parameter already uses query.
     */
    @Override
    public final Flow observeSortedSongsByName(String query) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song"};
        DatabaseQuery databaseQuery = new DatabaseQuery(9, this, query);
        return FlowUtil.createFlow(__db, true, tables, databaseQuery);
    }

    /**
     * RelatedSongMapTask 2.
     */
    @Override
    public final void deleteRelatedSongMap(RelatedSongMapEntity songMap) {
        RelatedSongMapTask task = new RelatedSongMapTask(this, songMap, 2);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * DatabaseQuery 14 with the name, over the song-relation tables plus song_artist_map.
     */
    @Override
    public final Flow observeSongArtistsByName(String name) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song_artist_map",
                "song"};
        DatabaseQuery query = new DatabaseQuery(14, this, name);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Blocking read through DatabaseQuery 7. The cast passes null through.
     */
    @Override
    public final PlaylistPreview getPlaylistPreview(String playlistId) {
        DatabaseQuery query = new DatabaseQuery(7, this, playlistId);
        return (PlaylistPreview) DatabaseExecutor.execute(__db, true, true, query);
    }

    /**
     * ObservableQuery 5 over the four album tables.
     */
    @Override
    public final Flow observeAlbumsWithSongsByArtist() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        ObservableQuery query = new ObservableQuery(this, 5);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * LibraryQuery 4 over the four playlist tables.
     */
    @Override
    public final Flow observePlaylistsBySongCount() {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        LibraryQuery query = new LibraryQuery(this, 4);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * StringIntTask 1 receives query before index.
     */
    @Override
    public final Flow observePlaylistPreviewsByType(int index, String query) {
        String[] tables = {"playlist_song_map_preview", "song", "playlist_song_map", "playlist"};
        StringIntTask task = new StringIntTask(query, index, this, 1);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * SearchHistoryTask 1.
     */
    @Override
    public final void deleteSearchHistoryById(SearchHistoryEntity historyItem) {
        SearchHistoryTask task = new SearchHistoryTask(this, historyItem, 1);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * DaoTask 16 over the three song-artist tables.
     */
    @Override
    public final Flow observeSongArtistsNoFilter() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 16);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * EventTask 0. insertEvent uses 1.
     */
    @Override
    public final void updateEvent(EventEntity event) {
        EventTask task = new EventTask(this, event, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Blocking read through DatabaseQuery 12. The cast passes null through.
     */
    @Override
    public final SongWithRelations getSongById(String songId) {
        DatabaseQuery query = new DatabaseQuery(12, this, songId);
        return (SongWithRelations) DatabaseExecutor.execute(__db, true, true, query);
    }

    /**
     * ORDER BY songCount, with AlbumIdsTask 3.
     */
    @Override
    public final Flow observeAlbumsBySongCount(Collection ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM album WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(") ORDER BY songCount").toString();
        String[] tables = {"album_artist_map", "artist", "album"};
        AlbumIdsTask task = new AlbumIdsTask(sql, ids, this, 3);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DatabaseQuery 1 with songId, over the song-relation tables plus song_artist_map.
     */
    @Override
    public final Flow observeSongArtistsByAlbum(String songId) {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song_artist_map",
                "song"};
        DatabaseQuery query = new DatabaseQuery(1, this, songId);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * SongMetadataTask carries this DAO and all four values in parameter order.
     */
    @Override
    public final void updateSongMetadata(String songId, String songUrl, String title, long duration) {
        SongMetadataTask task = new SongMetadataTask(this, songId, songUrl, title, duration);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * Lists event and song, with PlayCountTask built from limit, fromTime and toTime.
     */
    @Override
    public final Flow observeEventsByType(int limit, long fromTime, Long toTime) {
        String[] tables = {"event", "song"};
        PlayCountTask task = new PlayCountTask(limit, fromTime, toTime);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DISTINCT returns a playlist once even when several of the given tags match it. For tags t1
     * and t2 both on playlist p, the flow yields p once.
     */
    @Override
    public final Flow observePlaylistIdsByTags(List tagIds) {
        StringBuilder builder = StringUtil.createBuilder("SELECT DISTINCT playlistId FROM playlist_tag_map WHERE tagId IN (");
        PlaceholderUtil.appendPlaceholders(builder, tagIds.size());
        String sql = builder.append(")").toString();
        String[] tables = {"playlist_tag_map"};
        IdListTask task = new IdListTask(5, sql, tagIds);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * LibraryQuery 3 over the four album tables.
     */
    @Override
    public final Flow observeLikedAlbums() {
        String[] tables = {"album_artist_map", "artist", "album", "song"};
        LibraryQuery query = new LibraryQuery(this, 3);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ObservableQuery 20 over the song-relation tables plus set_video_id.
     */
    @Override
    public final Flow observeSongsWithVideoIdsByDate() {
        String[] tables = {"sorted_song_artist_map", "artist", "song_album_map", "album", "format", "song", "set_video_id"};
        ObservableQuery query = new ObservableQuery(this, 20);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * Runs a caller-supplied SQL query and returns its result as an int. The RoomQuery it uses
     * comes from the shared static pool when a large enough one is free, and is created otherwise.
     */
    @Override
    public final int queryPlayCount(SqlQuery sqlQuery) {
        TreeMap pool = RoomQuery.queryPool;
        String sql = (String) sqlQuery.sql;
        Object[] args = (Object[]) sqlQuery.args;
        int argCount;
        // A null argument array counts as zero arguments.
        if (args != null) {
            argCount = args.length;
        } else {
            argCount = 0;
        }
        TreeMap queryPool = RoomQuery.queryPool;
        RoomQuery roomQuery;
        // Reuse a pooled query with enough argument slots, or create a new one
        acquire: {
            synchronized (queryPool) {
                // ceilingEntry picks the smallest pooled query with capacity at least argCount.
                // For three arguments and pool keys {2, 5, 10}, the query stored under 5 is taken.
                Map.Entry entry = queryPool.ceilingEntry(argCount);
                if (entry != null) {
                    // Removing the entry inside the lock means no other caller can take the same
                    // instance at the same time.
                    queryPool.remove(entry.getKey());
                    roomQuery = (RoomQuery) entry.getValue();
                    roomQuery.query = sql;
                    roomQuery.argCount = argCount;
                    break acquire;
                }
            }
            // A new query is created outside the lock, since no other thread can reach it yet.
            roomQuery = new RoomQuery(argCount);
            roomQuery.query = sql;
            roomQuery.argCount = argCount;
        }
        // Binds sqlQuery.args into the acquired query before its SQL is read.
        QueryBinder.bind(new QueryProgram(roomQuery), (Object[]) sqlQuery.args);
        String boundSql;
        // The RawQuery pairs the SQL text with a BindingCallback over the same RoomQuery. The
        // result is read through Number.intValue.
        RawQuery rawQuery = new RawQuery(boundSql = roomQuery.getSql(), new BindingCallback(roomQuery, 2));
        return ((Number) DatabaseExecutor.execute(__db, true, false, new ArgTask(boundSql, rawQuery, 21))).intValue();
    }

    /**
     * Suspend lookup through StringTask 24, passing false as the second flag.
     */
    @Override
    public final Object getFormatSuspend(String id, LookupContinuation continuation) {
        StringTask task = new StringTask(id, 24);
        return DatabaseExecutor.executeSuspend(__db, true, false, task, continuation);
    }

    /**
     * ObservableQuery 1 over the three album tables.
     */
    @Override
    public final Flow observeAlbumArtistsSorted() {
        String[] tables = {"album_artist_map", "artist", "album"};
        ObservableQuery query = new ObservableQuery(this, 1);
        return FlowUtil.createFlow(__db, true, tables, query);
    }

    /**
     * ORDER BY duration, with AlbumIdsTask 4.
     */
    @Override
    public final Flow observeAlbumsByDuration(Collection ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM album WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(") ORDER BY duration").toString();
        String[] tables = {"album_artist_map", "artist", "album"};
        AlbumIdsTask task = new AlbumIdsTask(sql, ids, this, 4);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * DaoTask 23 over the three song-artist tables.
     */
    @Override
    public final Flow observeSongArtistRelationsList() {
        String[] tables = {"song_artist_map", "song", "artist"};
        DaoTask task = new DaoTask(this, 23);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    /**
     * SimpleTask 7, run as a blocking write.
     */
    @Override
    public final void clearSongs() {
        SimpleTask task = new SimpleTask(7);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * PlaylistSongMapTask 0.
     */
    @Override
    public final void deletePlaylistSongMap(PlaylistSongMapEntity playlistSong) {
        PlaylistSongMapTask task = new PlaylistSongMapTask(this, playlistSong, 0);
        DatabaseExecutor.execute(__db, false, true, task);
    }

    /**
     * ORDER BY title, with AlbumIdsTask 0.
     */
    @Override
    public final Flow observeAlbumsByTitle(Collection ids) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM album WHERE id IN (");
        PlaceholderUtil.appendPlaceholders(builder, ids.size());
        String sql = builder.append(") ORDER BY title").toString();
        String[] tables = {"album_artist_map", "artist", "album"};
        AlbumIdsTask task = new AlbumIdsTask(sql, ids, this, 0);
        return FlowUtil.createFlow(__db, true, tables, task);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is chosen at each call site, so the cast is unchecked and does nothing at run time.
        // The original throwable, checked or not, propagates unchanged. Writing throw
        // rethrow(thrown) lets Java treat the catch block as ending.
        throw (T) thrown;
    }
}
