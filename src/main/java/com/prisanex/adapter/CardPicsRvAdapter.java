/*
 * Binds a list of ListModel cards, each an image and a title, to RecyclerView rows. When a row is
 * tapped, it opens a PicListDialFrag dialog that carries that card's end URL and title. Each bound
 * row stores its position as a view tag and uses the adapter itself as its click listener, so
 * onClick finds the tapped item from the tag. The list is kept by reference, not copied, so
 * changes the caller makes to it show up here.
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
import com.prisanex.databinding.RowRvCardPicBinding;
import com.prisanex.model.local.ListModel;
import com.prisanex.util.Util;
import com.prisanex.view.PicListDialFrag;

import java.util.ArrayList;

public class CardPicsRvAdapter extends RecyclerView.Adapter<CardPicsRvAdapter.RvPicsViewHolder> implements View.OnClickListener {
    private ArrayList<ListModel> arrDataList;
    private Context context;
    private FragmentManager fragmentManager;
    private LayoutInflater layoutInflater;

    class RvPicsViewHolder extends RecyclerView.ViewHolder {
        private RowRvCardPicBinding dBinding;

        public RvPicsViewHolder(RowRvCardPicBinding dBinding) {
            super(dBinding.getRoot());
            this.dBinding = dBinding;
        }
    }

    public CardPicsRvAdapter(Context context, ArrayList<ListModel> arrDataList, FragmentManager fragmentManager) {
        this.context = context;
        this.arrDataList = arrDataList;
        this.fragmentManager = fragmentManager;
        // With a null context the inflater stays null. openPicListDialFrag also needs the context
        // to resolve its argument keys, so a non-null context is needed for the adapter to work.
        if (context != null) {
            this.layoutInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public RvPicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvPicsViewHolder(DataBindingUtil.inflate(this.layoutInflater, R.layout.row_rv_card_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RvPicsViewHolder holder, int position) {
        set(holder, position);
    }

    private void set(RvPicsViewHolder holder, int position) {
        // Util.loadImage gets the row's progress bar along with the image view.
        Util.loadImage(this.arrDataList.get(position).getImage(), holder.dBinding.ivPic, holder.dBinding.pb);
        holder.dBinding.tvTitle.setText(this.arrDataList.get(position).getTitle());
        // Holders are recycled across positions, so the tag is reset on every bind. This makes the
        // one shared listener read the row's current position.
        holder.dBinding.llRoot.setTag(position);
        holder.dBinding.llRoot.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return this.arrDataList.size();
    }

    @Override
    public void onClick(View v) {
        // Only clicks on llRoot views act, and every row's llRoot is registered in set.
        if (v.getId() == R.id.llRoot) {
            openPicListDialFrag((Integer) v.getTag());
        }
    }

    private void openPicListDialFrag(int POS) {
        Bundle b = new Bundle();
        // The argument keys are string resources, so the dialog can read the values back with the
        // same resource ids.
        b.putString(this.context.getString(R.string.int__pic_list_act__end_url), this.arrDataList.get(POS).getEndUrl());
        b.putString(this.context.getString(R.string.int__pic_list_act__heading), this.arrDataList.get(POS).getTitle());
        PicListDialFrag frag = new PicListDialFrag();
        frag.setArguments(b);
        frag.show(this.fragmentManager, "picList");
    }
}
