package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 observable value changed, 0x2 item replaced, 0x4 full rebind; 0x8 and 0x10 are
 * only set locally while binding.
 */
public class ViewSettingsToggleItemBindingImpl extends ViewSettingsToggleItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title container has an id but no binding expression, so it is mapped by id into slot
        // 4.
        sViewsWithIds.put(R.id.title, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewSettingsToggleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, expression views at 1 to 3, id-only container at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewSettingsToggleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the item's observableOn, at registration slot 0.
        super(bindingComponent, root, 1
            , (com.naver.vapp.base.widget.SwitchView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags stops these views being picked up again as binding targets.
        this.mboundView0.setTag(null);
        this.toggleSwitch.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Starts with every bit set so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x4 alone makes every mask test
                // below pass.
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
        // BR.toggleItem is the id of the toggleItem binding variable
        if (com.naver.vapp.BR.toggleItem == variableId) {
            setToggleItem((tv.vlive.ui.home.account.SettingsFragment.SettingToggleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToggleItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingToggleItem ToggleItem) {
        this.mToggleItem = ToggleItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.toggleItem);
        // notifyPropertyChanged lets outside observers of this binding react before the views
        // refresh.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(androidx.databinding.ObservableInt Observable, int fieldId) {
        // Field id 0 means the whole value changed; other ids are ignored.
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
            // Flags are taken and cleared under the lock so changes arriving mid-pass queue
            // another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateCheck = false;
        int stateIsActive = 0;
        tv.vlive.ui.home.account.SettingsFragment.SettingToggleItem toggleItem = mToggleItem;
        androidx.databinding.ObservableInt toggleItemObservableOn = null;
        int titleText = 0;
        boolean hasObservableOnValue = false;
        int descriptionVisibility = 0;

        // 0x7 covers item swap, observable change and full rebind, all of which affect the
        // description.
        if ((dirtyFlags & 0x7L) != 0) {



                if (toggleItem != null) {
                    // read toggleItem.observableOn
                    toggleItemObservableOn = toggleItem.subtitleRes;
                }
                // Re-registering on every pass moves the listener to the new item's observable, or
                // drops it when null.
                updateRegistration(0, toggleItemObservableOn);


                // A null item or observable reads as 0, so the description is hidden.
                if (toggleItemObservableOn != null) {
                    // read toggleItem.observableOn.get()
                    stateIsActive = toggleItemObservableOn.get();
                }


                // read (toggleItem.observableOn.get()) != 0
                hasObservableOnValue = (stateIsActive) != (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(hasObservableOnValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (toggleItem.observableOn.get()) != 0 ? View.VISIBLE : View.GONE
                descriptionVisibility = ((hasObservableOnValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Title and checked state depend only on the item itself, so an observable change alone
        // skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                if (toggleItem != null) {
                    // read toggleItem.titleText
                    titleText = toggleItem.titleRes;
                    // read toggleItem.isChecked
                    stateCheck = toggleItem.checked;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The item listens with the old switch's listener type; the switch in this row forwards to it.
            com.naver.vapp.base.widget.SwitchView.bindCheckedAndListener(this.toggleSwitch, stateCheck,
                    toggleItem == null ? null : (switchView, isChecked) -> toggleItem.onCheckedChanged(null, isChecked));
            com.naver.vapp.base.bindingadapter.Converter.bindTextResId(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The observable value is passed to bindText as the description text; a value of 0
            // also hides the view.
            com.naver.vapp.base.bindingadapter.Converter.bindTextResId(this.descriptionView, stateIsActive);
            this.descriptionView.setVisibility(descriptionVisibility);
        }
    }
    /* dirty flags:
        0x1L: toggleItem.observableOn
        0x2L: toggleItem
        0x4L: invalidateAll
        0x8L: toggleItem.observableOn.get() == 0
        0x10L: toggleItem.observableOn.get() != 0
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
