/*
 * Binding for a progress dialog layout; like the alert binding, it names no views beyond its root.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialProgressBinding extends LayoutBinding {

    public DialProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
