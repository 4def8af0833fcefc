package unnamed;

import java.util.List;

public final class PlaylistPreviewTask implements Invokable {
    public final LibraryDao dao;
    public final PlaylistPreview preview;
    public final List songs;
    public final int code;

    public PlaylistPreviewTask(LibraryDao dao, PlaylistPreview preview, List songs, int code) {
        this.dao = dao;
        this.preview = preview;
        this.songs = songs;
        this.code = code;
    }

    @Override
    public final Object invoke(Object o) {
        SqlConnection connection = (SqlConnection) o;
        switch (code) {
            case 0: {
                throw new UnsupportedOperationException("Library edits");
            }
            case 1: {
                throw new UnsupportedOperationException("Library edits");
            }
            default:
                throw new IllegalArgumentException(String.valueOf(code));
        }
    }
}
