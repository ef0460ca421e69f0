package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Draws one identity-provider login button and emits the provider through the event when the
 * button is tapped.
 */
public class ViewLoginProviderItemBindingImpl extends ViewLoginProviderItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ViewLoginProviderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The null id map means all four slots are found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLoginProviderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[2]
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[3]
            );
        // Clearing the tags removes the binding markers once the views are mapped.
        this.loginIcon.setTag(null);
        this.loginText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Starts with only the setup bit set, so the first bind attaches the click listener; the
        // idp views refresh only once setIdp raises 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (com.naver.vapp.BR.idp == variableId) {
            setIdp((com.naver.vapp.shared.auth.NeoIdIdProvier) variable);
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
    public void setIdp(@Nullable com.naver.vapp.shared.auth.NeoIdIdProvier Idp) {
        this.mIdp = Idp;
        synchronized(this) {
            // Bit 0x1 controls all five idp-derived values; setting the idp again recomputes every
            // one of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.idp);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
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
            mDirtyFlags = 0;
        }
        com.naver.vapp.shared.auth.NeoIdIdProvier idp = mIdp;
        int idpGetFgColor = 0;
        int idpGetIconResIdV2 = 0;
        int idpGetBackgroundColor = 0;
        java.lang.String idpGetLoginBtnText = null;
        java.lang.String idpGetDisplayName = null;

        // The extension helpers get idp even when it is null, so null handling rests on them.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read idp.getFgColor()
                    idpGetFgColor = com.naver.vapp.base.auth.snshelper.extension.NeoIdIdProviderKt.getFgColor(idp);
                    // read idp.getBackgroundColor()
                    idpGetBackgroundColor = com.naver.vapp.base.auth.snshelper.extension.NeoIdIdProviderKt.getBackgroundColor(idp);
                    // read idp.displayName
                    idpGetDisplayName = com.naver.vapp.base.auth.snshelper.extension.NeoIdIdProviderKt.getDisplayName(idp);
                    // read idp.iconResIdV2
                    idpGetIconResIdV2 = com.naver.vapp.base.auth.snshelper.extension.NeoIdIdProviderKt.getIconResIdV2(idp);
                    // read idp.loginBtnText
                    idpGetLoginBtnText = com.naver.vapp.base.auth.snshelper.extension.NeoIdIdProviderKt.getLoginBtnText(idp);
        }

        // Order matters here: highlightBoldText runs after setText, so it works on the new button
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.loginIcon, idpGetIconResIdV2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginText, idpGetLoginBtnText);
            this.loginText.setTextColor(idpGetFgColor);
            com.naver.vapp.ui.login.LoginUtil.highlightBoldText(this.loginText, idpGetDisplayName);
            // The background color goes to the FrameLayout, not the root, so only the button area
            // is tinted.
            com.naver.vapp.ui.login.LoginUtil.setDefaultSelectorBackground(this.mboundView1, idpGetBackgroundColor);
        }
        // Attached once on the setup pass, because mCallback17 never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback17);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // event
        com.naver.support.zenrorex.UkeEvent event = mEvent;
        // idp
        com.naver.vapp.shared.auth.NeoIdIdProvier idp = mIdp;
        // event != null
        boolean eventJavaLangObjectNull = false;



        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {


            // The idp is read when the tap happens, so a tap sends the current value even before a
            // rebind.
            event.emit(idp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idp
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    */
}
