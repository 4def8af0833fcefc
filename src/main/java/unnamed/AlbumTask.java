/*
 * Writes an album page from the catalogue on the connection passed to invoke: the album row, each
 * of its artists, and one map row per artist. Only code 1 is handled; any other value throws
 * IllegalArgumentException.
 */
package unnamed;

import java.time.LocalDateTime;

public final class AlbumTask implements Invokable {
    public final LibraryDao dao;
    public final Album album;
    public final int code;

    public AlbumTask(LibraryDao dao, Album album, int code) {
        this.dao = dao;
        this.album = album;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 1: {
                AlbumItem item = album.getAlbum();
                // The duration is the sum of the song durations and songCount is the list size.
                // Two songs of 195 and 210 give 405 and 2; an empty list gives 0 and 0.
                int duration = 0;
                for (SongItem song : album.getSongs()) {
                    duration += song.getDuration();
                }
                LocalDateTime now = LocalDateTime.now();
                dao.albumQuery.insert(connection, new AlbumEntity(item.getBrowseId(), item.getPlaylistId(), item.getTitle(), item.getYear(), item.getThumbnail(), null, album.getSongs().size(), duration, item.getExplicit(), now, null, null, null, false));
                // order counts up from 0 in the item's artist order, so the first artist listed
                // gets 0.
                int order = 0;
                for (ArtistItem artist : item.getArtists()) {
                    dao.artistQuery.insert(connection, new ArtistSummary(artist.getId(), artist.getName(), null, null, now, null, false));
                    dao.albumArtistQuery.insert(connection, new ArtistMapEntity(item.getBrowseId(), artist.getId(), order++));
                }
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
