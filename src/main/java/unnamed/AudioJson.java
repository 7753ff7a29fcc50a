package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The music of a video design: the audio file's path or URL.
 */
public class AudioJson implements Serializable {
    @SerializedName("audio_url")
    @Expose
    private String audio_url;

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    @Override
    public String toString() {
        return "AudioJson{audio_url='" + audio_url + "'}";
    }
}
