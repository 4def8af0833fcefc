package unnamed;

public final class SongArtistTask implements Invokable {
    public final int index;
    public final LibraryDao dao;
    public final String songId;

    public SongArtistTask(int index, LibraryDao dao, String songId) {
        this.index = index;
        this.dao = dao;
        this.songId = songId;
    }

    @Override
    public final Object invoke(Object o) {
        throw new UnsupportedOperationException("Browsing artists, playlists and tags");
    }
}
