/*
 * Binding for one picture in the viewer: just the image and the progress bar shown while it loads,
 * with no tappable root layout.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.prisanex.R;

public class RowRvPicViewBinding extends LayoutBinding {
    public final ImageView ivPic;
    public final ProgressBar pb;

    public RowRvPicViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivPic = root.findViewById(R.id.ivPic);
        pb = root.findViewById(R.id.pb);
    }
}
