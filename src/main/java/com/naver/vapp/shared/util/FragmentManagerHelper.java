package com.naver.vapp.shared.util;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Queues fragment operations and commits them together as one transaction after a short debounce,
 * only while the lifecycle is visible.
 */
public final class FragmentManagerHelper {
    private static final int OP_REMOVE = -1;
    private static final int OP_REPLACE = 0;
    private static final int OP_ADD = 1;

    public enum Event {
        TRANSACTION_ADDED,
    }

    public static class PendingFragmentTransaction {

        private final int op;
        public Fragment fragment;
        public int enterAnim, exitAnim;

        @IdRes
        public int containerId;
        public String tag;

        public PendingFragmentTransaction(int op) {
            this.op = op;
        }

        public static int getOp(PendingFragmentTransaction op) {
            return op.op;
        }

        public static String getOpName(int op) {
            if (op == OP_ADD) {
                return "ADD";
            } else if (op == OP_REMOVE) {
                return "REMOVE";
            } else if (op == OP_REPLACE) {
                return "REPLACE";
            }
            return "UNKNOWN(" + op + ")";
        }

        @Override
        public String toString() {
            return "PendingFragmentTransaction{" +
                    getOpName(op) +
                    ", fragment=" + fragment +
                    ", enterAnim=" + enterAnim +
                    ", exitAnim=" + exitAnim +
                    ", containerId=" + containerId +
                    ", tag=" + tag +
                    '}';
        }
    }

    private final FragmentManager fragmentManager;
    private final RxLifecycle lifecycle;

    private final CompositeDisposable disposables;
    private final PublishSubject<Event> eventSubject;
    private final List<PendingFragmentTransaction> pendingTransactions;

    private String logTag;
    private boolean retryOnFailure;
    private boolean allowStateLoss;

    @SuppressLint("CheckResult")
    public FragmentManagerHelper(RxLifecycle lifecycle, FragmentManager fragmentManager) {
        this.lifecycle = lifecycle;
        this.fragmentManager = fragmentManager;

        this.disposables = new CompositeDisposable();
        this.eventSubject = PublishSubject.create();
        this.pendingTransactions = new CopyOnWriteArrayList<>();

        // On destroy the event subject completes and the debounce subscription is disposed, so
        // operations queued afterwards are never applied.
        lifecycle.destroyEvents().subscribe(this::onLifecycleEnd);

        setRetryOnFailure(true);
        setAllowStateLoss(true);
        // A start event also triggers a flush, so operations queued while hidden are applied when
        // the lifecycle starts again.
        addDisposable(
            Observable.merge(
                eventSubject.filter(tr -> tr == Event.TRANSACTION_ADDED),
                lifecycle.startEvents()
            )
            .debounce(10, TimeUnit.MILLISECONDS)
            .observeOn(RxSchedulers.mainThread())
            .filter(o -> lifecycle.isVisible())
            .subscribe(this::onDebouncedEvent)
        );
    }

    private void logDebug(String message) {
        log(Log.VERBOSE, message);
    }

    private void addTransaction(PendingFragmentTransaction tr) {
        log(Log.VERBOSE, "addTransaction: " + tr);
        pendingTransactions.add(tr);
        eventSubject.onNext(Event.TRANSACTION_ADDED);
    }

    private void applyTransactions() {
        log(Log.VERBOSE, "applyTransactions: size=" + pendingTransactions.size());
        if (pendingTransactions.isEmpty()) {
            return;
        }

        FragmentTransaction tr = fragmentManager.beginTransaction();
        List<PendingFragmentTransaction> ops = new ArrayList<>(pendingTransactions);
        for (PendingFragmentTransaction op : ops) {
            log(Log.DEBUG, "apply: " + op);
            // Animations are set per operation, and each call affects only the operations added
            // after it in the same transaction.
            tr.setCustomAnimations(op.enterAnim, op.exitAnim);
            // An unknown op is skipped silently but still consumes its entry.
            switch (PendingFragmentTransaction.getOp(op)) {
                case OP_ADD:
                    tr.add(op.fragment, op.tag);
                    break;
                case OP_REPLACE:
                    tr.replace(op.containerId, op.fragment, op.tag);
                    break;
                case OP_REMOVE:
                    tr.remove(op.fragment);
                    break;
            }
        }
        // The queue is cleared before committing, so a failed commit cannot be retried by a later
        // flush; only executeWithRetry repeats it.
        pendingTransactions.removeAll(ops);
        if (allowStateLoss) {
            commitTransactionAllowingStateLoss(tr);
        } else {
            commitTransaction(tr);
        }
    }

