package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.R;

public class ViewMyaccountEmailPasswordInfoBindingImpl extends ViewMyaccountEmailPasswordInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Kp, 6);
        sViewsWithIds.put(R.id.mj, 7);
        sViewsWithIds.put(R.id.sj, 8);
        sViewsWithIds.put(R.id.Qp, 9);
        sViewsWithIds.put(R.id.cG, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public ViewMyaccountEmailPasswordInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 5 hold views with bindings, and 6 to 10 hold the id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewMyaccountEmailPasswordInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.emailAddress.setTag(null);
        this.emailError.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.password.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Source id 1 is the email row (mboundView1) and id 2 is the password row;
        // _internalCallbackOnClick switches on these ids.
        mCallback76 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the static pass that attaches the email-row listener; bit 0x2 tracks
                // the view model and bit 0x4 the handler.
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
        if (96 == variableId) {
            setModel((com.naver.vapp.model.account.MyAccountEmail) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.setting.account.MyAccountEmailViewModel) variable);
        }
        else if (com.naver.vapp.BR.handler == variableId) {
            setHandler((com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit is included in no mask in executeBindings; the click callbacks read
            // mHandler when the click happens, so a new handler takes effect without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.handler);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.naver.vapp.model.account.MyAccountEmail Model) {
        // The model is stored only: no dirty bit is set and nothing reads it during binding.
        this.mModel = Model;
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.setting.account.MyAccountEmailViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler.checkPrivacyAgreement()
                com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment handlerCheckPrivacyAgreement = mHandler;
                // handler
                com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // A click with no handler set is ignored.
                if (handlerJavaLangObjectNull) {




                    handlerCheckPrivacyAgreement.checkPrivacyAgreement();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler.navigateToSettings()
                com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment handlerNavigateToSettings = mHandler;
                // handler
                com.naver.vapp.ui.globaltab.more.setting.account.AccountFragment handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handlerNavigateToSettings.navigateToSettings();
                }
                break;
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
        // viewModel
        com.naver.vapp.ui.globaltab.more.setting.account.MyAccountEmailViewModel viewModel = mViewModel;
        // viewModel.emailDisplayText
        java.lang.String viewModelEmailDisplayText = null;
        // viewModel.passwordDisplayText
        java.lang.String viewModelPasswordDisplayText = null;
        // viewModel.isEmailVerified, enables the password click
        boolean viewModelIsEmailVerified = false;
        int viewModelEmailVisibility = 0;
        int viewModelEmailColor = 0;
        int viewModelPasswordColor = 0;

        // Mask 0xa covers the view model (0x2) and a full invalidation (0x8); a null view model
        // leaves the defaults: null text, false flags and visibility 0.
        if ((dirtyFlags & 0xaL) != 0) {
            // viewModel.isEmailVerified, picks the email address color
            boolean viewModelIsEmailVerifiedForColor = false;
            // viewModel.isPasswordSet
            boolean viewModelIsPasswordSet = false;

                if (viewModel != null) {
                    // read viewModel.emailDisplayText
                    viewModelEmailDisplayText = viewModel.getEmailDisplayText();
                    // read viewModel.passwordDisplayText
                    viewModelPasswordDisplayText = viewModel.getPasswordDisplayText();
                    // read viewModel.isEmailVerified
                    viewModelIsEmailVerified = viewModel.isEmailVerified();
                    viewModelIsEmailVerifiedForColor = viewModel.isEmailVerified();
                    // read viewModel.isPasswordSet
                    viewModelIsPasswordSet = viewModel.isPasswordSet();
                    // read viewModel.emailVisibility
                    viewModelEmailVisibility = viewModel.getEmailVisibility();
                }
            // Bits 0x80 and 0x40 only record which color branch was taken; nothing later in this
            // method reads them.
            if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelIsEmailVerifiedForColor) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }
            if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelIsPasswordSet) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                }
                // Color resources are looked up from the target view's context on each pass; a
                // verified email and a set password both use R.color.Wd, otherwise R.color.ka.
                viewModelEmailColor = ((viewModelIsEmailVerifiedForColor) ? (getColorFromResource(emailAddress, R.color.Wd)) : (getColorFromResource(emailAddress, R.color.ka)));
                viewModelPasswordColor = ((viewModelIsPasswordSet) ? (getColorFromResource(mboundView5, R.color.Wd)) : (getColorFromResource(mboundView5, R.color.ka)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.emailAddress, viewModelEmailDisplayText);
            this.emailAddress.setTextColor(viewModelEmailColor);
            this.emailError.setVisibility(viewModelEmailVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPasswordDisplayText);
            this.mboundView5.setTextColor(viewModelPasswordColor);
            // The password row accepts clicks only when the email is verified; with no view model
            // it is not clickable.
            ViewBindingAdapter.setOnClick(this.password, mCallback76, viewModelIsEmailVerified);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The email-row listener is attached once and stays attached whatever the view model
            // holds.
            this.mboundView1.setOnClickListener(mCallback74);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
