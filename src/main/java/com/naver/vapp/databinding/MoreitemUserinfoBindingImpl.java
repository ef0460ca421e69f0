package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.MoreUserInfo;
import com.naver.vapp.ui.globaltab.more.MoreViewModel;

/**
 * Implements the generated click listener so the coin button routes to the view model through
 * onClick3 with callback id 1.
 */
public class MoreitemUserinfoBindingImpl extends MoreitemUserinfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public MoreitemUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the count of mapped views; indices 0 to 3 are read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreitemUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnMyCoin.setTag(null);
        this.coin.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the full rebind; it is the only bit that sets the click listener,
                // the uppercased button text and the card elevation.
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
        // BR.viewModelBinder must match the id used in notifyPropertyChanged in setViewModelBinder.
        if (com.naver.vapp.BR.viewModelBinder == variableId) {
            setViewModelBinder((UkeViewModelBinder<MoreViewModel, MoreUserInfo>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelBinder(@Nullable UkeViewModelBinder<MoreViewModel, MoreUserInfo> UkeBinder) {
        this.mViewModelBinder = UkeBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModelBinder);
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
        java.lang.String viewModelGetNickName = null;
        com.naver.vapp.ui.globaltab.more.MoreUserInfo viewModelModel = null;
        java.lang.String viewModelGetFormattedCoin = null;
        com.naver.support.zenrorex.factory.UkeViewModelBinder<com.naver.vapp.ui.globaltab.more.MoreViewModel,com.naver.vapp.ui.globaltab.more.MoreUserInfo> viewModelBinder = mViewModelBinder;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null binder or null model leaves both strings null, so the name and coin texts
                // are set to null.
                if (viewModelBinder != null) {
                    viewModelModel = (MoreUserInfo) viewModelBinder.model();
                }

                if (viewModelModel != null) {
                    viewModelGetNickName = viewModelModel.getNickName();
                    viewModelGetFormattedCoin = viewModelModel.getFormattedCoin();
                }
        }
        // Resource-derived values do not depend on the variable, so they are written only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnMyCoin.setOnClickListener(mCallback1);
            TextView viewBinding = this.btnMyCoin;
            // Upper-cased with the default locale.
            java.lang.String btnMyCoinTextCaps = viewBinding.getResources().getString(R.string.Lw).toUpperCase();
            TextViewBindingAdapter.setText(this.btnMyCoin, btnMyCoinTextCaps);
            CardView viewBinding_1 = this.mboundView0;
            float cardElevation = viewBinding_1.getResources().getDimension(R.dimen.P0);
            BindingAdapters.setCardElevationCompat(this.mboundView0, cardElevation);
        }
        // Mask 0x3 covers both a binder change and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.coin, viewModelGetFormattedCoin);
            TextViewBindingAdapter.setText(this.name, viewModelGetNickName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.support.zenrorex.factory.UkeViewModelBinder<com.naver.vapp.ui.globaltab.more.MoreViewModel,com.naver.vapp.ui.globaltab.more.MoreUserInfo> viewModelBinder = mViewModelBinder;
        boolean viewModelBinderJavaLangObjectNull = false;
        com.naver.vapp.ui.globaltab.more.MoreViewModel viewModel = null;
        com.naver.vapp.ui.globaltab.more.MoreViewModel viewModelViewModel = null;
        boolean viewModelViewModelJavaLangObjectNull = false;

        viewModelBinderJavaLangObjectNull = (viewModelBinder) != (null);
        if (viewModelBinderJavaLangObjectNull) {
            viewModel = viewModelBinder.getViewModel();

            viewModelViewModel = viewModel;
            viewModelViewModelJavaLangObjectNull = (viewModelViewModel) != (null);
            // A click with no binder or no view model is ignored.
            if (viewModelViewModelJavaLangObjectNull) {
                viewModel.onMyCoinClick(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelBinder
        flag 1 (0x2L): null
    flag mapping end*/
}
