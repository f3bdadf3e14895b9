/*
 * Dialog fragment that lists the strings stored under one database path. onCreateView inflates the
 * layout, reads the path and a heading from the fragment arguments, sets up the header, a
 * three-column grid and a banner ad, then subscribes to that path in Firebase Realtime Database.
 * Each data event clears arrPics, refills it with each child's value as a string and installs a
 * new PicsRvAdapter that also receives the heading, while a cancelled read shows an error text.
 * The listener is removed in onDestroyView and added again whenever a new view is created.
 */
package com.prisanex.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.prisanex.R;
import com.prisanex.adapter.PicsRvAdapter;
import com.prisanex.databinding.DfPicListBinding;
import com.prisanex.view.base.BaseDialFrag;

import java.util.ArrayList;

public class PicListDialFrag extends BaseDialFrag implements ValueEventListener {

    private DfPicListBinding dBinding;
    /**
     * Points at endUrl; it is set in initTasks before listeners registers this fragment on it.
     */
    private DatabaseReference databaseReference;
    /**
     * Created in initTasks for each new view and cleared and refilled on every data event.
     */
    private ArrayList<String> arrPics;
    /**
     * endUrl is the database path and heading is the title; both are read from the arguments and
     * set before any other setup uses them.
     */
    private String endUrl, heading;


    //-----------------------------------------------------------------------------------
    // Inherited Methods
    //-----------------------------------------------------------------------------------

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initTasks, because every setup step works on its views.
        dBinding = DataBindingUtil.inflate(inflater, R.layout.df_pic_list, container, false);
        // initTasks must run before listeners, because setupFirebase inside it creates
        // databaseReference, which listeners registers on.
        initTasks();
        listeners();
        return dBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView adds the listener again for a new view.
        databaseReference.removeEventListener(this);
    }

    //-----------------------------------------------------------------------------------
    // Listener registration
    //-----------------------------------------------------------------------------------

    private void listeners() {
        // Delivers the path's current data right away, then calls onDataChange again on every
        // change until onDestroyView removes the listener.
        databaseReference.addValueEventListener(this);

        // Each ad callback only calls the AdListener base implementation.
        dBinding.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

            }
        });
    }

    //-----------------------------------------------------------------------------------
    // Helping methods
    //-----------------------------------------------------------------------------------

    private void initTasks() {
        dBinding.llProgress.setVisibility(View.VISIBLE);
        arrPics = new ArrayList<>();
        // Runs first, because setupHeader needs heading and setupFirebase needs endUrl.
        getArgData();
        setupHeader();
        setupRv();
        setupFirebase();
        loadAd();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        dBinding.bannerAd.loadAd(adRequest);
    }

    private void setupFirebase() {
        databaseReference = FirebaseDatabase.getInstance().getReference(endUrl);
    }

    private void setupHeader() {
        dBinding.header.tvHeading.setText(heading);
        // The right header button is hidden because this dialog has no menu.
        dBinding.header.flRight.setVisibility(View.GONE);
    }

    private void getArgData() {
        // The argument keys are themselves string resources, so the caller must put both values
        // under those same resource strings.
        endUrl = getArguments().getString(getString(R.string.int__pic_list_act__end_url));
        heading = getArguments().getString(getString(R.string.int__pic_list_act__heading));
    }

    private void setupRv() {
        // Vertical three-column grid, and up to 100 off-screen item views are cached.
        dBinding.rv.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        dBinding.rv.setItemViewCacheSize(100);
    }


    private void setRvAdapter() {
        // The child fragment manager is passed because the adapter works inside this dialog
        // fragment, and the heading goes to it as well.
        PicsRvAdapter picsRvAdapter = new PicsRvAdapter(getActivity(), arrPics, getChildFragmentManager(), heading);
        dBinding.rv.setAdapter(picsRvAdapter);
    }

    //-----------------------------------------------------------------------------------
    // Firebase Listeners
    //-----------------------------------------------------------------------------------

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The progress view and error text are hidden on every delivery, so a later success clears
        // an earlier error.
        dBinding.llProgress.setVisibility(View.GONE);
        dBinding.tvSomethingWrong.setVisibility(View.GONE);
        // the listener fires again on every change, so rebuild the list from scratch
        arrPics.clear();
        for (DataSnapshot data : dataSnapshot.getChildren()) {
            // Each child value is stored through toString, so a number or a nested map ends up in
            // its string form.
            arrPics.add(data.getValue().toString());
        }
        setRvAdapter();
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        dBinding.llProgress.setVisibility(View.GONE);
        // A refused or failed read replaces the progress view with the error text.
        dBinding.tvSomethingWrong.setVisibility(View.VISIBLE);
    }
}
