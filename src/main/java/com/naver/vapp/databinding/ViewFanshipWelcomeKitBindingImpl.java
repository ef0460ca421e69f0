package com.naver.vapp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.store.fanshipplus.GoodsDelivery;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipWelcomeKitViewModel;

/**
 * Binds a FanshipWelcomeKitViewModel to the welcome-kit layout and routes three click sources back
 * to it. It watches one observable, the model's showTooltip flag. Every other value is read once
 * per rebind.
 */
public class ViewFanshipWelcomeKitBindingImpl extends ViewFanshipWelcomeKitBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have an id but no binding expression fill slots 13 to 16 of the bindings
        // array. Slots 0 to 12 hold the tagged views bound below.
        sViewsWithIds.put(R.id.Mf, 13);
        sViewsWithIds.put(R.id.Mp, 14);
        sViewsWithIds.put(R.id.PY, 15);
        sViewsWithIds.put(R.id.J3, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView12;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag: bit 0 = showTooltip, bit 1 = viewModel, bit 2 = full rebind
    private long mDirtyFlags = -1L;
    public ViewFanshipWelcomeKitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array: indices 0 through 16, the highest being the last
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewFanshipWelcomeKitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count. Slot 0 is the showTooltip ObservableBoolean
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (ImageView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (ImageView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (MaterialCardView) bindings[15]
            );
        // Clears the tags mapBindings used to find these views.
        this.applyGuide.setTag(null);
        this.complete.setTag(null);
        this.date.setTag(null);
        this.delivering.setTag(null);
        this.kitDetail.setTag(null);
        this.kitName.setTag(null);
        this.logisticsDetail.setTag(null);
        this.making.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (Group) bindings[12];
        this.mboundView12.setTag(null);
        this.schedule.setTag(null);
        this.scheduleCategory.setTag(null);
        this.stateContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // Starts with a full rebind so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them. 0x4 alone passes both the 0x6
            // and 0x7 checks and also installs the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this stays true until the first executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, as the viewModel. Any other id returns false so the caller
        // knows the variable was not taken.
        if (142 == variableId) {
            setViewModel((FanshipWelcomeKitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FanshipWelcomeKitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes every value derived from the viewModel, but not the click
            // listeners, which only the full-rebind bit installs.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the
        // viewModel change.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered here. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTooltip((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTooltip(ObservableBoolean ViewModelShowTooltip, int fieldId) {
        // Only field id 0 marks the tooltip dirty. Any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being set raises a new bit and another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FanshipWelcomeKitViewModel viewModel = mViewModel;
        int viewModelApplyGuideTextColor = 0;
        String viewModelApplyGuideText = null;
        int applyGuideVisibility = 0;
        Drawable completeBackground = null;
        boolean viewModelCompleteEnabled = false;
        String viewModelDateText = null;
        int dateVisibility = 0;
        Drawable deliveringBackground = null;
        boolean viewModelDeliveringEnabled = false;
        int kitDetailVisibility = 0;
        String viewModelTitle = null;
        String viewModelLogisticsDetailText = null;
        int logisticsDetailVisibility = 0;
        Drawable makingBackground = null;
        boolean viewModelMakingEnabled = false;
        String viewModelScheduleText = null;
        int scheduleVisibility = 0;
        int stateContainerVisibility = 0;
        int tooltipVisibility = 0;

        // 0x7 covers tooltip, viewModel or full rebind. A tooltip-only change (0x1) skips the 0x6
        // block and updates just the tooltip group's visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    boolean viewModelStateContainerVisible = false;
                    boolean viewModelScheduleVisible = false;
                    boolean viewModelLogisticsDetailVisible = false;
                    boolean viewModelDateVisible = false;
                    boolean viewModelKitDetailVisible = false;
                    boolean viewModelApplyGuideVisible = false;

                    // With a null viewModel every value keeps its default: null text, GONE views,
                    // and disabled steps with the iE background.
                    if (viewModel != null) {
                        viewModelStateContainerVisible = viewModel.canApply();
                        viewModelApplyGuideTextColor = viewModel.getAccentColor();
                        viewModelScheduleVisible = viewModel.isDuePeriodShown();
                        viewModelLogisticsDetailVisible = viewModel.showDeliveryTracking();
                        viewModelLogisticsDetailText = viewModel.getActionText();
                        viewModelDateText = viewModel.getApplyPeriod();
                        viewModelTitle = viewModel.getTitle();
                        viewModelDateVisible = viewModel.hasApplyPeriod();
                        viewModelScheduleText = viewModel.getDuePeriod();
                        viewModelMakingEnabled = viewModel.isMaking();
                        viewModelApplyGuideText = viewModel.getApplyStatusText();
                        viewModelKitDetailVisible = viewModel.hasPost();
                        viewModelApplyGuideVisible = viewModel.isNotApply();
                        viewModelDeliveringEnabled = viewModel.isDelivering();
                        viewModelCompleteEnabled = viewModel.isCompleted();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelStateContainerVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelScheduleVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelLogisticsDetailVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDateVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelMakingEnabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelKitDetailVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelApplyGuideVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDeliveringEnabled) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelCompleteEnabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // Hidden views use GONE, so they give up their layout space rather than
                    // leaving a gap.
                    stateContainerVisibility = viewModelStateContainerVisible ? View.VISIBLE : View.GONE;
                    scheduleVisibility = viewModelScheduleVisible ? View.VISIBLE : View.GONE;
                    logisticsDetailVisibility = viewModelLogisticsDetailVisible ? View.VISIBLE : View.GONE;
                    dateVisibility = viewModelDateVisible ? View.VISIBLE : View.GONE;
                    Context makingContext = making.getContext();
                    // Each step loads its background through its own view's context: hE when
                    // enabled, iE otherwise.
                    makingBackground = viewModelMakingEnabled ? AppCompatResources.getDrawable(makingContext, R.drawable.hE) : AppCompatResources.getDrawable(makingContext, R.drawable.iE);
                    kitDetailVisibility = viewModelKitDetailVisible ? View.VISIBLE : View.GONE;
                    applyGuideVisibility = viewModelApplyGuideVisible ? View.VISIBLE : View.GONE;
                    Context deliveringContext = delivering.getContext();
                    deliveringBackground = viewModelDeliveringEnabled ? AppCompatResources.getDrawable(deliveringContext, R.drawable.hE) : AppCompatResources.getDrawable(deliveringContext, R.drawable.iE);
                    Context completeContext = complete.getContext();
                    completeBackground = viewModelCompleteEnabled ? AppCompatResources.getDrawable(completeContext, R.drawable.hE) : AppCompatResources.getDrawable(completeContext, R.drawable.iE);
            }

            GoodsDelivery viewModelModel = null;
            if (viewModel != null) {
                viewModelModel = viewModel.model();
            }

            ObservableBoolean viewModelModelShowTooltip = null;
            if (viewModelModel != null) {
                viewModelModelShowTooltip = viewModelModel.getShowTooltip();
            }
        // Moves the slot-0 listener to the current model's showTooltip. A new model or null drops
        // the old subscription, so a replaced model's flag no longer triggers rebinds.
        updateRegistration(0, viewModelModelShowTooltip);

        boolean viewModelModelShowTooltipGet = false;
        if (viewModelModelShowTooltip != null) {
            viewModelModelShowTooltipGet = viewModelModelShowTooltip.get();
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if(viewModelModelShowTooltipGet) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

                tooltipVisibility = viewModelModelShowTooltipGet ? View.VISIBLE : View.GONE;
        }
        // scheduleCategory shares scheduleVisibility with schedule, so the two always show or hide
        // together.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.applyGuide, viewModelApplyGuideText);
            this.applyGuide.setTextColor(viewModelApplyGuideTextColor);
            this.applyGuide.setVisibility(applyGuideVisibility);
            ViewBindingAdapter.setBackground(this.complete, completeBackground);
            this.complete.setEnabled(viewModelCompleteEnabled);
            TextViewBindingAdapter.setText(this.date, viewModelDateText);
            this.date.setVisibility(dateVisibility);
            ViewBindingAdapter.setBackground(this.delivering, deliveringBackground);
            this.delivering.setEnabled(viewModelDeliveringEnabled);
            this.kitDetail.setVisibility(kitDetailVisibility);
            TextViewBindingAdapter.setText(this.kitName, viewModelTitle);
            TextViewBindingAdapter.setText(this.logisticsDetail, viewModelLogisticsDetailText);
            this.logisticsDetail.setVisibility(logisticsDetailVisibility);
            ViewBindingAdapter.setBackground(this.making, makingBackground);
            this.making.setEnabled(viewModelMakingEnabled);
            TextViewBindingAdapter.setText(this.schedule, viewModelScheduleText);
            this.schedule.setVisibility(scheduleVisibility);
            this.scheduleCategory.setVisibility(scheduleVisibility);
            this.stateContainer.setVisibility(stateContainerVisibility);
        }
        // The listeners are fixed objects and read mViewModel only at click time. They are set on
        // a full rebind only, and a later viewModel swap needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {
            this.kitDetail.setOnClickListener(mCallback3);
            this.logisticsDetail.setOnClickListener(mCallback2);
            this.scheduleCategory.setOnClickListener(mCallback1);
        }
        // The tooltip group is visible only when the current model's showTooltip is true. With no
        // model or no flag it is GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView12.setVisibility(tooltipVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        FanshipWelcomeKitViewModel viewModel = mViewModel;
        // Clicks that arrive while no viewModel is set are dropped.
        if ((sourceId == 0x1) && (viewModel != null)) {
            viewModel.onTooltipClick();
        }
        if ((sourceId == 0x2) && (viewModel != null)) {
            viewModel.onPostClick();
        }
        if ((sourceId == 0x3) && (viewModel != null)) {
            viewModel.onDetailClick();
        }
    }
}
