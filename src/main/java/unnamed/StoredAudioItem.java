/*
 * A plain Serializable value holder for one stored audio row: each field has its own getter and
 * setter, which store and return values unchanged, with no checks.
 */
package unnamed;

import java.io.Serializable;

/**
 * One stored text-to-speech audio: its row id, file path (data), title, and creation and update
 * times.
 */
public class StoredAudioItem implements Serializable {
    /**
     * An int, so it reads 0 until setId is called.
     */
    private int id;
    /**
     * The path is kept as given; nothing here checks that the file exists.
     */
    private String data;
    private String title;
    /**
     * Both times are held as strings, and no format is enforced.
     */
    private String createTime;
    private String updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
