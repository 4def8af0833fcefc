package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MultiArgTask implements Invokable {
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

    public MultiArgTask(LibraryDao dao, SongItem songItem, AlbumItem albumItem) {
        this(0, dao, songItem, albumItem);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 17: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 18: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 19: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 20: {
                // The playlist id binds first, then the song ids.
                ArrayList values = new ArrayList();
                values.add(second);
                values.addAll((List) third);
                return DaoTask.texts(connection, (String) first, values.toArray());
            }
            case 21: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 22: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 24: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
