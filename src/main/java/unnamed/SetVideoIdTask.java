package unnamed;

public final class SetVideoIdTask implements Invokable {
    public final LibraryDao dao;
    public final String videoId;
    public final String setVideoId;
    public final long time;

    public SetVideoIdTask(LibraryDao dao, String videoId, String setVideoId, long time) {
        this.dao = dao;
        this.videoId = videoId;
        this.setVideoId = setVideoId;
        this.time = time;
    }

    @Override
    public final Object invoke(Object o) {
        throw new UnsupportedOperationException("Library edits");
    }
}
