package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads UpcomingViewModel into the upcoming row and routes the root, alarm and rec clicks to it
 * through numbered callbacks.
 */
public class ViewUpcomingBindingImpl extends ViewUpcomingBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the bindings array size passed to mapBindings; indices 10 and 11
        // hold the two included layouts and 12 holds alarm_layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_video_138_77", "view_fanship_product_badge"},
            new int[] {10, 11},
            new int[] {com.naver.vapp.R.layout.include_default_video_138_77, com.naver.vapp.R.layout.view_fanship_product_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.alarm_layout, 12);
    }
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedRelativeLayout rootLayout;
    @Nullable
    private final com.naver.vapp.databinding.ViewFanshipProductBadgeBinding mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.view.View mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewUpcomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the bindings array before the private constructor casts each slot, so
        // the indices here must match the ones below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0, the default video include, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.alarmImage.setTag(null);
        this.recImage.setTag(null);
        this.channelNameText.setTag(null);
        this.rootLayout = (com.naver.vapp.ui.widget.AlphaPressedRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView01 = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[11];
        // The badge include is registered so invalidation and rebinding reach it as well as the
        // video include.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.subText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first frame binds the current model, even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one-time flag that makes executeBindings attach the alarm and rec
                // click listeners.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        defaultVideoBinding.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        if (defaultVideoBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated id for the viewModel variable; any other id is rejected and false is
        // returned.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.UpcomingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.UpcomingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next executeBindings reread every value from the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultVideoBinding.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDefaultVideoBinding((com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Changes to the video include set 0x1, but executeBindings tests only 0x6 and 0x4, so such a
     * change alone updates no view here.
     */
    private boolean onChangeDefaultVideoBinding(com.naver.vapp.databinding.IncludeDefaultVideo13877Binding DefaultVideoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a change made during binding triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every value keeps its default (null, 0, false), so views are cleared
        // rather than skipped.
        tv.vlive.ui.viewmodel.UpcomingViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        int viewModelAlarmVisibility = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelOnAirText = null;
        int viewModelRecVisibility = 0;
        int viewModelPaidBadgeVisibility = 0;
        boolean viewModelIsClickable = false;
        java.lang.String viewModelChannelName = null;
        java.lang.String viewModelSubscriptionBadgeTextOne = null;
        boolean viewModelIsSubscribed = false;
        android.graphics.drawable.Drawable viewModelRecordAvailable = null;
        java.lang.String viewModelSubscriptionBadgeTextTwo = null;
        boolean viewModelIsRentalType = false;
        tv.vlive.ui.fanship.FanshipColorTheme viewModelColorTheme = null;
        int viewModelFanshipBadgeVisibility = 0;
        android.graphics.drawable.Drawable viewModelAlarm = null;
        int viewModelTagVisibility = 0;
        android.graphics.drawable.Drawable viewModelPaidBadgeImage = null;
        int viewModelColorThemeTextColor1 = 0;
        int viewModelColorThemeTextColor6 = 0;
        float viewModelDimOpacity = 0;
        int viewModelIsRentalTypeVdViewVisibility = 0;
        int viewModelSubscriptionDefaultPlusBadgeVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.alarmVisibility
                    viewModelAlarmVisibility = viewModel.getAlarmVisibility();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.isRentalTypeVdViewVisibility
                    viewModelIsRentalTypeVdViewVisibility = viewModel.getIsRentalTypeVdViewVisibility();
                    // read viewModel.recVisibility
                    viewModelRecVisibility = viewModel.getChannelPlusVisibility();
                    // read viewModel.paidBadgeVisibility
                    viewModelPaidBadgeVisibility = viewModel.getPaidBadgeVisibility();
                    // read viewModel.isClickable
                    viewModelIsClickable = viewModel.isEnabled();
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.subscriptionBadgeTextOne
                    viewModelSubscriptionBadgeTextOne = viewModel.getFirstBadge();
                    // read viewModel.isSubscribed
                    viewModelIsSubscribed = viewModel.isSubscribed();
                    // read viewModel.isRentalType
                    viewModelIsRentalType = viewModel.isRental();
                    // read viewModel.subscriptionBadgeTextTwo
                    viewModelSubscriptionBadgeTextTwo = viewModel.getSecondBadge();
                    // read viewModel.colorTheme
                    viewModelColorTheme = viewModel.colorTheme;
                    // read viewModel.fanshipBadgeVisibility
                    viewModelFanshipBadgeVisibility = viewModel.getFanshipBadgeVisibility();
                    // read viewModel.dimOpacity
                    viewModelDimOpacity = viewModel.getAlpha();
                    // read viewModel.tagVisibility
                    viewModelTagVisibility = viewModel.getLiveTypeVisibility();
                    // read viewModel.paidBadgeImage
                    viewModelPaidBadgeImage = viewModel.getBadgeIcon();
                    // read viewModel.onAirText
                    viewModelOnAirText = viewModel.getOnAirText();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // 0x10 and 0x8 are set on the local copy only and no later check reads them.
                if(viewModelIsRentalType) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isRentalType ? View.VISIBLE : View.GONE
                viewModelSubscriptionDefaultPlusBadgeVisibility = ((viewModelIsRentalType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Without a color theme the drawables stay null and the text colors 0, which is fully
            // transparent.
            if (viewModelColorTheme != null) {
                // read viewModel.colorTheme.rec
                viewModelRecordAvailable = viewModelColorTheme.getRec();
                // read viewModel.colorTheme.textColor1
                viewModelColorThemeTextColor1 = viewModelColorTheme.getTextColor1();
                // read viewModel.colorTheme.textColor6
                viewModelColorThemeTextColor6 = viewModelColorTheme.getTextColor6();

                if (viewModelColorTheme != null) {
                    // read viewModel.colorTheme.getAlarm(viewModel.isSubscribed)
                    viewModelAlarm = viewModelColorTheme.getAlarm(viewModelIsSubscribed);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.alarmImage, viewModelAlarm);
            this.alarmImage.setVisibility(viewModelAlarmVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.recImage, viewModelRecordAvailable);
            this.recImage.setVisibility(viewModelRecVisibility);
            this.channelNameText.setTextColor(viewModelColorThemeTextColor6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, viewModelChannelName);
            // Focusability and the click handler follow isClickable together.
            this.rootLayout.setFocusable(viewModelIsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, mCallback3, viewModelIsClickable);
            this.mboundView01.getRoot().setVisibility(viewModelFanshipBadgeVisibility);
            this.mboundView01.setPrimaryText(viewModelSubscriptionBadgeTextOne);
            this.mboundView01.setSecondaryText(viewModelSubscriptionBadgeTextTwo);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelPaidBadgeImage);
            this.mboundView1.setVisibility(viewModelPaidBadgeVisibility);
            this.mboundView2.setVisibility(viewModelIsRentalTypeVdViewVisibility);
            this.mboundView3.setVisibility(viewModelSubscriptionDefaultPlusBadgeVisibility);
            this.mboundView9.setVisibility(viewModelTagVisibility);
            // The image url is passed into the include's imageUrl variable.
            this.defaultVideoBinding.setImageUrl(viewModelImageUrl);
            this.subText.setTextColor(viewModelColorThemeTextColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, viewModelOnAirText);
            this.titleText.setTextColor(viewModelColorThemeTextColor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);

            // View.setAlpha exists only from API 11 on, hence the guard.
            if(getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(viewModelDimOpacity);
            }
        }
        // Set only when 0x4 is present, which follows invalidateAll, so these listeners do not
        // change with the model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.alarmImage.setOnClickListener(mCallback5);
            this.recImage.setOnClickListener(mCallback4);
        }
        // The includes are bound after their variables are set above, so they show the values from
        // this pass.
        executeBindingsOn(defaultVideoBinding);
        executeBindingsOn(mboundView01);
    }
    // 1: root layout, 2: alarm image, 3: rec image
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once into a local so a concurrent setViewModel cannot swap it partway
        // through a click.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.UpcomingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isReminderOnly()
                boolean ViewModelIsReminderOnly = false;
                // viewModel.handler
                tv.vlive.ui.viewmodel.UpcomingViewModel.Handler viewModelHandler = null;
                // viewModel.handler != null
                boolean viewModelHandlerJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        ViewModelIsReminderOnly = viewModel.isReminderOnly();
                        // For reminder-only items a root click goes to the handler's alarm action;
                        // other items handle it on the model itself.
                        if (ViewModelIsReminderOnly) {
                            viewModelHandler = viewModel.handler;
                            viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                            if (viewModelHandlerJavaLangObjectNull) {

                                // Nothing happens when the handler is null.
                                viewModelHandler.onAlarmClick(viewModel.model());
                            }
                        }
                        else {

                            viewModel.onAlarkClick();
                        }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.handler != null
                boolean viewModelHandlerJavaLangObjectNull = false;
                // viewModel.handler
                tv.vlive.ui.viewmodel.UpcomingViewModel.Handler viewModelHandler = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.vlive.ui.viewmodel.UpcomingViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHandler = viewModel.handler;

                    viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {

                        viewModelHandler.onAlarmClick(viewModel.model());
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                tv.vlive.ui.viewmodel.UpcomingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.handler != null
                boolean viewModelHandlerJavaLangObjectNull = false;
                // viewModel.handler
                tv.vlive.ui.viewmodel.UpcomingViewModel.Handler viewModelHandler = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelHandler = viewModel.handler;

                    viewModelHandlerJavaLangObjectNull = (viewModelHandler) != (null);
                    if (viewModelHandlerJavaLangObjectNull) {

                        viewModelHandler.onLiveClick(viewModel.model());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultVideo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isRentalType ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isRentalType ? View.VISIBLE : View.GONE
    flag mapping end*/
}
