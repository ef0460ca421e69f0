/*
 * Builds the binding for a layout with a ConstraintLayout root, six plain Views and nine
 * SquareImageViews, each found once by id. mapBindings walks the root and fills a sixteen-slot
 * array using sViewsWithIds. The private constructor casts each slot and passes all of them, root
 * included, to the superclass in a fixed positional order. invalidateAll then raises the single
 * dirty flag and requests a rebind, and executeBindings merely clears that flag, since there is
 * nothing to write into the views.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding of item_highlighted_image: the layout declares no variables, so the views are only found and held.
 */
public class ItemHighlightedImageBindingImpl extends ItemHighlightedImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of these puts, which is alphabetical by id name rather than by
        // position on screen; for example img_eight gets slot 7 and is the first SquareImageView
        // passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border_horizontal_four, 1);
        sViewsWithIds.put(R.id.border_horizontal_one, 2);
        sViewsWithIds.put(R.id.border_horizontal_three, 3);
        sViewsWithIds.put(R.id.border_horizontal_two, 4);
        sViewsWithIds.put(R.id.border_vertical_one, 5);
        sViewsWithIds.put(R.id.border_vertical_two, 6);
        sViewsWithIds.put(R.id.img_eight, 7);
        sViewsWithIds.put(R.id.img_five, 8);
        sViewsWithIds.put(R.id.img_four, 9);
        sViewsWithIds.put(R.id.img_nine, 10);
        sViewsWithIds.put(R.id.img_one, 11);
        sViewsWithIds.put(R.id.img_seven, 12);
        sViewsWithIds.put(R.id.img_six, 13);
        sViewsWithIds.put(R.id.img_three, 14);
        sViewsWithIds.put(R.id.img_two, 15);
    }

    public ItemHighlightedImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen is the root in slot 0 plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemHighlightedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and slot 0, the root, sits between the Views and the
        // SquareImageViews; changing the id-to-slot map means reordering these casts to keep
        // matching the superclass parameters.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[7]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[8]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[9]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[10]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[11]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[12]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[13]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[14]
            , (com.naver.vapp.base.widget.SquareImageView) bindings[15]
            );
        // containerLayout is the root from slot 0, and its tag is cleared once mapping no longer
        // needs it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
