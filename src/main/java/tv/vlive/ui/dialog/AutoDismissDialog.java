package tv.vlive.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;

// Dialog that cancels or dismisses itself on events sent through the RxBus of its contexts
public class AutoDismissDialog extends Dialog {
  private final CompositeDisposable disposables = new CompositeDisposable();

  private enum Event {
    DISMISS,
    CANCEL
  }

  /**
   * Every started AutoDismissDialog listens on its own context and each base context up to the
   * Activity. Sending on an Activity therefore reaches all such dialogs built on it or on a
   * wrapper of it.
   */
  public static void sendCancelEvent(Context context) {
    RxBus.from(context).send(Event.CANCEL);
  }

  public static void sendDismissEvent(Context context) {
    RxBus.from(context).send(Event.DISMISS);
  }

  public AutoDismissDialog(@NonNull Context context) {
    this(context, 0);
  }

  public AutoDismissDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  protected AutoDismissDialog(@NonNull Context context, boolean cancelable,
                              @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  public void cancel() {
    disposables.clear();
    super.cancel();
  }

  @Override
  public void dismiss() {
    disposables.clear();
    super.dismiss();
  }

  @Override
  protected void onStart() {
    super.onStart();
    Context context = getContext();
    // Listen on every context from the dialog's own up to the Activity
    while (context != null) {
      // The bus may carry other objects, so only Event values are kept before the switch.
      disposables.add(RxBus.from(context).filter(o -> o instanceof Event).cast(Event.class).subscribe(event -> {
        switch (event) {
          case CANCEL:
            cancel();
            break;
          case DISMISS:
            dismiss();
            break;
        }
      }));
      // The walk ends at the first Activity, or at a context that is not a ContextWrapper.
      // Contexts beyond those are never subscribed.
      if (context instanceof Activity) {
        break;
      }
      if (!(context instanceof ContextWrapper)) {
        break;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
  }

  @Override
  protected void onStop() {
    disposables.clear();
    super.onStop();
  }
}
