/*
 * Main screen that shows a three-column grid of items read from the Firebase Realtime Database
 * node "list", with a banner ad and a pop-out menu for sharing, rating, feedback and the privacy
 * policy. onCreate first checks for a network, and only then does initTasks create the list, menu,
 * database reference, grid and ad. After that, listeners registers this activity for clicks and
 * database updates, so it must follow initTasks. Each database update refills arrDataList and
 * replaces the grid's adapter. Back needs two presses within two seconds to close the screen.
 */
package com.prisanex.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum;
import com.nightonke.boommenu.BoomButtons.HamButton;
import com.nightonke.boommenu.BoomButtons.OnBMClickListener;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;
import com.prisanex.R;
import com.prisanex.adapter.CardPicsRvAdapter;
import com.prisanex.databinding.ActivityListBinding;
import com.prisanex.model.local.ListModel;
import com.prisanex.util.SpacesItemDecoration;
import com.prisanex.util.Util;
import com.prisanex.view.base.BaseAct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the header button and as its own ValueEventListener on the
 * database node.
 */
public class ListAct extends BaseAct implements View.OnClickListener, ValueEventListener {

    /**
     * Set in onCreate before any other use; every view here is reached through it.
     */
    private ActivityListBinding dBinding;
    /**
     * Recreated on each first back press; its pending backRunnable is what ends the two-second
     * window.
     */
    private Handler backHandler;
    /**
     * True from a first back press until either the window ends or a second press finishes the
     * activity.
     */
    private boolean isBackPressed;
    private Snackbar backSnackBar;
    /**
     * Stays null when offline at creation, since setupFirebase then never runs.
     */
    private DatabaseReference databaseReference;
    /**
     * Created only in initTasks; onDataChange clears and refills it, and each adapter is given
     * this same list.
     */
    private ArrayList<ListModel> arrDataList;

    //-----------------------------------------------------------------------------------
    // Runnables
    //-----------------------------------------------------------------------------------

