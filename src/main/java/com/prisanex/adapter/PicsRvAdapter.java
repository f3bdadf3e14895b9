/*
 * Shows a list of picture URLs and, when one is tapped, opens a PicViewDialFrag dialog. The dialog
 * receives the adapter's heading and a copy of the list rotated so the tapped picture comes first.
 * As in the card adapter, each row's position is kept in its llRoot tag, and the adapter serves as
 * the shared click listener. The context must be non-null, because it supplies both the inflater
 * and the argument keys.
 */
package com.prisanex.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.R;
import com.prisanex.databinding.RowRvPicBinding;
import com.prisanex.util.Util;
import com.prisanex.view.PicViewDialFrag;

import java.util.ArrayList;

public class PicsRvAdapter extends RecyclerView.Adapter<PicsRvAdapter.RvPicsViewHolder> implements View.OnClickListener {
    private ArrayList<String> arrPics;
    private Context context;
    private FragmentManager fragmentManager;
    private String heading;
    private LayoutInflater layoutInflater;

    class RvPicsViewHolder extends RecyclerView.ViewHolder {
        private RowRvPicBinding dBinding;

        public RvPicsViewHolder(RowRvPicBinding dBinding) {
            super(dBinding.getRoot());
            this.dBinding = dBinding;
        }
    }

    public PicsRvAdapter(Context context, ArrayList<String> arrPics, FragmentManager fragmentManager, String heading) {
        this.context = context;
        this.arrPics = arrPics;
        this.fragmentManager = fragmentManager;
        this.heading = heading;
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RvPicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvPicsViewHolder(DataBindingUtil.inflate(this.layoutInflater, R.layout.row_rv_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RvPicsViewHolder holder, int position) {
        set(holder, position);
    }

    private void set(RvPicsViewHolder holder, int position) {
        Util.loadImage(this.arrPics.get(position), holder.dBinding.ivPic, holder.dBinding.pb);
        // The tag is refreshed on each bind because holders are reused for other positions.
        // onClick reads the tapped index from it.
        holder.dBinding.llRoot.setTag(position);
        holder.dBinding.llRoot.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return this.arrPics.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than llRoot are ignored.
        if (v.getId() == R.id.llRoot) {
            openPicViewDialFrag((Integer) v.getTag());
        }
    }

    private void openPicViewDialFrag(int POS) {
        Bundle b = new Bundle();
        b.putString(this.context.getString(R.string.arg__pic_view_dial_frag__heading), this.heading);
        // The viewer starts at the tapped picture while keeping the others in their circular
        // order, so it can step past the end back to the first picture.
        b.putStringArrayList(this.context.getString(R.string.arg__pic_view_dial_frag__pic_arr), getFilteredArr(this.arrPics, POS));
        PicViewDialFrag frag = new PicViewDialFrag();
        frag.setArguments(b);
        frag.show(this.fragmentManager, "picView");
    }

    // Returns a copy of the list rotated so that the picture at POS comes first
    private ArrayList<String> getFilteredArr(ArrayList<String> originalArr, int POS) {
        // Copying first keeps arrPics in its original order for this adapter.
        ArrayList<String> filteredArr = new ArrayList<>();
        filteredArr.addAll(originalArr);
        // Each pass moves the head to the tail. For example, with [a, b, c, d] and POS 2, this
        // gives [b, c, d, a] and then [c, d, a, b]. POS 0 returns an unchanged copy. Each
        // remove(0) shifts the whole list, so the cost grows with POS times the list size.
        for (int index = 0; index < POS; index++) {
            filteredArr.add(filteredArr.get(0));
            filteredArr.remove(0);
        }
        return filteredArr;
    }
}
