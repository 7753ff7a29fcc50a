package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class HorizontalSelectorView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
   protected HorizontalSelectorView() {
      // Passes a null Context to the superclass; the class is abstract, so only subclasses call
      // this.
      super((Context)null);
   }
}
