/*
 * Glide app module, found through its @GlideModule annotation, that leaves out the OkHttp
 * integration module and sizes Glide's caches. It sets a disk cache on external cache storage and
 * an in-memory LRU cache. registerComponents adds nothing beyond the base call.
 */
package com.ximalaya.preschoolmathematics.android.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.Excludes;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
@Excludes(OkHttpLibraryGlideModule.class)
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context));//磁盘缓存
        // 500 * 1024 * 1024 = 524,288,000 bytes (500 MiB). Because this is the later setDiskCache
        // call on the builder, this factory is the one Glide keeps.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, 500 * 1024 * 1024));//磁盘缓存
        // 100 * 1024 * 1024 = 104,857,600 bytes. Both size products stay well inside int range.
        builder.setMemoryCache(new LruResourceCache(100 * 1024 * 1024));//内存
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
