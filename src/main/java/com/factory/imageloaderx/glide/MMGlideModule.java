package com.factory.imageloaderx.glide;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.GlideBuilder;

import app.device.BuildInfo;
import app.image.MemoryCache;
import app.image.ShapeConverter;
import app.wrap.TaggedHolder;

import settings.DecodeSettings;
import settings.PoolConfig;

import diskcache.DiskCacheFactory;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import memcache.LruMemoryCache;

import executor.NamedThreadFactory;
import executor.SetPapersCoroutine;

import options.OptionKeys;

import appmodule.AppModuleBase;

public class MMGlideModule extends AppModuleBase {

    public final ShapeConverter threadNameCounter = new ShapeConverter(0);
    public MemoryCache memoryCache;

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // The fallback is 20 MB if the memory class cannot be read.
        int defaultMemoryCacheSize = 20;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int memoryClass = activityManager.getMemoryClass();
            // One tenth of the memory class in MB, capped at 20; a memory class of 128 gives 12 MB
            // and 256 gives 25, capped to 20.
            defaultMemoryCacheSize = (int) (memoryClass / 10F);
            defaultMemoryCacheSize = Math.min(20, defaultMemoryCacheSize);
        } catch (Exception e) {
            int buildFlag = BuildInfo.NONE;
        }
        // The size is in MB, so it is converted to bytes here. The disk cache below is 5 MB.
        builder.f = new LruMemoryCache(1024 * 1024L * defaultMemoryCacheSize);
        int defaultDiskCacheSize = 5;
        builder.d = new DiskCacheFactory(defaultDiskCacheSize * 1024 * 1024L);

        builder.i = new androidx.room.rxjava3.a_2(this, context);

        int bestThreadCount = SetPapersCoroutine.threadCount;
        // The disk-cache pool has a fixed 2 threads and a priority queue, so queued tasks run in
        // priority order instead of arrival order.
        PoolConfig diskCacheExecutorBuilder = new PoolConfig(1);
        {
            ShapeConverter threadNameCounter = this.threadNameCounter;
            String thatName = "MMDisCachePool";

            // The name is a constant, so this check only matters if it is changed to an empty
            // string.
            if (TextUtils.isEmpty(thatName)) {
                throw new IllegalArgumentException(androidx.activity.result.a_2.t("Name must be non-null and non-empty, but given: ", thatName));
            }

            ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2,
                    0L, TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<>(),
                    new NamedThreadFactory(diskCacheExecutorBuilder, thatName, threadNameCounter, true));
            builder.h = new SetPapersCoroutine(executor);
        }
        PoolConfig sourceExecutorBuilder = new PoolConfig(1);
        {
            // The shared thread count is computed once, as the processor count capped at 4, and
            // reused on later calls. The source pool itself stays fixed at 3 threads.
            if (SetPapersCoroutine.threadCount == 0) {
                SetPapersCoroutine.threadCount = Math.min(4, Runtime.getRuntime().availableProcessors());
            }
            bestThreadCount = SetPapersCoroutine.threadCount;

            ShapeConverter threadNameCounter = this.threadNameCounter;
            String thatName = "MMSourcePool";

            if (TextUtils.isEmpty(thatName)) {
                throw new IllegalArgumentException(androidx.activity.result.a_2.t("Name must be non-null and non-empty, but given: ", thatName));
            }

            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3,
                    0L, TimeUnit.MILLISECONDS,
                    new PriorityBlockingQueue<>(),
                    new NamedThreadFactory(sourceExecutorBuilder, thatName, threadNameCounter, false));
            builder.g = new SetPapersCoroutine(executor);
        }

        // Hardware bitmaps stay allowed, and the options then take the decode preference from
        // DecodeSettings.
        x.e_2 test = (x.e_2) new x.e_2()
                .z(OptionKeys.DISALLOW_HARDWARE, Boolean.FALSE);
        x.e_2 options = (x.e_2) ((x.e_2) ((x.e_2) test
                .i()).j())
                .f(DecodeSettings.DECODE_PREFERENCE);
        builder.m = new TaggedHolder(2, options);
        builder.l = 6;
    }
}
