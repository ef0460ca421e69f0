package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the generated OnClickListener.Listener so that clicks are routed to _internalCallbackOnClick
 * with source id 1.
 */
public class ViewFanshipEventPostAppliedBindingImpl extends ViewFanshipEventPostAppliedBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set; invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedLinearLayout actionLayout;
    @NonNull
    private final android.widget.TextView subtitleView;
    @NonNull
    private final android.widget.ImageView badgeImage;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewFanshipEventPostAppliedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged views are mapped; index 1 is profileImage and is handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewFanshipEventPostAppliedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.vlive.ui.widget.ProfileImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[4];
        this.statusView.setTag(null);
        this.actionLayout = (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[5];
        this.actionLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[7];
        this.badgeImage.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is the view model, 0x2 is the event and 0x4 is invalidate-all. The
                // event bit triggers no view update, because the event is read at click time.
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
        // Id BR.event is the event and id BR.viewModel the view model; any other id returns false.
        if (com.naver.vapp.BR.event == variableId) {
            setEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.fanship.event.FanshipEventPostApplied.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Setting the event does not touch any view: no mask in executeBindings includes 0x2,
            // so the click handler just reads mEvent when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.fanship.event.FanshipEventPostApplied.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Snapshot and clear under the lock, so a set during binding schedules another pass.
            mDirtyFlags = 0;
        }
        int viewModelActionVisibility = 0;
        java.lang.String viewModelDate = null;
        tv.vlive.ui.fanship.event.FanshipEventPostApplied.ViewModel viewModel = mViewModel;
        int viewModelBadgeVisibility = 0;
        java.lang.String viewModelAppliedPostTitle = null;
        java.lang.String viewModelAppliedStatus = null;
        int viewModelBackgroundColor = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelProfileImage = null;

        // A null view model leaves every value at null or 0, so texts and the image URL clear,
        // views become VISIBLE and the background becomes transparent.
        if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
            viewModelBadgeVisibility = viewModel.getWinStatusVisibility();
            viewModelActionVisibility = viewModel.getStatusVisibility();
            viewModelDate = viewModel.getApplyAt();
            viewModelAppliedPostTitle = viewModel.getWinStatusText();
            viewModelAppliedStatus = viewModel.getApplyStatusText();
            viewModelName = viewModel.getLoginUserId();
            viewModelProfileImage = viewModel.getLoginUserName();
            viewModelBackgroundColor = viewModel.getBackgroundColor();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, viewModelAppliedStatus);
            this.actionLayout.setVisibility(viewModelActionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelAppliedPostTitle);
            // subtitleView shares the action visibility, so the subtitle is shown exactly when the
            // action layout is shown.
            this.subtitleView.setVisibility(viewModelActionVisibility);
            this.badgeImage.setVisibility(viewModelBadgeVisibility);
            tv.vlive.ui.widget.ProfileImageView.bindImageUrl(this.profileImage, viewModelProfileImage);
        }
        // Mask 0x4 only matches the invalidate-all bit, so the listener is attached on the first
        // binding and on later full invalidations.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.support.zenrorex.UkeViewModel viewModel = mViewModel;
        boolean eventJavaLangObjectNull = false;
        com.naver.support.zenrorex.UkeEvent event = mEvent;

        // Both the event and the view model are read at click time; if either is null the click is
        // ignored.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull && viewModel != null) {
            // Dispatches the model behind the view model, cast to FanshipEventPostApplied. A model
            // of another type throws ClassCastException here.
            event.emit(((tv.vlive.ui.fanship.event.FanshipEventPostApplied) (viewModel.model())));
        }
    }
}
