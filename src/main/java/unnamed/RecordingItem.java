package unnamed;

import java.io.Serializable;

/**
 * One saved audio row (Recording_table, AUDIO_TABLE): its row ID, title, file path (data),
 * duration text and creation time.
 */
public class RecordingItem implements Serializable {
    private int id;
    private String title;
    private String data;
    private String duration;
    private String createTime;
    /** Artist or album text of a device track, shown under its title. */
    private String album_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    @Override
    public String toString() {
        return "RecordingItem{id=" + id + ", title='" + title + "', data='" + data + "', duration='" + duration
                + "', createTime='" + createTime + "'}";
    }
}
