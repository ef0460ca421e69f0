package com.naver.vapp.base.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.shared.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Shows a one-shot alert from a fragment and reports the user's choice as an Answer on an
 * Observable.
 */
public class SimpleDialog {

    public static Builder builder(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {

        private Fragment fragment;

        private String title = "";
        private String message = "";
        private String positiveButtonTitle = "";
        private String negativeButtonTitle = "";
        private boolean cancelable = true;

        private Builder(Fragment fragment) {
            this.fragment = fragment;
            // The positive button always has a default title, so the dialog never lacks a way to
            // confirm.
            positiveButtonTitle = this.fragment.getString(R.string.GA);
        }

        public Builder setTitle(int titleResId) {
            this.title = this.fragment.getString(titleResId);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageResId) {
            this.message = this.fragment.getString(messageResId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonTitle(int positiveButtonTitleResId) {
            this.positiveButtonTitle = this.fragment.getString(positiveButtonTitleResId);
            return this;
        }

        public Builder setPositiveButtonTitle(String positiveButtonTitle) {
            this.positiveButtonTitle = positiveButtonTitle;
            return this;
        }

        public Builder setNegativeButtonTitle(int negativeButtonTitleResId) {
            this.negativeButtonTitle = this.fragment.getString(negativeButtonTitleResId);
            return this;
        }

        public Builder setNegativeButtonTitle(String negativeButtonTitle) {
            this.negativeButtonTitle = negativeButtonTitle;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Nothing is shown until the Observable is subscribed; each subscription shows its own
         * dialog.
         */
        public Observable<Answer> show() {
            return Observable.create(emitter -> {
                showOnMainThread(emitter);
            });
        }

        private void showOnMainThread(final ObservableEmitter emitter) throws Exception {
            // Hops to the main thread so show() may be subscribed from any thread; a failure here
            // is reported as Cancel.
            Observable.just(true)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(unused -> {
                          showDialog(emitter, unused);
                      }, throwable -> {
                          RxUtil.emitNextAndCompleteIfActive(emitter, Answer.Cancel);
                      });
        }

        private void showDialog(final ObservableEmitter emitter, Boolean unused) throws Exception {

            VDialogBuilder builder = new VDialogBuilder(fragment.getContext())
                    .setMessageWrapper(this.message)
                    .setPositiveButton(this.positiveButtonTitle, (dialog, which) -> {
                        dialog.dismiss();
                        RxUtil.emitNextAndCompleteIfActive(emitter, Answer.Positive);
                    })
                    .setOnCancelListener(dialog -> {
                        // Dismiss failures are swallowed so the answer is still emitted.
                        try {
                            dialog.dismiss();
                        }
                        catch (Exception e) {
                        }

                        RxUtil.emitNextAndCompleteIfActive(emitter, Answer.Cancel);
                    })
                    .setCancelable(this.cancelable)
                    .setCancelOnTouchOutside(this.cancelable);

            // An empty or null title leaves the dialog untitled rather than showing a blank title.
            if (!TextUtils.isEmpty(this.title)) {
                builder.setTitle(this.title);
            }
            // The negative button exists only when a non-empty title was set for it.
            if (!TextUtils.isEmpty(this.negativeButtonTitle)) {
                builder.setNegativeButton(this.negativeButtonTitle, (dialog, which) -> {
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {
                    }

                    RxUtil.emitNextAndCompleteIfActive(emitter, Answer.Negative);
                });
            }

            Activity activity = this.fragment.getActivity();
            // A missing or finishing activity cannot host a window, so the caller gets Cancel
            // instead of a dialog.
            if (activity == null || activity.isFinishing()) {
                RxUtil.emitNextAndCompleteIfActive(emitter, Answer.Cancel);
            }
            else {
                try {
                    builder.show();
                }
                catch (Exception e) {
                    // A failure to show the window (for example a stale window token) is reported
                    // as Cancel.
                    RxUtil.emitNextAndCompleteIfActive(emitter, Answer.Cancel);
                }
            }
        }
    }

    public enum Answer {
        Positive,
        Negative,
        Cancel;
    }

}
