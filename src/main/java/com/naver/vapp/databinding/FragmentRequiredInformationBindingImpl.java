package com.naver.vapp.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the okay button's look and click to the fragment's saveEnabled flag. Dirty bits: 0x1
 * saveEnabled, 0x2 fragment, and 0x4 a full rebind.
 */
public class FragmentRequiredInformationBindingImpl extends FragmentRequiredInformationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 2 to 5 hold views with ids only, so the size is 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tY, 2);
        sViewsWithIds.put(R.id.fc, 3);
        sViewsWithIds.put(R.id.pL, 4);
        sViewsWithIds.put(R.id.rY, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts all ones, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentRequiredInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRequiredInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the fragment's saveEnabled ObservableBoolean, in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okayButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits inside the 0x7 mask, so the next pass recomputes the okay button.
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
        // BR.fragment is the variable id for fragment. Any other id returns false.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x2 forces saveEnabled to be re-read and re-registered from the new fragment.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.agreement.RequiredInformationFragment Fragment) {
        this.legacyFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentSaveEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentSaveEnabled(androidx.databinding.ObservableBoolean FragmentSaveEnabled, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the button dirty.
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
            // The flags are taken and cleared under the lock, so a toggle during binding schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment fragment = mFragment;
        ObservableBoolean fragmentSaveEnabled = null;
        boolean fragmentSaveEnabledValue = false;
        int okayButtonTextColor = 0;
        int okayButtonBackgroundColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read fragment.getSaveEnabled()
                    if (fragment != null) {
                        fragmentSaveEnabled = fragment.getSaveEnabled();
                    } else if (legacyFragment != null) {
                        fragmentSaveEnabled = legacyFragment.canProceed;
                    }
                    // Slot 0 always re-registers. A null fragment or flag unregisters, and the
                    // disabled look is then applied.
                    updateRegistration(0, fragmentSaveEnabled);
                    if (fragmentSaveEnabled != null) {
                        fragmentSaveEnabledValue = fragmentSaveEnabled.get();
                    }
            // These bits are set only in the local copy and are not read afterwards.
            if((dirtyFlags & 0x7L) != 0) {
                if(fragmentSaveEnabledValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                    // Literal ARGB or RGB strings parse at bind time. The eight-digit form carries
                    // alpha in its first byte.
                    okayButtonTextColor = Color.parseColor(fragmentSaveEnabledValue ? "#ffffff" : "#6646465a");
                    okayButtonBackgroundColor = Color.parseColor(fragmentSaveEnabledValue ? "#8d54e6" : "#d8d8db");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.okayButton, Converters.convertColorToDrawable(okayButtonBackgroundColor));
            this.okayButton.setEnabled(fragmentSaveEnabledValue);
            this.okayButton.setTextColor(okayButtonTextColor);
            // Passing the flag as the clickable state means a disabled button gets no listener at
            // all, as well as setEnabled(false).
            ViewBindingAdapter.setOnClick(this.okayButton, mCallback2, fragmentSaveEnabledValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        com.naver.vapp.ui.successive.requiredinfo.RequiredInformationFragment fragment = mFragment;

        // Reads mFragment at click time. A click with no fragment does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.handleBack();
        } else if (legacyFragment != null) {
            legacyFragment.finishRequiredInfo();
        }
    }
}
