/*
 * Application entry point that starts Crashlytics crash reporting through Fabric, initializes the
 * Mobile Ads SDK with an app id from resources, and configures the Universal Image Loader
 * singleton. The static imageLoader and options fields are assigned only in initUniversalLoader,
 * so they stay null until onCreate has run.
 */
package com.prisanex;

import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import io.fabric.sdk.android.Fabric;

public class Wallpaper extends MultiDexApplication {
    public static String GOOGLE_DRIVE_BASE_URL = "https://docs.google.com/uc?id=";
    public static ImageLoader imageLoader;
    public static DisplayImageOptions options;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        initTasks();
    }

    private void initTasks() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        initUniversalLoader();
    }

    private void initUniversalLoader() {
        // The memory cache limit is 20 * 1024 * 1024 = 20971520 bytes (20 MB). With LIFO order,
        // the most recently queued image task runs first on the five loader threads.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPriority(Thread.MAX_PRIORITY).memoryCacheSize(20971520).memoryCache(new WeakMemoryCache()).denyCacheImageMultipleSizesInMemory().threadPoolSize(5).tasksProcessingOrder(QueueProcessingType.LIFO).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        // The same placeholder drawable covers loading, an empty URI and a failed load.
        // considerExifParams makes the loader honour the image's EXIF orientation.
        options = new DisplayImageOptions.Builder().considerExifParams(true).showImageOnLoading(R.drawable.ic_placeholder).showImageForEmptyUri(R.drawable.ic_placeholder).showImageOnFail(R.drawable.ic_placeholder).cacheInMemory(true).build();
    }
}
