package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.model.store.common.StoreVideo;

public class ViewCelebStoreItemVlivePlusBindingImpl extends ViewCelebStoreItemVlivePlusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 to 11; slots 0 to 4 are views with no id that are bound through tags.
        sViewsWithIds.put(R.id.Cv, 5);
        sViewsWithIds.put(R.id.Dt, 6);
        sViewsWithIds.put(R.id.Os, 7);
        sViewsWithIds.put(R.id.Ps, 8);
        sViewsWithIds.put(R.id.Qs, 9);
        sViewsWithIds.put(R.id.q10, 10);
        sViewsWithIds.put(R.id.k20, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public ViewCelebStoreItemVlivePlusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCelebStoreItemVlivePlusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Tags on bound views are cleared after mapping so a rebind does not read them as layout
        // markers.
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means the constant bindings, here card elevation, must run; 0x1 is the video
            // bit.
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
        // BR.video is the BR id for video; any other id returns false so callers know it was ignored.
        if (com.naver.vapp.BR.video == variableId) {
            setVideo((StoreVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable StoreVideo Item) {
        this.video = Item;
        synchronized(this) {
            // Sets only the video bit, so the card elevation is not applied again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.video);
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
            // Flags are copied and cleared under the lock so a change made during binding sets
            // them again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreVideo Item = video;
        java.lang.String backgroundImageLarge = null;
        java.lang.String title = null;
        java.lang.String description = null;

        // Runs on either bit so the first pass also loads the video fields; a null video leaves
        // all three values null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read item.backgroundImageLarge
                    backgroundImageLarge = Item.getBackgroundImageLarge();
                    // read item.title
                    title = Item.getTitle();
                    // read item.description
                    description = Item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder color is shown while the image loads and when the URL is null.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.coverImage, backgroundImageLarge, "f720_360", com.naver.vapp.base.ImageTransform.None, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(coverImage, R.color.jl)));
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Elevation depends on no variable, so it is applied only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.cardView, this.cardView.getResources().getDimension(R.dimen.P0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
