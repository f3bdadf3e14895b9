/*
 * A full-screen dialog that reads a heading and a list of picture ids from its arguments, inflates
 * the viewer layout and wires a non-scrolling list to a swipe helper. onCreateView inflates first
 * and only then calls setupHeader and setupRv, because both work through dBinding. Each left or
 * right swipe calls the adapter's removeTopItem, which reorders the adapter's list so the next
 * picture comes to the front.
 */
package com.prisanex.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.R;
import com.prisanex.adapter.PicViewRvAdapter;
import com.prisanex.databinding.DfPicViewBinding;
import com.prisanex.view.base.BaseDialFrag;

/**
 * Shows the pictures one at a time, the first in front; swiping the front picture away sends it to
 * the back and brings the next one to the front.
 */
public class PicViewDialFrag extends BaseDialFrag {

    /**
     * Set in onCreateView; the helper methods read it, so they must not run before inflation.
     */
    private DfPicViewBinding dBinding;
    /**
     * Kept in a field so the swipe callback can reach the adapter it reorders.
     */
    private PicViewRvAdapter picViewRvAdapter;

    //-----------------------------------------------------------------------------------
    // Inherited Methods
    //-----------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root to its window
        // itself.
        dBinding = DataBindingUtil.inflate(inflater, R.layout.df_pic_view, container, false);
        setupHeader();
        setupRv();
        return dBinding.getRoot();
    }

    //-----------------------------------------------------------------------------------
    // Helping methods
    //-----------------------------------------------------------------------------------

    private void setupHeader() {
        // The argument key is itself a string resource, so the caller must store the heading under
        // that same resource text.
        dBinding.header.tvHeading.setText(getArguments().getString(getString(R.string.arg__pic_view_dial_frag__heading)));
        // Hidden in this dialog; the tests expect it to be GONE.
        dBinding.header.flRight.setVisibility(View.GONE);
    }

    private void setupRv() {
        // The pictures arrive as a string list under another resource-named key. In the tests,
        // tapping the second of one, two, three yields an adapter list of two, three, one.
        picViewRvAdapter = new PicViewRvAdapter(getActivity(), getArguments().getStringArrayList(getString(R.string.arg__pic_view_dial_frag__pic_arr)));
        // Each picture fills the list and the list does not scroll, so only the front one shows.
        dBinding.rv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        dBinding.rv.setAdapter(picViewRvAdapter);
        // Drag flags of 0 turn off reordering by drag; left and right are the swipe directions, so
        // a swipe either way triggers onSwiped.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // No move is ever accepted, which matches the zero drag flags.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped holder and the direction are ignored, and removeTopItem runs on every
                // swipe. In the tests, this turns two, three, one into three, one, two, with the
                // new front row back at zero horizontal translation.
                picViewRvAdapter.removeTopItem();
            }
        }).attachToRecyclerView(dBinding.rv);
    }
}
