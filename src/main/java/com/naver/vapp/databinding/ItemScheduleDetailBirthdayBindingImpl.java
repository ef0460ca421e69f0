package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Generated binding for the birthday card. The dirty bits are: schedule 0x1, view model 0x2, full
 * refresh 0x4, and 0x8 or 0x10 for the celebrity-birthday result.
 */
public class ItemScheduleDetailBirthdayBindingImpl extends ItemScheduleDetailBirthdayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Dirty Flag
    private  long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback;

    static {
        // Views with ids but no binding expression take array slots 5 to 8, after the bound views
        // in slots 0 to 4; the constructor casts by these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tq, 5);
        sViewsWithIds.put(R.id.Eq, 6);
        sViewsWithIds.put(R.id.cq, 7);
        sViewsWithIds.put(R.id.FW, 8);
    }

    public ItemScheduleDetailBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 9 slots, one for each view mapped from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemScheduleDetailBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.base.widget.RatioCardView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on bound views keeps only the root tag, which setRootTag sets so later
        // bind calls can find this binding.
        this.btnBirthdayBanner.setTag(null);
        this.cardView.setTag(null);
        this.profileImage.setTag(null);
        this.textDay.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Sets only the 0x4 bit; the execute masks 0x7 and 0x5 both include 0x4, so the first pass
        // fills every view.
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
        // BR.schedule and 142 are the generated ids for schedule and viewModel; any other id returns false
        // so the caller knows the variable was not taken.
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
        // The dirty bit must be set before requestRebind, because executeBindings reads and clears
        // the flags under the same lock.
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

    /**
     * Reads the fields once into locals so a concurrent setter cannot swap them between the null
     * check and the call. A null schedule is still passed through, while a null view model makes
     * the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.model.schedule.Schedule schedule = mSchedule;
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.publishUpdate(schedule);
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags atomically, so setters called during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFormatBirthday = null;
        com.naver.vapp.model.profile.Member scheduleAuthor = null;
        java.lang.String profileImageUrl = null;
        boolean viewModelIsCelebBirthday = false;
        java.lang.String officialName = null;
        int viewModelIsCelebBirthdayViewVISIBLEViewGONE = 0;
        // localize variables for thread safety
        com.naver.vapp.model.schedule.Schedule schedule = mSchedule;
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // Author fields depend only on the schedule (0x1 or 0x4), so a view-model-only change
            // skips them. A null schedule or author leaves the name and image null.
            if ((dirtyFlags & 0x5L) != 0) {

                if (schedule != null) {
                    // read schedule.getAuthor()
                    scheduleAuthor = schedule.getAuthor();
                }

                if (scheduleAuthor != null) {
                        // read schedule.getAuthor().getProfileImageUrl()
                        profileImageUrl = scheduleAuthor.getProfileImageUrl();
                        // read schedule.getAuthor().getOfficialName()
                        officialName = scheduleAuthor.getOfficialName();
                }
            }

            // Both values depend on the view model and the schedule, so they are recomputed for
            // any dirty bit in 0x7. A null view model gives empty text and a hidden banner.
            if (viewModel != null) {
                // read viewModel.formatBirthday(schedule)
                viewModelFormatBirthday = viewModel.formatBirthday(schedule);
                // read viewModel.isCelebBirthday(schedule)
                viewModelIsCelebBirthday = viewModel.isCelebBirthday(schedule);
            }

                // These bits are set only on the local copy and are never tested afterwards.
                if(viewModelIsCelebBirthday) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read viewModelIsCelebBirthday ? View.VISIBLE : View.GONE
                viewModelIsCelebBirthdayViewVISIBLEViewGONE = ((viewModelIsCelebBirthday) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.btnBirthdayBanner.setVisibility(viewModelIsCelebBirthdayViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDay, viewModelFormatBirthday);
        }
        // The click listener is only set on a full refresh, because it never depends on the
        // variables.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, profileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, officialName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): schedule
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isCelebBirthday(schedule) is false
        flag 4 (0x10L): viewModel.isCelebBirthday(schedule) is true
    flag mapping end*/
}
