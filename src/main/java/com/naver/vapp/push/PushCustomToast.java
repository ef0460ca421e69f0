package com.naver.vapp.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.feature.scheme.util.VSchemeWrapper;

/**
 * Full-screen dialog used as an in-app push toast. Each instance shows once: dismissing it nulls
 * the views and handler, so showToast on a dismissed instance throws NullPointerException. Create
 * a new instance for every toast.
 */
public class PushCustomToast {

    private static final int MSG_START_HIDE = 0;
    private static final int MSG_DISMISS = 1;
    private static final int MSG_SHOW = 2;

    private static final int AUTO_DISMISS_DELAY_MS = 5 * 1000;

    private BaseActivity activity;
    private Dialog dialog;

    private View rootView;
    private ImageView iconView;
    private TextView messageText;

    private Animation showAnimation;

    private Animation hideAnimation;
    private Handler handler;

    private SchemeLauncher schemeLauncher;
    private boolean isHiding = false;

    public PushCustomToast(BaseActivity activity) {
        this.activity = activity;
        initHandlerAndAnimations();
        initViews();
    }

    private void initHandlerAndAnimations() {

        // Runs on the main looper, so queued messages always touch the views on the UI thread. The
        // null checks below are needed because onDismiss clears handler and dialog while messages
        // may still be queued.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_START_HIDE: {
                        // isHiding stops a second hide animation when the back key and the
                        // auto-hide timer both fire. It is never reset, which matches the one-shot
                        // lifetime.
                        if (isHiding || dialog == null) {
                            return;
                        }
                        if (handler == null) {
                            return;
                        }
                        if (dialog == null) {
                            return;
                        }
                        isHiding = true;
                        rootView.startAnimation(hideAnimation);
                        break;
                    }
                    case MSG_DISMISS: {
                        if (handler == null) {
                            return;
                        }
                        if (dialog == null) {
                            return;
                        }
                        dialog.dismiss();
                        break;
                    }
                    case MSG_SHOW: {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        dialog.show();
                        // Starting the animation in a post lets the work queued by show() run
                        // first. The activity may finish in between, so it is checked again
                        // inside.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                rootView.startAnimation(showAnimation);
                            }
                        });
                        break;
                    }
                }
            }
        };

        showAnimation = AnimationUtils.loadAnimation(VApplication.getContext(), R.anim.push_custom_toast_show);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Auto-hide begins AUTO_DISMISS_DELAY_MS (5000 ms) after the show animation ends,
                // not after show() is called.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_START_HIDE, AUTO_DISMISS_DELAY_MS);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideAnimation = AnimationUtils.loadAnimation(VApplication.getContext(), R.anim.push_custom_toast_hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog is dismissed only after the hide animation ends, so the slide-out
                // stays visible.
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_DISMISS);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initViews() {

        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = inflater.inflate(R.layout.view_push_custom_toast, null);

        iconView = (ImageView) rootView.findViewById(R.id.alert_icon);
        messageText = (TextView) rootView.findViewById(R.id.content);

        rootView.findViewById(R.id.touch_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on touch_area dismisses at once and skips the hide animation.
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_DISMISS);
                }
            }
        });

        dialog = new Dialog(activity, R.style.Theme_CustomToastFullScreen);
        dialog.setContentView(rootView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops the activity and view references so this object no longer holds the
                // activity. Messages still queued then see null and return. schemeLauncher is kept
                // on purpose for the click_area path.
                PushCustomToast.this.dialog = null;
                PushCustomToast.this.handler = null;
                PushCustomToast.this.activity = null;
                PushCustomToast.this.hideAnimation = null;
                PushCustomToast.this.showAnimation = null;
                PushCustomToast.this.iconView = null;
                PushCustomToast.this.messageText = null;
                PushCustomToast.this.rootView = null;
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one back press sends one hide. Returning true
                // consumes the key, and setCancelable(false) blocks the default cancel, so back
                // always animates out.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (handler != null) {
                            handler.sendEmptyMessage(MSG_START_HIDE);
                        }
                        return true;
                }
                return false;
            }
        });
        dialog.setCancelable(false);

        rootView.findViewById(R.id.click_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (handler != null) {

                    // MSG_DISMISS is queued before the launch runnable on the same main-thread
                    // queue, so the dialog closes first. The launch still works because
                    // SchemeLauncher holds its own activity reference.
                    handler.sendEmptyMessage(MSG_DISMISS);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (schemeLauncher != null) {
                                schemeLauncher.launch();
                            }
                        }
                    });

                }

            }
        });
    }

    /**
     * Bolds only the first occurrence of highlightedWord. For example, "Live now: Foo" with "Foo"
     * gives pos 10 and endPos 13. message must not be null. An empty word, or one not found, shows
     * the text unstyled.
     */
    public void showHighlighted(boolean isLiveAlert, String message, String highlightedWord, String schemeString) {

        SpannableString spannableMessage = new SpannableString(message);
        if (!TextUtils.isEmpty(highlightedWord)) {
            int pos = message.indexOf(highlightedWord);
            if (pos >= 0) {
                int endPos = pos + highlightedWord.length();
                spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), pos, endPos,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        showToast(isLiveAlert, spannableMessage, schemeString);
    }

    /**
     * Call at most once per instance and before dismissal. The icon and text are set here, but the
     * dialog is shown later through MSG_SHOW.
     */
    public void showToast(boolean isLiveAlert, SpannableString message, String schemeString) {
        if (isLiveAlert) {
            iconView.setImageResource(R.drawable.push_live);
        } else {
            iconView.setImageResource(R.drawable.push_alarm);
        }
        messageText.setText(message);
        schemeLauncher = new SchemeLauncher(activity, schemeString);
        handler.sendEmptyMessage(MSG_SHOW);
    }

    /**
     * Keeps its own activity reference because the outer field is nulled in onDismiss, before
     * launch() runs.
     */
    private static class SchemeLauncher {

        private String scheme;
        private Activity activity;

        public SchemeLauncher(Activity activity, String schemeString) {
            this.scheme = schemeString;
            this.activity = activity;
        }

        public void launch() {
            VSchemeWrapper.run(scheme, activity);
        }
    }

}
