package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.RatioFrameLayout;

/**
 * Bound make-moment card: it draws the fragment's background resource and starts playback of the
 * first moment on click.
 */
public class ViewMomentPlaylistMakeMomentCardBindingImpl extends ViewMomentPlaylistMakeMomentCardBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final RatioFrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewMomentPlaylistMakeMomentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: the root frame and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewMomentPlaylistMakeMomentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the one-time listener setup; 0x1 is set only when the fragment
                // changes.
                mDirtyFlags = 0x2L;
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
        // BR.playlistFragment: fragment variable
        boolean variableSet = true;
        if (com.naver.vapp.BR.playlistFragment == variableId) {
            setPlaylistFragment((com.naver.vapp.ui.moment.MomentPlaylistFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistFragment(@Nullable com.naver.vapp.ui.moment.MomentPlaylistFragment Handler) {
        this.playlistFragment = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playlistFragment);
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
            // The flags are read and cleared together under the lock, so later setter calls
            // schedule their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int playlistFragmentBackgroundResId = 0;
        com.naver.vapp.ui.moment.MomentPlaylistFragment playlistFragment = this.playlistFragment;



        // On the first pass with no fragment yet, the background binds with resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (playlistFragment != null) {
                    // read playlistFragment.backgroundResId
                    playlistFragmentBackgroundResId = playlistFragment.getBackgroundResId();
                }
        }
        // The listener is attached only on a full rebind, never on a mere fragment change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResTypeTransform(this.mboundView1, playlistFragmentBackgroundResId, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.moment.MomentPlaylistFragment playlistFragment = this.playlistFragment;
        boolean playlistFragmentJavaLangObjectNull = false;



        // A click before a fragment is set does nothing.
        playlistFragmentJavaLangObjectNull = (playlistFragment) != (null);
        if (playlistFragmentJavaLangObjectNull) {



            playlistFragment.playFirstMoment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
