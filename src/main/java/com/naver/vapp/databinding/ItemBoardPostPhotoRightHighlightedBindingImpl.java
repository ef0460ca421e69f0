package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem;

/**
 * Binds a BoardPhotoItem to three photos and three like counts. Unlike the left variant, selection
 * does not change the padding.
 */
public class ItemBoardPostPhotoRightHighlightedBindingImpl extends ItemBoardPostPhotoRightHighlightedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The dividers take slots 7 and 8. The six bound views take 1 to 6 and the root takes 0.
        sViewsWithIds.put(R.id.divider_one, 7);
        sViewsWithIds.put(R.id.divider_two, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ItemBoardPostPhotoRightHighlightedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 must exceed the highest slot in use, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostPhotoRightHighlightedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // These tags only marked the views for mapBindings and are cleared once the views are
        // found.
        this.imgOne.setTag(null);
        this.imgThree.setTag(null);
        this.imgTwo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLikeCount1.setTag(null);
        this.tvLikeCount2.setTag(null);
        this.tvLikeCount3.setTag(null);
        setRootTag(root);
        // ids 1, 2 and 3 belong to imgOne, imgTwo and imgThree and select photos 0, 1 and 2 in the
        // click switch.
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x2 rather than ORed in. Because executeBindings tests 0x3, a full bind
                // also re-reads the item.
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
        // 142 is the item variable; any other id is reported back as not set.
        if (142 == variableId) {
            setItem((BoardPhotoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BoardPhotoItem Item) {
        // The field is written before the flag, so the coming rebind reads the new value. Null
        // clears the photos and texts.
        this.mItem = Item;
        synchronized(this) {
            // ORed in to keep a pending full bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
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
            // Snapshot and reset under the lock, so a change during binding leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemEmotionCountTextOne = null;
        String itemPhotoUrlZero = null;
        String itemPhotoUrlTwo = null;
        String itemPhotoUrlOne = null;
        String itemEmotionCountTextZero = null;
        String itemEmotionCountTextTwo = null;
        BoardPhotoItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every URL and text null, which the adapters then apply.
                if (item != null) {
                    // read item.emotionCountText[1]
                    itemEmotionCountTextOne = item.getEmotionCountText(1);
                    // read item.emotionCountText[0]
                    itemEmotionCountTextZero = item.getEmotionCountText(0);
                    // read item.emotionCountText[2]
                    itemEmotionCountTextTwo = item.getEmotionCountText(2);
                    // read item.photoUrl[1]
                    itemPhotoUrlOne = item.getPhotoUrl(1);
                    // read item.photoUrl[0]
                    itemPhotoUrlZero = item.getPhotoUrl(0);
                    // read item.photoUrl[2]
                    itemPhotoUrlTwo = item.getPhotoUrl(2);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on a full bind, since they read mItem at click time.
            this.imgOne.setOnClickListener(mCallback1);
            this.imgThree.setOnClickListener(mCallback3);
            this.imgTwo.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Photo 0 goes to imgOne, 1 to imgTwo and 2 to imgThree, each with img_empty as the
            // placeholder.
            Converter.bindImageUrlWithPlaceHolder(this.imgOne, itemPhotoUrlZero, "ff300_300", ImageTransform.None, AppCompatResources.getDrawable(this.imgOne.getContext(), R.drawable.img_empty));
            Converter.bindImageUrlWithPlaceHolder(this.imgThree, itemPhotoUrlTwo, "ff300_300", ImageTransform.None, AppCompatResources.getDrawable(this.imgThree.getContext(), R.drawable.img_empty));
            Converter.bindImageUrlWithPlaceHolder(this.imgTwo, itemPhotoUrlOne, "ff300_300", ImageTransform.None, AppCompatResources.getDrawable(this.imgTwo.getContext(), R.drawable.img_empty));
            TextViewBindingAdapter.setText(this.tvLikeCount1, itemEmotionCountTextZero);
            TextViewBindingAdapter.setText(this.tvLikeCount2, itemEmotionCountTextOne);
            TextViewBindingAdapter.setText(this.tvLikeCount3, itemEmotionCountTextTwo);
        }
    }
    /**
     * A single read of mItem keeps the check and the call consistent. A click with no item is
     * ignored.
     */
    private void _internalCallbackOnClick3(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        BoardPhotoItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onPhotoClick(2);
        }
    }
    private void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        BoardPhotoItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onPhotoClick(0);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        BoardPhotoItem item = mItem;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onPhotoClick(1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids other than 1 to 3 fall through with no action.
        switch(sourceId) {
            case 3: {
                this._internalCallbackOnClick3(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnClick1(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
