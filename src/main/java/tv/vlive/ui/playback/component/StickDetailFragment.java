package tv.vlive.ui.playback.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentPlaybackStickDetailBinding;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.ImageUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Predicate;

import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.Queue;

import tv.vlive.application.StickManager;
import tv.vlive.debug.DebugToast;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.LightStickCounter;
import tv.vlive.model.Null;
import tv.vlive.model.Stick;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.stick.StickFragment;
import tv.vlive.ui.v2Playback.V2PlaybackBaseFragment;
import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

public class StickDetailFragment extends V2PlaybackBaseFragment {

    private static final Logger logger = Logger.create(StickDetailFragment.class);
    private FragmentPlaybackStickDetailBinding binding;
    /**
     * Actions queued to run once the panel has slid away; they are drained after the hide
     * animation or when the fragment is destroyed.
     */
    private final Queue<Runnable> pendingActions = new LinkedList<>();

    public static StickDetailFragment newInstance(Stick stick) {
        StickDetailFragment fragment = new StickDetailFragment();
        Bundle args = new Bundle();
        args.putInt("stickSeq", stick.stickSeq);
        fragment.setArguments(args);
        return fragment;
    }
    private int stickSeq = -1;

    /**
     * Runs the action shown on the button, which is encoded in the action text's tag. A missing
     * tag is treated as "BUY". A buy tag or other tag hides the panel and opens the stick screen
     * for logged-in users. Logged-out users are offered a login dialog instead.
     */
    private void getContextValue() {
        Object tag = binding.buttonText.getTag();
        if (tag == null) {
            tag = "BUY";
        }
        String tag2 = (String) tag;
        switch (tag2) {
            case "SET": {
                setStick();
                break;
            }
            case "UNSET": {
                unsetStick();
                break;
            }
            default: {
                if (!"BUY".equals(tag2) || LoginManager.isLoggedIn()) {
                    hide();
                    if (LoginManager.isLoggedIn()) {
                        RxActivity activity = getRxActivity();
                        if (activity instanceof HomeActivity) {
                            // In the home activity the playback is closed and the stick screen is
                            // pushed onto navigation; elsewhere it opens as a modal.
                            getPlaybackContext().close();
                            Screen.Stick.pushWithBundle(activity, StickFragment.createArguments(stickSeq));
                        } else {
                            Screen.Stick.openModalWithBundle(activity, StickFragment.createArguments(stickSeq));
                        }
                    }
                } else {
                    addDialog(VDialogHelper.showLoginDialog(getActivity(),
                            (dialog_, which) -> {
                                AnalyticsLogger.events().loginPopupConfirm(GA.LoginPopupType.LightStick);
                                dialog_.dismiss();
                                LoginManager.loginThen(getActivity(), () -> {
                                    if (LoginManager.isLoggedIn()) {
                                        AnalyticsLogger.events().loginSuccess(GA.LoginPopupType.LightStick);
                                        Screen.Stick.openModalWithBundle(getActivity(), StickFragment.createArguments(stickSeq));
                                    } else {
                                        AnalyticsLogger.events().loginFailure(GA.LoginPopupType.LightStick);
                                    }
                                });
                            },
                            (dialog_, which) -> {
                                AnalyticsLogger.events().loginPopupCancel(GA.LoginPopupType.LightStick);
                                dialog_.dismiss();
                            }));
                }

            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stickSeq = getArguments().getInt("stickSeq");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback_stick_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any actions still queued run here, so nothing queued is dropped if the hide animation
        // never finished.
        while (!pendingActions.isEmpty()) {
            pendingActions.poll().run();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Stick stick = getPlaybackContext().getStickAt(stickSeq);
        if (stick != null) {
            AnalyticsLogger.screens().stickDetail(stick.productId);
        }

        // Before layout the panel height is 0, so a third of the screen height is used as the
        // slide distance. For example, a 1920px screen slides from 640px.
        int y = binding.panel.getHeight();
        if (y <= 0) {
            y = DeviceInfoUtil.getScreenHeightPixels() / 3;
        }
        AnimationUtils.cancelAnimator(slideAnimator);
        slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", y, 0).setDuration(250);
        slideAnimator.start();
        AnimationUtils.animateAlpha(binding.background, 1f, 250);
        shown = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsLogger.removeScreen("Watch_lightstick_detail"::equals);
        int y = binding.panel.getHeight();
        AnimationUtils.cancelAnimator(slideAnimator);
        // The hide animation is skipped when the panel was already hidden immediately, such as by
        // picture-in-picture or a popup. In that case pending actions run at once.
        if (shown) {
            slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", 0, y).setDuration(250);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    runPendingActions();
                }
            });
            slideAnimator.start();
            AnimationUtils.animateAlpha(binding.background, 0f, 250);
        }
        else {
            runPendingActions();
        }
    }

    private ObjectAnimator slideAnimator;
    private boolean shown;

