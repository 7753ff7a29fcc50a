// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl (the data binding
// runtime is not served here): the mapper of the binding adapters library, which has no layouts of
// its own, so it depends on no other mapper and binds no view.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewDataBinding;
import unnamed.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List a() {
        return new ArrayList();
    }

    @Override
    public ViewDataBinding b(View view) {
        return null;
    }

    @Override
    public ViewDataBinding c(View[] views) {
        return null;
    }
}
