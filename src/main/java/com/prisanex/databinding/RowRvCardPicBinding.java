/*
 * Binding for a card row in the category grid: the clickable root layout, the picture, its loading
 * bar and the category title. Tests tap llRoot to open a category and read tvTitle for each card's
 * text.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prisanex.R;

public class RowRvCardPicBinding extends LayoutBinding {
    public final LinearLayout llRoot;
    public final ImageView ivPic;
    public final ProgressBar pb;
    public final TextView tvTitle;

    public RowRvCardPicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        llRoot = root.findViewById(R.id.llRoot);
        ivPic = root.findViewById(R.id.ivPic);
        pb = root.findViewById(R.id.pb);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
