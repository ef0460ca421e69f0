package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a schedule row; some values come from the schedule alone (bit 0x1), the rest from the view
 * model applied to the schedule.
 */
public class ItemScheduleBindingImpl extends ItemScheduleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.naver.vapp.base.widget.RoundCornerImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;

    public ItemScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indexes 0 to 9; with sViewsWithIds null, every slot belongs to a view with a
        // binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.comment.setTag(null);
        this.like.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.naver.vapp.base.widget.RoundCornerImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.thumb.setTag(null);
        this.title.setTag(null);
        this.tvDate.setTag(null);
        this.tvSubDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full rebind; together with 0x1 and 0x2 it makes the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.schedule == variableId) {
            setSchedule((com.naver.vapp.model.schedule.Schedule) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel) variable);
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
            // Bit 0x1 flags the schedule; it triggers both the schedule-only block and the view
            // model block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.schedule);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 flags the view model; it triggers only the 0x7 block, since count, video and
            // date color do not use it.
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
            // Clear under the lock so setters during this pass are kept for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // schedule
        com.naver.vapp.model.schedule.Schedule schedule = mSchedule;
        // viewModel
        com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel viewModel = mViewModel;
        long scheduleCommentCount = 0;
        com.naver.vapp.model.vfan.post.OfficialVideo scheduleOfficialVideo = null;
        boolean scheduleOfficialVideoJavaLangObjectNull = false;
        int scheduleOfficialVideoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int scheduleDateTextColor = 0;
        long viewModelGetEngagementCountSchedule = 0;
        java.lang.String viewModelFormatScheduleTimeSchedule = null;
        java.lang.String viewModelGetThumbnailUrlSchedule = null;
        java.lang.String viewModelFormatEndTimeSchedule = null;
        boolean viewModelCanWriteCommentSchedule = false;
        java.lang.String viewModelGetDisplayTitleSchedule = null;
        boolean viewModelNeedsTimezoneNoticeSchedule = false;
        boolean viewModelGetThumbnailUrlScheduleJavaLangStringEmpty = false;
        int viewModelCanWriteCommentScheduleViewVISIBLEViewINVISIBLE = 0;
        int viewModelNeedsTimezoneNoticeScheduleViewVISIBLEViewGONE = 0;
        int viewModelGetThumbnailUrlScheduleJavaLangStringEmptyViewGONEViewVISIBLE = 0;


        if ((dirtyFlags & 0x7L) != 0) {


            // Mask 0x5 is schedule or full rebind; a view model change alone skips this block and
            // leaves those views as they were.
            if ((dirtyFlags & 0x5L) != 0) {

                    // A null schedule binds count 0 and hides the video icon, since its video
                    // counts as null.
                    if (schedule != null) {
                        // read schedule.commentCount
                        scheduleCommentCount = schedule.getCommentCount();
                        // read schedule.officialVideo
                        scheduleOfficialVideo = schedule.getOfficialVideo();
                    }


                    // read getDateTextColor(schedule)
                    scheduleDateTextColor = com.naver.vapp.base.extension.ScheduleExKt.getDateTextColor(schedule);


                    // read (schedule.officialVideo) == (null)
                    scheduleOfficialVideoJavaLangObjectNull = (scheduleOfficialVideo) == (null);
                // Bits 0x8 to 0x400 set from here on only record branches and are never read.
                if((dirtyFlags & 0x5L) != 0) {
                    if(scheduleOfficialVideoJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read ((schedule.officialVideo) == (null)) ? android.view.View.GONE : android.view.View.VISIBLE
                    scheduleOfficialVideoJavaLangObjectNullViewGONEViewVISIBLE = ((scheduleOfficialVideoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // Without a view model, counts are 0, texts null and the booleans false, so
                // comments go INVISIBLE, the sub date GONE and the thumbnail GONE.
                if (viewModel != null) {
                    // read viewModel.getEngagementCount(schedule)
                    viewModelGetEngagementCountSchedule = viewModel.getEngagementCount(schedule);
                    // read viewModel.formatScheduleTime(schedule)
                    viewModelFormatScheduleTimeSchedule = viewModel.formatScheduleTime(schedule);
                    // read viewModel.getThumbnailUrl(schedule)
                    viewModelGetThumbnailUrlSchedule = viewModel.getThumbnailUrl(schedule);
                    // read viewModel.formatEndTime(schedule)
                    viewModelFormatEndTimeSchedule = viewModel.formatEndTime(schedule);
                    // read viewModel.canWriteComment(schedule)
                    viewModelCanWriteCommentSchedule = viewModel.canWriteComment(schedule);
                    // read viewModel.getDisplayTitle(schedule)
                    viewModelGetDisplayTitleSchedule = viewModel.getDisplayTitle(schedule);
                    // read viewModel.needsTimezoneNotice(schedule)
                    viewModelNeedsTimezoneNoticeSchedule = viewModel.needsTimezoneNotice(schedule);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanWriteCommentSchedule) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelNeedsTimezoneNoticeSchedule) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(viewModel.getThumbnailUrl(schedule))
                viewModelGetThumbnailUrlScheduleJavaLangStringEmpty = android.text.TextUtils.isEmpty(viewModelGetThumbnailUrlSchedule);
                // read (viewModel.canWriteComment(schedule)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)
                viewModelCanWriteCommentScheduleViewVISIBLEViewINVISIBLE = ((viewModelCanWriteCommentSchedule) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (viewModel.needsTimezoneNotice(schedule)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                viewModelNeedsTimezoneNoticeScheduleViewVISIBLEViewGONE = ((viewModelNeedsTimezoneNoticeSchedule) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelGetThumbnailUrlScheduleJavaLangStringEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read (TextUtils.isEmpty(viewModel.getThumbnailUrl(schedule))) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                viewModelGetThumbnailUrlScheduleJavaLangStringEmptyViewGONEViewVISIBLE = ((viewModelGetThumbnailUrlScheduleJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.comment, scheduleCommentCount);
            this.mboundView6.setVisibility(scheduleOfficialVideoJavaLangObjectNullViewGONEViewVISIBLE);
            this.tvDate.setTextColor(scheduleDateTextColor);
            // Start and end date share one color from the schedule.
            this.tvSubDate.setTextColor(scheduleDateTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.like, viewModelGetEngagementCountSchedule);
            // The URL is passed even when empty; the frame around it is hidden in that case.
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.mboundView5, viewModelGetThumbnailUrlSchedule);
            this.mboundView9.setVisibility(viewModelCanWriteCommentScheduleViewVISIBLEViewINVISIBLE);
            this.thumb.setVisibility(viewModelGetThumbnailUrlScheduleJavaLangStringEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetDisplayTitleSchedule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelFormatScheduleTimeSchedule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubDate, viewModelFormatEndTimeSchedule);
            this.tvSubDate.setVisibility(viewModelNeedsTimezoneNoticeScheduleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
