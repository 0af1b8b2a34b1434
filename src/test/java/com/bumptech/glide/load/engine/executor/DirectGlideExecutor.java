/*
 * Builds a GlideExecutor whose jobs run inside execute on the calling thread, so an image load the
 * tests start has run its work before the call that queued it returns.
 */
package com.bumptech.glide.load.engine.executor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.TimeUnit;

/** A Glide executor that runs each job at once on the thread that hands it over (tests only). */
public final class DirectGlideExecutor {

    private DirectGlideExecutor() {
    }

    public static GlideExecutor create() {
        return new GlideExecutor(new AbstractExecutorService() {
            private volatile boolean shutdown;

            @Override
            public void execute(Runnable job) {
                // No queue and no thread: the job runs right away, and anything it throws reaches
                // the caller of execute.
                job.run();
            }

            @Override
            public void shutdown() {
                shutdown = true;
            }

            @Override
            public List<Runnable> shutdownNow() {
                // Nothing is ever queued, so there are never pending jobs to hand back.
                shutdown = true;
                return Collections.emptyList();
            }

            @Override
            public boolean isShutdown() {
                return shutdown;
            }

            @Override
            public boolean isTerminated() {
                // Jobs never outlive execute, so being shut down also means being terminated, and
                // awaitTermination can return true at once.
                return shutdown;
            }

            @Override
            public boolean awaitTermination(long timeout, TimeUnit unit) {
                return true;
            }
        });
    }
}
