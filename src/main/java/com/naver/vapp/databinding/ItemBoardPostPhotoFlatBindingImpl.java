package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a BoardPhotoItem to three photo slots with indices 0, 1 and 2. Bit 0x1 marks a new item
 * and 0x2 a full rebind.
 */
public class ItemBoardPostPhotoFlatBindingImpl extends ItemBoardPostPhotoFlatBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so all 9 slots are bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids: mCallback10 = 1 goes to imageOne and photo 0, mCallback11 = 2 to imageTwo and
     * photo 1, mCallback9 = 3 to imageThree and photo 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ItemBoardPostPhotoFlatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostPhotoFlatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing inside the item is observed. Views update only through
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageTwo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCountOne.setTag(null);
        this.likeCountTwo.setTag(null);
        this.likeCountThree.setTag(null);
        setRootTag(root);
        mCallback9 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is covered by both masks, so a full rebind also rebinds the item values.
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
        // 142 is the only accepted id.
        if (142 == variableId) {
            setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem ViewModel) {
        // There is no updateRegistration here, matching the zero observable slots. Changes inside
        // the item need another setItem call.
        this.mItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOnePhotoUrl = null;
        boolean itemHasPhotoAtTwo = false;
        java.lang.String itemTwoEmotionCountText = null;
        java.lang.String itemThreeEmotionCountText = null;
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem item = mItem;
        java.lang.String itemThreePhotoUrl = null;
        java.lang.String itemOneEmotionCountText = null;
        boolean itemHasPhotoAtThree = false;
        boolean itemHasPhotoAtOne = false;
        java.lang.String itemTwoPhotoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every slot stays hidden and every URL and count text stays
                // null.
                if (item != null) {
                    // read item.getEmotionCountText(1)
                    itemTwoEmotionCountText = item.getEmotionCountText(1);
                    // read item.getEmotionCountText(0)
                    itemOneEmotionCountText = item.getEmotionCountText(0);
                    // read item.hasPhotoAt(1)
                    itemHasPhotoAtTwo = item.hasPhotoAt(1);
                    // read item.hasPhotoAt(2)
                    itemHasPhotoAtThree = item.hasPhotoAt(2);
                    // read item.getPhotoUrl(1)
                    itemTwoPhotoUrl = item.getPhotoUrl(1);
                    // read item.getPhotoUrl(0)
                    itemOnePhotoUrl = item.getPhotoUrl(0);
                    // read item.getPhotoUrl(2)
                    itemThreePhotoUrl = item.getPhotoUrl(2);
                    // read item.getEmotionCountText(2)
                    itemThreeEmotionCountText = item.getEmotionCountText(2);
                    // read item.hasPhotoAt(0)
                    itemHasPhotoAtOne = item.hasPhotoAt(0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // dividerOne follows photo 1 and dividerTwo follows photo 2, so a single photo shows
            // no divider. For example, photos at 0 and 1 show dividerOne only.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.dividerOne, itemHasPhotoAtTwo);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.dividerTwo, itemHasPhotoAtThree);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.imageOne, itemHasPhotoAtOne);
            // All three images get the same size string and placeholder drawable. The placeholder
            // is looked up again on every pass.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.imageOne, itemOnePhotoUrl, "ff300_300", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.Jv));
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.imageThree, itemHasPhotoAtThree);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.imageThree, itemThreePhotoUrl, "ff300_300", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageThree.getContext(), R.drawable.Jv));
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.imageTwo, itemHasPhotoAtTwo);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.imageTwo, itemTwoPhotoUrl, "ff300_300", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageTwo.getContext(), R.drawable.Jv));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountOne, itemOneEmotionCountText);
            // Each count text shows only when its photo exists.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.likeCountOne, itemHasPhotoAtOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountTwo, itemTwoEmotionCountText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.likeCountTwo, itemHasPhotoAtTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountThree, itemThreeEmotionCountText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.likeCountThree, itemHasPhotoAtThree);
        }
        // Listeners are attached only on a full rebind. They read mItem at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageOne.setOnClickListener(mCallback10);
            this.imageThree.setOnClickListener(mCallback9);
            this.imageTwo.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean itemJavaLangObjectNull = false;
        // Read once so the null check and the call see the same item. Clicks with no item are
        // ignored.
        com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem item = mItem;

        // Unknown source ids do nothing.
        switch(sourceId) {
            case 1: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onPhotoClick(0);
                }
                break;
            }
            case 2: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onPhotoClick(1);
                }
                break;
            }
            case 3: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onPhotoClick(2);
                }
                break;
            }
        }
    }
}
