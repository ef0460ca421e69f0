package com.naver.vapp.ui.playback.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.debug.DebugToast;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.base.util.Null;
import com.naver.vapp.databinding.FragmentPlaybackStickDetailBinding;
import com.naver.vapp.model.store.main.Stick;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.shared.manager.StickManager;
import com.naver.vapp.shared.util.AnimationUtils;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.playback.PlaybackBaseFragment;
import com.naver.vapp.ui.playback.PlaybackContext;

import app.analytics.tracking.GaTracker;
import app.stick.util.StickUtils;

import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Slide-up panel with the details of one stick. Its action button buys, sets or unsets the stick.
 * Actions queued through hideThen run once the hide finishes.
 */
public class StickDetailFragmentDeprecated extends PlaybackBaseFragment {
    private static final Logger LOG = Logger.forClass(StickDetailFragmentDeprecated.class);
    /**
     * Actions that run after the panel has finished hiding, in the order they were added; every
     * path that ends the panel drains the queue.
     */
    private final Queue<Runnable> pendingActions = new LinkedList<>();
    private FragmentPlaybackStickDetailBinding binding;
    private ObjectAnimator slideAnimator;
    /**
     * -1 means no stick was passed in; onViewCreated then hides the panel at once.
     */
    private int stickSeq = -1;
    private boolean visible;

    public StickDetailFragmentDeprecated() {
        super(R.layout.fragment_playback_stick_detail);
    }

    public static void runPendingActions(StickDetailFragmentDeprecated stickDetailFragment) {
        stickDetailFragment.runPendingQueue();
    }

    private void hideThen(Runnable runnable) {
        this.pendingActions.add(runnable);
        hide();
    }

    private void hideNowThen(Runnable runnable) {
        this.pendingActions.add(runnable);
        hideNow();
    }

    private void updateStick(Stick stick, PlaybackContext.StickList list) throws Exception {
        Stick stick2 = ListUtils.findFirst(list, stick1 -> stick1.stickSeq == stick.stickSeq);
        if (stick2 == null) {
            return;
        }
        updateLikeCount(stick2);
        updateButton(stick2);
    }

    private boolean isSelectedStick(Stick it) throws Exception {
        return it.stickSeq == this.stickSeq;
    }

    private void onPictureInPictureChanged(PlaybackContext.PictureInPictureState it) throws Exception {
        hideNow();
    }

    private void onDimChanged(Boolean it) throws Exception {
        hideNow();
    }

    private void onCloseClick(View it) {
        hide();
    }

    private void onActionClick(View v) {
        onPurchaseClick();
    }

    private void bindStick(Stick stick, Stick stick2) throws Exception {
        // If the detail response is a different object, it replaces the cached stick in the
        // playback context.
        if (stick != stick2) {
            getPlaybackContext().updateStick(stick2);
        }
        ImageUtil.loadImageWithListener(binding.stickImage, stick2.image, "LIGHT_STICK_SQUARE", ImageTransform.Circle, null, false, null);
        binding.title.setText(stick2.title);
        String info = StickUtils.toChannelNames(stick2);
        // No info text hides the info row. The row is never made visible again here, so its
        // visibility is decided once per view.
        if (info == null) {
            binding.channels.setVisibility(View.GONE);
        } else {
            String label = getString(R.string.stick_info_label) + " " + info;
            binding.channels.setText(label);
        }
        updateLikeCount(stick2);
        updateButton(stick2);
        observeStick(stick2);
    }

    private void onLoadError(Throwable it) throws Exception {
        hide();
    }

    private void onSetSuccess(Stick stick) throws Exception {
        StickManager.from(requireActivity()).setActivated(this.stickSeq, true);
        getPlaybackContext().activeStick.setValue(stick);
        getPlaybackContext().isActiveStickMode.setValue(true);
        hide();
    }

    private void onSetError(Throwable it) throws Exception {
        DebugToast.show(requireContext(), "Failed to SET stick: " + it.getMessage());
        hide();
    }

    public static StickDetailFragmentDeprecated newInstance(Stick stick) {
        StickDetailFragmentDeprecated stickDetailFragment = new StickDetailFragmentDeprecated();
        Bundle bundle = new Bundle();
        bundle.putInt("stickSeq", stick.stickSeq);
        stickDetailFragment.setArguments(bundle);
        return stickDetailFragment;
    }

    private void observeStick(Stick stick) {
        LOG.debug("observeStick: " + StickUtils.describe(stick, 0));
        disposeOnDestroy(getPlaybackContext().stickList.subscribe(list -> updateStick(stick, list), e -> {
        }));
    }

    private void hide() {
        getPlaybackContext().hideComponent(PlaybackContext.UiComponent.STICK_DETAIL);
    }

    private void hideNow() {
        // Clearing visible first makes onStop skip the slide-out animation and run pending actions
        // right away.
        this.visible = false;
        getPlaybackContext().hideNow(PlaybackContext.UiComponent.STICK_DETAIL);
    }

