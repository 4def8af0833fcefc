/*
 * Runs one event write on the connection invoke receives. Code 0 passes the event to the DAO's
 * albumsWithEventsQuery handler and returns null; code 1 inserts it through eventQuery and returns
 * what insertAndReturnId yields; other codes throw.
 */
package unnamed;

public final class EventTask implements Invokable {
    public final LibraryDao dao;
    public final EventEntity event;
    public final int code;

    public EventTask(LibraryDao dao, EventEntity event, int code) {
        this.dao = dao;
        this.event = event;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                dao.albumsWithEventsQuery.handle(connection, event);
                return null;
            }
            case 1: {
                return dao.eventQuery.insertAndReturnId(connection, event);
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
