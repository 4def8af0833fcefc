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
        throw new UnsupportedOperationException("Library edits");
    }
}
