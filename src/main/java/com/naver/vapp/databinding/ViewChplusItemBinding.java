package com.naver.vapp.databinding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.R;

import tv.vlive.model.vstore.Chplus;
import tv.vlive.ui.viewmodel.ChplusItemViewModel;
import tv.vlive.ui.widget.RatioRelativeLayout;

/**
 * Binds a ChplusItemViewModel to a tile with two included layouts. Dirty bits: 1 means the face
 * include changed, 2 the channelplus include, 4 the view model, and 8 a full rebind.
 */
public class ViewChplusItemBinding extends ViewDataBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViews;

    static {
        // Both includes sit under the root, at index 0, and fill binding slots 3 and 4. Names,
        // slot indexes and layout ids are matched by position, so all three arrays must keep the
        // same order.
        sIncludes.setIncludes(0, new String[]{"include_default_channelplus_160_77", "include_default_face_52_52"}, new int[]{3, 4}, new int[]{R.layout.include_default_channelplus_160_77, R.layout.include_default_face_52_52});
        sViews = new SparseIntArray();
        // Slot 5 is the image view found only by id, with no expression bound to it.
        sViews.put(R.id.chplus_image_view, 5);
    }

    @NonNull
    public final ImageView chplusImage;
    @Nullable
    public final IncludeDefaultFace5252Binding faceInclude;
    @Nullable
    public final IncludeDefaultChannelplus16077Binding channelplusInclude;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RatioRelativeLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleText;
    @Nullable
    private ChplusItemViewModel viewModel;
    @Nullable
    private final View.OnClickListener clickListener;

    public ViewChplusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two local field ids. onFieldChange maps id 0 to the face include and id 1 to
        // the channelplus include.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViews);
        this.chplusImage = (ImageView) bindings[5];
        this.rootLayout = (RatioRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.faceInclude = (IncludeDefaultFace5252Binding) bindings[4];
        // Marking each include as contained ties its rebind requests to this binding.
        this.setContainedBinding(this.faceInclude);
        this.channelplusInclude = (IncludeDefaultChannelplus16077Binding) bindings[3];
        this.setContainedBinding(this.channelplusInclude);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        // The includes are invalidated too, so a full rebind also refreshes their own expressions.
        this.channelplusInclude.invalidateAll();
        this.faceInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include counts as pending for this tile.
        if (this.channelplusInclude.hasPendingBindings()) {
            return true;
        } else if (this.faceInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnVal = true;
        if (65 == variableId) {
            this.setViewModel((ChplusItemViewModel) variable);
        } else {
            returnVal = false;
        }

        return returnVal;
    }

    public void setViewModel(@Nullable ChplusItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        super.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner as this binding, so all three follow one
        // lifecycle.
        this.channelplusInclude.setLifecycleOwner(lifecycleOwner);
        this.faceInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onFaceChanged((IncludeDefaultFace5252Binding) object, fieldId);
            case 1:
                return this.onChannelplusChanged((IncludeDefaultChannelplus16077Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFaceChanged(IncludeDefaultFace5252Binding viewModel, int fieldId) {
        // Only field id 0, the catch-all change, marks the include dirty. Any other field id
        // returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    private boolean onChannelplusChanged(IncludeDefaultChannelplus16077Binding viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChplusItemViewModel tempViewModel = this.viewModel;
        int iconViewVisibility = 0;
        String titleTextValue = null;
        String channelUrlValue = null;
        String thumbnailUrlValue = null;

        // Mask 12 is the view model bit 4 plus the full-rebind bit 8. With a null view model the
        // icon visibility stays 0 (View.VISIBLE) and all three strings stay null.
        if ((dirtyFlags & 12L) != 0L) {
            Chplus.Item tempModel = null;

            if (tempViewModel != null) {
                iconViewVisibility = tempViewModel.getNewVisibility();
                tempModel = tempViewModel.getModel();
            }

            if (tempModel != null) {
                channelUrlValue = tempModel.channelProfileImg;
                thumbnailUrlValue = tempModel.image;
                titleTextValue = tempModel.title;
            }
        }

        // The click listener is installed only on a full rebind. The view model is read later, at
        // click time.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.iconView.setVisibility(iconViewVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            this.faceInclude.setImageUrl(channelUrlValue);
            this.channelplusInclude.setImageUrl(thumbnailUrlValue);
        }

        // The includes run after their image URLs are set above, so the new URLs are applied in
        // this same pass.
        this.executeBindingsOn(this.channelplusInclude);
        this.executeBindingsOn(this.faceInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // callbackId is not checked because only callback 1 exists. A null view model makes the
        // click do nothing.
        ChplusItemViewModel tempViewModel = this.viewModel;
        boolean flag = (tempViewModel != null);
        if (flag) {
            tempViewModel.onItemClick();
        }

    }
}
