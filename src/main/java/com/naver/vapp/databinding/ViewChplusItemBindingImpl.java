package com.naver.vapp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.naver.vapp.R;

/**
 * Binds a ChplusItemViewModel to a card holding two included layouts, face and channelplus, whose
 * state this binding follows and forwards to.
 */
public class ViewChplusItemBindingImpl extends ViewChplusItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: root (0), image (1) and title (2) have no ids, then
        // include_default_channelplus_160_77 goes to slot 3, include_default_face_52_52 to slot 4,
        // and chplus_image_view to slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_default_channelplus_160_77", "include_default_face_52_52"},
            new int[] {3, 4},
            new int[] {R.layout.include_default_channelplus_160_77, R.layout.include_default_face_52_52});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chplus_image_view, 5);
    }
    // views
    @NonNull
    private final tv.vlive.ui.widget.RatioRelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView titleTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;

    public ViewChplusItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewChplusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, the two included bindings; local field 0 is
        // faceBinding and 1 is channelplusBinding, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.databinding.IncludeDefaultFace5252Binding) bindings[4]
            , (com.naver.vapp.databinding.IncludeDefaultChannelplus16077Binding) bindings[3]
            );
        this.rootLayout = (tv.vlive.ui.widget.RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, so a full refresh redraws the whole card,
        // not only this layout.
        channelplusBinding.invalidateAll();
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
        // Pending work in either included binding counts as pending for this one.
        if (channelplusBinding.hasPendingBindings()) {
            return true;
        }
        if (faceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.ChplusItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.ChplusItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included bindings get the same one as their
        // parent.
        channelplusBinding.setLifecycleOwner(lifecycleOwner);
        faceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaceBinding((com.naver.vapp.databinding.IncludeDefaultFace5252Binding) object, fieldId);
            case 1 :
                return onChangeChannelplusBinding((com.naver.vapp.databinding.IncludeDefaultChannelplus16077Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFaceBinding(com.naver.vapp.databinding.IncludeDefaultFace5252Binding FaceBinding, int fieldId) {
        // Only field id 0, a whole-object change of the included binding, sets a flag; other field
        // ids are reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelplusBinding(com.naver.vapp.databinding.IncludeDefaultChannelplus16077Binding ChannelplusBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.viewmodel.ChplusItemViewModel viewModel = this.viewModel;
        java.lang.String modelChannelProfileImg = null;
        java.lang.String modelImage = null;
        int viewModelGetEmpty = 0;
        tv.vlive.model.vstore.Chplus.Item modelViewModelGetModel = null;
        java.lang.String modelTitle = null;
        // The mask 0xc covers a new view model (0x4) and a full invalidate (0x8); flags 0x1 and
        // 0x2 from the included bindings do not reread the model.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // getEmpty's int is passed directly to setVisibility below, so it must be one of
                // the View visibility constants.
                viewModelGetEmpty = viewModel.getEmpty();
                modelViewModelGetModel = viewModel.getModel();
            }
            // A null view model or null model leaves title, face and image null, and visibility at
            // 0 (VISIBLE).
            if (modelViewModelGetModel != null) {
                // read model.channelProfileImg
                modelChannelProfileImg = modelViewModelGetModel.channelProfileImg;
                // read model.image
                modelImage = modelViewModelGetModel.image;
                // read model.title
                modelTitle = modelViewModelGetModel.title;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageView.setVisibility(viewModelGetEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, modelTitle);
            this.faceBinding.setFace(modelChannelProfileImg);
            this.channelplusBinding.setImage(modelImage);
        }
        // The included bindings run their own pending work after this layout has pushed face and
        // image values into them.
        executeBindingsOn(channelplusBinding);
        executeBindingsOn(faceBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        tv.vlive.ui.viewmodel.ChplusItemViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks with no view model bound are dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faceBinding
        flag 1 (0x2L): channelplusBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
