package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps model.channelName (highlighted by query) onto the TextView and model.channelProfileImage
 * onto profileImage.
 */
public class ViewSearchSimpleChannelBindingImpl extends ViewSearchSimpleChannelBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewSearchSimpleChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views: the root, profileImage at index 1 and the TextView
        // at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSearchSimpleChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.profileImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The id 96 is shared with other layouts' variables. Each binding class resolves it to its
        // own setter.
        if (96 == variableId) {
            setModel((com.naver.vapp.model.search.SearchChannelModel) variable);
        }
        else if (com.naver.vapp.BR.query == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.naver.vapp.model.search.SearchChannelModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable java.lang.String Query) {
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.query);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelChannelProfileImage = null;
        com.naver.vapp.model.search.SearchChannelModel model = this.model;
        java.lang.String query = this.query;
        java.lang.String modelChannelName = null;

        // The 0x7 mask covers any change at all. A null model leaves both strings null, which
        // clears the name and the image.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // The profile image is read only when model or invalidateAll is dirty. On a
                    // query-only change (0x2) modelChannelProfileImage stays null, and it is not
                    // applied below either.
                    if ((dirtyFlags & 0x5L) != 0) {
                        // read model.channelProfileImage
                        modelChannelProfileImage = model.getChannelProfileImage();
                    }
                    // read model.channelName
                    modelChannelName = model.getChannelName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // This reruns on a query change as well as a model change, because the highlighted
            // spans depend on both values.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setHighlightedText(this.mboundView2, modelChannelName, query);
        }
        // This uses the same 0x5 guard as the read above. Removing it would push a null URL onto
        // the image whenever only the query changes.
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.profileImage, modelChannelProfileImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): query
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