    private void runPendingActions() {
        // Pending actions are not run when the lifecycle state is 6; onDestroy drains them
        // instead.
        if (lifecycle().getState() == 6) {
            return;
        }
        while (!pendingActions.isEmpty()) {
            pendingActions.poll().run();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A missing or negative stick sequence, or a stick not in the context list, closes the
        // panel before any subscription is made.
        if (stickSeq < 0) {
            hide();
            return;
        }
        Stick viewStick = ListUtils.findFirst(
                getPlaybackContext().sticks.getValue(),
                (Predicate<Stick>) stick -> stick.stickSeq == stickSeq);
        if (viewStick == null) {
            hide();
            return;
        }
        // Entering picture-in-picture or any popup appearing hides the panel at once, without the
        // slide animation.
        disposeOnDestroy(getPlaybackContext().pictureInPictureState
                .filter(pip -> pip != V2PlaybackContext.PictureInPictureState.NONE)
                .subscribe(pip -> hideNow()));
        disposeOnDestroy(getPlaybackContext().pendingCount
                .map(item1 -> item1 > 0)
                .filter(show -> show)
                .subscribe(show -> hideNow()));
        // The binding's first pass runs before the listeners are set, so it does not replace them.
        binding.executePendingBindings();
        binding.background.setOnClickListener(v -> hide());
        binding.button.setOnClickListener(v -> getContextValue());
        disposeOnDestroy(getPlaybackApi().checkStickRight(viewStick).subscribe(stick -> {
            // A freshly loaded stick object is written back to the context so other observers see
            // the update.
            if (viewStick != stick) getPlaybackContext().updateStick(stick);
            ImageUtil.loadImageWithTransform(binding.stickImage, stick.image, "LIGHT_STICK_SQUARE", ImageTransform.Circle, null, false, null);
            binding.title.setText(stick.title);
            String available = LightStickCounter.getAvailableChannels(stick);
            // Without a channel list the line is hidden; otherwise it reads the label followed by
            // the channels.
            if (available == null) binding.channels.setVisibility(View.GONE); else {
                String availableDescription = getString(R.string.available_channels) + " " + available;
                binding.channels.setText(availableDescription);
            }
            updateLikeCount(stick);
            updateStickButton(stick);
            observeStick(stick);
        }, e -> hide()));
    }

    private void observeStick(Stick viewStick) {
        logger.verbose("observeStick: " + LightStickCounter.describe(viewStick, 0));
        // Later changes to the context's stick list refresh the count and button for this stick;
        // sticks no longer present are ignored.
        disposeOnDestroy(getPlaybackContext().sticks.subscribe(sticks -> {
            Stick current = ListUtils.findFirst(sticks, (Predicate<Stick>) stick -> stick.stickSeq == viewStick.stickSeq);
            if (current == null) return;
            updateLikeCount(current);
            updateStickButton(current);
        }, err -> {

        }));
    }

    /**
     * Unpurchased sticks show a buy button. Purchased ones toggle between set and unset depending
     * on whether this stick is both current and activated. The tag records which action a click
     * performs.
     */
    private void updateStickButton(Stick stick) {
        boolean available = LightStickCounter.isPurchased(stick);

        if (!available) {
            binding.buttonText.setText(R.string.buy);
            binding.buttonText.setTextColor(Color.parseColor("#464659"));
            binding.buttonText.setBackgroundColor(Color.parseColor("#54f7ff"));
            binding.buttonText.setTag("BUY");
        }
        else {
            Stick current = getPlaybackContext().getStick();
            boolean set = current != null && current.stickSeq == stick.stickSeq;
            binding.buttonText.setText(set ? R.string.lightstick_popup_unset : R.string.lightstick_popup_set);
            binding.buttonText.setTextColor(Color.parseColor("#ffffff"));
            binding.buttonText.setBackgroundColor(Color.parseColor("#464659"));
            binding.buttonText.setTag(set ? "UNSET" : "SET");
        }
    }

    private void setStick() {
        Stick stick = getPlaybackContext().getStickAt(stickSeq);
        if (stick == null) {
            hide();
            return;
        }
        AnalyticsLogger.events().stickSet(stick.productId);
        logger.debug("SET: " + LightStickCounter.describe(stick, 1));
        // Activation and the context update happen only after the effect download succeeds. A
        // failed download just closes the panel, with a debug toast.
        Runnable failure = () -> hide();
        // 이미지를 다운로드한 후 실행
        Action success = () -> {
            StickManager.from(getRxActivity()).setActivated(stickSeq, true);
            // The context's current stick is the activated one (Null.STICK when none is).
            getPlaybackContext().stick.setValue(stick);
            hide();
        };
        disposeOnDestroy(StickManager.from(getRxActivity()).downloadEffect(
                stick.stickSeq,
                stick.productId,
                success,
                error -> {
                    DebugToast.showShort(getRxActivity(), "Failed to SET stick: " + error.getMessage());
                    failure.run();
                }));
    }

    private void unsetStick() {
        Stick stick = getPlaybackContext().getStickAt(stickSeq);
        if (stick == null) {
            hide();
            return;
        }
        AnalyticsLogger.events().stickUnset(stick.productId);
        logger.debug("UNSET: " + LightStickCounter.describe(stick, 1));
        StickManager.from(getRxActivity()).setActivated(stickSeq, false);
        // Deactivation is immediate and needs no download.
        getPlaybackContext().stick.setValue(Null.STICK);
        hide();
    }

    /**
     * Hides the panel through the context so it goes through the normal stop and slide-out path.
     */
    private void hide() {
        getPlaybackContext().setComponentHidden(V2PlaybackContext.UiComponent.STICK_DETAIL);
    }

    /**
     * Marks the panel as not shown before hiding, so onStop skips the slide-out and runs pending
     * actions immediately.
     */
    private void hideNow() {
        shown = false;
        getPlaybackContext().hideComponent(V2PlaybackContext.UiComponent.STICK_DETAIL);
    }

    private void runAfterHide(Runnable action) {
        pendingActions.add(action);
        hide();
    }

    private void runAfterHideNow(Runnable action) {
        pendingActions.add(action);
        hideNow();
    }

    private void updateLikeCount(Stick stick) {
        binding.cheerCount.setText(NumberFormat.getInstance().format(stick.likeCount));
    }
}
