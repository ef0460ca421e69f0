package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.login.LoginByEmailFragment;

public class FragmentLoginByEmailBindingImpl extends FragmentLoginByEmailBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: indices 0 to 4 are tagged views, 5 to 7 are included layouts, and 8
        // is a view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The title bar is included under the root view at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"view_title_bar"},
            new int[] {5},
            new int[] {R.layout.pj});
        // Both text inputs use the same included layout under the content layout, and they are
        // told apart only by slot, 6 for email and 7 for password.
        sIncludes.setIncludes(1, 
            new String[] {"include_edit_text_layout", "include_edit_text_layout"},
            new int[] {6, 7},
            new int[] {R.layout.o5, R.layout.o5});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ZL, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener customerCenterClickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final android.view.View.OnClickListener resetPasswordClickListener;
    @Nullable
    private final android.view.View.OnClickListener aboutClickListener;

    public FragmentLoginByEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginByEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked, one for each included binding, and their ids 0 to 2
        // match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[4]
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[3]
            , (com.naver.vapp.databinding.IncludeEditTextLayoutBinding) bindings[6]
            , (com.naver.vapp.databinding.IncludeEditTextLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.naver.vapp.databinding.ViewTitleBarBinding) bindings[5]
            );
        this.aboutButton.setTag(null);
        this.customerCenterButton.setTag(null);
        // Registers each included binding as a child so that its rebinds and lifecycle run through
        // this one.
        setContainedBinding(this.emailInput);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(this.passwordInput);
        this.resetPasswordView.setTag(null);
        setContainedBinding(this.titleArea);
        setRootTag(root);
        // The ids passed to the listeners select the case in _internalCallbackOnClick: 1 for reset
        // password, 2 for customer center, 3 for about.
        customerCenterClickListener = new OnClickListener(this, 2);
        resetPasswordClickListener = new OnClickListener(this, 1);
        aboutClickListener = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, which is the bit executeBindings checks before wiring the
                // listeners and the underline text.
                mDirtyFlags = 0x10L;
        }
        titleArea.invalidateAll();
        emailInput.invalidateAll();
        passwordInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts as pending here.
        if (titleArea.hasPendingBindings()) {
            return true;
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (passwordInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment is the variable id for fragment, and it must match the id passed to
        // notifyPropertyChanged.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((LoginByEmailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginByEmailFragment Handler) {
        this.fragment = Handler;
        synchronized(this) {
            // Bit 3 marks the fragment as changed, but executeBindings never reads it, because the
            // listeners look up the fragment when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable tv.vlive.login.LoginByEmailFragment Handler) {
        this.legacyFragment = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleArea.setLifecycleOwner(lifecycleOwner);
        emailInput.setLifecycleOwner(lifecycleOwner);
        passwordInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.naver.vapp.databinding.ViewTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeEmailInput((com.naver.vapp.databinding.IncludeEditTextLayoutBinding) object, fieldId);
            case 2 :
                return onChangePasswordInput((com.naver.vapp.databinding.IncludeEditTextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.naver.vapp.databinding.ViewTitleBarBinding TitleArea, int fieldId) {
        // Field id 0 means the whole included binding has changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailInput(com.naver.vapp.databinding.IncludeEditTextLayoutBinding EmailInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordInput(com.naver.vapp.databinding.IncludeEditTextLayoutBinding PasswordInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        tv.vlive.login.LoginByEmailFragment legacy = this.legacyFragment;
        if (legacy != null) {
            legacy.handleClick(callbackArg_0);
        }
        switch(sourceId) {
            case 1: {
                // Reads the fragment once, so a setFragment call from another thread cannot change
                // it between the null check and the call.
                LoginByEmailFragment fragment1 = this.fragment;
                boolean fragment1JavaLangObjectNull = false;

                fragment1JavaLangObjectNull = (fragment1) != (null);
                if (fragment1JavaLangObjectNull) {
                    fragment1.performClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                LoginByEmailFragment fragment2 = this.fragment;
                boolean fragment2JavaLangObjectNull = false;

                fragment2JavaLangObjectNull = (fragment2) != (null);
                if (fragment2JavaLangObjectNull) {
                    fragment2.performClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                LoginByEmailFragment fragment3 = this.fragment;
                boolean fragment3JavaLangObjectNull = false;

                fragment3JavaLangObjectNull = (fragment3) != (null);
                if (fragment3JavaLangObjectNull) {
                    fragment3.performClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so changes that arrive during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners and the underlined text are set only on a full rebind, because they do not
        // depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.aboutButton.setOnClickListener(aboutClickListener);
            this.customerCenterButton.setOnClickListener(customerCenterClickListener);
            Converter.bindUnderlineText(this.resetPasswordView, this.resetPasswordView.getResources().getString(R.string.pL));
            this.resetPasswordView.setOnClickListener(resetPasswordClickListener);
        }
        // Included bindings are executed after this binding's own views are set.
        executeBindingsOn(titleArea);
        executeBindingsOn(emailInput);
        executeBindingsOn(passwordInput);
    }
    // bits 0-2: included bindings changed, bit 3: fragment changed, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
