package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
   protected HorizontalSelectorView(Context context) {
      // The class is abstract, so only subclasses call this, with the context they are built in.
      super(context);
   }
}
