package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Dialog row binding that observes the title and selected fields inside the Selectable and rebinds
 * when they change.
 */
public class ViewSelectorDialogItemBindingImpl extends ViewSelectorDialogItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewSelectorDialogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "this-escape"})
    private ViewSelectorDialogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches selectable.title and slot 1 watches
        // selectable.selected.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.check.setTag(null);
        this.mboundView0 = (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit; it is part of both 0x15 and 0x16, so every
                // binding block runs.
                mDirtyFlags = 0x10L;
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
        // BR id BR.selectable maps to the selectable and BR.itemSelectedHandler to the handler; the same ids name other variables
        // in sibling bindings.
        if (com.naver.vapp.BR.selectable == variableId) {
            setSelectable((com.naver.vapp.base.widget.selector.SelectorDialog.Selectable) variable);
        }
        else if (com.naver.vapp.BR.itemSelectedHandler == variableId) {
            setItemSelectedHandler((com.naver.vapp.base.widget.selector.SelectorDialog.OnItemSelectedHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectable(@Nullable com.naver.vapp.base.widget.selector.SelectorDialog.Selectable Model) {
        this.mSelectable = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.selectable);
        super.requestRebind();
    }
    @Override
    public void setItemSelectedHandler(@Nullable com.naver.vapp.base.widget.selector.SelectorDialog.OnItemSelectedHandler Handler) {
        this.mItemSelectedHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.itemSelectedHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) marks dirty; an ObservableField or
                // ObservableBoolean always reports that id.
                return onChangeSelectableTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSelectableSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectableTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable selectableSelectedBooleanTrueAppCompatResourcesGetDrawableCheckContextR_drawable_xDAppCompatResourcesGetDrawableCheckContextR_drawable_wD = null;
        java.lang.String selectableTitleGet = null;
        boolean selectableSelectedGet = false;
        com.naver.vapp.base.widget.selector.SelectorDialog.Selectable selectable = mSelectable;
        androidx.databinding.ObservableField<java.lang.String> selectableTitle = null;
        androidx.databinding.ObservableBoolean selectableSelected = null;

        // The mask 0x15 combines title change (0x1), new selectable (0x4) and full invalidation
        // (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


            if (selectable != null) {
                // read selectable.title
                selectableTitle = selectable.title;
            }

            // Registration runs before the null check so a null or swapped field drops the
            // listener on the old one.
            updateRegistration(0, selectableTitle);


            if (selectableTitle != null) {
                // read selectable.title.get()
                selectableTitleGet = selectableTitle.get();
            }
        }
        // The mask 0x16 combines selected change (0x2), new selectable (0x4) and full invalidation
        // (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (selectable != null) {
                    // read selectable.selected
                    selectableSelected = selectable.selected;
                }

            updateRegistration(1, selectableSelected);


            if (selectableSelected != null) {
                // read selectable.selected.get()
                selectableSelectedGet = selectableSelected.get();
            }
            // These bits record which branch was taken; nothing below reads them.
            if((dirtyFlags & 0x16L) != 0) {
                if(selectableSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }



                // A null selectable or field counts as unselected and loads the unselected
                // drawable.
                selectableSelectedBooleanTrueAppCompatResourcesGetDrawableCheckContextR_drawable_xDAppCompatResourcesGetDrawableCheckContextR_drawable_wD = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.check.getContext(), selectableSelectedGet ? R.drawable.xD :R.drawable.wD);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.check, selectableSelectedBooleanTrueAppCompatResourcesGetDrawableCheckContextR_drawable_xDAppCompatResourcesGetDrawableCheckContextR_drawable_wD);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The title is written last but under the same mask as the read, so a null selectable
        // clears it.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, selectableTitleGet);
        }
    }
    /**
     * With no handler the click is ignored; the handler may receive a null selectable.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // selectable
        com.naver.vapp.base.widget.selector.SelectorDialog.Selectable selectable = mSelectable;
        // itemSelectedHandler != null
        boolean itemSelectedHandlerJavaLangObjectNull = false;
        // itemSelectedHandler
        com.naver.vapp.base.widget.selector.SelectorDialog.OnItemSelectedHandler itemSelectedHandler = mItemSelectedHandler;



        itemSelectedHandlerJavaLangObjectNull = (itemSelectedHandler) != (null);
        if (itemSelectedHandlerJavaLangObjectNull) {



            itemSelectedHandler.select(selectable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectable.title
        flag 1 (0x2L): selectable.selected
        flag 2 (0x4L): selectable
        flag 3 (0x8L): itemSelectedHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): selectable.selected.get() == false
        flag 6 (0x40L): selectable.selected.get() == true
    flag mapping end*/
}
