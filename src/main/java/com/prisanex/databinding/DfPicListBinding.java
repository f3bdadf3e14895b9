/*
 * Binding for the picture list dialog's layout, holding the same shared list screen views as the
 * category list.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DfPicListBinding extends ListScreenBinding {

    public DfPicListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
