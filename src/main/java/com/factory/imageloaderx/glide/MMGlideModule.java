/*
 * Glide module that sizes the memory cache from the device's memory class and gives bitmaps a
 * fixed 5 MB pool. The disk cache goes in the app's internal cache directory. It builds named
 * disk-cache and source thread pools that share one uncaught-throwable handler. It also sets the
 * default request options and limits Glide's logging to errors.
 */
package com.factory.imageloaderx.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import app.device.BuildInfo;
import app.image.ShapeConverter;
import app.wrap.TaggedHolder;

public class MMGlideModule extends AppGlideModule {

    /**
     * This one instance is given to both executors as their uncaught-throwable strategy.
     */
    public final ShapeConverter threadNameCounter = new ShapeConverter(0);
    public MemoryCache memoryCache;

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Fallback of 20 MB, kept if the memory class lookup throws.
        int defaultMemoryCacheSize = 20;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // memoryClass is in MB; the code takes a tenth of it and caps that at 20. For example,
            // 128 gives 12, and 256 gives 25.6, which truncates to 25 and is then capped at 20.
            defaultMemoryCacheSize = (int) (memoryClass / 10F);
            defaultMemoryCacheSize = Math.min(20, defaultMemoryCacheSize);
        } catch (Exception e) {
            int buildFlag = BuildInfo.NONE;
        }
        // The size is in MB, so it is converted to bytes here. The bitmap pool below is 5 MB.
        builder.setMemoryCache(new LruResourceCache(1024 * 1024L * defaultMemoryCacheSize));
        int bitmapPoolSize = 5;
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize * 1024 * 1024L));

        // Given only a context, this factory uses Glide's default folder name and size limit
        // inside the app cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context));

        int bestThreadCount = GlideExecutor.calculateBestThreadCount();
        {
            ShapeConverter threadNameCounter = this.threadNameCounter;
            String thatName = "MMDisCachePool";

            if (TextUtils.isEmpty(thatName)) {
                throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + thatName);
            }

            // Disk cache reads and writes run on a fixed pool of 2 threads named from
            // MMDisCachePool.
            builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder().setThreadCount(2)
                    .setName(thatName).setUncaughtThrowableStrategy(threadNameCounter).build());
        }
        {
            bestThreadCount = GlideExecutor.calculateBestThreadCount();

            ShapeConverter threadNameCounter = this.threadNameCounter;
            String thatName = "MMSourcePool";

            if (TextUtils.isEmpty(thatName)) {
                throw new IllegalArgumentException("Name must be non-null and non-empty, but given: " + thatName);
            }

            // Source fetches run on a fixed pool of 3 threads named from MMSourcePool.
            builder.setSourceExecutor(GlideExecutor.newSourceBuilder().setThreadCount(3)
                    .setName(thatName).setUncaughtThrowableStrategy(threadNameCounter).build());
        }

        // Hardware bitmaps are disallowed (ALLOW_HARDWARE_CONFIG false); the options also turn off
        // animations and transformations and cache both source and result on disk.
        RequestOptions options = new RequestOptions()
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE)
                .dontAnimate().dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The options are wrapped in a TaggedHolder together with the value 2 before they become
        // Glide's defaults.
        builder.setDefaultRequestOptions(new TaggedHolder(2, options));
        // Glide emits only error-level log messages.
        builder.setLogLevel(Log.ERROR);
    }
}
