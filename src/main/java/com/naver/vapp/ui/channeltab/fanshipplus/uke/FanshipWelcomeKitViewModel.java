package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.MyFanship;
import com.naver.vapp.model.store.fanshipplus.GoodsDelivery;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.channeltab.fanshipplus.MyFanshipEvent;
import com.naver.vapp.ui.channeltab.fanshipplus.detail.PageType;

import java.util.Date;

/**
 * Binds a GoodsDelivery to the welcome kit row; every getter reads model() at call time, so
 * results follow the current clock and model state.
 */
public class FanshipWelcomeKitViewModel extends UkeViewModel<GoodsDelivery> {
    private static final String TAG = "FanshipWelcomeKitViewModel";

    private void logClick(String classifier) {
        new BALog().setSceneId("ch_my_fanship_menu").setAction(BAAction.CLICK).setClassifier(classifier).saveAndSend();
    }

    private void logExposure(String classifier) {
        new BALog().setSceneId("ch_my_fanship_menu").setAction(BAAction.EXPOSURE).setClassifier(classifier).saveAndSend();
    }

    /**
     * A non-positive end time means no deadline, so the apply window is never treated as ended.
     */
    private boolean isApplyEnded() {
        if (model().getApplyEndAt() <= 0) {
            return false;
        }
        return new Date(System.currentTimeMillis()).after(new Date(model().getApplyEndAt()));
    }

    /**
     * A non-positive start time means no start bound, so the window counts as already open.
     */
    private boolean isApplyNotStarted() {
        if (model().getApplyStartAt() <= 0) {
            return false;
        }
        return new Date(System.currentTimeMillis()).before(new Date(model().getApplyStartAt()));
    }

    public boolean isCompleted() {
        return MyFanship.DeliveryStatus.COMPLETED == model().getDeliveryStatus();
    }

    public boolean isDelivering() {
        return MyFanship.DeliveryStatus.DELIVERING == model().getDeliveryStatus();
    }

    public boolean canApply() {
        return model().isApply() && !isApplyNotStarted();
    }

    /**
     * Logs an exposure on every call that finds a post id, so each re-evaluation by the binding
     * logs again.
     */
    public boolean hasPost() {
        boolean hasPostId = !TextUtils.isEmpty(model().getPostId());
        if (hasPostId) {
            logExposure("welcomekit_detail");
        }
        return hasPostId;
    }

    public boolean showDeliveryTracking() {
        // Shown once the window has opened, and then while it is still open or after the user has
        // applied, so applied users keep tracking past the end date.
        boolean visible = !isApplyNotStarted() && (model().isApply() || !isApplyEnded());
        // Exposure is only logged once the kit has been applied for
        if (visible && model().isApply()) {
            logExposure("welcomekit_delivery_tracking");
        }
        return visible;
    }

    public boolean isMaking() {
        return MyFanship.DeliveryStatus.MAKING == model().getDeliveryStatus();
    }

    /**
     * Completed deliveries and missing due dates hide the period; otherwise it shows while
     * applying is open or once applied.
     */
    public boolean isDuePeriodShown() {
        if (isCompleted() || model().getDueStartAt() == null || model().getDueEndAt() == null) {
            return false;
        }
        return !isApplyEnded() || model().isApply();
    }

    @SuppressLint({"CheckResult"})
    public void onPostClick() {
        event().emit("CLICK_POST");
        event().emit(new MyFanshipEvent.GoToPost(model().getPostId()));
        logClick("welcomekit_detail");
    }

    @SuppressLint({"CheckResult"})
    public void onDetailClick() {
        // Applied users go to the delivery detail page; others go to the address input with no
        // prefilled data.
        if (model().isApply()) {
            event().emit(new MyFanshipEvent.GoToDetail(PageType.WELCOME_KIT, model().getFanshipKitDeliverySeq()));
            logClick("welcomekit_delivery_tracking");
            return;
        }
        event().emit(new MyFanshipEvent.GoToDeliveryInput(model().getFanshipKitDeliverySeq(), null, false));
    }

    public void onTooltipClick() {
        event().emit("CLICK_TOOLTIP");
        // Toggles the shared observable flag, so any view bound to it updates.
        model().getShowTooltip().set(!model().getShowTooltip().get());
    }

    public String getApplyPeriod() {
        Long applyStartAt = model().getApplyStartAt();
        Long applyEndAt = model().getApplyEndAt();
        // Both bounds must be present and positive, otherwise an empty string is returned rather
        // than a half range.
        if (applyStartAt == null || applyEndAt == null || applyStartAt.longValue() <= 0 || applyEndAt.longValue() <= 0) {
            return "";
        }
        return String.format("%s ~ %s", new Object[]{TimeUtils.formatDateTime(context(), new Date(applyStartAt.longValue())), TimeUtils.formatDateTime(context(), new Date(applyEndAt.longValue()))});
    }

    public String getApplyStatusText() {
        // Ended takes priority, so an applied user past the deadline still sees the ended text.
        if (isApplyEnded()) {
            return context().getString(R.string.apply_ended);
        }
        if (!model().isApply()) {
            return context().getString(R.string.apply_not_yet);
        }
        return "";
    }

    public String getTitle() {
        return TextUtils.isEmpty(model().getTitle()) ? "" : model().getTitle();
    }

    public int getAccentColor() {
        return ContextCompat.getColor(context(), R.color.welcome_kit_accent);
    }

    public String getDuePeriod() {
        Long dueStartAt = model().getDueStartAt();
        Long dueEndAt = model().getDueEndAt();
        if (dueStartAt == null || dueEndAt == null || dueStartAt.longValue() <= 0 || dueEndAt.longValue() <= 0) {
            return "";
        }
        return String.format("%s ~ %s", new Object[]{TimeUtils.formatDate(context(), new Date(dueStartAt.longValue())), TimeUtils.formatDate(context(), new Date(dueEndAt.longValue()))});
    }

    public String getActionText() {
        return model().isApply() ? context().getString(R.string.vapp_my_fanship_welcome_kit_applied) : context().getString(R.string.vapp_my_fanship_welcome_kit_apply);
    }

    public boolean hasApplyPeriod() {
        // True if either bound is set, so a range with only one side still counts as having a
        // period even though getApplyPeriod returns empty for it.
        return model().getApplyStartAt() > 0 || model().getApplyEndAt() > 0;
    }

    public boolean isNotApply() {
        return !model().isApply();
    }
}
