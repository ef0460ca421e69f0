package com.peldatia.core.sos.library.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * One queued upload task of SOS; cancelling it stops the file's upload.
 */
public class PerceivableFutureTask<V> extends FutureTask<V> {
    public PerceivableFutureTask(Callable<V> callable) {
        super(callable);
    }
}
