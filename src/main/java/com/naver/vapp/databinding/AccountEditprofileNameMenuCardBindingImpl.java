package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the name row: the text and its color, the arrow icon, and a root click that opens the name
 * editor.
 */
public class AccountEditprofileNameMenuCardBindingImpl extends AccountEditprofileNameMenuCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no untagged id views, so mapBindings needs only root 0, arrow 1 and name 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView arrowView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public AccountEditprofileNameMenuCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count for root, arrow and name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AccountEditprofileNameMenuCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, nameModel.name, with id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[1];
        this.arrowView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts the first rebind, so the views fill in even if no variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both 0xd and 0xe, so a full rebind runs every block.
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
        // BR.fragment sets fragment and BR.nameModel sets nameModel. Any other id returns false.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.account.EditProfileFragment) variable);
        }
        else if (com.naver.vapp.BR.nameModel == variableId) {
            setNameModel((tv.vlive.ui.home.account.EditProfileFragment.NameFieldModel) variable);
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
    public void setNameModel(@Nullable tv.vlive.ui.home.account.EditProfileFragment.NameFieldModel NameModel) {
        this.nameModel = NameModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.nameModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Any other id returns false.
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> nameModelName, int fieldId) {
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
            // Reads and clears the flags under the lock. A change during the bind is kept for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameDisplay = null;
        int nameTextColor = 0;
        java.lang.String name = null;
        tv.vlive.ui.home.account.EditProfileFragment fragment = this.fragment;
        androidx.databinding.ObservableField<java.lang.String> nameModelName = null;
        tv.vlive.ui.home.account.EditProfileFragment.NameFieldModel nameModel = this.nameModel;
        boolean nameIsNull = false;

        if (((dirtyFlags & 0xfL) != 0)) {



                // The display string depends on both the fragment and nameModel.
                if (((dirtyFlags & 0xeL) != 0)) {
                        if (fragment != null) {
                            // read fragment.getNameDisplay(nameModel)
                            nameDisplay = fragment.getNameDisplay(nameModel);
                        }
                }
                if (((dirtyFlags & 0xdL) != 0)) {

                        if (nameModel != null) {
                            // read nameModel.name
                            nameModelName = nameModel.name;
                        }
                    // Moves the listener to the current name field. Passing null detaches the old
                    // one.
                    updateRegistration(0, nameModelName);


                        if (nameModelName != null) {
                            // read nameModel.name.get()
                            name = nameModelName.get();
                        }


                        // read (nameModel.name.get()) == (null)
                        nameIsNull = (name) == (null);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(nameIsNull) {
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

                        // read (nameModel.name.get()) == (null) ? @color/black_opa40 : @color/common_black
                        nameTextColor = ((nameIsNull) ? (getColorFromResource(nameView, R.color.black_opa40)) : (getColorFromResource(nameView, R.color.common_black)));
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener does not change, so it is set only on a full rebind.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The arrow shows getIcon(true) only when a name is present.
            tv.vlive.ui.binding.Converter.bindImageResource(this.arrowView, ((nameIsNull) ? (tv.vlive.ui.home.account.ProfileItem.NAME.getIcon(false)) : (tv.vlive.ui.home.account.ProfileItem.NAME.getIcon(true))));
            this.nameView.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null fragment gives null text, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameDisplay);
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



            fragment.showEditFragment(tv.vlive.ui.home.account.ProfileItem.NAME);
        }
    }
    // dirty flag
    // bit 0x1: nameModel.name, 0x2: fragment, 0x4: nameModel, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
