package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A view model factory that can also create from creation extras: lifecycle 2.5's
 * ViewModelProvider.Factory, whose create(Class, CreationExtras) is {@link #h}. The served
 * lifecycle 2.3.1 has only create(Class), so this type adds the other.
 */
public interface Km0 extends ViewModelProvider.Factory {
    ViewModel h(Class modelClass, CreationExtras extras);
}
