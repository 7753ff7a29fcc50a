package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The bundled English word list (assets en_words.json) that the search box suggests from.
 */
public class WordListResponse implements Serializable {
    @SerializedName("en_words")
    private ArrayList<String> enWords;

    public ArrayList<String> getEnWords() {
        return enWords;
    }
}
