/*
 * Drives the list screen under Robolectric and checks several behaviours: app startup, categories
 * read from a temporary JSON database into a grid, error and offline states, the header menu's
 * four actions, press-back-twice-to-exit and the banner's ad request. Before each test,
 * writeCategories stores two categories through ScreenTest. Most tests then bring the activity
 * fully up with start() and let queued work run with idle() before asserting. Menu tests open the
 * dialog from the header's right button and tap a button by its index, 0 to 3.
 */
package com.prisanex.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.prisanex.R;
import com.prisanex.Wallpaper;
import com.prisanex.databinding.ActivityListBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListActTest extends ScreenTest {

    @Before
    public void writeCategories() throws Exception {
        // "b" comes before "a" in the text, and the grid test expects Birds first, so the list
        // keeps the file's order rather than sorting by key.
        writeDatabase("{\"list\": {"
                + "\"b\": {\"title\": \"Birds\", \"image\": \"bird\", \"endUrl\": \"pics/birds\"},"
                + "\"a\": {\"title\": \"Apes\", \"image\": \"ape\", \"endUrl\": \"pics/apes\"}}}");
    }

    static ActivityListBinding binding(ListAct activity) {
        // The activity's layout is the first child of the content frame, and its binding is looked
        // up from that root view.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void startSetsUpTheAppAndOpensTheListWithItsHeader() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Wallpaper);
        // The application object has already set up the image loader and its options before any
        // activity starts.
        assertTrue(Wallpaper.imageLoader.isInited());
        assertNotNull(Wallpaper.options);
        ListAct activity = start();
        assertEquals(string(R.string.app_name), binding(activity).header.tvHeading.getText().toString());
        assertEquals(View.VISIBLE, binding(activity).header.flRight.getVisibility());
    }

    @Test
    public void categoriesBecomeCardsInAThreeColumnGrid() {
        // Only create() runs here, so the progress view can be seen before any data has been
        // delivered.
        ActivityController<ListAct> controller = Robolectric.buildActivity(ListAct.class).create();
        assertEquals(View.VISIBLE, binding(controller.get()).llProgress.getVisibility());
        controller.start().resume().visible();
        idle();
        ActivityListBinding dBinding = binding(controller.get());
        assertEquals(View.GONE, dBinding.llProgress.getVisibility());
        assertEquals(3, ((GridLayoutManager) dBinding.rv.getLayoutManager()).getSpanCount());
        // Two categories in the file give two adapter items.
        assertEquals(2, dBinding.rv.getAdapter().getItemCount());
        assertEquals("Birds", ((TextView) dBinding.rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Apes", ((TextView) dBinding.rv.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        assertNotNull(dBinding.rv.getChildAt(0).findViewById(R.id.ivPic));
    }

    @Test
    public void anUnreadableDatabaseShowsTheErrorText() {
        // Removing the file that writeCategories wrote leaves nothing to read, so start must end
        // with progress hidden and the error text shown.
        assertTrue(database.delete());
        ActivityListBinding dBinding = binding(start());
        assertEquals(View.GONE, dBinding.llProgress.getVisibility());
        assertEquals(View.VISIBLE, dBinding.tvSomethingWrong.getVisibility());
    }

    @Test
    public void aClosedListHearsNoMoreFromTheDatabase() {
        ActivityController<ListAct> controller = Robolectric.buildActivity(ListAct.class).create();
        ActivityListBinding dBinding = binding(controller.get());
        // The activity is destroyed right after create, before idle() delivers the database
        // answer; the adapter staying null shows that a late answer no longer fills the list.
        controller.destroy();
        idle();
        assertNull(dBinding.rv.getAdapter());
    }

    @Test
    public void offlineTheSnackbarAsksForInternetAndItsOkDismissesIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListAct activity = start();
        View snackbarText = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(string(R.string.internet_required), ((TextView) snackbarText).getText().toString());
        // Offline, no adapter is set and the progress view is hidden.
        assertNull(binding(activity).rv.getAdapter());
        assertEquals(View.GONE, binding(activity).llProgress.getVisibility());
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
        // Once the OK action is clicked and the looper runs, the snackbar view is gone from the
        // hierarchy.
        assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));
    }

    /**
     * Opens the header's menu, which has to show.
     */
    private static Dialog openMenu(ListAct activity) {
        binding(activity).header.flRight.performClick();
        // The menu is a Dialog, so it is fetched as the latest one shown.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu;
    }

    private static void tap(Dialog menu, int button) {
        // The buttons are the children of the dialog layout's root; per the tests, 0 is share, 1
        // rate, 2 feedback and 3 privacy policy. Every tap must also close the menu.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(button).performClick();
        assertFalse(menu.isShowing());
        idle();
    }

    @Test
    public void theMenuOpensWithShareRateFeedbackAndPrivacyPolicy() {
        Dialog menu = openMenu(start());
        List<String> texts = texts(menu.getWindow().getDecorView());
        // The titles sit at positions 0, 2, 4 and 6 of the 8 visible texts, so one other text
        // follows each title.
        assertEquals(8, texts.size());
        assertEquals(string(R.string.share_app_text), texts.get(0));
        assertEquals(string(R.string.rate_app_text), texts.get(2));
        assertEquals(string(R.string.feedback_text), texts.get(4));
        assertEquals(string(R.string.privacy_policy_text), texts.get(6));
    }

    @Test
    public void shareSendsTheAppLinkAsText() {
        ListAct activity = start();
        tap(openMenu(activity), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text is the share message, a newline, then the app link.
        assertEquals(string(R.string.share_app_content) + "\n" + string(R.string.app_link), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        ListAct activity = start();
        tap(openMenu(activity), 1);
        assertEquals("market://details?id=com.prisanex", shadowOf(activity).getNextStartedActivity().getDataString());

        // Nothing takes market:// now; only the web page can be opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only this exact web store intent is made resolvable, so the second tap can succeed only
        // by falling back to the store page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.prisanex"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        tap(openMenu(activity), 1);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackOffersAChoiceOfMailApps() {
        ListAct activity = start();
        tap(openMenu(activity), 2);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT: a SENDTO with a mailto URI whose
        // address is the mail_address string.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(string(R.string.mail_address), mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void privacyPolicyOpensThePolicy() {
        ListAct activity = start();
        tap(openMenu(activity), 3);
        // The policy opens as a fragment tagged "privacyPolicy"; its view shows exactly the title
        // and then the policy text.
        PrivacyPolicyDialFrag frag = (PrivacyPolicyDialFrag) activity.getSupportFragmentManager().findFragmentByTag("privacyPolicy");
        List<String> texts = texts(frag.getView());
        assertEquals(string(R.string.privacy_policy_text), texts.get(0));
        assertEquals(string(R.string.privacy_policy), texts.get(1));
        assertEquals(2, texts.size());
    }

    /**
     * A down and an up event make one full key press. idle() runs only work that is due now, so
     * the clock does not move and timed work stays pending.
     */
    private static void pressBack(ListAct activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String snackbarText(ListAct activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        // Null means no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        ListAct activity = start();
        pressBack(activity);
        assertEquals(string(R.string.back_press), snackbarText(activity));
        assertFalse(activity.isFinishing());
        // 1500 ms is inside the two-second window, so the second press finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterTwoSecondsThePromptGoesAndBackStartsOver() {
        ListAct activity = start();
        pressBack(activity);
        // 2500 ms passes the window: the prompt disappears, and the next press shows it again
        // instead of exiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(snackbarText(activity));
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertEquals(string(R.string.back_press), snackbarText(activity));
    }

    @Test
    public void theBannerRequestsAnAd() {
        final List<Integer> errors = new ArrayList<>();
        ActivityController<ListAct> controller = Robolectric.buildActivity(ListAct.class).create();
        // The listener is attached after create, when the ad request has already been made; its
        // failure reaches the listener once idle() runs it.
        binding(controller.get()).bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                errors.add(errorCode);
            }
        });
        idle();
        // Exactly one failure is expected, and its code is no fill.
        assertEquals(Arrays.asList(AdRequest.ERROR_CODE_NO_FILL), errors);
    }
}
