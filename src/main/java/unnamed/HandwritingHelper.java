/*
 * Static wrappers around newer platform APIs. They build a topics request builder, create a
 * deletion request builder, mark an EditText as a handwriting delegate and set handwriting bounds
 * offsets on a SearchBar. Two methods have empty bodies.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class HandwritingHelper {

    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void performNoOp() {
        // Empty method
    }

    public static void enableHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float horizontalOffset, float verticalOffset) {
        // The first argument extends the left bound and the second the right bound. The top and
        // bottom offsets stay zero.
        searchBar.setHandwritingBoundsOffsets(horizontalOffset, 0.0f, verticalOffset, 0.0f);
    }

    public static void performNoOpAlt() {
        // Empty method
    }
}
