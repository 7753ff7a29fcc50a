package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One song or sound of an audio catalog on the catalog server: its id, title, length
 * ("HH:mm:ss") and file (relative to the server's files/).
 */
public class CatalogAudio implements Serializable {
    @SerializedName("img_id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("duration")
    private String duration;
    @SerializedName("audio_file")
    private String audioFile;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getAudioFile() {
        return audioFile;
    }

    @Override
    public String toString() {
        return "CatalogAudio{id=" + id + ", title='" + title + "', duration='" + duration + "', audioFile='" + audioFile + "'}";
    }
}
