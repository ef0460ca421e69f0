package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the phone row: the text and its color, the icon, and a root click that opens the phone
 * editor.
 */
public class AccountEditprofilePhoneMenuCardBindingImpl extends AccountEditprofilePhoneMenuCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_arrow has no binding tag, so its id places it at slot 3. That is why 4 slots are
        // requested.
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public AccountEditprofilePhoneMenuCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are root 0, icon 1, text 2 and arrow 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountEditprofilePhoneMenuCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, phoneModel.phone, with id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first rebind, so the views fill in even if no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both 0xd and 0xe, so every block runs.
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
        // BR.fragment sets fragment and BR.phoneModel sets phoneModel. Any other id returns false.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.account.EditProfileFragment) variable);
        }
        else if (com.naver.vapp.BR.phoneModel == variableId) {
            setPhoneModel((tv.vlive.ui.home.account.EditProfileFragment.PhoneNumberFieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.home.account.EditProfileFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setPhoneModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.PhoneNumberFieldModel PhoneModel) {
        this.phoneModel = PhoneModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.phoneModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Other ids produce no rebind.
                return onChangePhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneField(androidx.databinding.ObservableField<java.lang.String> phoneModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A later change stays for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = null;
        int phoneTextColor = 0;
        java.lang.String phoneDisplay = null;
        tv.vlive.ui.home.account.EditProfileFragment fragment = this.fragment;
        boolean phoneIsNull = false;
        tv.vlive.ui.home.account.EditProfileFragment.PhoneNumberFieldModel phoneModel = this.phoneModel;
        androidx.databinding.ObservableField<java.lang.String> phoneModelPhone = null;

        if (((dirtyFlags & 0xfL) != 0)) {



                // The display text depends on both the fragment and phoneModel.
                if (((dirtyFlags & 0xeL) != 0)) {
                        if (fragment != null) {
                            // read fragment.getPhoneDisplay(phoneModel)
                            phoneDisplay = fragment.getPhoneDisplay(phoneModel);
                        }
                }
                if (((dirtyFlags & 0xdL) != 0)) {

                        if (phoneModel != null) {
                            // read phoneModel.phone
                            phoneModelPhone = phoneModel.phone;
                        }
                    // Moves the listener to the current phone field. Passing null detaches the
                    // previous one.
                    updateRegistration(0, phoneModelPhone);


                        if (phoneModelPhone != null) {
                            // read phoneModel.phone.get()
                            phone = phoneModelPhone.get();
                        }


                        // read (phoneModel.phone.get()) == (null)
                        phoneIsNull = (phone) == (null);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(phoneIsNull) {
                                    // These bits only mark which branch was taken. Nothing later
                                    // reads them.
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // read (phoneModel.phone.get()) == (null) ? @color/black_opa40 : @color/common_black
                        phoneTextColor = ((phoneIsNull) ? (getColorFromResource(phoneText, R.color.black_opa40)) : (getColorFromResource(phoneText, R.color.common_black)));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon shows getIcon(true) only when a phone value is present.
            tv.vlive.ui.binding.Converter.bindImageResource(this.iconView, ((phoneIsNull) ? (tv.vlive.ui.home.account.ProfileItem.PHONE.getIcon(false)) : (tv.vlive.ui.home.account.ProfileItem.PHONE.getIcon(true))));
            this.phoneText.setTextColor(phoneTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set only on a full rebind, since it never changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null fragment gives null text, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneDisplay);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        tv.vlive.ui.home.account.EditProfileFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentNotNull = false;



        // The fragment is held in a local so the check and the call use the same reference.
        fragmentNotNull = (fragment) != (null);
        if (fragmentNotNull) {



            fragment.showEditFragment(tv.vlive.ui.home.account.ProfileItem.PHONE);
        }
    }
    // dirty flag
    // bit 0x1: phoneModel.phone, 0x2: fragment, 0x4: phoneModel, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
