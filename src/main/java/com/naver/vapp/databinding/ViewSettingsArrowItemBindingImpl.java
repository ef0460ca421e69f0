package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds one settings row with an arrow: a title string resource, an optional description line and
 * an optional value line. Clicks on the frame go to the bound item.
 */
public class ViewSettingsArrowItemBindingImpl extends ViewSettingsArrowItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Dirty bits: 0x1 is the item's text field, 0x2 is its value field, 0x4 is the item itself and
     * 0x8 is a full rebind. Starting at -1 marks every bit, so the first pass binds everything.
     */
    public long mDirtyFlags = -1L;

    public ViewSettingsArrowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped. Their indices must match the casts in the other constructor: 0 is
        // the frame, 1 the title, 2 the value and 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewSettingsArrowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots. Slot 0 is the item's text and slot 1 is its value,
        // which matches the ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // A single listener instance is reused for every rebind. Its source id of 1 arrives in
        // _internalCallbackOnClick, which ignores it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x8 bit is set here. Every mask tested in executeBindings (0xc, 0xd, 0xe)
            // contains 0x8, so this one bit redraws every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.settingArrowItem == variableId) {
            setSettingArrowItem((tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingArrowItem(@Nullable tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem settingArrowItem) {
        this.mSettingArrowItem = settingArrowItem;
        synchronized(this) {
            // Replacing the item sets 0x4. Masks 0xc, 0xd and 0xe all contain it, so the title,
            // description and value are all re-read from the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.settingArrowItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onValueChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change id, marks the description dirty. Any other id returns
     * false so no rebind is requested.
     */
    private boolean onTextChanged(ObservableField<String> settingArrowItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onValueChanged(ObservableInt settingArrowItemValue, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules its own rebind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String settingArrowItemTextGet = null;
        int settingArrowItemValueTitleTextAndSettingArrowItemValueShowValueCount8SettingArrowItemValueShowValueVISIBLEViewGONE = 0;
        int settingArrowItemValueTitleText = 0;
        int settingArrowItemValueShowValueVISIBLEViewGONE = 0;
        ObservableField<String> settingArrowItemText = null;
        int settingArrowItemValueGet = 0;
        boolean settingArrowItemValueShowValueBoolean = false;
        ObservableInt settingArrowItemValue = null;
        boolean textIsEmpty = false;
        tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem settingArrowItem = mSettingArrowItem;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (settingArrowItem != null) {
                        // read settingArrowItem.text
                        settingArrowItemText = settingArrowItem.value;
                    }
                    // Registration runs even when the text is null. This drops the listener from a
                    // previous item's field, so a stale item can no longer trigger rebinds.
                    updateRegistration(0, settingArrowItemText);


                    if (settingArrowItemText != null) {
                        // read settingArrowItem.text.get()
                        settingArrowItemTextGet = settingArrowItemText.get();
                    }


                    // read empty(settingArrowItem.text.get())
                    textIsEmpty = TextUtils.isEmpty(settingArrowItemTextGet);
                // Bits 0x10 and 0x20 are set only on the local copy. Nothing below reads them.
                if((dirtyFlags & 0xdL) != 0) {
                    if(textIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read empty(settingArrowItem.text.get()) ? View.GONE : View.VISIBLE
                    settingArrowItemValueTitleTextAndSettingArrowItemValueShowValueCount8SettingArrowItemValueShowValueVISIBLEViewGONE = ((textIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            // valueTitleText is a plain int, not an observable. It only changes when the item is
            // replaced (0x4) or on a full rebind (0x8).
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (settingArrowItem != null) {
                        // read settingArrowItem.valueTitleText
                        settingArrowItemValueTitleText = settingArrowItem.titleRes;
                    }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (settingArrowItem != null) {
                        // read settingArrowItem.value
                        settingArrowItemValue = settingArrowItem.subtitleRes;
                    }
                    updateRegistration(1, settingArrowItemValue);


                    if (settingArrowItemValue != null) {
                        // read settingArrowItem.value.get()
                        settingArrowItemValueGet = settingArrowItemValue.get();
                    }


                    // read settingArrowItem.value.get() != 0
                    settingArrowItemValueShowValueBoolean = (settingArrowItemValueGet) != (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(settingArrowItemValueShowValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (settingArrowItem.value.get() != 0) ? View.VISIBLE : View.GONE
                    settingArrowItemValueShowValueVISIBLEViewGONE = ((settingArrowItemValueShowValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }

            // The click listener is attached only on a full rebind. Swapping the item does not
            // need it again, because the click handler reads mSettingArrowItem when the click
            // happens.
            if ((dirtyFlags & 0x8L) != 0) {

            this.frameLayout.setOnClickListener(mCallback1);
        }

            if ((dirtyFlags & 0xcL) != 0) {

                Converter.bindTextResId(this.titleText, settingArrowItemValueTitleText);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                this.descriptionText.setVisibility(settingArrowItemValueTitleTextAndSettingArrowItemValueShowValueCount8SettingArrowItemValueShowValueVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.descriptionText, settingArrowItemTextGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                this.valueText.setVisibility(settingArrowItemValueShowValueVISIBLEViewGONE);
                Converter.bindTextResId(this.valueText, settingArrowItemValueGet);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // settingArrowItem
        tv.vlive.ui.home.account.SettingsFragment.SettingArrowItem settingArrowItem = mSettingArrowItem;
        // settingArrowItem != null
        boolean settingArrowItemJavaLangObjectNull = false;



        // If there is no item when a click arrives, the click is silently ignored.
        settingArrowItemJavaLangObjectNull = (settingArrowItem) != (null);
        if (settingArrowItemJavaLangObjectNull) {




            settingArrowItem.onClick(callbackArg_0);
        }
    }
}
