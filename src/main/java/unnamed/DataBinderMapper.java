package unnamed;

import android.view.View;

import java.util.List;

/**
 * Maps a layout's inflated views to its generated binding. a() lists the mappers of the libraries
 * this one depends on; b(view) and c(views) give the binding of a layout, or null for layouts the
 * mapper does not know.
 */
public abstract class DataBinderMapper {
    public abstract List a();

    public abstract ViewDataBinding b(View view);

    public abstract ViewDataBinding c(View[] views);
}
