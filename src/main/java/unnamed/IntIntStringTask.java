/*
 * Sets the bitrate and sample rate of the format row with the given id to first and second, on the
 * connection invoke receives. It always returns null, and an id with no row changes nothing.
 */
package unnamed;

public final class IntIntStringTask implements Invokable {
    public final int first;
    public final int second;
    public final String id;

    public IntIntStringTask(int first, int second, String id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        SqlStatement statement = connection.prepare("UPDATE format SET bitrate = ?, sampleRate = ? WHERE id = ?");
        try {
            statement.bindLong(1, first);
            statement.bindLong(2, second);
            statement.bindString(3, id);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
