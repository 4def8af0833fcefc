package unnamed;

import java.util.List;

public final class IdListTask implements Invokable {
    public final String sql;
    public final List ids;
    public final LibraryDao dao;
    public final int code;

    public IdListTask(String sql, List ids, LibraryDao dao, int code) {
        this.sql = sql;
        this.ids = ids;
        this.dao = dao;
        this.code = code;
    }

    public IdListTask(int code, String sql, List ids) {
        this(sql, ids, null, code);
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Browsing songs and albums");
            }
            case 1: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 2: {
                return DaoTask.artists(connection, false, sql, ids.toArray());
            }
            case 3: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 4: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 5: {
                return DaoTask.texts(connection, sql, ids.toArray());
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
