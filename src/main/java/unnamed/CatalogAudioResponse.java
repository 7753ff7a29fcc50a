package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of an audio catalog from the catalog server: "data"."result" and whether another page
 * follows ("data"."is_next_page").
 */
public class CatalogAudioResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("result")
        private ArrayList<CatalogAudio> result;
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        public ArrayList<CatalogAudio> getResult() {
            return result;
        }

        public boolean isNextPage() {
            return isNextPage != null && isNextPage;
        }
    }
}
