/*
 * Binding for the picture viewer dialog's layout, exposing a nested header binding and the list
 * that shows the pictures.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prisanex.R;

public class DfPicViewBinding extends LayoutBinding {
    public final HeaderBinding header;
    public final RecyclerView rv;

    public DfPicViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The included header gets its own binding over that view, so the header's id lookups stay
        // inside it.
        header = new HeaderBinding(bindingComponent, root.findViewById(R.id.header));
        rv = root.findViewById(R.id.rv);
    }
}
