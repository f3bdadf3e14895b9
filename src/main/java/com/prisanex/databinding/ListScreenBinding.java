/*
 * Each field is filled by an id lookup in the constructor. The progress row, error text, list and
 * banner are what the screens switch between: once data arrives, tests expect the progress row to
 * be gone and either the list filled or the error text visible.
 */
package com.prisanex.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.prisanex.R;

/**
 * The views that the category list and the picture list share.
 */
public abstract class ListScreenBinding extends LayoutBinding {
    public final HeaderBinding header;
    public final LinearLayout llProgress;
    public final TextView tvSomethingWrong;
    public final RecyclerView rv;
    public final AdView bannerAd;

    protected ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Wrapping the included header view in its own binding keeps its id lookups inside that
        // view rather than the whole screen.
        header = new HeaderBinding(bindingComponent, root.findViewById(R.id.header));
        llProgress = root.findViewById(R.id.llProgress);
        tvSomethingWrong = root.findViewById(R.id.tvSomethingWrong);
        rv = root.findViewById(R.id.rv);
        bannerAd = root.findViewById(R.id.bannerAd);
    }
}
