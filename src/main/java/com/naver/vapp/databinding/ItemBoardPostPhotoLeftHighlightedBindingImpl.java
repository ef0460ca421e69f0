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
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPhotoItem;

/**
 * Binds one BoardPhotoItem to a row of three photos with like counts. A selected item adds top
 * padding to the root layout. Image clicks come back through _internalCallbackOnClick by source
 * id.
 */
public class ItemBoardPostPhotoLeftHighlightedBindingImpl extends ItemBoardPostPhotoLeftHighlightedBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two dividers have no bound values, so they are found by id and stored at slots 7 and
        // 8. Slots 0 to 6 are the root and the six bound views.
        sViewsWithIds.put(R.id.divider_one, 7);
        sViewsWithIds.put(R.id.divider_two, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback13;

    public ItemBoardPostPhotoLeftHighlightedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, slots 0 to 8. It must cover the highest slot
        // used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBoardPostPhotoLeftHighlightedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // mapBindings found these views by their tags. Clearing the tags afterwards leaves them
        // free for other use.
        this.imageOne.setTag(null);
        this.imageThree.setTag(null);
        this.imageTwo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.likeCountOne.setTag(null);
        this.likeCountTwo.setTag(null);
        this.likeCountThree.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // The ids 1 to 3 drive the switch in _internalCallbackOnClick. imageOne gets id 1 (photo
        // 0), imageTwo gets 2 (photo 1) and imageThree gets 3 (photo 2).
        mCallback12 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        // Schedules the first full bind, which is the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x2, not ORed. executeBindings tests 0x3, so this also
                // re-reads the item.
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
        // 142 is the id of the item variable. Any other id returns false so the caller knows it
        // was not used.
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
        // mItem is written before the flag is raised, so the next rebind reads the new item. A
        // null item is allowed.
        this.mItem = Item;
        synchronized(this) {
            // ORed so that a pending full invalidation (0x2) survives.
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
            // The flags are taken and cleared under the lock. A change made during this pass then
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemPhotoUrlZero = null;
        String itemEmotionCountTextOne = null;
        float topPadding = 0f;
        String itemEmotionCountTextZero = null;
        String itemEmotionCountTextTwo = null;
        String itemPhotoUrlOne = null;
        boolean itemIsSelected = false;
        String itemPhotoUrlTwo = null;
        BoardPhotoItem item = mItem;

        // 0x3 means the item changed or a full invalidation is pending. Either one requires the
        // item values to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null URLs and texts, not
                // selected, padding 0.
                if (item != null) {
                    // read item.emotionCountText[1]
                    itemEmotionCountTextOne = item.getEmotionCountText(1);
                    // read item.emotionCountText[0]
                    itemEmotionCountTextZero = item.getEmotionCountText(0);
                    // read item.emotionCountText[2]
                    itemEmotionCountTextTwo = item.getEmotionCountText(2);
                    // read item.photoUrl[1]
                    itemPhotoUrlOne = item.getPhotoUrl(1);
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                    // read item.photoUrl[0]
                    itemPhotoUrlZero = item.getPhotoUrl(0);
                    // read item.photoUrl[2]
                    itemPhotoUrlTwo = item.getPhotoUrl(2);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // a selected item gets a top padding
                if (itemIsSelected) {
                    // Passed on as dp. An unselected item gets 0, so a reused view loses the
                    // padding again.
                    topPadding = 15.0F;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners do not depend on the item, so they are set only on a full bind. They read
            // mItem when clicked.
            this.imageOne.setOnClickListener(mCallback13);
            this.imageThree.setOnClickListener(mCallback14);
            this.imageTwo.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Photo 0 goes to imageOne, 2 to imageThree and 1 to imageTwo. img_empty is the
            // placeholder.
            Converter.bindImageUrlWithPlaceHolder(this.imageOne, itemPhotoUrlZero, "ff300_300", ImageTransform.None, AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.img_empty));
            Converter.bindImageUrlWithPlaceHolder(this.imageThree, itemPhotoUrlTwo, "ff300_300", ImageTransform.None, AppCompatResources.getDrawable(this.imageThree.getContext(), R.drawable.img_empty));
            Converter.bindImageUrlWithPlaceHolder(this.imageTwo, itemPhotoUrlOne, "ff300_300", ImageTransform.None, AppCompatResources.getDrawable(this.imageTwo.getContext(), R.drawable.img_empty));
            BindingAdapters.setPaddingTopDp(this.mboundView0, topPadding);
            TextViewBindingAdapter.setText(this.likeCountOne, itemEmotionCountTextZero);
            TextViewBindingAdapter.setText(this.likeCountTwo, itemEmotionCountTextOne);
            TextViewBindingAdapter.setText(this.likeCountThree, itemEmotionCountTextTwo);
        }
    }
    /**
     * mItem is read once, so the check and the call see the same reference. A click with no item
     * bound does nothing.
     */
    private void _internalCallbackOnClick3(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        BoardPhotoItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onPhotoClick(2);
        }
    }
    private void _internalCallbackOnClick1(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        BoardPhotoItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onPhotoClick(0);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item
        BoardPhotoItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.onPhotoClick(1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Unknown source ids are ignored.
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
        flag 2 (0x4L): item not selected
        flag 3 (0x8L): item selected
    flag mapping end*/
}
