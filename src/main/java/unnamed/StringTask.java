package unnamed;

import java.util.List;

public final class StringTask implements Invokable {
    public final int code;
    public final LibraryDao dao;
    public final String value;

    public StringTask(int code, LibraryDao dao, String value) {
        this.code = code;
        this.dao = dao;
        this.value = value;
    }

    public StringTask(String value, int code) {
        this(code, null, value);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 5: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 6: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 7: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 9: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 10: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 11: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 12: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 14: {
                List artists = DaoTask.artists(connection, false, "SELECT * FROM artist WHERE id = ?", value);
                return artists.isEmpty() ? null : artists.get(0);
            }
            case 15: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 16: {
                return SimpleTask.tags(connection, "SELECT tag.* FROM playlist_tag_map JOIN tag ON tag.id = tagId WHERE playlistId = ? ORDER BY name", value);
            }
            case 17: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 18: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 19: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 20: {
                // The song's artists in the order the song credits them.
                return DaoTask.artists(connection, false, "SELECT artist.* FROM song JOIN song_artist_map ON songId = song.id JOIN artist ON artist.id = artistId WHERE song.id = ? ORDER BY position", value);
            }
            case 21: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 22: {
                List artists = DaoTask.artists(connection, false, "SELECT * FROM artist WHERE id = ?", value);
                return artists.isEmpty() ? null : artists.get(0);
            }
            case 23: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            case 24: {
                throw new UnsupportedOperationException("Play history, search history, lyrics, formats and counts");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
