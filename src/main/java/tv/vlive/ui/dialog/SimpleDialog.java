package tv.vlive.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.ui.common.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import tv.vlive.ui.live.scene.Scene;
import tv.vlive.util.RxUtil;

public class SimpleDialog {
    public enum Answer {
        Positive, // usually OKAY
        Negative, // usually "CANCEL"
        Cancel, // usually dialog dismissed
    }

    /**
     * Collects dialog options; built only through SimpleDialog.builder. Title and negative text
     * default to empty, which leaves that part out; the positive text defaults to R.string.ok.
     */
    public static class Builder {
        private Context context;
        private String title = "";
        private String message = "";
        private String positiveText = "";
        private String negativeText = "";
        private boolean cancelable = true;

        private Builder(Context context) {
            this.context = context;
            // This needs a non-null context at construction, because the default OK label is
            // resolved here.
            positiveText = context.getString(R.string.ok);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            this.message = context.getString(id);
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeText(@StringRes int id) {
            this.negativeText = context.getString(id);
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveText(@StringRes int id) {
            this.positiveText = context.getString(id);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int id) {
            this.title = context.getString(id);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // Shows the dialog on the main thread, then emits the answer and completes.
        // If the activity of the "Context" is gone or finishing, the dialog is not shown and Cancel is emitted.
        public Observable<Answer> show() {
            // Emission is deferred until subscription, and each subscription builds and shows its
            // own dialog. The dialog work is hopped onto the main thread so show() may be
            // subscribed from any thread.
            return Observable.<Answer>create(emitter -> {
                Observable
                        .just(Scene.Start) // just something Input.
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(scene -> {
                                    // The message is always set, even when empty, while the title
                                    // and negative button are added only when non-empty.
                                    VDialogBuilder builder = new VDialogBuilder(context)
                                            .setMessage(message)
                                            .setPositiveButton(positiveText, (dlg, which) -> {
                                                dlg.dismiss();
                                                RxUtil.emitNextAndComplete(emitter, Answer.Positive);
                                            })
                                            .setOnCancelListener(di -> {
                                                // Dismissing can throw if the window is already
                                                // gone. It is caught so that Cancel is still emitted
                                                // and the subscriber is never left waiting.
                                                try {
                                                    di.dismiss();
                                                } catch (Exception e) {
                                                    // no-op. but must consume (or catch).
                                                }
                                                RxUtil.emitNextAndComplete(emitter, Answer.Cancel);
                                            })
                                            .setCancelable(cancelable)
                                            .setCanceledOnTouchOutside(cancelable);

                                    // An empty or null title leaves the dialog without a title
                                    // row.
                                    if (!TextUtils.isEmpty(title)) {
                                        builder.setTitle(title);
                                    }

                                    // Without negative text, no negative button is added and only
                                    // Positive or Cancel can be emitted.
                                    if (!TextUtils.isEmpty(negativeText)) {
                                        builder.setNegativeButton(negativeText, (dlg, which) -> {
                                            try {
                                                dlg.dismiss();
                                            } catch (Exception e) {
                                                // no-op. but must consume (or catch).
                                            }
                                            RxUtil.emitNextAndComplete(emitter, Answer.Negative);
                                        });
                                    }

                                    Activity activity = BaseActivity.getBaseActivity(context);
                                    // Showing a dialog on a finishing activity can fail, so Cancel
                                    // is emitted in place of the answer.
                                    if (activity == null || activity.isFinishing()) {
                                        RxUtil.emitNextAndComplete(emitter, Answer.Cancel);
                                    } else {
                                        try {
                                            builder.show();
                                        } catch (Exception e) {
                                            // A failed show still ends the stream with Cancel, so
                                            // every subscription gets exactly one answer.
                                            RxUtil.emitNextAndComplete(emitter, Answer.Cancel);
                                        }
                                    }
                                }, // extra try-catch to consume any exception on the main thread.
                                ex -> RxUtil.emitNextAndComplete(emitter, Answer.Cancel));
            });
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

}
