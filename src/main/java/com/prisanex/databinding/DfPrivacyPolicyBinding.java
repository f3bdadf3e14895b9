/*
 * Binding for the privacy policy dialog's layout; it exposes only the nested header, whose heading
 * the dialog sets and whose right button it hides.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.prisanex.R;

public class DfPrivacyPolicyBinding extends LayoutBinding {
    public final HeaderBinding header;

    public DfPrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        header = new HeaderBinding(bindingComponent, root.findViewById(R.id.header));
    }
}
