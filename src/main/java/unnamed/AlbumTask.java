package unnamed;

public final class AlbumTask implements Invokable {
    public final LibraryDao dao;
    public final Album album;
    public final int code;

    public AlbumTask(LibraryDao dao, Album album, int code) {
        this.dao = dao;
        this.album = album;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 1: {
                throw new UnsupportedOperationException("Library edits");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
