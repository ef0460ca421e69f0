package com.naver.vapp.base.push;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.scheme.VSchemeWrapper;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.databinding.ViewPushCustomToastBinding;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.home.HomeActivity;

import org.jetbrains.annotations.NotNull;

/**
 * In-app banner shown at the top of a HomeActivity. Messages flow SHOW, then HIDE after a delay,
 * then the hide animation, then DISMISS. Once the popup is dismissed, clearReferences nulls the
 * handler, so each banner needs a new instance.
 */
public class PushCustomToast {
    private static final String TAG = PushCustomToast.class.getSimpleName();
    private static final int MSG_HIDE = 0;                      // 화면에 표시된 배너를 숨김 처리, 숨김 처리 애니메이션을 실행한다.(애니메이션 종료후 MSG_DISMISS 메시지를 보내도록 한다.
    private static final int MSG_DISMISS = 1;                   // 화면에 표시된 배너의 window를 닫음, Popup Win dow의 dismiss를 호출해줌
    private static final int MSG_SHOW = 2;                      // 배너를 보여준다. 보여주기 애니메이션을 실행한다.
    private static final int HIDE_DELAY_MILLIS = 5 * 1000;      // 5초뒤에 배너를 닫아버림

    private Handler handler;
    private HomeActivity activity;
    private PopupWindow popupWindow;
    private Animation showAnimation;
    private Animation hideAnimation;
    private ViewPushCustomToastBinding binding;
    private GestureDetector gestureDetector;
    private SchemeLauncher schemeLauncher;
    private boolean shown = false;

    public PushCustomToast(HomeActivity activity) {
        this.activity = activity;
        setupHandlerAndAnimations();
        initViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.Wh, null, false);
        if (DeviceInfoUtil.isLandscape(activity)) {
            // keep the message on a single line
            binding.contentBinding.message.setMaxLines(1);
            binding.contentBinding.message.setSingleLine(true);
        }
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 turns off the window's own animation, so only the show and hide view animations run.
        popupWindow.setAnimationStyle(0);
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every later message or animation callback checks these fields for null and stops, so
        // nothing runs on a dismissed banner.
        popupWindow.setOnDismissListener(() -> clearReferences());

