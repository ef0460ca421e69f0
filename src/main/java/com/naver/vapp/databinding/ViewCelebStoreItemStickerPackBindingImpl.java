package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Implementation tracking two variables; bit 1 is the first sticker and bit 0 the second.
 */
public class ViewCelebStoreItemStickerPackBindingImpl extends ViewCelebStoreItemStickerPackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Tv, 8);
        sViewsWithIds.put(R.id.u30, 9);
        sViewsWithIds.put(R.id.wt, 10);
        sViewsWithIds.put(R.id.vh, 11);
        sViewsWithIds.put(R.id.Vv, 12);
        sViewsWithIds.put(R.id.v30, 13);
        sViewsWithIds.put(R.id.xt, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public ViewCelebStoreItemStickerPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers the root, seven tagged views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewCelebStoreItemStickerPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[2]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.ivStickerFirst.setTag(null);
        this.ivStickerSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvStickerTitleFirst.setTag(null);
        this.tvStickerTitleSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the static bit is set; each sticker mask includes it, so both slots are
                // bound as well.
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
        // BR.stickerSecond and BR.stickerFirst are the second and first sticker ids used by the data binding library.
        if (com.naver.vapp.BR.stickerSecond == variableId) {
            setStickerSecond((com.naver.vapp.model.store.common.StoreStickerV2) variable);
        }
        else if (com.naver.vapp.BR.stickerFirst == variableId) {
            setStickerFirst((com.naver.vapp.model.store.common.StoreStickerV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStickerFirst(@Nullable com.naver.vapp.model.store.common.StoreStickerV2 Item1) {
        this.mStickerFirst = Item1;
        synchronized(this) {
            // ORs so a pending bind of the other sticker is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickerFirst);
        super.requestRebind();
    }

    @Override
    public void setStickerSecond(@Nullable com.naver.vapp.model.store.common.StoreStickerV2 Item2) {
        this.mStickerSecond = Item2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickerSecond);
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
        com.naver.vapp.model.store.common.StoreStickerV2 stickerSecond = mStickerSecond;
        java.lang.String stickerSecondRepresentedImageUrl = null;
        java.lang.String stickerSecondTitle = null;
        int ivNew1Visibility = 0;
        int ivNew2Visibility = 0;
        com.naver.vapp.model.store.common.StoreStickerV2 stickerFirst = mStickerFirst;
        boolean isStickerSecondAnimated = false;
        java.lang.String stickerFirstRepresentedImageUrl = null;
        boolean isStickerFirstAnimated = false;
        java.lang.String stickerFirstTitle = null;

        // Mask 0x5 is the second-sticker bit plus the static bit.
        if ((dirtyFlags & 0x5L) != 0) {



                if (stickerSecond != null) {
                    // read stickerSecond.representedImageUrl
                    stickerSecondRepresentedImageUrl = stickerSecond.getRepresentedImageUrl();
                    // read stickerSecond.animated
                    isStickerSecondAnimated = stickerSecond.getAnimated();
                    // read stickerSecond.title
                    stickerSecondTitle = stickerSecond.getTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isStickerSecondAnimated) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read stickerSecond.animated ? View.VISIBLE : View.INVISIBLE
                ivNew2Visibility = ((isStickerSecondAnimated) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x6 is the first-sticker bit plus the static bit; the first slot's new label
        // visibility is derived here.
        if ((dirtyFlags & 0x6L) != 0) {



                if (stickerFirst != null) {
                    // read stickerFirst.animated
                    isStickerFirstAnimated = stickerFirst.getAnimated();
                    // read stickerFirst.representedImageUrl
                    stickerFirstRepresentedImageUrl = stickerFirst.getRepresentedImageUrl();
                    // read stickerFirst.title
                    stickerFirstTitle = stickerFirst.getTitle();
                }
                // read stickerFirst.animated ? View.VISIBLE : View.INVISIBLE
                ivNew1Visibility = ((isStickerFirstAnimated) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindStickerImageType(this.ivStickerFirst, stickerFirstRepresentedImageUrl, "o240_200", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivStickerFirst.getContext(), R.drawable.XH), isStickerFirstAnimated, false);
            this.mboundView3.setVisibility(ivNew1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStickerTitleFirst, stickerFirstTitle);
        }
        // Setting only the second sticker leaves the first slot's views untouched, and the
        // reverse.
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindStickerImageType(this.ivStickerSecond, stickerSecondRepresentedImageUrl, "o240_200", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivStickerSecond.getContext(), R.drawable.XH), isStickerSecondAnimated, false);
            this.mboundView6.setVisibility(ivNew2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStickerTitleSecond, stickerSecondTitle);
        }
        // The elevation is applied only when the static bit is set, as on the first bind.
        if ((dirtyFlags & 0x4L) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.P0));
        }
    }
    // dirty flag; bit 0: stickerSecond, bit 1: stickerFirst, bit 2: static bindings,
    // bits 3-4: branch taken on stickerSecond.animated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
