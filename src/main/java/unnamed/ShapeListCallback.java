/*
 * A ShapeListListener that only holds the activity given at construction and declares no methods
 * of its own.
 */
package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class ShapeListCallback implements ShapeListListener {

    public final ObCShapeListActivity activity;

    public ShapeListCallback(ObCShapeListActivity activity) {
        this.activity = activity;
    }
}
