package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Data binding for a wide package panel. A StoreVideo fills the cover image, the title and the
 * description, and the card elevation is set once.
 */
public class ViewPanelPackageWideBindingImpl extends ViewPanelPackageWideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 5 to 11 are views that have IDs but no expressions; they are bound once and
        // never updated here.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final androidx.cardview.widget.CardView mCardView;

    public ViewPanelPackageWideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots. Index 0 is the root and 1 is the card; the others are handed to
        // the parent by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewPanelPackageWideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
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
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[1];
        this.mCardView.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.vlivePlusCover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full invalidate. It drives the one-time card elevation and,
                // through the 0x3 mask, the video fields as well.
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
        if (com.naver.vapp.BR.video == variableId) {
            setVideo((com.naver.vapp.model.store.common.StoreVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.naver.vapp.model.store.common.StoreVideo Item) {
        this.mVideo = Item;
        synchronized(this) {
            // 0x1 rebinds only the fields that come from the video. The card elevation is left as
            // it is.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // video.backgroundImageLarge
        String videoBackgroundImageLarge = null;
        com.naver.vapp.model.store.common.StoreVideo video = mVideo;
        // video.title
        String videoTitle = null;
        // video.description
        String videoDescription = null;

        // 0x3 is a new video or a full invalidate. With a null video the image URL and the texts
        // are bound as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (video != null) {
                    // read video.backgroundImageLarge
                    videoBackgroundImageLarge = video.getBackgroundImageLarge();
                    // read video.title
                    videoTitle = video.getTitle();
                    // read video.description
                    videoDescription = video.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder is a plain colour drawable built from R.color.jl and shown until the
            // image loads.
            int placeholderColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.vlivePlusCover, R.color.jl);
            android.graphics.drawable.ColorDrawable placeholderDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(placeholderColor);
            // The "f720_360" string is handed to the image loader unchanged along with the URL.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.vlivePlusCover, videoBackgroundImageLarge, "f720_360", com.naver.vapp.base.ImageTransform.None, placeholderDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, videoDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The elevation comes from a dimension resource and is applied only on a full
            // invalidate, not when the video changes.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mCardView, mCardView.getResources().getDimension(R.dimen.P0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
