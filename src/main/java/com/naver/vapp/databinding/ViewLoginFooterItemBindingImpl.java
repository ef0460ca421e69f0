package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Flags: 0x1 model, 0x2 event, 0x4 a full invalidate that runs the static setup once.
 */
public class ViewLoginFooterItemBindingImpl extends ViewLoginFooterItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewLoginFooterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout at 0, loginByEmail at 1, and loginAgreement at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewLoginFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[1]
            );
        this.loginAgreement.setTag(null);
        this.loginByEmail.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing is fine here: 0x4 is inside the 0x5 mask, so the
                // model-driven text is still refreshed.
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
        // 96 is the model's variable id and BR.event the event's; unknown ids return false.
        if (96 == variableId) {
            setModel((com.naver.vapp.ui.login.ui.LoginFooter) variable);
        }
        else if (com.naver.vapp.BR.event == variableId) {
            setEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Changing the event only sets 0x2, which no binding step checks. The click handler
            // reads mEvent when it fires, so it still uses the newest value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.naver.vapp.ui.login.ui.LoginFooter Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Dirty state is taken and cleared atomically, so a setter that runs during the pass
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.login.ui.LoginFooter model = mModel;
        boolean modelIsLoggedIn = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // When the model is null the text is applied as logged out, with false.
                if (model != null) {
                    // read model.isLoggedIn
                    modelIsLoggedIn = model.isLoggedIn();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.ui.login.LoginUtil.applyAgreementText(this.loginAgreement, modelIsLoggedIn);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The underlined label and the listener are static, so they are applied only on a full
            // invalidation at 0x4.
            com.naver.vapp.base.bindingadapter.Converter.bindUnderlineText(this.loginByEmail, this.loginByEmail.getResources().getString(R.string.jr));
            this.loginByEmail.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // event
        com.naver.support.zenrorex.UkeEvent event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;



        // Clicks made while no event is set are dropped without a notice.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {


            // The "loginByEmail" key is what the event's receivers match on, so renaming it breaks
            // them.
            event.emit("loginByEmail");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
