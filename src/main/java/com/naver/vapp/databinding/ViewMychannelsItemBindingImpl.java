package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ViewMychannelsItemBindingImpl extends ViewMychannelsItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 8 bound slots, indices 0 through 7; slot 2 hosts the included face
        // layout, whose binding lands at index 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_face_56_56"},
            new int[] {7},
            new int[] {com.naver.vapp.R.layout.include_default_face_56_56});
        // No views are looked up by id, so every bound view must carry a binding tag in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // variables
    private OnClickListenerImpl mViewModelOnChannelClickAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewMychannelsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here must match the slot count given to IncludedLayouts above, or the casts in the
        // next constructor read outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewMychannelsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included profile image binding, tracked as field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[7]
            );
        this.countView.setTag(null);
        this.thumbView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags are cleared before the root tag is set so that later lookups of this binding from
        // the root view find this instance and not the stale layout tags.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Starting fully dirty makes the first executeBindings set every view and attach the fixed
        // follow-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the "bind everything once" flag; it also implies the view-model bits
                // through the 0xa masks below.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        includeDefaultFace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, since executeBindings drives
        // it.
        if (includeDefaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel and BR.fragment select the setter; an unknown id returns
        // false instead of throwing.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.MyChannelViewModel) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setChannelsFragment((tv.vlive.ui.home.account.MyChannelsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.MyChannelViewModel ViewModel) {
        // Bit 0x2 marks the view model dirty; executeBindings tests it through the mask 0xa (0x2
        // or 0x8).
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setChannelsFragment(@Nullable tv.vlive.ui.home.account.MyChannelsFragment Fragment) {
        // The fragment is stored but sets no dirty bit and triggers no rebind, because no
        // expression here reads it.
        this.mChannelsFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the included layout observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeDefaultFace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileImage((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileImage(com.naver.vapp.databinding.IncludeDefaultFace5656Binding ProfileImage, int fieldId) {
        // Only a whole-object change of the included binding marks bit 0x1; single-field changes
        // are ignored.
        if (fieldId == com.naver.vapp.BR._all) {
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
            // Flags are copied and cleared under the lock so that changes arriving during binding
            // schedule a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileImg = null;
        java.lang.String viewModelFollowButtonText = null;
        boolean viewModelIsPremium = false;
        int viewModelIsPremiumViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsPremiumViewGONEViewVISIBLE = 0;
        int viewModelButtonColor = 0;
        tv.vlive.ui.viewmodel.MyChannelViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnChannelClick = null;
        boolean viewModelIsOwnChannel = false;
        int viewModelIsOwnChannelViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelChannelInfoText = null;

        // 0xa = 0x2 | 0x8: rerun on a new view model or on a full invalidation. With a null view
        // model, all values keep their defaults: empty texts, a null listener, and both booleans
        // false.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.profileImg
                    viewModelProfileImg = viewModel.getProfileImg();
                    // read viewModel.followButtonText
                    viewModelFollowButtonText = viewModel.getFollowButtonText();
                    // read viewModel::onChannelClick
                    viewModelOnChannelClick = (mViewModelOnChannelClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChannelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(viewModel) : mViewModelOnChannelClickAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.buttonColor
                    viewModelButtonColor = viewModel.getButtonColor();
                    // read viewModel.isPremium
                    viewModelIsPremium = viewModel.isPremium();
                    // read viewModel.isOwnChannel
                    viewModelIsOwnChannel = viewModel.isOwnChannel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.channelInfoText
                    viewModelChannelInfoText = viewModel.getChannelInfoText();
                }
            // The bits 0x10 to 0x200 record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelIsPremium) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(viewModelIsOwnChannel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (viewModel.isPremium) ? View.VISIBLE : View.INVISIBLE
                viewModelIsPremiumViewVISIBLEViewINVISIBLE = viewModelIsPremium ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read (viewModel.isPremium) ? View.GONE : View.VISIBLE
                viewModelIsPremiumViewGONEViewVISIBLE = viewModelIsPremium ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (viewModel.isOwnChannel) ? View.INVISIBLE : View.VISIBLE
                viewModelIsOwnChannelViewINVISIBLEViewVISIBLE = viewModelIsOwnChannel ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, viewModelName);
            this.thumbView.setVisibility(viewModelIsPremiumViewVISIBLEViewINVISIBLE);
            this.subtitleView.setTextColor(viewModelButtonColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelFollowButtonText);
            this.subtitleView.setVisibility(viewModelIsOwnChannelViewINVISIBLEViewVISIBLE);
            this.titleView.setVisibility(viewModelIsPremiumViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelChannelInfoText);
            this.mboundView1.setOnClickListener(viewModelOnChannelClick);
            this.includeDefaultFace.setImageUrl(viewModelProfileImg);
        }
        // The follow-button callback never changes, so it is attached only on a full invalidation
        // (0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.subtitleView.setOnClickListener(mCallback1);
        }
        // The included face binding is flushed last so it sees the image URL set above.
        executeBindingsOn(includeDefaultFace);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.vlive.ui.viewmodel.MyChannelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The cast holds because this callback is only attached to subtitleView, which is a
            // TextView.
            viewModel.onFollowClick((android.widget.TextView) callbackArg_0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tv.vlive.ui.viewmodel.MyChannelViewModel value;
        public OnClickListenerImpl setValue(tv.vlive.ui.viewmodel.MyChannelViewModel value) {
            this.value = value;
            // A null return lets the caller pass null straight to setOnClickListener and clear the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here; setValue gives out this instance only when value is
            // non-null.
            this.value.onChannelClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
