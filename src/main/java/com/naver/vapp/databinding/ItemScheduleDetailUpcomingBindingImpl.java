package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.schedule.Schedule;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel;

/**
 * Binds an upcoming-schedule row: thumbnail, live badge, play icon, label and a title from the
 * view model; both tap targets post the schedule to the view model.
 */
public class ItemScheduleDetailUpcomingBindingImpl extends ItemScheduleDetailUpcomingBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 schedule, 0x2 viewModel, 0x4 full invalidate; 0x8 to 0x400 are set inside
     * executeBindings only, to track which branch each computed value came from.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final RoundCornerImageView thumbView;
    @NonNull
    private final TextView liveLabel;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener goToLiveCallback;
    @Nullable
    private final View.OnClickListener thumbCallback;

    public ItemScheduleDetailUpcomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped; indices 0 to 7 are split between the base views and the private
        // fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemScheduleDetailUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.btnGoToLive.setTag(null);
        this.ivThumb.setTag(null);
        this.liveBadge.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbView = (com.naver.vapp.base.widget.RoundCornerImageView) bindings[2];
        this.thumbView.setTag(null);
        this.liveLabel = (android.widget.TextView) bindings[3];
        this.liveLabel.setTag(null);
        this.titleView = (android.widget.TextView) bindings[7];
        this.titleView.setTag(null);
        this.playIcon.setTag(null);
        setRootTag(root);
        // listeners
        goToLiveCallback = new OnClickListener(this, 2);
        thumbCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.schedule and 142 match the ones the other schedule-detail binding uses for its own two
        // variables.
        if (com.naver.vapp.BR.schedule == variableId) {
            setSchedule((Schedule) variable);
        }
        else if (142 == variableId) {
            setViewModel((ScheduleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSchedule(@Nullable Schedule Schedule) {
        this.schedule = Schedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.schedule);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ScheduleDetailViewModel viewModel) {
        this.viewModel = viewModel;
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
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies fields to locals first, so a null check and the call see the same view
        // model.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // schedule
                Schedule schedule = this.schedule;
                // viewModel
                ScheduleDetailViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.postScheduleChange(schedule);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // schedule
                Schedule schedule1 = this.schedule;
                // viewModel
                ScheduleDetailViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.postScheduleChange(schedule1);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // schedule
        Schedule schedule = this.schedule;
        // viewModel
        ScheduleDetailViewModel viewModel = this.viewModel;
        String viewModelGetBirthdayButtonText = null;
        boolean viewModelIsLiveVideo = false;
        boolean viewModelIsOnAirVideo = false;
        OfficialVideo scheduleGetOfficialVideo = null;
        String scheduleGetOfficialVideoGetThumb = null;
        int liveBadgeVisibility = 0;
        int thumbForegroundColor = 0;
        int liveLabelVisibility = 0;
        int playIconVisibility = 0;

        // 0x7 means anything changed; the values below are recomputed whenever any input or a full
        // invalidate is pending.
        if ((dirtyFlags & 0x7L) != 0) {
            // The thumbnail URL depends only on the schedule, so a view model change alone skips
            // it; any null along schedule or getOfficialVideo gives a null URL.
            if ((dirtyFlags & 0x5L) != 0) {
                if (schedule != null) {
                    // read schedule.getOfficialVideo()
                    scheduleGetOfficialVideo = schedule.getOfficialVideo();
                }
                if (scheduleGetOfficialVideo != null) {
                    // read schedule.getOfficialVideo().getThumb()
                    scheduleGetOfficialVideoGetThumb = scheduleGetOfficialVideo.getThumb();
                }
            }

            // With no view model all three stay false or null: badge and play icon hidden, label
            // shown, title empty.
            if (viewModel != null) {
                // read viewModel.isLiveVideo(schedule)
                viewModelIsLiveVideo = viewModel.isLiveVideo(schedule);
                // read viewModel.isOnAirVideo(schedule)
                viewModelIsOnAirVideo = viewModel.isOnAirVideo(schedule);
                viewModelGetBirthdayButtonText = viewModel.getBirthdayButtonText(schedule);
            }

            // These high bits only record the branch taken; they do not feed any later test.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLiveVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsOnAirVideo) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // read viewModel.isLiveVideo(schedule) ? View.VISIBLE : View.GONE
            liveBadgeVisibility = ((viewModelIsLiveVideo) ? (View.VISIBLE) : (View.GONE));
            // On-air picks color jl as the thumbnail overlay, otherwise la.
            thumbForegroundColor = ((viewModelIsOnAirVideo) ? (androidx.databinding.ViewDataBinding.getColorFromResource(thumbView, R.color.jl)) : (androidx.databinding.ViewDataBinding.getColorFromResource(thumbView, R.color.la)));
            // read viewModel.isOnAirVideo(schedule) ? View.GONE : View.VISIBLE
            liveLabelVisibility = ((viewModelIsOnAirVideo) ? (View.GONE) : (View.VISIBLE));
            // read viewModel.isOnAirVideo(schedule) ? View.VISIBLE : View.GONE
            playIconVisibility = ((viewModelIsOnAirVideo) ? (View.VISIBLE) : (View.GONE));
        }
        // Listeners are attached once on full invalidate and never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnGoToLive.setOnClickListener(goToLiveCallback);
            this.ivThumb.setOnClickListener(thumbCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.liveBadge.setVisibility(liveBadgeVisibility);
            this.thumbView.setForeground(Converters.convertColorToDrawable(thumbForegroundColor));
            this.liveLabel.setVisibility(liveLabelVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelGetBirthdayButtonText);
            this.playIcon.setVisibility(playIconVisibility);
        }
        // Same 0x5 mask as the URL computation, so the URL is only pushed when it was actually
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.thumbView, scheduleGetOfficialVideoGetThumb);
        }
    }
}
