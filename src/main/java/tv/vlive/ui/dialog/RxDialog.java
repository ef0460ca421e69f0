package tv.vlive.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.naver.vapp.alertdialog.VDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A RxJava2 and Java8 style AlertDialog
 * Bridge between VDialog and RxJava2
 */
public class RxDialog extends Observable<Integer>
  implements Disposable, DialogInterface.OnClickListener, DialogInterface.OnCancelListener,
  DialogInterface.OnDismissListener {

  /**
   * Source-only marker with no members; it has no runtime effect.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Result {
  }

  /**
   * Same values as DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
   * RESULT_CANCEL (0) differs from all three.
   */
  public static final int BUTTON_POSITIVE = -1;
  public static final int BUTTON_NEGATIVE = -2;
  public static final int BUTTON_NEUTRAL = -3;
  public static final int RESULT_CANCEL = 0;

  private final AtomicBoolean disposed = new AtomicBoolean(false);

  private boolean autoDismiss;

  private Dialog dialog;
  private Observer<? super Integer> observer;

  RxDialog() {
  }

  @NonNull
  RxDialog show(@NonNull Dialog dialog, boolean autoDismiss) {
    this.dialog = dialog;
    this.autoDismiss = autoDismiss;
    this.dialog.show();
    return this;
  }

  @Override
  public void dispose() {
    // compareAndSet lets only the first dispose, even a concurrent one, try to dismiss.
    if (disposed.compareAndSet(false, true)) {
      dismissIfShowing();
    }
  }

  @Override
  public boolean isDisposed() {
    return disposed.get();
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (observer != null) {
      observer.onNext(RESULT_CANCEL);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // With autoDismiss off, the dialog stays open after a click and can emit several button ids.
    if (autoDismiss) {
      dialog.dismiss();
    }
    if (observer != null) {
      observer.onNext(which);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Cleared so a later dispose does not dismiss again.
    this.dialog = null;
    if (observer != null) {
      observer.onComplete();
    }
  }

  @Override
  protected void subscribeActual(Observer<? super Integer> observer) {
    // Only the most recent subscriber is kept. The dialog is already showing at subscribe time, so
    // clicks before it are dropped.
    observer.onSubscribe(this);
    this.observer = observer;
  }

  private void dismissIfShowing() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
      dialog = null;
    }
  }

  public enum Answer {
    Positive, Negative, Cancel
  }
  public static Observable<Answer> create(Context context, @StringRes int messageId) {
    // Emits Positive or Cancel and never completes. If building or showing throws, Cancel is
    // emitted instead of an error. The dialog is shown again for each subscriber.
    return Observable.create(emitter -> {
      try {
        new VDialogBuilder(context)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setMessage(messageId)
            .setPositiveButton2(com.naver.vapp.R.string.ok, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // After the subscriber disposes, a dialog still on screen closes without emitting.
                if (!emitter.isDisposed()) {
                  emitter.onNext(Answer.Positive);
                }
              }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                if (!emitter.isDisposed()) {
                  emitter.onNext(Answer.Cancel);
                }
              }
            })
            .show();
      } catch (Exception e) {
        emitter.onNext(Answer.Cancel);
      }
    });
  }

  public static class Builder {

    private final Context context;
    private final VDialogBuilder dialogBuilder;

    private boolean autoDismiss;
    private String positiveButtonText;
    private String negativeButtonText;

    public Builder(@NonNull Context context) {
      this.context = context;
      this.dialogBuilder = new VDialogBuilder(context);
      // Buttons dismiss the dialog by default.
      this.autoDismiss = true;
    }

    @NonNull
    public Builder setMessage(@StringRes int messageId) {
      dialogBuilder.setMessage(messageId);
      return this;
    }

    @NonNull
    public Builder setNegativeButton(@StringRes int textId) {
      return setNegativeButton(context.getString(textId));
    }

    @NonNull
    public Builder setPositiveButton(@StringRes int textId) {
      return setPositiveButton(context.getString(textId));
    }

    @NonNull
    public Builder setTitle(@StringRes int titleId) {
      dialogBuilder.setTitle(titleId);
      return this;
    }

    @NonNull
    public Builder setMessage(@NonNull String message) {
      dialogBuilder.setMessage((CharSequence) message);
      return this;
    }

    @NonNull
    public Builder setNegativeButton(@NonNull String text) {
      negativeButtonText = text;
      return this;
    }

    @NonNull
    public Builder setPositiveButton(@NonNull String text) {
      positiveButtonText = text;
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      dialogBuilder.setTitle(title);
      return this;
    }

    @NonNull
    public Builder setCanceledOnTouchOutside(boolean cancel) {
      dialogBuilder.setCanceledOnTouchOutside(cancel);
      return this;
    }

    @NonNull
    public Builder setCancelable(boolean cancelable) {
      dialogBuilder.setCancelable(cancelable);
      return this;
    }

    public Builder setAutoDismiss(boolean autoDismiss) {
      this.autoDismiss = autoDismiss;
      return this;
    }

    public Observable<Integer> create() {
      RxDialog rxDialog = new RxDialog();
      // Buttons are added only when their text was set, and both report to the same RxDialog.
      if (positiveButtonText != null) {
        dialogBuilder.setPositiveButton(positiveButtonText, rxDialog);
      }
      if (negativeButtonText != null) {
        dialogBuilder.setNegativeButton(negativeButtonText, rxDialog);
      }
      dialogBuilder.setOnCancelListener(rxDialog);
      dialogBuilder.setOnDismissListener(rxDialog);
      // The dialog is shown here, before anything subscribes to the returned Observable.
      Dialog dialog = dialogBuilder.create();
      return rxDialog.show(dialog, autoDismiss);
    }

    public Disposable subscribe(Consumer<Integer> next) {
      return create().subscribe(next);
    }

    public Disposable subscribe(Consumer<Integer> next, Action complete) {
      // Errors are ignored; only items and completion reach the caller.
      return create().subscribe(next, throwable -> {}, complete);
    }
  }
}
