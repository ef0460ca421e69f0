package com.naver.vapp.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.successive.agreement.AgreementViewModel;

/**
 * Binds the agreement screen: the okay button's colors, enabled state and click handling follow
 * viewModel.agree, and the skip button always forwards clicks to the view model.
 */
public class FragmentAgreementBindingImpl extends FragmentAgreementBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids listed here have no binding expression; the number is the slot mapBindings fills for
        // that view, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.tY, 3);
        sViewsWithIds.put(R.id.fc, 4);
        sViewsWithIds.put(R.id.pL, 5);
        sViewsWithIds.put(R.id.rY, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    // runtime flag
    private long mDirtyFlags = -1L;

    public FragmentAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the okay and skip buttons that carry bindings (1 and 2), and the
        // four ids listed above (3 to 6).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: slot 0 is viewModel.agree, registered in executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags of bound views stops mapBindings-style lookups from treating them as
        // unprocessed layout tags later.
        this.mboundView0.setTag(null);
        this.okayButton.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits: 0x1 agree changed, 0x2 view model replaced, 0x4 full rebind; 0x4
                // alone is the one that also reattaches the skip listener.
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
        // Only variable id 142 (the view model) is accepted; any other id returns false so the
        // caller knows it was not set here.
        if (142 == variableId) {
            setViewModel((AgreementViewModel) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.agreement.AgreementFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stored only; no view in this layout reads it, so no rebind is requested.
    @Override
    public void setFragment(@Nullable tv.vlive.ui.agreement.AgreementFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void setViewModel(@Nullable AgreementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgree((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgree(ObservableBoolean ViewModelAgree, int fieldId) {
        // Field id 0 means the whole observable changed, which is the only change an
        // ObservableBoolean reports here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // rebind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgreementViewModel viewModel = mViewModel;
        ObservableBoolean ViewModelAgree = null;
        boolean ViewModelAgreeGet = false;
        int okayButtonTextColor = 0;
        int okayButtonBackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agree
                    ViewModelAgree = viewModel.getAllAgreed();
                }
                // Registering even when the observable is null drops the listener on an earlier
                // view model's agree field.
                updateRegistration(0, ViewModelAgree);

                if (ViewModelAgree != null) {
                    ViewModelAgreeGet = ViewModelAgree.get();
                }

                if ((dirtyFlags & 0x7L) != 0) {
                    if (ViewModelAgreeGet) {
                            // These extra bits only record which color branch was taken; nothing
                            // below tests them.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // A null view model or null agree field leaves ViewModelAgreeGet false, so the
                // button shows the disabled grey colors.
                okayButtonTextColor = Color.parseColor(ViewModelAgreeGet ? "#ffffff" : "#6646465a");
                okayButtonBackgroundColor = Color.parseColor(ViewModelAgreeGet ? "#8d54e6" : "#d8d8db");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.okayButton, Converters.convertColorToDrawable(okayButtonBackgroundColor));
            this.okayButton.setEnabled(ViewModelAgreeGet);
            this.okayButton.setTextColor(okayButtonTextColor);
            // the okay button only reacts to clicks while the agreement is checked
            ViewBindingAdapter.setOnClick(this.okayButton, mCallback2, ViewModelAgreeGet);
        }
        // Skip's listener does not depend on any data, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.skipButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                AgreementViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.okayClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                AgreementViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSkipClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
