/*
 * Binding for an alert dialog layout; it names no views, so only its root is reachable.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialAlert1Binding extends LayoutBinding {

    public DialAlert1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
