package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the schedule detail footer: schedule and view model drive counts, location, reminder and
 * visibility, and two click listeners route into the view model.
 */
public class ItemScheduleDetailFooterBindingImpl extends ItemScheduleDetailFooterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 8 holds the view with this id; it is passed to the base class as a plain View and
        // never bound.
        sViewsWithIds.put(R.id.q50, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group group;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    /**
     * Starts with every bit set so nothing is skipped before the constructor's invalidateAll
     * narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    public ItemScheduleDetailFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots cover indices 0 to 8; changing the layout's view count means changing
        // this number and every index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemScheduleDetailFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Tags are cleared so the binding markers from the layout stay off the views once they are
        // mapped.
        this.btnShare.setTag(null);
        this.layoutLocation.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[7];
        this.group.setTag(null);
        this.tvComment.setTag(null);
        this.tvLike.setTag(null);
        this.tvLocation.setTag(null);
        this.tvReminder.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 2);
        secondClickListener = new OnClickListener(this, 1);
        // Marks only 0x4, which executeBindings reads as "attach listeners"; the 0x7 checks also
        // pass on it, so every value is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, dropping the 0x1 and 0x2 bits, because 0x4 alone already
                // satisfies every mask used in executeBindings.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.schedule and 142 are the ids this binding uses for schedule and viewModel in
        // notifyPropertyChanged; any other id returns false so the caller knows the variable
        // belongs to a different binding.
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
    public void setSchedule(@Nullable com.naver.vapp.model.schedule.Schedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x1 marks the schedule; executeBindings recomputes the comment group when 0x5 is
            // hit and everything else on 0x7.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.schedule);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model; it falls in 0x7 but not 0x5, so a view model change
            // alone leaves the group's visibility untouched.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so a setter running during binding sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.naver.vapp.model.schedule.Schedule schedule = this.mSchedule;
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = this.mViewModel;
        int CommentWritableViewVISIBLEViewGONE = 0;
        int HasAlarmViewVISIBLEViewGONE = 0;
        int HasLocationViewVISIBLEViewGONE = 0;
        java.lang.String locationNameJavaLangStringScheduleJavaLangObjectNull = null;
        java.lang.String alarmDisplayNameReminderJavaLangStringScheduleJavaLangObjectNull = null;
        long LikeCountSchedule = 0;
        long CommentCountSchedule = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // The comment-writable flag comes only from the schedule; with a null schedule the
            // group is GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean scheduleCommentWritable = false;
                if (schedule != null) {
                    // read schedule.commentWritable
                    scheduleCommentWritable = schedule.getCommentWritable();
                }
                // Bits 0x20 and 0x40 record which branch was taken; nothing in this method reads
                // them afterwards.
                if((dirtyFlags & 0x5L) != 0) {
                    if(scheduleCommentWritable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read schedule.commentWritable ? View.VISIBLE : View.GONE
                CommentWritableViewVISIBLEViewGONE = ((scheduleCommentWritable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            boolean hasAlarm = false;
            boolean hasLocation = false;
            // Without a view model the counts stay 0, texts null and location and reminder GONE;
            // the schedule itself, even if null, is passed on to the view model.
            if (viewModel != null) {
                // read viewModel.getLocationName(schedule)
                locationNameJavaLangStringScheduleJavaLangObjectNull = viewModel.getLocationName(schedule);
                // read viewModel.getLikeCount(schedule)
                LikeCountSchedule = viewModel.getLikeCount(schedule);
                // read viewModel.hasAlarm(schedule)
                hasAlarm = viewModel.hasAlarm(schedule);
                // read viewModel.hasLocation(schedule)
                hasLocation = viewModel.hasLocation(schedule);
                // read viewModel.formatAlarmText(schedule)
                alarmDisplayNameReminderJavaLangStringScheduleJavaLangObjectNull = viewModel.formatAlarmText(schedule);
                // read viewModel.getCommentCount(schedule)
                CommentCountSchedule = viewModel.getCommentCount(schedule);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasAlarm) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(hasLocation) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read hasAlarm ? View.VISIBLE : View.GONE
            HasAlarmViewVISIBLEViewGONE = ((hasAlarm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read hasLocation ? View.VISIBLE : View.GONE
            HasLocationViewVISIBLEViewGONE = ((hasLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnShare.setOnClickListener(firstClickListener);
            this.tvLike.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.layoutLocation.setVisibility(HasLocationViewVISIBLEViewGONE);
            // Counts go through the shortened-number adapter rather than setText so large values
            // are shown compactly.
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.tvComment, CommentCountSchedule);
            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.tvLike, LikeCountSchedule);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, locationNameJavaLangStringScheduleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReminder, alarmDisplayNameReminderJavaLangStringScheduleJavaLangObjectNull);
            this.tvReminder.setVisibility(HasAlarmViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the 0x5 mask to match where the value was computed; under 0x2 alone it would
            // still be 0, which is VISIBLE.
            this.group.setVisibility(CommentWritableViewVISIBLEViewGONE);
        }
    }

    /**
     * The view model is read once into a local so a concurrent setViewModel cannot null it between
     * the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = this.mViewModel;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 is the listener set on tvLike.
                    viewModel.onLikeClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 is the listener on btnShare, yet it calls onDeleteRequested.
                    viewModel.onDeleteRequested();
                }
                break;
            }
        }
    }
}
