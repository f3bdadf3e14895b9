package android.databinding;

import android.view.View;

/**
 * The mapper that the data binding library creates itself; each call goes to DataBinderMapperImpl,
 * which knows this app's layouts.
 */
public class DataBinderMapper {
    /**
     * Read by ViewDataBinding: from 14 on, bindings keep themselves in a view tag under an id.
     */
    static final int TARGET_MIN_SDK = 16;

    private DataBinderMapper impl;

    private DataBinderMapper impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
