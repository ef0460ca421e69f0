package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the audio filter row: the view model supplies name, icon and selection visibility, and a
 * click on the whole row applies the filter.
 */
public class ViewAudioFilterBindingImpl extends ViewAudioFilterBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the frame has an id-only entry; the other four views are tagged in the layout, so
        // mapBindings finds five views in total.
        sViewsWithIds.put(R.id.wX, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ViewAudioFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, which must cover every index used in the
        // private constructor (0 to 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewAudioFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clearing the binding tags after mapping means a second mapBindings pass on the same
        // views will not mistake them for unbound views.
        this.audioFilterLayout.setTag(null);
        this.nameTextView.setTag(null);
        this.selectImageView.setTag(null);
        this.thumbImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the 0x4 flag so the first executeBindings attaches the click listener, which only
        // that flag triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, yet every branch in executeBindings still runs, because
                // the masks 0x5 and 0x7 both include 0x4.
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
        // 142 and BR.liveContext are the generated ids for viewModel and liveContext; they must match the
        // values passed to notifyPropertyChanged below.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel) variable);
        }
        else if (com.naver.vapp.BR.liveContext == variableId) {
            setLiveContext((com.naver.vapp.ui.live.LiveContext) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id, so the
            // value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view model bit; text, icon and visibility rebind, but the click
            // listener is not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setLiveContext(@Nullable com.naver.vapp.ui.live.LiveContext LiveContext) {
        this.mLiveContext = LiveContext;
        synchronized(this) {
            // A new liveContext only affects selection visibility (mask 0x7); name and icon (mask
            // 0x5) are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.liveContext);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter racing with this
            // pass is either handled now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel viewModel = this.mViewModel;
        com.naver.vapp.ui.live.LiveContext liveContext = this.mLiveContext;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int viewModelSelectedVisibility = 0;

        // Example: setLiveContext alone leaves dirtyFlags at 0x2, so this block runs but the 0x5
        // block inside it does not.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                        // read viewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
            }

            // If the view model is null, visibility stays at 0, which is View.VISIBLE.
            if (viewModel != null) {
                // read viewModel.getSelectedVisibility(liveContext)
                viewModelSelectedVisibility = viewModel.getSelectedVisibility(liveContext);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.audioFilterLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbImageView, viewModelIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value comes from both the view model and liveContext, so a change to either one
            // refreshes it.
            this.selectImageView.setVisibility(viewModelSelectedVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.live.filter.viewmodel.AudioFilterViewModel viewModel = this.mViewModel;
        // liveContext
        com.naver.vapp.ui.live.LiveContext liveContext = this.mLiveContext;

        // Copying the fields into locals above means a setter on another thread cannot null out
        // viewModel between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.applyFilter(liveContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): liveContext
        flag 2 (0x4L): null
    flag mapping end*/
}
