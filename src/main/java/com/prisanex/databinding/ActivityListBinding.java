/*
 * Binding for the category list screen's layout; it adds nothing to the shared list screen views
 * it inherits.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityListBinding extends ListScreenBinding {

    public ActivityListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
