/*
 * Runs one of several library writes or reads on a SqlConnection, chosen by code. It carries three
 * untyped arguments, and each branch fixes their meaning by casting them. Branches 0, 17, 18, 21
 * and 22 expect the LibraryDao in first, while 24 expects it in third. The song-with-album insert
 * and the artist refresh share insertArtists, which writes artist rows and their position-ordered
 * map rows. A wrong argument type for a code surfaces as a ClassCastException at the cast.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class MultiArgTask implements Invokable {
    /**
     * Selects the branch of invoke. Codes other than 0, 17 to 22 and 24 throw
     * IllegalArgumentException.
     */
    public final int code;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiArgTask(int code, Object first, Object second, Object third) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for code 0, the song-with-album insert. albumItem may be null, in which case only
     * the song row and the song's artists are written.
     */
    public MultiArgTask(LibraryDao dao, SongItem songItem, AlbumItem albumItem) {
        this(0, dao, songItem, albumItem);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                LibraryDao dao = (LibraryDao) first;
                SongItem song = (SongItem) second;
                AlbumItem album = (AlbumItem) third;
                LocalDateTime now = LocalDateTime.now();
                // The song row takes its album id, name and year from album, or nulls when there
                // is no album. Every remaining field is a fixed default here: false flags, nulls
                // and a zero.
                dao.songLookupQuery.insert(connection, new SongEntity(song.getId(), song.getTitle(), song.getDuration(), song.getThumbnail(), album == null ? null : album.getBrowseId(), album == null ? null : album.getTitle(), song.getExplicit(), album == null ? null : album.getYear(), null, null, false, null, 0, null, null, false));
                // All artists written by one call share the same now as their update time.
                insertArtists(dao, connection, song.getId(), song.getArtists(), false, now);
                if (album != null) {
                    // The album row is written before the song-to-album map row and the album's
                    // artists. The album artists are keyed by the album's browse id and stored
                    // through the album map because insertArtists is called with true.
                    dao.albumQuery.insert(connection, new AlbumEntity(album.getBrowseId(), album.getPlaylistId(), album.getTitle(), album.getYear(), album.getThumbnail(), null, 0, 0, album.getExplicit(), now, null, null, null, false));
                    dao.songAlbumQuery.insert(connection, new SongAlbumMapEntity(song.getId(), album.getBrowseId(), 0));
                    insertArtists(dao, connection, album.getBrowseId(), album.getArtists(), true, now);
                }
                return null;
            }
            case 17: {
                LibraryDao dao = (LibraryDao) first;
                ArtistSummary artist = (ArtistSummary) second;
                ArtistUpdate update = (ArtistUpdate) third;
                // Rebuilds the artist with the update's name and thumbnail, and sets
                // lastUpdateTime to now. Id, channel id, bookmark time and local flag are carried
                // over from the existing summary.
                dao.songsByArtistQuery.handle(connection, new ArtistSummary(artist.getId(), update.getName(), update.getThumbnailUrl(), artist.getChannelId(), LocalDateTime.now(), artist.getBookmarkedAt(), artist.isLocal()));
                return null;
            }
            case 18: {
                LibraryDao dao = (LibraryDao) first;
                SongEntity song = ((SongWithRelations) second).getSong();
                SongItem item = (SongItem) third;
                // The catalogue's fields are taken; the library's own (liked, play time, dates) are kept.
                dao.songsByAlbumQuery.handle(connection, new SongEntity(song.getId(), item.getTitle(), item.getDuration(), item.getThumbnail(), song.getAlbumId(), song.getAlbumName(), item.getExplicit(), song.getYear(), song.getDate(), song.getDateModified(), song.getLiked(), song.getLikedDate(), song.getTotalPlayTime(), song.getInLibrary(), song.getDateDownload(), song.isLocal()));
                // Old artist links are deleted before the item's artists are inserted, so an
                // artist dropped from the item keeps no link and positions restart at 0. For
                // example, old [A, B, C] and new [C, A] leave (C, 0) and (A, 1).
                SqlStatement statement = connection.prepare("DELETE FROM song_artist_map WHERE songId = ?");
                try {
                    statement.bindString(1, song.getId());
                    statement.step();
                } finally {
                    statement.close();
                }
                insertArtists(dao, connection, song.getId(), item.getArtists(), false, LocalDateTime.now());
                return null;
            }
            // first binds as the sort type and third as the playlist id. A true second becomes 1
            // and a false one becomes 0.
            case 19: {
                // A playlist's song sort type and direction; a null is stored as NULL.
                SqlStatement statement = DaoTask.prepare(connection, "UPDATE playlist SET songSortType = ?, songSortDescending = ? WHERE id = ?",
                        first, second == null ? null : (Boolean) second ? 1 : 0, third);
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 20: {
                // The playlist id binds first, then the song ids.
                ArrayList values = new ArrayList();
                values.add(second);
                values.addAll((List) third);
                // first is the SQL, and it must have one placeholder more than the song list's
                // size. For example, three song ids need four placeholders.
                return DaoTask.texts(connection, (String) first, values.toArray());
            }
            case 21: {
                LibraryDao dao = (LibraryDao) first;
                // A one-entry map keyed by second, holding an empty list, lets fillSongArtists be
                // reused for just that key. The list under second is read back after the call.
                KeyedMap artistsMap = new KeyedMap(1);
                artistsMap.put(second, new ArrayList());
                dao.fillSongArtists(connection, artistsMap);
                for (Object item : (List) artistsMap.get(second)) {
                    ArtistSummary artist = (ArtistSummary) item;
                    // Each of those artists is stored again with third as its new name, and every
                    // other field is unchanged.
                    dao.songsByArtistQuery.handle(connection, new ArtistSummary(artist.getId(), (String) third, artist.getThumbnailUrl(), artist.getChannelId(), artist.getLastUpdateTime(), artist.getBookmarkedAt(), artist.isLocal()));
                }
                return null;
            }
            // Replaces the artist links of the songs listed in third. Their old rows are deleted
            // first, then second's entries are inserted through songArtistQuery, so the new
            // entries replace the old links rather than join them.
            case 22: {
                List ids = (List) third;
                StringBuilder builder = StringUtil.createBuilder("DELETE FROM song_artist_map WHERE songId IN (");
                // ids.size() placeholders are requested, so each id in third gets one bind slot in
                // the IN list, in list order.
                PlaceholderUtil.appendPlaceholders(builder, ids.size());
                SqlStatement statement = DaoTask.prepare(connection, builder.append(")").toString(), ids.toArray());
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                ((LibraryDao) first).songArtistQuery.insert(connection, (Iterable) second);
                return null;
            }
            case 24: {
                // first: the SQL, second: the song ids, third: the DAO.
                return LibraryQuery.songs((LibraryDao) third, connection, (String) first, ((List) second).toArray());
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    // Stores the artists and maps them, in their order, to the song or album of the given id.
    private static void insertArtists(LibraryDao dao, SqlConnection connection, String id, List<ArtistItem> artists, boolean album, LocalDateTime now) {
        // position counts from 0 in list order. For example, artists [X, Y] map as (id, X, 0) and
        // (id, Y, 1).
        int position = 0;
        for (ArtistItem artist : artists) {
            // Each artist row carries only the item's id and name, with now as its update time,
            // null thumbnail, channel and bookmark, and a false local flag.
            dao.artistQuery.insert(connection, new ArtistSummary(artist.getId(), artist.getName(), null, null, now, null, false));
            if (album) {
                dao.albumArtistQuery.insert(connection, new ArtistMapEntity(id, artist.getId(), position++));
            } else {
                dao.songArtistQuery.insert(connection, new SongArtistMapEntity(id, artist.getId(), position++));
            }
        }
    }
}
