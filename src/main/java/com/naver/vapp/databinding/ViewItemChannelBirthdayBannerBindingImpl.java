package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.v.PeopleModel;

import tv.vlive.ui.binding.BindingAdapters;

/**
 * Birthday banner: animates cover, profile and three texts from the model's duration and the
 * birthday flag, fills colour and texts from the model, and reports clicks.
 */
public class ViewItemChannelBirthdayBannerBindingImpl extends ViewItemChannelBirthdayBannerBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final tv.vlive.ui.widget.RoundedRectangleLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    public ViewItemChannelBirthdayBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 bound views: index 0 is the RoundedRectangleLayout root, 1 to 5 the profile image,
        // three texts and cover image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewItemChannelBirthdayBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.coverImage.setTag(null);
        this.profileImage.setTag(null);
        this.mboundView0 = (tv.vlive.ui.widget.RoundedRectangleLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidate bit 0x4 is in every mask below, including the click-listener
                // one.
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
        // Ids BR.birthdayFlag and BR.viewModel must match the notifyPropertyChanged calls in the two setters.
        if (com.naver.vapp.BR.birthdayFlag == variableId) {
            setBirthdayFlag((java.lang.Boolean) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.home.feed.BirthdayBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBirthdayFlag(@Nullable java.lang.Boolean BirthdayFlag) {
        this.mBirthdayFlag = BirthdayFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.birthdayFlag);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.home.feed.BirthdayBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean birthdayFlag = mBirthdayFlag;
        long viewModelDurationMillis = 0;
        boolean birthdayFlagBoolean = false;
        tv.vlive.ui.home.feed.BirthdayBannerViewModel viewModel = mViewModel;
        int viewModelBackgroundColor = 0;
        PeopleModel viewModelModel = null;
        java.lang.String viewModelBirthdayDate = null;
        java.lang.String viewModelModelName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as "no
            // birthday".
            birthdayFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(birthdayFlag);
        }
        // Duration depends on the model, yet this and the animate calls also run on a flag-only
        // change (0x1), because each animation needs both values.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.durationMillis
                    viewModelDurationMillis = viewModel.getDurationMillis();
                }
        }
        // 0x6 is model or full invalidate; a flag-only change leaves the colour and texts alone.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model();
                    // read viewModel.birthdayDate
                    viewModelBirthdayDate = viewModel.getBirthdayDate();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }


                // A null model or null inner model leaves the name null, which clears dateText.
                if (viewModelModel != null) {
                    // read viewModel.model.name
                    viewModelModelName = viewModelModel.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Every animated view gets the same duration and flag, so their animations run
            // together; with no model the duration is 0.
            BindingAdapters.setBirthdayAnimate(this.coverImage, viewModelDurationMillis, birthdayFlagBoolean);
            BindingAdapters.setBirthdayAnimate(this.profileImage, viewModelDurationMillis, birthdayFlagBoolean);
            BindingAdapters.setBirthdayAnimate(this.nameText, viewModelDurationMillis, birthdayFlagBoolean);
            BindingAdapters.setBirthdayAnimate(this.messageText, viewModelDurationMillis, birthdayFlagBoolean);
            BindingAdapters.setBirthdayAnimate(this.dateText, viewModelDurationMillis, birthdayFlagBoolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setRectangleBgColor(viewModelBackgroundColor);
            // nameText is given the birthday date and dateText the person's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelBirthdayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tv.vlive.ui.home.feed.BirthdayBannerViewModel viewModel = mViewModel;

        // Clicks made before a model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.sendClickEvent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): birthdayFlag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
