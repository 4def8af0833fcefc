package unnamed;

import java.util.Collection;

public final class AlbumIdsTask implements Invokable {
    public final String sql;
    public final Collection ids;
    public final LibraryDao dao;
    public final int code;

    public AlbumIdsTask(String sql, Collection ids, LibraryDao dao, int code) {
        this.sql = sql;
        this.ids = ids;
        this.dao = dao;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 1: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 2: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 3: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 4: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
