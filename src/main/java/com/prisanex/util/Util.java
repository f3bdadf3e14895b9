/*
 * Two static UI helpers: one hands an image address to the app-wide image loader and mirrors the
 * load state on an optional progress bar, and the other builds, shows and returns a Snackbar with
 * an optional dismiss button.
 */
package com.prisanex.util;

import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prisanex.Wallpaper;

public class Util {

    /**
     * Loads image
     */
    public static void loadImage(String picUrl, ImageView imgView, final ProgressBar progressBar) {
        // The full address is Wallpaper.GOOGLE_DRIVE_BASE_URL followed by picUrl, loaded with the
        // shared Wallpaper.options; progressBar may be null, and each callback checks it before
        // touching it.
        Wallpaper.imageLoader.displayImage(Wallpaper.GOOGLE_DRIVE_BASE_URL + picUrl, imgView, Wallpaper.options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // Shown when loading begins; the failed, complete and cancelled callbacks all hide
                // it again, so whichever way a load ends the bar goes away.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * To show snackbar
     */
    public static Snackbar showSnackBar(View coordinatorLayout, String msg, @Validator.SnackBarDuration final int duration, boolean isAction) {
        // The Snackbar is returned after show() so callers can dismiss it themselves, as ListAct
        // does for its indefinite back-press message.
        final Snackbar snackbar = Snackbar
                .make(coordinatorLayout, msg, duration);
        if (isAction) {
            // With isAction, an "Ok" action dismisses this same Snackbar, giving the user a way to
            // close a LENGTH_INDEFINITE message.
            snackbar.setAction("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackbar.dismiss();
                }
            });
        }
        snackbar.show();
        return snackbar;
    }
}
