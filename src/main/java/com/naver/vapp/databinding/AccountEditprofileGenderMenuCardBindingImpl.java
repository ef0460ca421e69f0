package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the gender row: the text and its color, the icon, and a root click that opens the gender
 * editor.
 */
public class AccountEditprofileGenderMenuCardBindingImpl extends AccountEditprofileGenderMenuCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 gives the arrow view a slot past the three tagged views, so mapBindings must be
        // asked for 4 slots.
        sViewsWithIds.put(R.id.iv_arrow, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public AccountEditprofileGenderMenuCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: root 0, icon 1, text 2, arrow 3. Lowering it would drop the
        // arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountEditprofileGenderMenuCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Only genderModel.gender is observed, and it uses id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.genderText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first rebind, so the views fill in even if no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8. executeBindings tests 0xd and 0xe, and both contain 0x8, so
                // every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment and BR.genderModel are the binding ids for fragment and genderModel. Any other id returns false
        // and changes nothing.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.account.EditProfileFragment) variable);
        }
        else if (com.naver.vapp.BR.genderModel == variableId) {
            setGenderModel((tv.vlive.ui.home.account.EditProfileFragment.GenderFieldModel) variable);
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
        // Notifies observers before the rebind, which is requested and does not run at once.
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setGenderModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.GenderFieldModel GenderModel) {
        this.genderModel = GenderModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.genderModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false, so no rebind follows.
                return onChangeGenderField((androidx.databinding.ObservableField<com.naver.vapp.model.v.common.Gender>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenderField(androidx.databinding.ObservableField<com.naver.vapp.model.v.common.Gender> genderModelGender, int fieldId) {
        // Field id 0 means the whole value changed. Other ids are ignored.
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
            // Reads and clears the flags under the lock. A change that arrives during the bind
            // sets new bits, and those get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String genderDisplay = null;
        tv.vlive.ui.home.account.EditProfileFragment fragment = this.fragment;
        int genderTextColor = 0;
        com.naver.vapp.model.v.common.Gender gender = null;
        tv.vlive.ui.home.account.EditProfileFragment.GenderFieldModel genderModel = this.genderModel;
        boolean genderIsNull = false;
        androidx.databinding.ObservableField<com.naver.vapp.model.v.common.Gender> genderModelGender = null;

        if (((dirtyFlags & 0xfL) != 0)) {



                // 0xe is fragment, model or full rebind. Each of these can change the display
                // string.
                if (((dirtyFlags & 0xeL) != 0)) {
                        if (fragment != null) {
                            // read fragment.getGenderDisplay(genderModel)
                            genderDisplay = fragment.getGenderDisplay(genderModel);
                        }
                }
                // 0xd covers the model, its gender field or a full rebind. Only these can change
                // the observed field or its value.
                if (((dirtyFlags & 0xdL) != 0)) {

                        if (genderModel != null) {
                            // read genderModel.gender
                            genderModelGender = genderModel.gender;
                        }
                    // Moves the listener to the model's current field. Passing null unregisters
                    // it, so an old model stops sending changes.
                    updateRegistration(0, genderModelGender);


                        if (genderModelGender != null) {
                            // read genderModel.gender.get()
                            gender = genderModelGender.get();
                        }


                        // read (genderModel.gender.get()) == (null)
                        genderIsNull = (gender) == (null);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(genderIsNull) {
                                    // These extra bits only mark which branch was taken. Nothing
                                    // later reads them.
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // read (genderModel.gender.get()) == (null) ? @color/black_opa40 : @color/common_black
                        genderTextColor = ((genderIsNull) ? (getColorFromResource(genderText, R.color.black_opa40)) : (getColorFromResource(genderText, R.color.common_black)));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            tv.vlive.ui.binding.Converter.bindImageResource(this.iconView, ((genderIsNull) ? (tv.vlive.ui.home.account.ProfileItem.GENDER.getIcon(false)) : (tv.vlive.ui.home.account.ProfileItem.GENDER.getIcon(true))));
            this.genderText.setTextColor(genderTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener does not change, so it is attached only on a full rebind.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // If the fragment is null, genderDisplay stays null and the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, genderDisplay);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        tv.vlive.ui.home.account.EditProfileFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentNotNull = false;



        // The fragment is read once into a local, so a null check followed by a call cannot see
        // two different values.
        fragmentNotNull = (fragment) != (null);
        if (fragmentNotNull) {



            fragment.showEditFragment(tv.vlive.ui.home.account.ProfileItem.GENDER);
        }
    }
    // dirty flag
    // bit 0x1: genderModel.gender, 0x2: fragment, 0x4: genderModel, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
