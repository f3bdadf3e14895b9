/*
 * Robolectric tests of the picture screens, each starting from a list activity whose database
 * holds one category with three pictures. They open the picture list dialog by tapping the
 * category's card and check its grid, error text, detaching and banner. They then open the viewer
 * from a picture and swipe it. The last test loads pictures through the shared loader from the
 * test's folder, checking the decoded size and the placeholder shown for a missing file.
 */
package com.prisanex.view;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.prisanex.R;
import com.prisanex.adapter.PicViewRvAdapter;
import com.prisanex.databinding.DfPicListBinding;
import com.prisanex.databinding.DfPicViewBinding;
import com.prisanex.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest extends ScreenTest {
    /**
     * A PNG picture of 3 by 2 pixels.
     */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR42mM4wcAAQQxwFgAzpASxhX+UXwAAAABJRU5ErkJggg==";

    /**
     * Started fresh before each test, after the database has been written.
     */
    private ListAct activity;

    @Before
    public void startWithOneCategory() throws Exception {
        // The category's endUrl, pics/birds, is the database path that holds its three picture
        // ids: one, two and three.
        writeDatabase("{\"list\": {\"birds\": {\"title\": \"Birds\", \"image\": \"bird\", \"endUrl\": \"pics/birds\"}},"
                + "\"pics\": {\"birds\": [\"one\", \"two\", \"three\"]}}");
        activity = start();
    }

    private PicListDialFrag openCategory() {
        // The only card is child 0. Clicking its root layout opens the picture list, and running
        // the pending transactions lets the dialog tagged picList be found right away.
        ListActTest.binding(activity).rv.getChildAt(0).findViewById(R.id.llRoot).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (PicListDialFrag) activity.getSupportFragmentManager().findFragmentByTag("picList");
    }

    @Test
    public void tappingACardOpensItsPicturesInThreeColumns() {
        DfPicListBinding dBinding = DataBindingUtil.getBinding(openCategory().getView());
        idle();
        assertEquals("Birds", dBinding.header.tvHeading.getText().toString());
        // The dialog uses the category title as its heading and hides the menu button.
        assertEquals(View.GONE, dBinding.header.flRight.getVisibility());
        assertEquals(View.GONE, dBinding.llProgress.getVisibility());
        assertEquals(3, ((GridLayoutManager) dBinding.rv.getLayoutManager()).getSpanCount());
        // Three items, one for each picture id.
        assertEquals(3, dBinding.rv.getAdapter().getItemCount());
    }

    @Test
    public void anUnreadableDatabaseShowsThePictureListsErrorText() {
        assertTrue(database.delete());
        DfPicListBinding dBinding = DataBindingUtil.getBinding(openCategory().getView());
        idle();
        assertEquals(View.GONE, dBinding.llProgress.getVisibility());
        assertEquals(View.VISIBLE, dBinding.tvSomethingWrong.getVisibility());
    }

    @Test
    public void aClosedPictureListHearsNoMoreFromTheDatabase() {
        PicListDialFrag picList = openCategory();
        DfPicListBinding dBinding = DataBindingUtil.getBinding(picList.getView());
        // Dismissing and running the transactions tears the dialog down before the looper runs, so
        // the database answer must not set an adapter.
        picList.dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertNull(dBinding.rv.getAdapter());
    }

    @Test
    public void thePictureListsBannerRequestsAnAd() {
        final List<Integer> errors = new ArrayList<>();
        DfPicListBinding dBinding = DataBindingUtil.getBinding(openCategory().getView());
        // Set before idling, so the single load result is caught.
        dBinding.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                errors.add(errorCode);
            }
        });
        idle();
        assertEquals(Arrays.asList(AdRequest.ERROR_CODE_NO_FILL), errors);
    }

    /**
     * Fakes a right swipe across the middle of the list: down at x 10, then moves every 30 px from
     * 40 up to the width at 10 ms steps, then up at the right edge. For a width of 300 that is 9
     * moves, from 40 to 280. Idling one second lets the swipe animation and its callback finish.
     */
    private static void swipeRight(RecyclerView rv) {
        long time = SystemClock.uptimeMillis();
        float y = rv.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 40; x < rv.getWidth(); x += 30) {
            time += 10;
            rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, rv.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tappingAPictureShowsItInFrontAndASwipeBringsTheNext() {
        PicListDialFrag picList = openCategory();
        idle();
        DfPicListBinding listBinding = DataBindingUtil.getBinding(picList.getView());
        // Tapping child 1, picture two, opens the viewer as a child dialog of the picture list
        // with the tag picView.
        listBinding.rv.getChildAt(1).findViewById(R.id.llRoot).performClick();
        picList.getChildFragmentManager().executePendingTransactions();
        idle();
        PicViewDialFrag picView = (PicViewDialFrag) picList.getChildFragmentManager().findFragmentByTag("picView");
        DfPicViewBinding dBinding = DataBindingUtil.getBinding(picView.getView());
        assertEquals("Birds", dBinding.header.tvHeading.getText().toString());
        assertEquals(View.GONE, dBinding.header.flRight.getVisibility());
        PicViewRvAdapter adapter = (PicViewRvAdapter) dBinding.rv.getAdapter();
        // The viewer's list starts at the tapped picture and wraps around.
        assertEquals(Arrays.asList("two", "three", "one"), adapter.arrPic);
        // Only one row is laid out, since each picture fills the non-scrolling list.
        assertEquals(1, dBinding.rv.getChildCount());

        swipeRight(dBinding.rv);
        // One swipe sends two to the back, and the new front row is left with no swipe offset.
        assertEquals(Arrays.asList("three", "one", "two"), adapter.arrPic);
        assertEquals(0f, dBinding.rv.getChildAt(0).getTranslationX(), 0f);
    }

    /**
     * Loads the picture as the adapters do, waiting for the loader's threads; the bar shows until
     * the load ends.
     */
    private static ImageView load(String id) throws InterruptedException {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        ProgressBar progressBar = new ProgressBar(RuntimeEnvironment.getApplication());
        // The bar starts hidden, so finding it VISIBLE right after the call proves that loadImage
        // showed it.
        progressBar.setVisibility(View.GONE);
        Util.loadImage(id, imageView, progressBar);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        // Polls up to 100 times at 20 ms, about two seconds, running main-thread work each time
        // until the bar hides.
        for (int i = 0; i < 100 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progressBar.getVisibility());
        return imageView;
    }

    @Test
    public void aPictureLoadsFromTheDriveFolderAndAMissingOneShowsThePlaceholder() throws Exception {
        // The decoded picture is written under the name present in the test's folder, which is
        // where the load by that id is expected to find it.
        Files.write(folder.getRoot().toPath().resolve("present"), Base64.decode(PICTURE, Base64.DEFAULT));
        BitmapDrawable picture = (BitmapDrawable) load("present").getDrawable();
        assertEquals(3, picture.getBitmap().getWidth());
        assertEquals(2, picture.getBitmap().getHeight());
        // A name with no file still ends the load, leaving the placeholder drawable in place of a
        // picture.
        assertEquals(R.drawable.ic_placeholder, shadowOf(load("missing").getDrawable()).getCreatedFromResId());
    }
}
