package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the pin option expiry texts to a ShareOptionsViewModel. Dirty bits: 0x1 date/time text,
 * 0x2 timezone text, 0x4 view model, 0x8 full invalidation. This layout has no click callbacks.
 */
public class FragmentPostPinOptionBindingImpl extends FragmentPostPinOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 20 are id-only views. Slots 0 to 2 are the tagged root and the two bound
        // texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_post_expire, 3);
        sViewsWithIds.put(R.id.post_expire_arrow, 4);
        sViewsWithIds.put(R.id.text_post_expire_timezone, 5);
        sViewsWithIds.put(R.id.layout_time_zone, 6);
        sViewsWithIds.put(R.id.title_expire_timezone, 7);
        sViewsWithIds.put(R.id.layout_time_options, 8);
        sViewsWithIds.put(R.id.expire_time_option_check_mark1, 9);
        sViewsWithIds.put(R.id.expire_time_option_days1, 10);
        sViewsWithIds.put(R.id.expire_time_option_time1, 11);
        sViewsWithIds.put(R.id.expire_time_option_check_mark2, 12);
        sViewsWithIds.put(R.id.expire_time_option_days2, 13);
        sViewsWithIds.put(R.id.expire_time_option_time2, 14);
        sViewsWithIds.put(R.id.expire_time_option_check_mark3, 15);
        sViewsWithIds.put(R.id.expire_time_option_days3, 16);
        sViewsWithIds.put(R.id.expire_time_option_time3, 17);
        sViewsWithIds.put(R.id.arrow_expire_time, 18);
        sViewsWithIds.put(R.id.arrow_expire_time_area, 19);
        sViewsWithIds.put(R.id.layout_comment_onoff, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPostPinOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots, numbered 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPostPinOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots. The argument order follows the base constructor's parameters, not slot
        // order, and each cast must match the layout's view type.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only textPostExpire (slot 1) and textPostExpireTimezone (slot 2) receive bound values;
        // their tags are cleared after capture.
        this.expireTimeText.setTag(null);
        this.expireTimeAreaText.setTag(null);
        setRootTag(root);
        // Starts the first full bind. Until then the -1 initial flags count as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x8 matches both read masks.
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
        // Only id BR.shareOptionsViewModel is accepted; any other id returns false.
        if (com.naver.vapp.BR.shareOptionsViewModel == variableId) {
            setShareOptionsViewModel((com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareOptionsViewModel(@Nullable com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel ShareOptionsViewModel) {
        this.mShareOptionsViewModel = ShareOptionsViewModel;
        synchronized(this) {
            // 0x4 is in both read masks, so a new view model rereads and re-registers both
            // LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.shareOptionsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered from getDateTimeDisplay and slot 1 from getTimezoneDisplay. The
        // cases must match those slots.
        switch (localFieldId) {
            case 0 :
                return onDateAndTimeTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTimezoneChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDateAndTimeTextChanged(
        androidx.lifecycle.LiveData<java.lang.String> ShareOptionsViewModelDateAndTimeText, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole value, marks the slot dirty. Returning true asks for a
            // rebind.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTimezoneChanged(
        androidx.lifecycle.LiveData<java.lang.String> ShareOptionsViewModelTimezone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a change arriving during this pass sets bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> shareOptionsViewModelDateAndTimeText = null;
        androidx.lifecycle.LiveData<java.lang.String> shareOptionsViewModelTimezone = null;
        com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel shareOptionsViewModel = mShareOptionsViewModel;
        java.lang.String shareOptionsViewModelDateAndTimeTextGet = null;
        java.lang.String shareOptionsViewModelTimezoneGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full | view model | date text. With a null view model the slot is registered
            // with null, dropping any earlier observer, and the text stays null.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read shareOptionsViewModel != null ? shareOptionsViewModel.getDateTimeDisplay() : null
                    shareOptionsViewModelDateAndTimeText = ((shareOptionsViewModel) != null) ? shareOptionsViewModel.getDateTimeDisplay() : null;
                    // track shareOptionsViewModel.getDateTimeDisplay()
                    updateLiveDataRegistration(0, shareOptionsViewModelDateAndTimeText);


                    // read shareOptionsViewModel.getDateTimeDisplay().getValue()
                    shareOptionsViewModelDateAndTimeTextGet = ((shareOptionsViewModelDateAndTimeText) != null) ? shareOptionsViewModelDateAndTimeText.getValue() : null;
            }
            // 0xe = full | view model | timezone text, with the same null handling.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read shareOptionsViewModel != null ? shareOptionsViewModel.getTimezoneDisplay() : null
                    shareOptionsViewModelTimezone = ((shareOptionsViewModel) != null) ? shareOptionsViewModel.getTimezoneDisplay() : null;
                    // track shareOptionsViewModel.getTimezoneDisplay()
                    updateLiveDataRegistration(1, shareOptionsViewModelTimezone);


                    // read shareOptionsViewModel.getTimezoneDisplay().getValue()
                    shareOptionsViewModelTimezoneGet = ((shareOptionsViewModelTimezone) != null) ? shareOptionsViewModelTimezone.getValue() : null;
            }
        }
        // Each text is set only when its own read block ran, so it is never overwritten with an
        // unread default.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireTimeText, shareOptionsViewModelDateAndTimeTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireTimeAreaText, shareOptionsViewModelTimezoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
