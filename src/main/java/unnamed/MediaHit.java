/*
 * Gson-mapped record of one media entry: each private field is filled from the JSON key named in
 * its SerializedName, and the Expose marks keep every field when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Numbers are boxed Integers, so a key missing from the JSON
 * leaves null rather than 0, and callers must check before unboxing a getter. The nested videos
 * object maps to VideoSet. With no no-arg constructor, Gson can create instances without running
 * the int constructor, so id then comes only from the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaHit implements Serializable {
    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("downloads")
    @Expose
    private Integer downloads;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("favorites")
    @Expose
    private Integer favorites;
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("pageURL")
    @Expose
    private String pageURL;
    /**
     * The JSON key picture_id differs from the field name; renaming the field leaves parsing
     * unchanged, while editing the annotation changes which key is read.
     */
    @SerializedName("picture_id")
    @Expose
    private String pictureId;
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * user_id reaches userId the same way.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("userImageURL")
    @Expose
    private String userImageURL;
    @SerializedName("videos")
    @Expose
    private VideoSet videos;
    @SerializedName("views")
    @Expose
    private Integer views;
    /**
     * Declared last but read like any other key; Gson does not depend on field order.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getComments() {
        return this.comments;
    }

    public Integer getDownloads() {
        return this.downloads;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public Integer getFavorites() {
        return this.favorites;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getLikes() {
        return this.likes;
    }

    public String getPageURL() {
        return this.pageURL;
    }

    public String getPictureId() {
        return this.pictureId;
    }

    public String getTags() {
        return this.tags;
    }

    public String getType() {
        return this.type;
    }

    public String getUser() {
        return this.user;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public String getUserImageURL() {
        return this.userImageURL;
    }

    public VideoSet getVideos() {
        return this.videos;
    }

    public Integer getViews() {
        return this.views;
    }

    public void setComments(Integer num) {
        this.comments = num;
    }

    public void setDownloads(Integer num) {
        this.downloads = num;
    }

    public void setDuration(Integer num) {
        this.duration = num;
    }

    public void setFavorites(Integer num) {
        this.favorites = num;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setLikes(Integer num) {
        this.likes = num;
    }

    public void setPageURL(String str) {
        this.pageURL = str;
    }

    public void setPictureId(String str) {
        this.pictureId = str;
    }

    public void setTags(String str) {
        this.tags = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUser(String str) {
        this.user = str;
    }

    public void setUserId(Integer num) {
        this.userId = num;
    }

    public void setUserImageURL(String str) {
        this.userImageURL = str;
    }

    public void setVideos(VideoSet videoSet) {
        this.videos = videoSet;
    }

    public void setViews(Integer num) {
        this.views = num;
    }

    /**
     * Boxes the argument into id; every other field stays null until a setter fills it.
     */
    public MediaHit(int i) {
        this.id = Integer.valueOf(i);
    }
}
