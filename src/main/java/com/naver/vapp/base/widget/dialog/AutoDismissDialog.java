package com.naver.vapp.base.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.shared.util.RxBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dialog that closes itself when an Event is posted on the RxBus of its context or of any context
 * wrapped inside it, while it is started.
 */
public class AutoDismissDialog extends Dialog {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AutoDismissDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AutoDismissDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public AutoDismissDialog(
            @NonNull Context context,
            boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener
    ) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Posts CANCEL to every AutoDismissDialog listening on this context's bus; dialogs that are
     * not started receive nothing.
     */
    public static void sendCancelEvent(Context context) {
        RxBus.forLifecycle(context).post(Event.CANCEL);
    }

    public static void sendDismissEvent(Context context) {
        RxBus.forLifecycle(context).post(Event.DISMISS);
    }

    private void handleEvent(Event event) throws Exception {
        switch (event) {
            case CANCEL:
                cancel();
                break;
            case DISMISS:
                dismiss();
                break;
        }
    }

    @Override
    public void cancel() {
        // Subscriptions are dropped before closing so an event arriving mid-close cannot call
        // cancel or dismiss again.
        disposables.clear();
        super.cancel();
    }

    @Override
    public void dismiss() {
        disposables.clear();
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listen on each context of the wrapper chain, up to the activity
        Context context = getContext();
        // One subscription per context, so an event posted through any wrapper level or the
        // activity itself reaches this dialog.
        while (context != null) {
            disposables.add(
                    RxBus.forLifecycle(context)
                            .filter(e -> e instanceof Event)
                            .cast(Event.class)
                            .subscribe(event -> handleEvent(event))
            );

            // Stops at the activity or at a context that wraps nothing; getBaseContext is only
            // reachable on a ContextWrapper.
            if (context instanceof Activity || !(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    @Override
    public void onStop() {
        // Cleared on stop so a hidden dialog ignores events and onStart can subscribe afresh
        // without doubling subscriptions.
        disposables.clear();

        super.onStop();
    }

    public enum Event {
        DISMISS,
        CANCEL,
    }
}
