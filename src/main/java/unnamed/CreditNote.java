/*
 * Holds artist, instruments, site name and promoted-music strings, which Gson maps to the JSON
 * keys Artist, Instruments, Site_name and Music_Promoted. Getters and setters read and write the
 * fields directly, and toString prints all four fields. It is Serializable, so it can go through
 * Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditNote implements Serializable {
    @Expose
    @SerializedName("Artist")
    private String artist = "";

    @Expose
    @SerializedName("Instruments")
    private String instruments ="";

    @Expose
    @SerializedName("Site_name")
    private String siteName="";

    @Expose
    @SerializedName("Music_Promoted")
    private String musicPromoted = "";


    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getInstruments() {
        return instruments;
    }

    public void setInstruments(String instruments) {
        this.instruments = instruments;
    }

    public String getMusicPromoted() {
        return musicPromoted;
    }

    public void setMusicPromoted(String musicPromoted) {
        this.musicPromoted = musicPromoted;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public String toString() {
        return "CreditNote{" +
                "artist='" + artist + '\'' +
                ", instruments='" + instruments + '\'' +
                ", siteName='" + siteName + '\'' +
                ", musicPromoted='" + musicPromoted + '\'' +
                '}';
    }
}
