package com.naver.vapp.ui.moment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.naver.vapp.shared.RxFragment;
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug;
import com.naver.vapp.shared.util.AnimationUtils;

import java.util.LinkedList;

/**
 * Common base class for the moment screens: it holds the moment number and mode taken from the
 * arguments, and it closes any tracked dialogs from a lifecycle callback.
 */
public abstract class MomentBaseFragment extends RxFragment {
    private LinkedList<Dialog> dialogs = new LinkedList<>();
    private MomentContext momentContext;
    public int momentNumber;
    public MomentFragment.MomentMode momentMode;

    public interface Moment {
        int getNumber();

        int getSequence();
    }

    private void dismissDialogs() throws Exception {
        // Drains the queue, so every dialog is removed even if it is no longer showing and
        // therefore is not dismissed.
        while (!this.dialogs.isEmpty()) {
            Dialog dialog = this.dialogs.poll();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public MomentContext initMomentContext() {
        // Contexts are shared by moment number, so fragments that carry the same number receive
        // the same MomentContext instance.
        this.momentContext = MomentContext.obtain(getActivity(), this.momentNumber);
        return this.momentContext;
    }

    public void addDialog(Dialog dialog) {
        this.dialogs.add(dialog);
    }

    public void fadeView(View view, boolean show) {
        // 250 ms matches MomentConstant.ANIMATION_DURATION_MS.
        fadeViewWithDuration(view, show, 250L);
    }

    public void fadeViewWithDuration(View view, boolean show, long durationMs) {
        if (show) {
            AnimationUtils.fadeIn(view, durationMs);
        } else {
            AnimationUtils.fadeOut(view, durationMs);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        traceLifecycle(PlaybackDebug.TRACE_LIFECYCLE);
        if (getArguments() != null) {
            // Missing arguments leave momentNumber at 0 and momentMode null.
            this.momentNumber = getArguments().getInt(MomentConstant.PARAM_MOMENT_NUMBER_KEY);
            // valueOf throws if the mode string is absent or does not name a MomentMode constant,
            // so callers must pass both keys.
            this.momentMode = MomentFragment.MomentMode.valueOf(getArguments().getString(MomentConstant.PARAM_MOMENT_MODE_KEY));
        }
        // Registered once per onCreate; the callback empties the queue, which leaves it ready for
        // reuse.
        lifecycle().addCallback(() -> dismissDialogs());
    }

    public void onFragmentReady() {
    }

    public void onMomentReady() {
    }

    public void onPageSelected(int position) {
    }

    public void onShown() {
    }

    public void updateUi() {
    }
}
