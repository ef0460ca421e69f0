package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implements the click listener so the root click can be routed through _internalCallbackOnClick.
 */
public class ViewMyBaseCardBindingImpl extends ViewMyBaseCardBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the arrow needs an id; the other views are found through the layout's binding tags,
        // which is why their tags are cleared below.
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewMyBaseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 4 are the tagged views and slot 5 is the arrow, so the size is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewMyBaseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.badgeImage.setTag(null);
        this.separator.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for the expressions with no variable, such as the click listener; the
                // three variable bits are set when their setters run.
                mDirtyFlags = 0x8L;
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
        // BR.icon, BR.viewModel and BR.text are the generated ids for icon, viewModel and text; any other id returns
        // false.
        if (com.naver.vapp.BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.MyCommonMenuViewModel) variable);
        }
        else if (com.naver.vapp.BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.icon);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.MyCommonMenuViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = this.icon;
        tv.vlive.ui.viewmodel.MyCommonMenuViewModel viewModel = this.viewModel;
        boolean viewModelIsMomentMenuText = false;
        java.lang.String text = this.text;
        boolean viewModelIsLabsVisibleText = false;

        // 0xe is viewModel, text or the initial bit; both view-model checks take text, so either
        // change recomputes them. With a null viewModel both stay false and hide the badge and
        // separator.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLabsVisible(text)
                        viewModelIsLabsVisibleText = viewModel.isLabsVisible(text);
                        // read viewModel.isMomentMenu(text)
                        viewModelIsMomentMenuText = viewModel.isMomentMenu(text);
                    }
        }
        // 0x9 is icon or the initial bit, so the icon is applied on the first bind and whenever
        // setIcon runs.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on the first bind, because it does not depend on any
            // variable.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.badgeImage.setVisibility((viewModelIsMomentMenuText) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.separator.setVisibility((viewModelIsLabsVisibleText) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0xc is text or the initial bit.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields at click time, so a click after setText or setViewModel uses
        // the new values.
        tv.vlive.ui.viewmodel.MyCommonMenuViewModel viewModel = this.viewModel;
        java.lang.String text = this.text;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model makes the click do nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.handleMenuClick(text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
