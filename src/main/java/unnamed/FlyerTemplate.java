/*
 * Holds one flyer template as a Gson-mapped object, each field read from and written to the JSON
 * key in its SerializedName. The list fields hold the template's layers, and the changed_* fields
 * hold single edited entries. All four constructors set the same defaults, and three of them then
 * apply their arguments. clone deep-copies the background, the layer lists and most changed_*
 * entries. copy and setAllValue move a fixed subset of fields by reference, so two templates can
 * end up sharing the same lists and nested objects.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FlyerTemplate implements Serializable, Cloneable {
    @SerializedName("audio_duration")
    @Expose
    private Integer isAudioDuration;
    @SerializedName("audio_json")
    @Expose
    private AudioJson audioJson;
    @SerializedName("background_json")
    @Expose
    private BackgroundJson backgroundJson;
    /**
     * No constructor sets this, so it starts null. clone deep-copies it, copy leaves the new
     * template's value null, and setAllValue never touches it.
     */
    @SerializedName("changed_background_json")
    @Expose
    private BackgroundJson changedBackgroundJson;
    @SerializedName("is_disable_original_audio")
    @Expose
    private Boolean isDisableOriginalAudio;
    @SerializedName("is_external_audio")
    @Expose
    private Boolean isExternalAudio;
    @SerializedName("frame_json")
    @Expose
    private FrameJson frameJson;
    /**
     * Primitive, so a template given no height by JSON or setHeight reads 0, not null; width below
     * behaves the same way.
     */
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline;
    /**
     * Unlike most flags, no constructor gives this a default, so it stays null until JSON or
     * setIsPortrait supplies one.
     */
    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;
    @SerializedName("is_show_last_edit_dialog")
    @Expose
    private boolean isShowLastEditDialog;
    /**
     * Every constructor sets this to true. clone carries the current value across; copy and
     * setAllValue do not.
     */
    @SerializedName("is_preview_original")
    @Expose
    private Boolean isPreviewOriginal;
    /**
     * Stays null unless a constructor taking a jsonId, setJsonId or the JSON sets it.
     */
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("prefix_url")
    @Expose
    private String prefixUrl;
    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("sample_image")
    @Expose
    private String sampleImg;
    @SerializedName("image_sticker_json")
    @Expose
    private ArrayList<ImageStickerJson> imageStickerJson = null;
    @SerializedName("text_json")
    @Expose
    private ArrayList<TextJson> textJson = null;
    @SerializedName("changed_text_json")
    @Expose
    private TextJson changedTextJson;
    @SerializedName("changed_image_sticker_json")
    @Expose
    private ImageStickerJson changedImageStickerJson;
    @SerializedName("changed_sticker_json")
    @Expose
    private StickerJson changedStickerJson;
    @SerializedName("changed_frame_sticker_json")
    @Expose
    private FrameImageSticker changedFrameStickerJson;

    /**
     * Starts null, as no constructor sets it. clone deep-copies it when present; copy and
     * setAllValue skip it.
     */
    @SerializedName("changed_layer_json")
    @Expose
    private CustomSettings changedLayerJson;

    @SerializedName("sticker_json")
    @Expose
    private ArrayList<StickerJson> stickerJson = null;
    @SerializedName("frame_image_sticker_json")
    @Expose
    private ArrayList<Object> frameImageStickerJsons = null;

    /**
     * The only frame sticker list that clone rebuilds element by element. copy and setAllValue do
     * not carry it over.
     */
    @SerializedName("frame_video_sticker_json")
    @Expose
    private ArrayList<FrameImageSticker> frameVideoStickerJson = null;

    /**
     * Read from and written to the JSON key timeline_url. The constructors default it to 10, and
     * getTemplateDuration and setTemplateDuration use it.
     */
    @SerializedName("timeline_url")
    @Expose
    private Integer isTemplateDuration;

    @SerializedName("template_type")
    @Expose
    private Integer templateType;

    /**
     * Starts from the shared defaults, then overwrites sampleImg, isFeatured, isOffline, jsonId
     * and isFree with the arguments. So isOffline 0 and isFree 1 last only until those lines;
     * passing isFree 0 ends with 0, and passing null ends with null.
     */
    public FlyerTemplate(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.isPreviewOriginal = true;
        this.isOffline = 0;
        this.imageStickerJson = null;
        this.textJson = null;
        this.stickerJson = null;
        this.frameImageStickerJsons = null;
        this.frameVideoStickerJson = null;
        this.isFree = 1;
        this.changedTextJson = null;
        this.changedImageStickerJson = null;
        this.changedStickerJson = null;

        this.changedFrameStickerJson = null;
        this.isShowLastEditDialog = false;
        this.isTemplateDuration = 10;
        this.isAudioDuration = -1;
        this.isDisableOriginalAudio = true;
        this.isExternalAudio = false;
        this.templateType = 1;
        this.name = "flyer design";
        this.prefixUrl = "";
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    /**
     * Gson calls this no-arg constructor when it builds an instance, so these defaults remain for
     * any key missing from the JSON. For example, JSON without template_type yields templateType
     * 1, and JSON without name yields "flyer design".
     */
    public FlyerTemplate() {
        this.isPreviewOriginal = true;
        this.isOffline = 0;
        this.imageStickerJson = null;
        this.textJson = null;
        this.stickerJson = null;
        this.frameImageStickerJsons = null;
        this.frameVideoStickerJson = null;
        this.isFree = 1;
        this.changedTextJson = null;
        this.changedImageStickerJson = null;
        this.changedStickerJson = null;

        this.changedFrameStickerJson = null;
        this.isShowLastEditDialog = false;
        this.isTemplateDuration = 10;
        this.isAudioDuration = -1;
        this.isDisableOriginalAudio = true;
        this.isExternalAudio = false;
        this.templateType = 1;
        this.name = "flyer design";
        this.prefixUrl = "";
    }

    /**
     * Same defaults as the no-arg constructor, plus the given jsonId; a null argument leaves
     * jsonId null.
     */
    public FlyerTemplate(Integer jsonId) {
        this.isPreviewOriginal = true;
        this.isOffline = 0;
        this.imageStickerJson = null;
        this.textJson = null;
        this.stickerJson = null;
        this.frameImageStickerJsons = null;
        this.frameVideoStickerJson = null;
        this.isFree = 1;
        this.changedTextJson = null;
        this.changedImageStickerJson = null;
        this.changedStickerJson = null;

        this.changedFrameStickerJson = null;
        this.isShowLastEditDialog = false;
        this.isTemplateDuration = 10;
        this.isAudioDuration = -1;
        this.isDisableOriginalAudio = true;
        this.isExternalAudio = false;
        this.templateType = 1;
        this.name = "flyer design";
        this.prefixUrl = "";
        this.jsonId = jsonId;
    }

    /**
     * Sets every default except name, which comes from the argument instead of "flyer design"; a
     * null name stays null.
     */
    public FlyerTemplate(Integer jsonId, String name) {
        this.isPreviewOriginal = true;
        this.isOffline = 0;
        this.imageStickerJson = null;
        this.textJson = null;
        this.stickerJson = null;
        this.frameImageStickerJsons = null;
        this.frameVideoStickerJson = null;
        this.isFree = 1;
        this.changedTextJson = null;
        this.changedImageStickerJson = null;
        this.changedStickerJson = null;

        this.changedFrameStickerJson = null;
        this.isShowLastEditDialog = false;
        this.isTemplateDuration = 10;
        this.isAudioDuration = -1;
        this.isDisableOriginalAudio = true;
        this.isExternalAudio = false;
        this.templateType = 1;
        this.prefixUrl = "";
        this.jsonId = jsonId;
        this.name = name;
    }

    public Integer getAudioDuration() {
        return this.isAudioDuration;
    }

    public void setAudioDuration(Integer isAudioDuration) {
        this.isAudioDuration = isAudioDuration;
    }

    public AudioJson getAudioJson() {
        return this.audioJson;
    }

    public void setAudioJson(AudioJson audioJson) {
        this.audioJson = audioJson;
    }

    public BackgroundJson getBackgroundJson() {
        return this.backgroundJson;
    }

    public void setBackgroundJson(BackgroundJson backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public BackgroundJson getChangedBackgroundJson() {
        return this.changedBackgroundJson;
    }

    public void setChangedBackgroundJson(BackgroundJson backgroundJson) {
        this.changedBackgroundJson = backgroundJson;
    }

    public Boolean getDisableOriginalAudio() {
        return this.isDisableOriginalAudio;
    }

    public void setDisableOriginalAudio(Boolean isDisableOriginalAudio) {
        this.isDisableOriginalAudio = isDisableOriginalAudio;
    }

    /**
     * Returns the is_external_audio flag that setExternalAudio stores; setAllValue pairs these two
     * when copying.
     */
    public Boolean getIsMuteExternalAudio() {
        return this.isExternalAudio;
    }

    public void setExternalAudio(Boolean isExternalAudio) {
        this.isExternalAudio = isExternalAudio;
    }

    public FrameJson getFrameJson() {
        return this.frameJson;
    }

    public void setFrameJson(FrameJson frameJson) {
        this.frameJson = frameJson;
    }

    public float getHeight() {
        return this.height;
    }

    /**
     * The value passed as totalWidth is stored as the height.
     */
    public void setHeight(float totalWidth) {
        this.height = totalWidth;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsOffline() {
        return this.isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public Integer getIsPortrait() {
        return this.isPortrait;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public boolean getShowLastEditDialog() {
        return this.isShowLastEditDialog;
    }

    public void setShowLastEditDialog(boolean isShowLastEditDialog) {
        this.isShowLastEditDialog = isShowLastEditDialog;
    }

    public Boolean getPreviewOriginal() {
        return this.isPreviewOriginal;
    }

    /**
     * Sets isPreviewOriginal; clone calls it, while copy and setAllValue never do.
     */
    public void setPreviewOriginall(Boolean isPreviewOriginal) {
        this.isPreviewOriginal = isPreviewOriginal;
    }

    public Integer getJsonId() {
        return this.jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefixUrl() {
        return this.prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    public Integer getReEdit_Id() {
        return this.reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float totalWidth) {
        this.width = totalWidth;
    }

    public String getSampleImg() {
        return this.sampleImg;
    }

    public void setSampleImg(String sampleImg) {
        this.sampleImg = sampleImg;
    }

    public ArrayList<ImageStickerJson> getImageStickerJson() {
        return this.imageStickerJson;
    }

    public void setImageStickerJson(ArrayList<ImageStickerJson> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    public ArrayList<TextJson> getTextJson() {
        return this.textJson;
    }

    public void setTextJson(ArrayList<TextJson> textJson) {
        this.textJson = textJson;
    }

    public TextJson getChangedTextJson() {
        return this.changedTextJson;
    }

    public void setChangedTextJson(TextJson mainLayerTextProperties) {
        this.changedTextJson = mainLayerTextProperties;
    }

    public ImageStickerJson getChangedImageStickerJson() {
        return this.changedImageStickerJson;
    }

    public void setChangedImageStickerJson(ImageStickerJson imageStickerJson) {
        this.changedImageStickerJson = imageStickerJson;
    }

    public StickerJson getChangedStickerJson() {
        return this.changedStickerJson;
    }

    public void setChangedStickerJson(StickerJson mainLayerStickerProperties) {
        this.changedStickerJson = mainLayerStickerProperties;
    }

    public FrameImageSticker getChangedFrameStickerJson() {
        return this.changedFrameStickerJson;
    }

    public void setChangedFrameStickerJson(FrameImageSticker frameImageSticker) {
        this.changedFrameStickerJson = frameImageSticker;
    }

    public CustomSettings getChangedLayerJson() {
        return changedLayerJson;
    }

    public void setChangedLayerJson(CustomSettings layerProperties) {
        this.changedLayerJson = layerProperties;
    }

    public ArrayList<StickerJson> getStickerJson() {
        return this.stickerJson;
    }

    public void setStickerJson(ArrayList<StickerJson> stickerJson) {
        this.stickerJson = stickerJson;
    }

    public ArrayList<Object> getFrameImageStickerJson() {
        return this.frameImageStickerJsons;
    }

    public void setFrameImageStickerJson(ArrayList<Object> frameImageStickerJsons) {
        this.frameImageStickerJsons = frameImageStickerJsons;
    }

    public ArrayList<FrameImageSticker> getFrameVideoStickerJson() {
        return this.frameVideoStickerJson;
    }

    public void setFrameVideoStickerJson(ArrayList<FrameImageSticker> frameVideoStickerJson) {
        this.frameVideoStickerJson = frameVideoStickerJson;
    }

    public Integer getTemplateDuration() {
        return this.isTemplateDuration;
    }

    public void setTemplateDuration(Integer isTemplateDuration) {
        this.isTemplateDuration = isTemplateDuration;
    }

    public Integer getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    /**
     * Builds a debug string labelled JsonListObj that lists every field. Nested objects and lists
     * print through their own toString, so the text grows with the number of layers.
     */
    public String toString() {
        return "JsonListObj{sampleImg='" + this.sampleImg + "', isPreviewOriginal=" + this.isPreviewOriginal + ", isFeatured=" + this.isFeatured + ", isOffline=" + this.isOffline + ", jsonId=" + this.jsonId + ", isPortrait=" + this.isPortrait + ", frameJson=" + this.frameJson + ", backgroundJson=" + this.backgroundJson + ", height=" + this.height + ", width=" + this.width + ", imageStickerJson=" + this.imageStickerJson + ", textJson=" + this.textJson + ", stickerJson=" + this.stickerJson + ", frameImageStickerJsons=" + this.frameImageStickerJsons + ", frameVideoStickerJson=" + this.frameVideoStickerJson + ", isFree=" + this.isFree + ", reEdit_Id=" + this.reEdit_Id + ", changedTextJson=" + this.changedTextJson + ", changedImageStickerJson=" + this.changedImageStickerJson + ", changedStickerJson=" + this.changedStickerJson + ", changedBackgroundJson=" + this.changedBackgroundJson + ", changedFrameStickerJson=" + this.changedFrameStickerJson + ", changedLayerJson=" + this.changedLayerJson + ", audioJson=" + this.audioJson + ", isShowLastEditDialog=" + this.isShowLastEditDialog + ", isTemplateDuration=" + this.isTemplateDuration + ", isAudioDuration=" + this.isAudioDuration + ", isDisableOriginalAudio=" + this.isDisableOriginalAudio + ", isExternalAudio=" + this.isExternalAudio + ", templateType=" + this.templateType + ", name='" + this.name + "', prefixUrl='" + this.prefixUrl + "'}";
    }

    public FlyerTemplate clone() throws CloneNotSupportedException {
        // super.clone first copies every field as it is. Fields this method never reassigns keep
        // the source's references and values: frameJson, audioJson, frameImageStickerJsons,
        // changedFrameStickerJson and isShowLastEditDialog.
        FlyerTemplate jsonListObj = (FlyerTemplate) super.clone();
        jsonListObj.setSampleImg(this.sampleImg);
        jsonListObj.setPreviewOriginall(this.isPreviewOriginal);
        jsonListObj.setIsFeatured(this.isFeatured);
        jsonListObj.setIsOffline(this.isOffline);
        jsonListObj.setJsonId(this.jsonId);
        jsonListObj.setIsPortrait(this.isPortrait);
        jsonListObj.setName(this.name);
        jsonListObj.setPrefixUrl(this.prefixUrl);
        // A clone failure here is not caught and leaves the method through its throws clause,
        // unlike the per-element failures in the lists below; a null background stays null.
        if (this.backgroundJson != null) {
            jsonListObj.setBackgroundJson(this.backgroundJson.clone());
        } else {
            jsonListObj.setBackgroundJson((BackgroundJson) null);
        }
        jsonListObj.setHeight(this.height);
        jsonListObj.setWidth(this.width);
        ArrayList<ImageStickerJson> imageStickerJsonList = this.imageStickerJson;
        // A new list is built even when the source list is null, so a null list becomes an empty
        // one. For example, a source textJson of null gives the clone a textJson of size 0.
        ArrayList<ImageStickerJson> listImage = new ArrayList<>();
        if (imageStickerJsonList != null) {
            for (ImageStickerJson stickerJson1 : imageStickerJsonList) {
                try {
                    // An element whose clone throws is logged and skipped, so the new list can be
                    // shorter than the source. Each element must be non-null, since clone is
                    // called on it.
                    listImage.add(stickerJson1.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        jsonListObj.setImageStickerJson(listImage);

        ArrayList<TextJson> textJsonList = this.textJson;
        ArrayList<TextJson> listText = new ArrayList<>();
        if (textJsonList != null) {
            for (TextJson textJson1 : textJsonList) {
                try {
                    listText.add(textJson1.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        jsonListObj.setTextJson(listText);

        ArrayList<StickerJson> stickerJsonList = this.stickerJson;
        ArrayList<StickerJson> listSticker = new ArrayList<>();
        if (stickerJsonList != null) {
            for (StickerJson stickerJson : stickerJsonList) {
                try {
                    listSticker.add(stickerJson.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        jsonListObj.setStickerJson(listSticker);
        // Only the frame video stickers get a fresh list of clones here.
        ArrayList<FrameImageSticker> frameImageStickerList = this.frameVideoStickerJson;
        ArrayList<FrameImageSticker> frameListSticker = new ArrayList<>();
        if (frameImageStickerList != null) {
            for (FrameImageSticker frameStickerJson : frameImageStickerList) {
                try {
                    frameListSticker.add(frameStickerJson.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        jsonListObj.setFrameVideoStickerJson(frameListSticker);
        jsonListObj.setIsFree(this.isFree);
        jsonListObj.setReEdit_Id(this.reEdit_Id);
        // Each changed_* entry is cloned when present and set to null otherwise. A
        // CloneNotSupportedException from these calls propagates out of clone.
        if (this.changedTextJson != null) {
            jsonListObj.setChangedTextJson(this.changedTextJson.clone());
        } else {
            jsonListObj.setChangedTextJson((TextJson) null);
        }

        if (this.changedImageStickerJson != null) {
            jsonListObj.setChangedImageStickerJson(this.changedImageStickerJson.clone());
        } else {
            jsonListObj.setChangedImageStickerJson((ImageStickerJson) null);
        }
        if (this.changedStickerJson != null) {
            jsonListObj.setChangedStickerJson(this.changedStickerJson.clone());
        } else {
            jsonListObj.setChangedStickerJson((StickerJson) null);
        }
        if (this.changedLayerJson != null) {
            jsonListObj.setChangedLayerJson(this.changedLayerJson.clone());
        } else {
            jsonListObj.setChangedLayerJson((CustomSettings) null);
        }
        if (this.changedBackgroundJson != null) {
            jsonListObj.setChangedBackgroundJson(this.changedBackgroundJson.clone());
        } else {
            jsonListObj.setChangedBackgroundJson((BackgroundJson) null);
        }

        jsonListObj.setTemplateDuration(this.isTemplateDuration);
        jsonListObj.setAudioDuration(this.isAudioDuration);
        jsonListObj.setDisableOriginalAudio(this.isDisableOriginalAudio);
        jsonListObj.setExternalAudio(this.isExternalAudio);
        jsonListObj.setTemplateType(this.templateType);
        return jsonListObj;
    }

    /**
     * Builds a template through the no-arg constructor, then copies a subset of fields by
     * reference. The lists and nested objects are shared with the source, so adding a layer to one
     * template's textJson list shows in the other. Fields left out keep the constructor defaults.
     * For example, a source with isPreviewOriginal false gives a copy with true, and the copy's
     * audioJson, changed_* entries and both frame sticker lists are null.
     */
    public FlyerTemplate copy() {
        FlyerTemplate jsonListObj = new FlyerTemplate();
        jsonListObj.setSampleImg(this.sampleImg);
        jsonListObj.setIsFeatured(this.isFeatured);
        jsonListObj.setShowLastEditDialog(this.isShowLastEditDialog);
        jsonListObj.setHeight(this.height);
        jsonListObj.setIsFree(this.isFree);
        jsonListObj.setIsOffline(this.isOffline);
        jsonListObj.setJsonId(this.jsonId);
        jsonListObj.setIsPortrait(this.isPortrait);
        jsonListObj.setFrameJson(this.frameJson);
        jsonListObj.setBackgroundJson(this.backgroundJson);
        jsonListObj.setWidth(this.width);
        jsonListObj.setImageStickerJson(this.imageStickerJson);
        jsonListObj.setTextJson(this.textJson);
        jsonListObj.setStickerJson(this.stickerJson);
        jsonListObj.setReEdit_Id(this.reEdit_Id);
        jsonListObj.setAudioDuration(this.isAudioDuration);
        jsonListObj.setTemplateDuration(this.isTemplateDuration);
        jsonListObj.setDisableOriginalAudio(this.isDisableOriginalAudio);
        jsonListObj.setExternalAudio(this.isExternalAudio);
        jsonListObj.setTemplateType(this.templateType);
        jsonListObj.setName(this.name);
        jsonListObj.setPrefixUrl(this.prefixUrl);
        return jsonListObj;
    }

    /**
     * Overwrites this template's fields with the argument's, by reference. It moves the same set
     * of fields as copy except isShowLastEditDialog. Untouched fields keep this template's values:
     * audioJson, isPreviewOriginal, the changed_* entries and both frame sticker lists. The
     * argument must not be null, since its getters are called directly.
     */
    public void setAllValue(FlyerTemplate jsonListObj) {
        setSampleImg(jsonListObj.getSampleImg());
        setIsFeatured(jsonListObj.getIsFeatured());
        setHeight(jsonListObj.getHeight());
        setIsFree(jsonListObj.getIsFree());
        setIsOffline(jsonListObj.getIsOffline());
        setJsonId(jsonListObj.getJsonId());
        setIsPortrait(jsonListObj.getIsPortrait());
        setFrameJson(jsonListObj.getFrameJson());
        setBackgroundJson(jsonListObj.getBackgroundJson());
        setWidth(jsonListObj.getWidth());
        setImageStickerJson(jsonListObj.getImageStickerJson());
        setTextJson(jsonListObj.getTextJson());
        setStickerJson(jsonListObj.getStickerJson());
        setReEdit_Id(jsonListObj.getReEdit_Id());
        setAudioDuration(jsonListObj.getAudioDuration());
        setTemplateDuration(jsonListObj.getTemplateDuration());
        // getIsMuteExternalAudio returns the is_external_audio flag, so this carries that flag
        // across unchanged.
        setExternalAudio(jsonListObj.getIsMuteExternalAudio());
        setDisableOriginalAudio(jsonListObj.getDisableOriginalAudio());
        setTemplateType(jsonListObj.getTemplateType());
        setName(jsonListObj.getName());
        setPrefixUrl(jsonListObj.getPrefixUrl());
    }
}
