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
                SqlStatement statement = connection.prepare(sql);
                try {
                    int argIndex = 1;
                    for (Object id : ids) {
                        statement.bindString(argIndex++, (String) id);
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 2: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            case 3: {
                SqlStatement statement = connection.prepare(sql);
                try {
                    int argIndex = 1;
                    for (Object id : ids) {
                        statement.bindString(argIndex++, (String) id);
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 4: {
                SqlStatement statement = connection.prepare(sql);
                try {
                    int argIndex = 1;
                    for (Object id : ids) {
                        statement.bindLong(argIndex++, ((Number) id).longValue());
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            case 5: {
                throw new UnsupportedOperationException("Browsing artists, playlists and tags");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