    // to reset back pressed
    Runnable backRunnable = new Runnable() {
        @Override
        public void run() {
            // backSnackBar is assigned before this runnable is posted, so it is not null here;
            // dismissing it and clearing the flag makes the next back press start a new window.
            backSnackBar.dismiss();
            isBackPressed = false;
        }
    };
    //-----------------------------------------------------------------------------------
    // Inherited Methods
    //-----------------------------------------------------------------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dBinding = DataBindingUtil.setContentView(ListAct.this, R.layout.activity_list);
        // When offline, only a snackbar with an Ok button is shown: no data, menu, grid or ad is
        // set up.
        if (isNetworkConnected()) {
            initTasks();
            listeners();
        } else {
            Util.showSnackBar(dBinding.rv, getString(R.string.internet_required), Snackbar.LENGTH_INDEFINITE, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Offline, no reference was made and no listener was added.
        if (databaseReference != null) {
            // Without removal the database would keep delivering updates to this destroyed
            // activity.
            databaseReference.removeEventListener(this);
        }
    }

    //-----------------------------------------------------------------------------------
    // To instantiate all the listeners
    //-----------------------------------------------------------------------------------
    private void listeners() {
        dBinding.header.flRight.setOnClickListener(this);
        // Relies on setupFirebase having run in initTasks; once registered, onDataChange fires
        // with the current contents and again after every change until onDestroy removes it.
        databaseReference.addValueEventListener(this);

        // Every callback only calls the superclass, so ad events change nothing on this screen.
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
        // The progress view stays visible until the first onDataChange or onCancelled hides it.
        dBinding.llProgress.setVisibility(View.VISIBLE);
        // Must exist before the database listener is added, since onDataChange clears it.
        arrDataList = new ArrayList<>();
        setupBoomButtons();
        setupFirebase();
        setupRv();
        loadAd();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        dBinding.bannerAd.loadAd(adRequest);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any active network counts as connected; getActiveNetworkInfo returns null when there is
        // none.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    private void setupFirebase() {
        // Only builds the reference to the "list" node; nothing is read until listeners adds the
        // value listener.
        databaseReference = FirebaseDatabase.getInstance().getReference("list");
    }

    private void getLinks() {
        LinkedHashMap<String, Integer> hashMap = new LinkedHashMap<>();
        hashMap.put("CatDog", 21);
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
            final StringBuilder stringBuilder = new StringBuilder();
            final int[] count = {0};
            final int size = entry.getValue();
            for (int i = 1; i <= size; i++) {
                StorageReference path = FirebaseStorage.getInstance().getReference().child(entry.getKey() + "/" + i + ".jpg");
                Task<Uri> task = path.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        stringBuilder.append("\"" + uri.toString() + "\",");
                        count[0]++;
                        if (count[0] == size) {
                            Log.i("string- " + entry.getKey(), stringBuilder.toString());
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });
            }
        }
    }


    private void setupRv() {
        // Three equal columns scrolling vertically; for example, seven items fill rows of 3, 3 and
        // 1.
        dBinding.rv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        dBinding.rv.addItemDecoration(new SpacesItemDecoration(1));
        // Keeps up to 100 off-screen item views so they are not rebound when scrolled back into
        // view.
        dBinding.rv.setItemViewCacheSize(100);
    }

    private void setupBoomButtons() {
        // Ham buttons are laid out for four entries, matching the four builders added below in
        // order: share, rate, feedback and privacy policy.
        dBinding.header.bmTabs.setButtonEnum(ButtonEnum.Ham);
        dBinding.header.bmTabs.setPiecePlaceEnum(PiecePlaceEnum.HAM_4);
        dBinding.header.bmTabs.setButtonPlaceEnum(ButtonPlaceEnum.HAM_4);

        // One dimension is reused as equal padding on all four sides of every button's icon.
        int pad = (int) getResources().getDimension(R.dimen._10sdp);
        Rect rect = new Rect(pad, pad, pad, pad);

        HamButton.Builder builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ic_share)
                .imagePadding(rect)
                .normalTextRes(R.string.share_app_text)
                .subNormalTextRes(R.string.share_app_sub_text)
                .shadowEffect(true)
                .rippleEffect(true)
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                        shareApp();
                    }
                });

        // addBuilder receives the current builder before the local variable is reassigned, so each
        // button keeps its own settings and listener.
        dBinding.header.bmTabs.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ic_rate)
                .imagePadding(rect)
                .normalTextRes(R.string.rate_app_text)
                .subNormalTextRes(R.string.rate_app_sub_text)
                .shadowEffect(true)
                .rippleEffect(true)
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                        rateApp();
                    }
                });

        dBinding.header.bmTabs.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ic_feedback)
                .imagePadding(rect)
                .normalTextRes(R.string.feedback_text)
                .subNormalTextRes(R.string.feedback_sub_text)
                .shadowEffect(true)
                .rippleEffect(true)
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                        sendFeedback();
                    }
                });

        dBinding.header.bmTabs.addBuilder(builder);

        builder = new HamButton.Builder()
                .normalImageRes(R.drawable.ic_privacy_policy)
                .imagePadding(rect)
                .normalTextRes(R.string.privacy_policy_text)
                .subNormalTextRes(R.string.privacy_policy_sub_text)
                .shadowEffect(true)
                .rippleEffect(true)
                .listener(new OnBMClickListener() {
                    @Override
                    public void onBoomButtonClick(int index) {
                        openPrivacyPolicyDialFrag();
                    }
                });

        dBinding.header.bmTabs.addBuilder(builder);
    }

    private void openPrivacyPolicyDialFrag() {
        final PrivacyPolicyDialFrag privacyPolicyDialFrag = new PrivacyPolicyDialFrag();
        // Shown through the support fragment manager under the tag "privacyPolicy".
        privacyPolicyDialFrag.show(getSupportFragmentManager(), "privacyPolicy");
    }

    private void shareApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Sends plain text made of the share message and the app link on two lines, and the system
        // offers the apps that accept it.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_content) + "\n" +
                getString(R.string.app_link));
        intent.setType("text/plain");
        startActivity(intent);
    }

    private void rateApp() {
        // Tries the store app's market scheme for this package first.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack once it is left, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no app handles market links, the same details page is opened by its web address
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void sendFeedback() {
        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle that scheme, and
        // the chooser lets the user pick one each time.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.mail_address), null));
        startActivity(Intent.createChooser(emailIntent, getString(R.string.choose)));
    }

    //-----------------------------------------------------------------------------------
    // Click Listeners
    //-----------------------------------------------------------------------------------


    @Override
    public void onClick(View view) {
        // Only the header's right-hand frame is handled; it opens the menu built in
        // setupBoomButtons.
        switch (view.getId()) {
            case R.id.flRight:
                dBinding.header.bmTabs.boom();
                break;
        }
    }

    //-----------------------------------------------------------------------------------
    // Firebase Listeners
    //-----------------------------------------------------------------------------------

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Both the progress view and any earlier error text are hidden once data arrives.
        dBinding.llProgress.setVisibility(View.GONE);
        dBinding.tvSomethingWrong.setVisibility(View.GONE);
        // the listener fires again on every change, so rebuild the list from scratch
        arrDataList.clear();
        // Each direct child of "list" becomes one ListModel, in snapshot order; with no children
        // the list stays empty and the grid shows nothing.
        for (DataSnapshot data : dataSnapshot.getChildren()) {
            arrDataList.add(data.getValue(ListModel.class));
        }
        setRvAdapter();
    }

    private void setRvAdapter() {
        // A new adapter is built for every update instead of notifying the old one, so the grid
        // redraws from scratch each time.
        CardPicsRvAdapter cardPicsRvAdapter = new CardPicsRvAdapter(this, arrDataList, getSupportFragmentManager());
        dBinding.rv.setAdapter(cardPicsRvAdapter);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // The read failed or was refused, so loading stops and the error text is shown; no retry
        // is made here.
        dBinding.llProgress.setVisibility(View.GONE);
        dBinding.tvSomethingWrong.setVisibility(View.VISIBLE);
    }

    //-----------------------------------------------------------------------------------
    // exit on double back pressed
    //-----------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // A first press at t=0 sets the flag, shows an indefinite message without an Ok button and
        // posts backRunnable for t=2000 ms. A second press at t=1500 cancels that runnable and
        // finishes, while a press after t=2000 finds the flag cleared and starts over.
        if (!isBackPressed) {
            isBackPressed = true;
            backSnackBar = Util.showSnackBar(dBinding.rv, getString(R.string.back_press), Snackbar.LENGTH_INDEFINITE, false);
            startBackHandler();
        } else {
            // Removing the pending runnable keeps it from running against the snackbar after
            // finish.
            backHandler.removeCallbacks(backRunnable);
            finish();
        }
    }

    private void startBackHandler() {
        backHandler = new Handler();
        // 2000 ms is the length of the window in which a second press exits.
        backHandler.postDelayed(backRunnable, 2000);
    }
}
