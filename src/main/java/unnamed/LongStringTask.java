/*
 * Sets one song's likedDate. invoke casts its argument to a SqlConnection, and code 0, the only
 * branch, binds value as the new date and id as the song id in a single UPDATE. Any other code
 * throws.
 */
package unnamed;

public final class LongStringTask implements Invokable {
    public final long value;
    public final String id;
    /**
     * Only 0 is handled; any other value makes invoke throw IllegalArgumentException naming the
     * code.
     */
    public final int code;

    public LongStringTask(long value, String id, int code) {
        this.value = value;
        this.id = id;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                SqlStatement statement = connection.prepare("UPDATE song SET likedDate = ? WHERE id = ?");
                try {
                    statement.bindLong(1, value);
                    statement.bindString(2, id);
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
}
