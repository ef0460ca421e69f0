package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 is the view model and 0x2 a full rebind. Content refreshes on either bit; click
 * listeners are attached only on 0x2.
 */
public class ViewPostChannelInfoBindingImpl extends ViewPostChannelInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots. The layout included inside slot 1 (containerLayout) has its binding placed in
        // slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_default_face_36_36"},
            new int[] {5},
            new int[] {R.layout.include_default_face_36_36});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.naver.vapp.databinding.IncludeDefaultFace3636Binding faceBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;

    public ViewPostChannelInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPostChannelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.channelNameText.setTag(null);
        this.headerLayout.setTag(null);
        this.actionText.setTag(null);
        this.descriptionText.setTag(null);
        // Registers the included face binding as a child so its rebind requests go through this
        // binding.
        this.faceBinding = (com.naver.vapp.databinding.IncludeDefaultFace3636Binding) bindings[5];
        setContainedBinding(this.faceBinding);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        containerClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        actionClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so a full rebind must invalidate it too.
        faceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the child still has some, even when this binding's own flags are
        // clear.
        if (faceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable here; any other id returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.ChannelInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.ChannelInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside the 0x3 content mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding, which would not receive it otherwise.
        faceBinding.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String viewModelChannelName = null;
        boolean viewModelJoined = false;
        int actionTextVisibility = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelProfileImgUrl = null;
        boolean viewModelNotJoined = false;
        tv.vlive.ui.viewmodel.ChannelInfoViewModel viewModel = this.viewModel;

        // With a null view model, joined stays false. The action text is then shown, texts are
        // cleared and the face gets a null image URL.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    viewModelChannelName = viewModel.getChannelName();
                    viewModelJoined = viewModel.isSubscribed();
                    viewModelProfileImgUrl = viewModel.getProfileImg();
                    viewModelDescription = viewModel.getChannelUrl();
                }


                viewModelNotJoined = !viewModelJoined;
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNotJoined) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the action text is only shown while the channel is not joined
                actionTextVisibility = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Integer) (viewModelNotJoined ? android.view.View.VISIBLE
                    : android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, viewModelChannelName);
            this.actionText.setVisibility(actionTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            // This only hands the URL to the child. The child's views change when
            // executeBindingsOn runs below, so that call must stay after this one.
            this.faceBinding.setImageUrl(viewModelProfileImgUrl);
        }
        // The listener fields are final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionText.setOnClickListener(this.actionClickListener);
            this.containerLayout.setOnClickListener(this.containerClickListener);
        }
        // Runs on every pass, including when only the child was dirty.
        executeBindingsOn(faceBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        boolean viewModelNotNull = false;
        // Local copy so a concurrent setViewModel cannot null it between the check and the call.
        tv.vlive.ui.viewmodel.ChannelInfoViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 1: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    // Clicks are ignored while no view model is set.
                    viewModel.onBoardViewClick();
                }
                break;
            }
            case 2: {
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.onBoardWriteClick();
                }
                break;
            }
        }
    }
    // bit 0: viewModel, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
