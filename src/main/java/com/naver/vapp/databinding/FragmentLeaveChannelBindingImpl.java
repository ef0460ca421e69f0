package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds ChannelLeaveViewModel to the leave-channel screen: loading overlay visibility, channel
 * name, agree check state, and clicks on the agree text and the check icon.
 */
public class FragmentLeaveChannelBindingImpl extends FragmentLeaveChannelBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 5 to 14. Slots 1 to 4 are the tagged views that carry
        // bindings, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.back, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.web_view_top_space, 9);
        sViewsWithIds.put(R.id.web_view, 10);
        sViewsWithIds.put(R.id.web_view_bottom_space, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.leave_channel_button, 13);
        sViewsWithIds.put(R.id.error_layout, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentLeaveChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, matching local ids 0 and 1 in
        // updateLiveDataRegistration and onFieldChange. The cast order must match the parameter
        // order of the parent constructor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.webkit.WebView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            );
        // Clears the tags mapBindings used to find these views.
        this.agreeTextView.setTag(null);
        this.channelNameTextView.setTag(null);
        this.checkImageView.setTag(null);
        this.loadingLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick.
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to apply everything, including the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so every binding runs on the next
                // pass.
                mDirtyFlags = 0x8L;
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
        // 142 is the only id accepted, for viewModel, and the same id goes to
        // notifyPropertyChanged. Any other id returns false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of the 0xd, 0xc and 0xe masks, so a new model refreshes loading, name
            // and agree together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the loading LiveData and 1 is the agree LiveData. These must stay in step
        // with the ids passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onLoadingViewVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onAgreeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingViewVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the loading flag. Other ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAgreeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgree, int fieldId) {
        switch (fieldId) {
            // Same rule as the loading field, setting 0x2 for the agree state.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingViewVisibilityGetValue = null;
        int viewModelLoadingViewVisibilityViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingViewVisibilityGetValueUnboxed = false;
        java.lang.String viewModelChannelName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingViewVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgree = null;
        java.lang.Boolean viewModelAgreeGetValue = null;
        boolean viewModelAgreeGetValueUnboxed = false;
        com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means the loading LiveData (0x1), the model (0x4) or a full rebind (0x8)
            // changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitting()
                        viewModelLoadingViewVisibility = viewModel.getSubmitting();
                    }
                    // Registers the current LiveData under local id 0 on every such pass, so its
                    // changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoadingViewVisibility);


                    if (viewModelLoadingViewVisibility != null) {
                        // read viewModel.getSubmitting().getValue()
                        viewModelLoadingViewVisibilityGetValue = viewModelLoadingViewVisibility.getValue();
                    }


                    // A null model, LiveData or value unboxes to false, so the loading layout
                    // becomes GONE.
                    viewModelLoadingViewVisibilityGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewVisibilityGetValue);

                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingViewVisibilityGetValueUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read getLoadingViewVisibility().getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVisibilityViewVISIBLEViewGONE = ((viewModelLoadingViewVisibilityGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The channel name is a plain getter and is not observed. It refreshes only when the
            // model is set or on a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getChannelName()
                        viewModelChannelName = viewModel.getChannelName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAgree()
                        viewModelAgree = viewModel.getLoading();
                    }
                    // The agree LiveData is observed under local id 1.
                    updateLiveDataRegistration(1, viewModelAgree);


                    // A missing agree value unboxes to false, leaving the check icon not
                    // activated.
                    if (viewModelAgree != null) {
                        // read viewModel.getAgree().getValue()
                        viewModelAgreeGetValue = viewModelAgree.getValue();
                    }


                // read safeUnbox(viewModel.getAgree().getValue())
                viewModelAgreeGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgreeGetValue);
            }
        }
        // Listeners are set only on a full rebind, since both callbacks are fixed at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.agreeTextView.setOnClickListener(mCallback2);
            this.checkImageView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTextView, viewModelChannelName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The check icon's activated state follows agree. 0xe covers agree (0x2), the model
            // (0x4) or a full rebind (0x8).
            com.naver.vapp.ui.globaltab.more.setting.SettingsFragment.setImageActivated(this.checkImageView, viewModelAgreeGetValueUnboxed);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.loadingLayout.setVisibility(viewModelLoadingViewVisibilityViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the check icon and 2 is the agree text. Both call onAgreeClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so a model cleared on another thread after
                // the check cannot be dereferenced. A null model ignores the click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleLoading();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.naver.vapp.ui.channeltab.my.setting.ChannelLeaveViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleLoading();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getSubmitting()
        flag 1 (0x2L): viewModel.getAgree()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all bindings
        flag 4 (0x10L): loading view hidden
        flag 5 (0x20L): loading view visible
    flag mapping end*/
}
