package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.viewmodel.StickViewModel;

/**
 * Implements the click callback so the root forwards clicks to the current view model.
 */
public class ViewStickBindingImpl extends ViewStickBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewStickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, thumbnail 1, title 2, subtitle 3, all found by layout tag since no
        // ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewStickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone marks the one-time setup; combined with the 0x3 mask it also reapplies
                // the model fields.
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
        boolean variableSet = true;
        // BR.stickViewModel is the generated id for stickViewModel; any other id returns false.
        if (com.naver.vapp.BR.stickViewModel == variableId) {
            setStickViewModel((StickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickViewModel(@Nullable StickViewModel StickViewModel) {
        this.stickViewModel = StickViewModel;
        synchronized(this) {
            // 0x1 marks the view model changed without re-setting the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickViewModel);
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
            // Copy and clear under the lock so a change made during binding is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stickViewModelImageUrl = null;
        String stickViewModelSubtitle = null;
        String stickViewModelTitle = null;
        StickViewModel stickViewModel = this.stickViewModel;

        // Runs for a new model or a full invalidate; with a null model all three values stay null
        // and the views get cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (stickViewModel != null) {
                    // read stickViewModel.imageUrl
                    stickViewModelImageUrl = stickViewModel.getImageUrl();
                    // read stickViewModel.subtitle
                    stickViewModelSubtitle = stickViewModel.getChannelNames();
                    // read stickViewModel.title
                    stickViewModelTitle = stickViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on a full invalidate, as it never changes.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null url still reaches loadImage.
            Converter.loadImageWithTransform(this.thumbnailImageView, stickViewModelImageUrl, "LIGHT_STICK_MEDIUM", ImageTransform.None);
            TextViewBindingAdapter.setText(this.subtitleTextView, stickViewModelSubtitle);
            TextViewBindingAdapter.setText(this.titleTextView, stickViewModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Reads the model once so a concurrent set cannot swap it between the check and the call.
        StickViewModel stickViewModel = this.stickViewModel;
        // stickViewModel != null
        boolean stickViewModelJavaLangObjectNull = false;



        stickViewModelJavaLangObjectNull = (stickViewModel) != (null);
        if (stickViewModelJavaLangObjectNull) {


            stickViewModel.openStickDetail();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stickViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
