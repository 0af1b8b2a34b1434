package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.executor.DirectGlideExecutor;

import java.util.Collections;
import java.util.Set;

/**
 * The tests' set-up of Glide, found by name as Glide finds an app's generated module: an image
 * load runs on the thread that starts it (the main looper's) and hands its result to the main
 * looper, so a load is done once the main looper has run ({@code stubserver.StartProgram#settle()}).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setSourceExecutor(DirectGlideExecutor.create())
                .setDiskCacheExecutor(DirectGlideExecutor.create())
                .setAnimationExecutor(DirectGlideExecutor.create());
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
