package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The templates that a catalog carries for offline use (a catalog's offline_json).
 */
public class OfflineImages implements Serializable {
    @Expose
    @SerializedName("image_list")
    private ArrayList<FlyerTemplate> imageList = new ArrayList<>();

    public ArrayList<FlyerTemplate> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<FlyerTemplate> imageList) {
        this.imageList = imageList;
    }
}
