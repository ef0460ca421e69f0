package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds one drawer body row from a BoardDrawerBodyItem; dirty bits are 0x1 text color, 0x2
 * selected flag, 0x4 item, 0x8 full invalidate.
 */
public class ItemBoardDrawerBodyBindingImpl extends ItemBoardDrawerBodyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set so the first executeBindings runs all branches even before
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBoardDrawerBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 3 is the number of bound views: root, icon image and name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBoardDrawerBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the count of observed local fields: slot 0 is the text color, slot 1 is
        // the selected flag.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but every mask below includes it, so a full invalidate still
            // rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.item is the generated id for the item variable; any other id reports false so callers
        // know it was not taken.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerBodyItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerBodyItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks only the item bit; the color and selected branches also test it, so a new item
            // re-reads both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onTextColorResChanged((androidx.databinding.ObservableInt) object, fieldId);
        case 1:
            return onIsSelectedBoardChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onTextColorResChanged(androidx.databinding.ObservableInt TextColorRes, int fieldId) {
        // Field id 0 means the whole observable value changed; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsSelectedBoardChanged(androidx.databinding.ObservableBoolean IsSelectedBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so a change arriving mid-bind sets new bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIconRes = 0;
        androidx.databinding.ObservableInt TextColorRes = null;
        com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerBodyItem item = mItem;
        int javaLangObjectsItemGetTextColorGet = 0;
        java.lang.CharSequence itemGetDisplayTitleGetRootContext = null;
        androidx.databinding.ObservableBoolean itemGetSelected = null;
        boolean javaLangObjectsItemGetSelectedGet = false;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers the color bit, the item bit and invalidate, so it runs when the color
                // changes or the item is replaced.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.TextColor
                            TextColorRes = item.getTextColor();
                        }
                        // Re-registers slot 0 on the current observable; passing null when the
                        // item is null drops the old listener.
                        updateRegistration(0, TextColorRes);

                        if (TextColorRes != null) {
                            // read item.TextColor.get()
                            javaLangObjectsItemGetTextColorGet = TextColorRes.get();
                        }
                }
                // Icon and title depend only on the item, so an observable change alone does not
                // reload them.
                if ((dirtyFlags & 0xcL) != 0 && item != null) {
                    itemIconRes = item.getIconResourceId();
                    // read item.getDisplayTitle(getRootContext())
                    itemGetDisplayTitleGetRootContext = item.getDisplayTitle(getRoot().getContext());
                }
                // 0xe covers selected, item and invalidate; with a null item the selected state
                // falls back to false.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.Selected
                            itemGetSelected = item.getSelected();
                        }
                        updateRegistration(1, itemGetSelected);

                        if (itemGetSelected != null) {
                            // read item.Selected.get()
                            javaLangObjectsItemGetSelectedGet = itemGetSelected.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.iconImage, itemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGetDisplayTitleGetRootContext);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.iconImage, javaLangObjectsItemGetSelectedGet);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setViewSelected(this.nameText, javaLangObjectsItemGetSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The click listener is attached only on a full invalidate because it never changes
            // afterwards.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no item or no color observable this passes 0.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setTextColorRes(this.nameText, javaLangObjectsItemGetTextColorGet);
        }
    }
    // item.onClick()
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerBodyItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read once into a local so a concurrent setItem cannot null it between the
        // check and the call.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick();
        }
    }
}
