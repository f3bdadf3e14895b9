/*
 * Binding for the shared header layout: a heading text, a right-hand button and a tab menu button,
 * each found by id in the constructor. Other bindings build one over the header view they find in
 * their own root. Screens then set the heading and show or hide the button.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nightonke.boommenu.BoomMenuButton;
import com.prisanex.R;

public class HeaderBinding extends LayoutBinding {
    public final TextView tvHeading;
    public final Button flRight;
    public final BoomMenuButton bmTabs;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvHeading = root.findViewById(R.id.tvHeading);
        flRight = root.findViewById(R.id.flRight);
        bmTabs = root.findViewById(R.id.bmTabs);
    }
}
