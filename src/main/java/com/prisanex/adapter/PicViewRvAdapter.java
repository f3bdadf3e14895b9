/*
 * Shows a list of image URLs one per row, loading each with Util.loadImage into the row's image
 * view and progress bar. The list is public and kept by reference, so removeTopItem rotates the
 * caller's list as well as what is displayed.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prisanex.R;
import com.prisanex.databinding.RowRvPicViewBinding;
import com.prisanex.util.Util;

import java.util.ArrayList;

public class PicViewRvAdapter extends RecyclerView.Adapter<PicViewRvAdapter.PicViewViewHolder> {
    public ArrayList<String> arrPic;
    private Context context;
    private LayoutInflater layoutInflater;

    class PicViewViewHolder extends RecyclerView.ViewHolder {
        private RowRvPicViewBinding dBinding;

        public PicViewViewHolder(RowRvPicViewBinding dBinding) {
            super(dBinding.getRoot());
            this.dBinding = dBinding;
        }
    }

    public PicViewRvAdapter(Context context, ArrayList<String> arrPic) {
        this.context = context;
        this.arrPic = arrPic;
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public PicViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicViewViewHolder(DataBindingUtil.inflate(this.layoutInflater, R.layout.row_rv_pic_view, parent, false));
    }

    @Override
    public void onBindViewHolder(PicViewViewHolder holder, int position) {
        set(holder, position);
    }

    private void set(PicViewViewHolder holder, int position) {
        // The only binding is the image load; rows have no click handling here.
        Util.loadImage(this.arrPic.get(position), holder.dBinding.ivPic, holder.dBinding.pb);
    }

    @Override
    public int getItemCount() {
        return this.arrPic.size();
    }

    // Moves the first picture to the end of the list
    public void removeTopItem() {
        // The picture is appended before it is removed, so it is never lost. For example, [a, b,
        // c] becomes [b, c, a]. On an empty list, get(0) throws IndexOutOfBoundsException.
        this.arrPic.add(this.arrPic.get(0));
        this.arrPic.remove(0);
        // Every position shifts by one, so the whole data set is refreshed rather than a single
        // item.
        notifyDataSetChanged();
    }
}