    private void onPurchaseClick() {
        int hashCode;
        char c = '\uffff';
        Object tag = binding.buttonText.getTag();
        if (tag == null) {
            tag = "BUY";
        }
        String str = (String) tag;
        switch ((hashCode = str.hashCode())) {
            case 66150:
                if (str.equals("BUY")) {
                    c = 2;
                    break;
                }
                break;
            case 81986:
                if (str.equals("SET")) {
                    c = 0;
                    break;
                }
                break;
            case 80904969:
                if (str.equals("UNSET")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                setStick();
                return;
            case 1:
                unsetStick();
                return;
            // BUY, or any unknown tag, hides the panel and asks for login; it never starts a
            // purchase directly.
            default:
                hide();
                LoginManager.loginThen(requireActivity(), null);
                return;
        }
    }

    private void runPendingQueue() {
        while (!this.pendingActions.isEmpty()) {
            this.pendingActions.poll().run();
        }
    }

    private void setStick() {
        Stick stick = getPlaybackContext().findStick(this.stickSeq);
        if (stick == null) {
            hide();
            return;
        }
        GaTracker.getEvent().videoLightstickOn(stick.productId);
        LOG.info("SET: " + StickUtils.describe(stick, 1));
        disposeOnDestroy(StickManager.from(requireActivity()).downloadEffect(stick.stickSeq, stick.productId, () -> onSetSuccess(stick),
                e -> onSetError(e)));
    }

    private void unsetStick() {
        Stick stick = getPlaybackContext().findStick(this.stickSeq);
        if (stick == null) {
            hide();
            return;
        }
        GaTracker.getEvent().videoLightstickOff(stick.productId);
        LOG.info("UNSET: " + StickUtils.describe(stick, 1));
        StickManager.from(requireActivity()).setActivated(this.stickSeq, false);
        // Activation is set to Null.nullFlag instead of false; updateButton reads it with
        // booleanValue().
        getPlaybackContext().isActiveStickMode.setValue(Null.nullFlag);
        hide();
    }

    private void updateButton(Stick stick) {
        boolean activated = false;
        if (!StickUtils.hasRight(stick)) {
            binding.buttonText.setText(R.string.buy);
            binding.buttonText.setTextColor(Color.parseColor("#464659"));
            binding.buttonText.setBackgroundColor(Color.parseColor("#54f7ff"));
            // The tag records the button's action for onPurchaseClick, so text and tag must be
            // kept in step.
            binding.buttonText.setTag("BUY");
            return;
        }
        Stick current = getPlaybackContext().currentStick();
        // The stick shows as activated only when it is the current stick and activation is on.
        if (current != null && current.stickSeq == stick.stickSeq && getPlaybackContext().isActiveStickMode.getValue().booleanValue()) {
            activated = true;
        }
        binding.buttonText.setText(activated ? R.string.stick_unset : R.string.stick_set);
        binding.buttonText.setTextColor(Color.parseColor("#ffffff"));
        binding.buttonText.setBackgroundColor(Color.parseColor("#464659"));
        binding.buttonText.setTag(activated ? "UNSET" : "SET");
    }

    private void updateLikeCount(Stick stick) {
        binding.cheerCount.setText(NumberFormat.getInstance().format(stick.likeCount));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.stickSeq = getArguments().getInt("stickSeq");
        }
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Runs any actions still queued so none are lost if the fragment is destroyed before a
        // hide animation ends.
        while (!this.pendingActions.isEmpty()) {  
            this.pendingActions.poll().run();
        }
    }

    @Override 
    public void onStart() {
        super.onStart();
        Stick stick = getPlaybackContext().findStick(this.stickSeq);
        if (stick != null) {
            GaTracker.getInstance().trackStickDetail(stick.productId);
        }
        int height = binding.panel.getHeight();
        // Before layout the panel height is 0, so a third of the screen height is used as the
        // slide distance.
        if (height <= 0) {
            height = DeviceInfoUtil.getScreenHeight(requireContext()) / 3;
        }
        // Cancels a running slide so the open and close animations never play against each other.
        AnimationUtils.cancel(this.slideAnimator);
        this.slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", height, 0.0f).setDuration(250);
        this.slideAnimator.start();
        AnimationUtils.fadeTo(binding.background, 1.0f, 250);
        this.visible = true;
    }

    @Override 
    public void onStop() {
        super.onStop();
        GaTracker.sendCurrentScreenIf("Watch_lightstick_detail"::equals);
        int height = binding.panel.getHeight();
        AnimationUtils.cancel(this.slideAnimator);
        // Slides out only if the panel was shown with animation; otherwise pending actions run at
        // once, with no end callback.
        if (this.visible) { 
            this.slideAnimator = ObjectAnimator.ofFloat(binding.panel, "translationY", 0.0f, height).setDuration(250);
            this.slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    StickDetailFragmentDeprecated.runPendingActions(StickDetailFragmentDeprecated.this);
                }
            });
            this.slideAnimator.start();
            AnimationUtils.fadeTo(binding.background, 0.0f, 250);
        } else {
            runPendingQueue();
        }
    }

    @Override 
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        binding = (FragmentPlaybackStickDetailBinding) getBinding();
        if (this.stickSeq < 0) {
            hide();
            return;
        }
        Stick stick = ListUtils.findFirst(getPlaybackContext().stickList.getValue(), it -> isSelectedStick(it));
        if (stick == null) {
            hide();
            return;
        }
        disposeOnDestroy(getPlaybackContext().getPictureInPictureState().filter(it -> it != PlaybackContext.PictureInPictureState.NONE).subscribe(it -> onPictureInPictureChanged(it)));
        // The panel closes immediately when the keyboard opens.
        disposeOnDestroy(getPlaybackContext().keyboardHeight.changes().map(it -> it > 0).filter(it -> it).subscribe(it -> onDimChanged(it)));
        binding.background.setOnClickListener(view1 -> onCloseClick(view1));
        binding.button.setOnClickListener(v -> onActionClick(v));
        disposeOnDestroy(getPlaybackApi().checkStickRight(stick).subscribe(it -> bindStick(stick, it), e -> onLoadError(e)));
    }
}
