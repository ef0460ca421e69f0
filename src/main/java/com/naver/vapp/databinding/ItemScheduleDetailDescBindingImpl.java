package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated binding for the description row. Bits: schedule 0x1, view model 0x2, full refresh 0x4,
 * and 0x8 or 0x10 for the VIDEO test.
 */
public class ItemScheduleDetailDescBindingImpl extends ItemScheduleDetailDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    static {
        // No views without expressions have ids, so only the root and tvDesc are mapped, which is
        // why the array has 2 slots.
        sViewsWithIds = null;
    }

    public ItemScheduleDetailDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemScheduleDetailDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.FeedBodyTextView) bindings[1]
            );
        // The root is kept as a private field here because no public field in the parent holds it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit so the first executeBindings fills both the text and the visibility.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same variable ids as the birthday row: BR.schedule for schedule and 142 for viewModel.
        if (com.naver.vapp.BR.schedule == variableId) {
            setSchedule((com.naver.vapp.model.schedule.Schedule) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable com.naver.vapp.model.schedule.Schedule Model) {
        this.mSchedule = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.schedule);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scheduleDescription = null;
        java.lang.String tvDescText = null;
        int viewModelIsVideoInt0Int8 = 0;
        // viewModel.getScheduleType(schedule) == ScheduleType.VIDEO
        boolean javaLangObjectNull = false;
        // viewModel.getScheduleType(schedule)
        com.naver.vapp.model.schedule.ScheduleType viewModelGetScheduleTypeSchedule = null;
        // localize variables for thread safety
        com.naver.vapp.model.schedule.Schedule schedule = mSchedule;
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // The text depends only on the schedule; a null schedule clears it.
            if ((dirtyFlags & 0x5L) != 0) {

                if (schedule != null) {
                    // read schedule.getDescription()
                    scheduleDescription = schedule.getDescription();
                }

                // read scheduleDescription
                tvDescText = scheduleDescription;
            }

            // A null view model leaves the type null, so the VIDEO test is false and the
            // description stays visible.
            if (viewModel != null) {
                // read viewModel.getScheduleType(schedule)
                viewModelGetScheduleTypeSchedule = viewModel.getScheduleType(schedule);
            }

            // read (viewModel.getScheduleType(schedule)) == (ScheduleType.VIDEO)
            javaLangObjectNull = (viewModelGetScheduleTypeSchedule) == (com.naver.vapp.model.schedule.ScheduleType.VIDEO);

                if(javaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read (viewModel.getScheduleType(schedule)) == (ScheduleType.VIDEO) ? 8 : 0
                viewModelIsVideoInt0Int8 = ((javaLangObjectNull) ? (8) : (0));
        }

        // The text is pushed only when the schedule changed or on a full refresh, not on
        // view-model-only changes.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, tvDescText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tvDesc.setVisibility(viewModelIsVideoInt0Int8);
        }
    }
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): schedule type is not VIDEO
        flag 4 (0x10L): schedule type is VIDEO
    flag mapping end*/
}
