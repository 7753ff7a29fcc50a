/*
 * Gson model for a response whose "data" object holds a "result" array of AppInfo; getData returns
 * the parsed body and getResults its list, which stays null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FontResponse extends BaseResponse {
    @Expose
    @SerializedName("data")
    private DataBody data;

    public DataBody getData() {
        return data;
    }

    public void setData(DataBody data) {
        this.data = data;
    }


	public class DataBody {
		@Expose
		@SerializedName("result")
		private ArrayList<AppInfo> results;

		public final ArrayList getResults() {
			return this.results;
		}
	}
}
