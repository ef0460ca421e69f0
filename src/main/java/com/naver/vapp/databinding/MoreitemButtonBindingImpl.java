package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.MoreBtnItem;
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Binds a single More-tab button row: the name text and dot view come from the binder's
 * MoreBtnItem, and a click on the root is forwarded to MoreViewModel.onItemClick.
 */
public class MoreitemButtonBindingImpl extends MoreitemButtonBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set so nothing can look clean before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public MoreitemButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: index 0 is the root layout, 1 the name text and 2 the dot view, which
        // must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreitemButtonBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has anything to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.dotView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests 0x3, so a full invalidate still
                // refreshes the text and dot as well as attaching the click listener.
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
        // BR.viewModelBinder is the id of the binder variable
        if (com.naver.vapp.BR.viewModelBinder == variableId) {
            setViewModelBinder((com.naver.support.zenrorex.factory.UkeViewModelBinder<com.naver.vapp.ui.globaltab.more.MoreViewModel, com.naver.vapp.ui.globaltab.more.MoreBtnItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinder(@Nullable UkeViewModelBinder<MoreViewModel, MoreBtnItem> ViewModelBinder) {
        this.mViewModelBinder = ViewModelBinder;
        synchronized(this) {
            // Bit 0x1 marks the binder as changed; it refreshes the text and dot but never
            // reattaches the click listener, which is tied to 0x2 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModelBinder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The click handler reads the binder at click time, so a binder replaced after binding is
     * still honoured; if the binder or its view model is null, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        UkeViewModelBinder<MoreViewModel, MoreBtnItem> viewModelBinder = this.mViewModelBinder;
        boolean viewModelBinderJavaLangObjectNull = false;
        MoreViewModel viewModelBinderViewModel = null;
        boolean viewModelBinderViewModelJavaLangObjectNull = false;
        MoreBtnItem viewModelBinderModel = null;

        viewModelBinderJavaLangObjectNull = (viewModelBinder) != (null);
        if (viewModelBinderJavaLangObjectNull) {
            viewModelBinderViewModel = viewModelBinder.getViewModel();
            viewModelBinderViewModelJavaLangObjectNull = (viewModelBinderViewModel) != (null);
            if (viewModelBinderViewModelJavaLangObjectNull) {
                // The model may be null here; it is passed on unchecked to onItemClick.
                viewModelBinderModel = viewModelBinder.model();

                viewModelBinderViewModel.onItemClick(callbackArg_0, viewModelBinderModel);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameTextModelName = null;
        int dotViewVisibility = 0;
        UkeViewModelBinder<MoreViewModel, MoreBtnItem> viewModelBinder = this.mViewModelBinder;
        boolean viewModelBinderJavaLangObjectNull = false;
        boolean dotViewModelDotVisible = false;
        MoreBtnItem viewModelBinderModel = null;

        if ((dirtyFlags & 0x3L) != 0) {
                viewModelBinderJavaLangObjectNull = (viewModelBinder) != (null);
                if (viewModelBinderJavaLangObjectNull) {
                    viewModelBinderModel = viewModelBinder.model();

                    if (viewModelBinderModel != null) {
                        nameTextModelName = viewModelBinderModel.getName();
                        dotViewModelDotVisible = viewModelBinderModel.isDotVisible();
                    }
                }
            // Bits 0x8 and 0x4 record which branch of the dot visibility was taken; they are set
            // only on the local copy and nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(dotViewModelDotVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A null binder or model leaves the flag false, so the dot is hidden and the text is
            // set to null.
            if (!dotViewModelDotVisible) {
                // Otherwise visibility stays 0, which is View.VISIBLE.
                dotViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.dotView.setVisibility(dotViewVisibility);
            TextViewBindingAdapter.setText(this.nameText, nameTextModelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
}