    private void commitTransaction(FragmentTransaction tr) {
        executeWithRetry(tr::commit);
    }

    private void commitTransactionAllowingStateLoss(FragmentTransaction tr) {
        executeWithRetry(tr::commitAllowingStateLoss);
    }

    private void commitTransactionNow(FragmentTransaction tr) {
        executeWithRetry(tr::commitNow);
    }

    private void commitTransactionNowAllowingStateLoss(FragmentTransaction tr) {
        executeWithRetry(tr::commitNowAllowingStateLoss);
    }

    private void log(int priority, String msg) {
        if (logTag != null) {
            Log.println(priority, logTag, msg);
        }
    }

    private void addDisposable(Disposable d) {
        disposables.add(d);
    }

    private void executeWithRetry(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            if (lifecycle == null || !retryOnFailure) {
                e.printStackTrace();
            } else {
                // The retry runs once on the main thread and its failure is only printed.
                Disposable d = Observable.just(action)
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(v -> action.run(), Throwable::printStackTrace);
                // The retry is disposed if the lifecycle is destroyed before it runs.
                lifecycle.onDestroy(d::dispose);
            }
        }
    }

    private void onLifecycleEnd(Integer e) throws Exception {
        eventSubject.onComplete();
        disposables.dispose();
    }

    private void onDebouncedEvent(Serializable event) throws Exception {
        applyTransactions();
    }

    private static String getFragmentTag(Fragment fragment) {
        if (fragment == null) {
            return "";
        }
        // The hash code makes the default tag differ per instance, so two fragments of the same
        // class do not share a tag.
        return fragment.getClass().getCanonicalName() + "." + fragment.hashCode();
    }

    private void queueRemoval(
            Fragment fragment,
            String tag,
            int enterAnim,
            int exitAnim
    ) {
        // Nothing is queued when neither a fragment nor a tag is given.
        if (fragment == null && tag == null) {
            return;
        }

        if (fragment == null) {
            // A lookup by tag happens at queue time, so a fragment added by a still-pending
            // operation is not found yet.
            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                log(Log.DEBUG, "Fragment (" + tag + ") not founds");
                return;
            }
        } else {
            if (tag == null) {
                tag = getFragmentTag(fragment);
            }
        }

        PendingFragmentTransaction tr = new PendingFragmentTransaction(OP_REMOVE);
        tr.fragment = fragment;
        tr.tag = tag;
        tr.enterAnim = enterAnim;
        tr.exitAnim = exitAnim;
        addTransaction(tr);
    }

    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    public void removeFragment(Fragment fragment) {
        removeFragmentWithAnimations(fragment, 0, 0);
    }

    public void removeFragmentWithAnimations(Fragment fragment, int enter, int exit) {
        queueRemoval(fragment, null, enter, exit);
    }

    public void removeFragmentByTag(String tag) {
        removeFragmentByTagWithAnimations(tag, 0, 0);
    }

    public void removeFragmentByTagWithAnimations(String tag, int enter, int exit) {
        queueRemoval(null, tag, enter, exit);
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        replaceFragmentWithTag(containerId, fragment, getFragmentTag(fragment));
    }

    public void replaceFragmentWithTag(int containerId, Fragment fragment, String tag) {
        replaceFragmentWithAnimations(containerId, fragment, tag, 0, 0);
    }

    public void replaceFragmentWithAnimations(int containerId, Fragment fragment, String tag, int enter, int exit) {
        PendingFragmentTransaction tr = new PendingFragmentTransaction(OP_REPLACE);
        tr.containerId = containerId;
        tr.fragment = fragment;
        tr.tag = tag;
        tr.enterAnim = enter;
        tr.exitAnim = exit;
        addTransaction(tr);
    }

    public void setAllowStateLoss(boolean allowStateLoss) {
        this.allowStateLoss = allowStateLoss;
    }
}
