/*
 * Records a set video id for one video and marks the matching song as modified, using two
 * statements run in order on the given connection.
 */
package unnamed;

public final class SetVideoIdTask implements Invokable {
    public final LibraryDao dao;
    public final String videoId;
    public final String setVideoId;
    /**
     * Written unchanged into song.dateModified; no conversion is applied.
     */
    public final long time;

    public SetVideoIdTask(LibraryDao dao, String videoId, String setVideoId, long time) {
        this.dao = dao;
        this.videoId = videoId;
        this.setVideoId = setVideoId;
        this.time = time;
    }

    @Override
    public final Object invoke(Object o) {
        // INSERT OR REPLACE lets a repeated call for the same key overwrite the earlier row
        // instead of failing on a uniqueness conflict.
        SqlConnection connection = (SqlConnection) o;
        // The video's set video id is stored, and its song is marked modified at the given time.
        SqlStatement statement = DaoTask.prepare(connection, "INSERT OR REPLACE INTO set_video_id (videoId, setVideoId) VALUES (?, ?)", videoId, setVideoId);
        try {
            statement.step();
        } finally {
            statement.close();
        }
        // Matches the song whose id equals videoId. If no such song exists, the update changes no
        // row and raises no error.
        statement = connection.prepare("UPDATE song SET dateModified = ? WHERE id = ?");
        try {
            statement.bindLong(1, time);
            statement.bindString(2, videoId);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