        binding.clickArea.setOnClickListener(this::onClick);
        gestureDetector = new GestureDetector(binding.clickArea.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                LogManager.debug(TAG, "onFling - vel Y:" + velocityY);
                // Only an upward fling hides the banner (upward means negative velocityY). The
                // speed in px/s is compared with the view height in px. For example, a 200 px tall
                // banner hides on an upward fling faster than 200 px/s.
                if (-velocityY > binding.clickArea.getHeight()) {
                    LogManager.debug(TAG, "onFling - HIDE");
                    handler.sendEmptyMessage(MSG_HIDE);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Each scroll step drops the pending hide and restarts the 5 second timer. The
                // banner stays up while the user drags it.
                handler.removeMessages(MSG_HIDE);
                // 스크롤 이벤트가 끝나고 다시 5초뒤에 hide가 되도록 함
                handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MILLIS);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });

        binding.clickArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A false result lets the view's own touch handling run, which is how taps still
                // reach onClick.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void clearReferences() {
        popupWindow = null;
        handler = null;
        activity = null;
        hideAnimation = null;
        showAnimation = null;
    }

    private void onClick(View v) {
        dismissAndLaunchScheme();
    }

    private void launchScheme() {
        if (schemeLauncher != null) {
            schemeLauncher.launch();
        }
    }

    private void setupHandlerAndAnimations() {
        handler = new Handler(Looper.getMainLooper()) {
            private void startShowAnimation() {
                // This runs later through post(), so the activity may have finished in the
                // meantime.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                binding.getRoot().startAnimation(showAnimation);
            }

            @Override
            public void handleMessage(@NotNull Message msg) {
                // Any value other than HIDE or DISMISS is logged as SHOW.
                String type = msg.what == MSG_HIDE ? "HIDE" : msg.what == MSG_DISMISS ? "DISMISS" : "SHOW";
                LogManager.debug(TAG, "handleMessage:" + type);
                switch (msg.what) {
                    case MSG_HIDE:
                        // shown is set once hiding starts. A second HIDE, such as a fling plus the
                        // timer, therefore does not restart the hide animation.
                        if (shown || popupWindow == null || handler == null) {
                            return;
                        }
                        shown = true;
                        binding.getRoot().startAnimation(hideAnimation);
                        break;
                    case MSG_DISMISS:
                        if (handler == null || popupWindow == null) {
                            return;
                        }
                        popupWindow.dismiss();
                        break;
                    case MSG_SHOW:
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        // The popup is anchored to the top of the activity's decor view.
                        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                        // The view stays invisible until the show animation starts, so it does not
                        // flash before the animation. onAnimationStart makes it visible.
                        binding.getRoot().setVisibility(View.INVISIBLE);
                        // The animation starts only after the popup has been laid out.
                        binding.getRoot().post(() -> {
                            startShowAnimation();
                        });
                        break;
                }
            }
        };

        showAnimation = AnimationUtils.loadAnimation(VApplication.getAppContext(), R.anim.push_custom_toast_show);
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (handler != null) {
                    LogManager.debug(TAG, "mShowAnimation - end, HIDE_DELAYED");
                    // The banner hides itself 5 seconds after it has fully appeared.
                    handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MILLIS);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        hideAnimation = AnimationUtils.loadAnimation(VApplication.getAppContext(), R.anim.push_custom_toast_hide);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (handler != null) {
                    LogManager.debug(TAG, "hideAnimation - dismiss");
                    // The window closes only after the hide animation ends.
                    handler.sendEmptyMessage(MSG_DISMISS);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void dismissAndLaunchScheme() {
        if (handler != null) {
            LogManager.debug(TAG, "onClicked - dismiss");
            // Both steps go to the same main-thread queue, so the popup is dismissed before the
            // scheme launches. SchemeLauncher keeps its own activity reference, so it still works
            // after clearReferences.
            handler.sendEmptyMessage(MSG_DISMISS);
            handler.post(this::launchScheme);
        }
    }

    /**
     * Must run on the thread that owns the views, because the binding is changed directly. Empty
     * title or ticker hides that view. isBoard picks a circular thumbnail; otherwise corners are
     * rounded by 5 dp.
     */
    public void show(String title, String ticker, String imageUrl, final String customScheme, boolean isBoard) {
        if (TextUtils.isEmpty(title)) {
            binding.contentBinding.title.setVisibility(View.GONE);
        }
        else {
            binding.contentBinding.title.setText(title);
        }
        if (TextUtils.isEmpty(ticker)) {
            binding.contentBinding.message.setVisibility(View.GONE);
        }
        else {
            binding.contentBinding.message.setText(ticker);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            binding.contentBinding.thumb.setVisibility(View.GONE);
            binding.contentBinding.thumbOutline.setVisibility(View.GONE);
        }
        else {
            binding.contentBinding.thumb.setVisibility(View.VISIBLE);
            binding.contentBinding.thumbOutline.setVisibility(View.VISIBLE);
            if (isBoard) {
                binding.contentBinding.thumbOutline.setBackgroundResource(R.drawable.m3);
                ImageUtil.loadImageWithListener(binding.contentBinding.thumb, imageUrl,
                        ImageUtil.ImageType.LARGE_SQUARE.name(),
                        ImageTransform.Circle,
                        null, true, null);
            }
            else {
                binding.contentBinding.thumbOutline.setBackgroundResource(R.drawable.VE);
                ImageUtil.loadRoundedImage(
                        binding.contentBinding.thumb,
                        imageUrl,
                        ImageUtil.ImageType.LARGE_SQUARE.name(),
                        null,
                        DimensionUtils.dpToPx(binding.getRoot().getContext(), 5.0f));
            }
        }
        // The scheme is captured now and launched only on tap.
        schemeLauncher = new SchemeLauncher(activity, customScheme);
        handler.sendEmptyMessage(MSG_SHOW);
    }

    public static class SchemeLauncher {
        private final String customScheme;
        private final HomeActivity activity;

        public SchemeLauncher(HomeActivity activity, String customScheme) {
            this.customScheme = customScheme;
            this.activity = activity;
        }

        public void launch() {
            VSchemeWrapper.run(activity, customScheme);
        }
    }
}
