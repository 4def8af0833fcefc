package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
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
                return albums(dao, connection, sql, ids.toArray());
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
                return DaoTask.artists(connection, false, sql, ids.toArray());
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
                return DaoTask.texts(connection, sql, ids.toArray());
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    // Runs a query of album rows (album's columns in table order) and returns each album with its artists.
    private static List albums(LibraryDao dao, SqlConnection connection, String sql, Object... args) {
        SqlStatement statement = connection.prepare(sql);
        try {
            for (int i = 0; i < args.length; i++) {
                statement.bindString(i + 1, (String) args[i]);
            }
            KeyedMap artistsMap = new KeyedMap(0);
            while (statement.step()) {
                artistsMap.put(statement.getString(0), new ArrayList());
            }
            statement.reset();
            dao.fillAlbumArtists(connection, artistsMap);
            ArrayList albums = new ArrayList();
            while (statement.step()) {
                LocalDateTime lastUpdateTime = TimestampConverterKt.fromTimestamp(statement.isNull(9) ? null : Long.valueOf(statement.getLong(9)));
                if (lastUpdateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                }
                AlbumEntity album = new AlbumEntity(statement.getString(0), statement.isNull(1) ? null : statement.getString(1), statement.getString(2), statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3)), statement.isNull(4) ? null : statement.getString(4), statement.isNull(5) ? null : Integer.valueOf((int) statement.getLong(5)), (int) statement.getLong(6), (int) statement.getLong(7), ((int) statement.getLong(8)) != 0, lastUpdateTime, TimestampConverterKt.fromTimestamp(statement.isNull(10) ? null : Long.valueOf(statement.getLong(10))), TimestampConverterKt.fromTimestamp(statement.isNull(11) ? null : Long.valueOf(statement.getLong(11))), TimestampConverterKt.fromTimestamp(statement.isNull(12) ? null : Long.valueOf(statement.getLong(12))), ((int) statement.getLong(13)) != 0);
                albums.add(new AlbumWithSongs(album, (List) MapUtil.getValue(statement.getString(0), artistsMap), null, null));
            }
            return albums;
        } finally {
            statement.close();
        }
    }
}
