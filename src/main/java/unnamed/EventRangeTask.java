/*
 * Reads or deletes event rows within a timestamp range, with the operation chosen by code, on the
 * connection handed to invoke. The bounds are raw integer timestamps compared directly with the
 * stored column, and events turns the selected rows into EventEntity objects.
 */
package unnamed;

public final class EventRangeTask implements Invokable {
    public final long start;
    public final long end;
    public final int code;

    public EventRangeTask(long start, long end, int code) {
        this.start = start;
        this.end = end;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                // Events from start up to end, the latest first.
                SqlStatement statement = connection.prepare("SELECT * FROM event WHERE timestamp >= ? AND timestamp < ? ORDER BY timestamp DESC");
                try {
                    // The upper bound is exclusive: with start 100 and end 200, an event at 100 is
                    // returned and one at 200 is not. If start is not below end, the result is
                    // empty.
                    statement.bindLong(1, start);
                    statement.bindLong(2, end);
                    return events(statement);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                // Events from start to end, both included, the earliest first.
                SqlStatement statement = connection.prepare("SELECT * FROM event WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp");
                try {
                    // BETWEEN includes both ends, so with 100 and 200 an event at 200 is returned
                    // as well.
                    statement.bindLong(1, start);
                    statement.bindLong(2, end);
                    return events(statement);
                } finally {
                    statement.close();
                }
            }
            case 2: {
                // Both bounds are inclusive; if the first bound exceeds the second, no row matches
                // and nothing is deleted.
                SqlStatement statement = connection.prepare("DELETE FROM event WHERE timestamp >= ? AND timestamp <= ?");
                try {
                    // The DAO hands the range over as (end, start).
                    statement.bindLong(1, end);
                    statement.bindLong(2, start);
                    // A single step runs the DELETE, which yields no rows.
                    statement.step();
                } finally {
                    statement.close();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }

    /** The event rows of a bound statement, in row order. */
    static java.util.List events(SqlStatement statement) {
        // Columns are looked up by name, so the column order that SELECT * returns does not matter
        // here.
        int idIndex = SqlUtil.columnIndex(statement, "id");
        int songIdIndex = SqlUtil.columnIndex(statement, "songId");
        int timestampIndex = SqlUtil.columnIndex(statement, "timestamp");
        int playTimeIndex = SqlUtil.columnIndex(statement, "playTime");
        java.util.ArrayList events = new java.util.ArrayList();
        while (statement.step()) {
            // DateConverter turns the stored long timestamp back into a LocalDateTime.
            events.add(new EventEntity(statement.getLong(idIndex), statement.getString(songIdIndex), DateConverter.toLocalDateTime(statement.getLong(timestampIndex)), statement.getLong(playTimeIndex)));
        }
        // Empty when no row falls in the range.
        return events;
    }
}
