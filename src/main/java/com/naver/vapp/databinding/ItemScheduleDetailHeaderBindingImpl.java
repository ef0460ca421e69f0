package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the schedule detail header: text, visibility and author from the schedule via the view
 * model, plus translate icons driven by an observed LiveData.
 */
public class ItemScheduleDetailHeaderBindingImpl extends ItemScheduleDetailHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 13 is the divider passed to the base class; it has no binding expressions.
        sViewsWithIds.put(R.id.vh, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group group;
    @NonNull
    private final android.widget.ImageView imageLeft;
    @NonNull
    private final android.widget.ImageView imageRight;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener profileClickListener;
    @Nullable
    private final android.view.View.OnClickListener titleClickListener;
    @Nullable
    private final android.view.View.OnClickListener adminClickListener;

    /**
     * All bits set until invalidateAll in the constructor narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ItemScheduleDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots for indices 0 to 13; the casts in the next constructor depend on this
        // layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemScheduleDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the translateClick LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.view.View) bindings[13]
                , (com.naver.vapp.base.widget.ProfileImageView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
        );
        this.btnTranslateAdmin.setTag(null);
        this.btnTranslateTitle.setTag(null);
        this.ivProfile.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[12];
        this.group.setTag(null);
        this.imageLeft = (android.widget.ImageView) bindings[6];
        this.imageLeft.setTag(null);
        this.imageRight = (android.widget.ImageView) bindings[8];
        this.imageRight.setTag(null);
        this.tvDate.setTag(null);
        this.tvProfileName.setTag(null);
        this.tvSubDate.setTag(null);
        this.tvTimezoneDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVid.setTag(null);
        setRootTag(root);
        // listeners
        profileClickListener = new OnClickListener(this, 3);
        // Ids 1 and 2 both end in toggleLikeAndRefresh; id 3 passes the schedule to
        // onAuthorSelected.
        titleClickListener = new OnClickListener(this, 1);
        adminClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the "attach listeners" bit; masks 0xe, 0xa, 0xd and 0xf all include it, so
            // the first pass binds everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.naver.vapp.BR.schedule == variableId) {
            setSchedule((com.naver.vapp.model.schedule.Schedule) variable);
        } else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSchedule(@Nullable com.naver.vapp.model.schedule.Schedule Schedule) {
        this.schedule = Schedule;
        synchronized (this) {
            // Bit 0x2 is the schedule: it hits 0xe and 0xa, so both the view model texts and the
            // author block refresh.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.schedule);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is the view model: it hits 0xe and 0xd, refreshing texts and re-registering
            // translateClick, but not the author block.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast holds because slot 0 is only ever registered with the result of
                // getTranslateClick.
                return onTranslateClickChanged((com.naver.vapp.base.util.SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock so changes made during binding wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.naver.vapp.model.schedule.Schedule schedule = this.schedule;
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = this.viewModel;

        java.lang.String authorNicknameJavaLangStringNull = null;
        java.lang.String authorProfileImageUrlJavaLangStringNull = null;
        com.naver.vapp.model.vfan.post.OfficialProfileType authorOfficialProfileTypeJavaLangStringNull = null;

        // The first test is implied by the second because 0xa is a subset of 0xe; the author is
        // read only on schedule or full invalidation.
        if ((dirtyFlags & 0xeL) != 0 && (dirtyFlags & 0xaL) != 0) {
            // read schedule.author
            com.naver.vapp.model.profile.Member scheduleAuthor = null;
            if (schedule != null) {
                scheduleAuthor = schedule.getAuthor();
            }
            // A missing schedule or author leaves nickname, image url and profile type null, and
            // those nulls are still bound to the views.
            if (scheduleAuthor != null) {
                authorNicknameJavaLangStringNull = scheduleAuthor.getNickname();
                authorProfileImageUrlJavaLangStringNull = scheduleAuthor.getProfileImageUrl();
                authorOfficialProfileTypeJavaLangStringNull = scheduleAuthor.getOfficialProfileType();
            }
        }

        int translateAdminVisibility = 0;
        int translateTitleVisibility = 0;
        int authorGroupVisibility = 0;
        int subDateVisibility = 0;
        int timezoneDateVisibility = 0;
        java.lang.String modifierTextScheduleJavaLangObjectNull = null;
        java.lang.String formatStartTimeScheduleJavaLangObjectNull = null;
        java.lang.String formatDateTimeScheduleJavaLangObjectNull = null;
        java.lang.String subtitleTextScheduleJavaLangObjectNull = null;
        java.lang.String titleScheduleJavaLangObjectNull = null;
        android.graphics.drawable.Drawable imageLeftDrawable = null;
        android.graphics.drawable.Drawable imageRightDrawable = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {
                boolean titleTranslatable = false;
                boolean titleAdminVisibility = false;
                boolean authorVisible = false;
                boolean showTimezone = false;
                boolean subDateVisible = false;
                // With a null view model all five flags stay false so every toggled view becomes
                // GONE and all texts null.
                if (viewModel != null) {
                    // read viewModel.getModifierText(schedule)
                    modifierTextScheduleJavaLangObjectNull = viewModel.getModifierText(schedule);
                    // read viewModel.isEditable(schedule)
                    titleTranslatable = viewModel.isEditable(schedule);
                    // read viewModel.formatStartTime(schedule)
                    formatStartTimeScheduleJavaLangObjectNull = viewModel.formatStartTime(schedule);
                    // read viewModel.isNotOriginAuthor(schedule)
                    titleAdminVisibility = viewModel.isNotOriginAuthor(schedule);
                    // read viewModel.formatDateTime(schedule)
                    formatDateTimeScheduleJavaLangObjectNull = viewModel.formatDateTime(schedule);
                    // read viewModel.isOriginAuthorSchedule(schedule)
                    authorVisible = viewModel.isOriginAuthorSchedule(schedule);
                    // read viewModel.formatBirthday(schedule)
                    subtitleTextScheduleJavaLangObjectNull = viewModel.formatBirthday(schedule);
                    // read viewModel.shouldShowTimezone(schedule)
                    showTimezone = viewModel.shouldShowTimezone(schedule);
                    // read viewModel.getTitleText(schedule)
                    titleScheduleJavaLangObjectNull = viewModel.getTitleText(schedule);
                    // read viewModel.isCelebBirthday(schedule)
                    subDateVisible = viewModel.isCelebBirthday(schedule);
                }
                // These branch bits 0x10 to 0x20000 are set for bookkeeping only; this method
                // never reads them.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (titleTranslatable) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (titleAdminVisibility) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (authorVisible) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (showTimezone) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (subDateVisible) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                translateTitleVisibility = ((titleTranslatable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                translateAdminVisibility = ((titleAdminVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                authorGroupVisibility = ((authorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                timezoneDateVisibility = ((showTimezone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                subDateVisibility = ((subDateVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0xd covers LiveData change, view model change and full invalidation, but not a
            // schedule change, since translateClick does not depend on the schedule.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.getToggleState()
                androidx.lifecycle.LiveData<java.lang.Boolean> translateClick = null;
                if (viewModel != null) {
                    translateClick = viewModel.getToggleState();
                }
                // Re-registering on each pass swaps the observer to the current view model's
                // LiveData and unhooks the old one.
                updateLiveDataRegistration(0, translateClick);
                // read safeUnbox(translateClick.getValue())
                boolean translateClickIsTrue1 = androidx.databinding.ViewDataBinding.safeUnbox(translateClick != null ? translateClick.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (translateClickIsTrue1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                imageRightDrawable = ((translateClickIsTrue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRight.getContext(), R.drawable.Qh)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageRight.getContext(), R.drawable.Ph)));
                imageLeftDrawable = ((translateClickIsTrue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageLeft.getContext(), R.drawable.Qh)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageLeft.getContext(), R.drawable.Ph)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The adminClickListener and titleClickListener both reach toggleLikeAndRefresh
            // through ids 2 and 1.
            this.btnTranslateAdmin.setOnClickListener(adminClickListener);
            this.btnTranslateTitle.setOnClickListener(titleClickListener);
            this.ivProfile.setOnClickListener(profileClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.btnTranslateAdmin.setVisibility(translateAdminVisibility);
            this.btnTranslateTitle.setVisibility(translateTitleVisibility);
            this.group.setVisibility(authorGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, formatDateTimeScheduleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubDate, subtitleTextScheduleJavaLangObjectNull);
            this.tvSubDate.setVisibility(subDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimezoneDate, formatStartTimeScheduleJavaLangObjectNull);
            this.tvTimezoneDate.setVisibility(timezoneDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleScheduleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVid, modifierTextScheduleJavaLangObjectNull);
        }
        // Follows the 0xa mask used when reading the author, so a view model change alone does not
        // reset the profile views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivProfile.setOfficialProfileType(authorOfficialProfileTypeJavaLangStringNull);
            // The url may be null when there is no author; ProfileImageView.bindImageUrl receives
            // it as is.
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.ivProfile, authorProfileImageUrlJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileName, authorNicknameJavaLangStringNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLeft, imageLeftDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageRight, imageRightDrawable);
        }
    }

    /**
     * Schedule and view model are copied to locals first so each callback sees one consistent
     * pair.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // schedule
        com.naver.vapp.model.schedule.Schedule schedule = this.schedule;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.schedule.detail.ScheduleDetailViewModel viewModel = this.viewModel;

        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleLikeAndRefresh();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleLikeAndRefresh();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes the schedule as held at click time, which can be null.
                    viewModel.onAuthorSelected(schedule);
                }
                break;
            }
        }
    }

    /**
     * Only fieldId 0, the whole-value change, marks bit 0x1; other field ids return false and
     * cause no rebind.
     */
    private boolean onTranslateClickChanged(com.naver.vapp.base.util.SingleLiveEvent<Boolean> viewModelTranslateClick, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
