/*
 * Binding for a picture row in a list: like the card row but without a title, so it holds only the
 * tappable root layout, the picture and its loading bar.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.prisanex.R;

public class RowRvPicBinding extends LayoutBinding {
    public final LinearLayout llRoot;
    public final ImageView ivPic;
    public final ProgressBar pb;

    public RowRvPicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llRoot = root.findViewById(R.id.llRoot);
        ivPic = root.findViewById(R.id.ivPic);
        pb = root.findViewById(R.id.pb);
    }
}
