package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.home.account.MyFragment;
import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Dirty bits: 0x1–0x20 included-binding changes (help, face, notice, about, lab, settings), 0x40
 * fragment, 0x80 view model, 0x100 full rebind.
 */
public class ViewNoLoginBindingImpl extends ViewNoLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener mCallback1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0 includes five cards at bindings 3–7, in layout order: settings, lab, notice,
        // help, about. Only slot 7 uses the second card layout.
        sIncludes.setIncludes(0, new String[]{"view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_second_base_card"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.view_my_base_card, R.layout.view_my_base_card, R.layout.view_my_base_card, R.layout.view_my_base_card, R.layout.view_my_second_base_card});
        // Slot 1 includes the default face at binding 2.
        sIncludes.setIncludes(1, new String[]{"include_default_face_56_56"}, new int[]{2}, new int[]{R.layout.include_default_face_56_56});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ViewNoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewNoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per include. Their ids 0–5 follow onFieldChange, not the order of
        // the constructor arguments.
        super(bindingComponent, root, 6
                , (ViewMySecondBaseCardBinding) bindings[7]
                , (ViewMyBaseCardBinding) bindings[6]
                , (ViewMyBaseCardBinding) bindings[4]
                , (ViewMyBaseCardBinding) bindings[5]
                , (IncludeDefaultFace5656Binding) bindings[2]
                , (ViewMyBaseCardBinding) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // A full rebind cascades to every include, so none keeps stale content.
        defaultFace.invalidateAll();
        settingsCard.invalidateAll();
        labCard.invalidateAll();
        noticeCard.invalidateAll();
        helpCard.invalidateAll();
        aboutCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any include still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultFace.hasPendingBindings()) {
            return true;
        }
        if (settingsCard.hasPendingBindings()) {
            return true;
        }
        if (labCard.hasPendingBindings()) {
            return true;
        }
        if (noticeCard.hasPendingBindings()) {
            return true;
        }
        if (helpCard.hasPendingBindings()) {
            return true;
        }
        if (aboutCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false. Values of the wrong type throw ClassCastException.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((MyFragment) variable);
        } else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((MyCommonMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable MyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 0x40 drives no view update. The fragment is only read when the login area is
            // clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MyCommonMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to every include so each observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        defaultFace.setLifecycleOwner(lifecycleOwner);
        settingsCard.setLifecycleOwner(lifecycleOwner);
        labCard.setLifecycleOwner(lifecycleOwner);
        noticeCard.setLifecycleOwner(lifecycleOwner);
        helpCard.setLifecycleOwner(lifecycleOwner);
        aboutCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids not listed here return false, which means the change does not mark this binding
        // dirty.
        switch (localFieldId) {
            case 0:
                return onHelpCardChanged((ViewMyBaseCardBinding) object, fieldId);
            case 1:
                return onDefaultFaceChanged((IncludeDefaultFace5656Binding) object, fieldId);
            case 2:
                return onNoticeCardChanged((ViewMyBaseCardBinding) object, fieldId);
            case 3:
                return onAboutCardChanged((ViewMySecondBaseCardBinding) object, fieldId);
            case 4:
                return onLabCardChanged((ViewMyBaseCardBinding) object, fieldId);
            case 5:
                return onSettingsCardChanged((ViewMyBaseCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHelpCardChanged(ViewMyBaseCardBinding helpCard, int fieldId) {
        switch (fieldId) {
            // Only field 0 of an include counts as a change; other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDefaultFaceChanged(IncludeDefaultFace5656Binding defaultFace, int fieldId) {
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

    private boolean onNoticeCardChanged(ViewMyBaseCardBinding noticeCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onAboutCardChanged(ViewMySecondBaseCardBinding aboutCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLabCardChanged(ViewMyBaseCardBinding labCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSettingsCardChanged(ViewMyBaseCardBinding settingsCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MyCommonMenuViewModel viewModel = mViewModel;
        String viewModelVersionText = null;
        int viewModelDimColor = 0;

        // 0x180 = view model (0x80) or full rebind (0x100). With a null view model, the version
        // text stays null and the color stays 0.
        if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
            viewModelVersionText = viewModel.getVersionText();
            viewModelDimColor = viewModel.getDimColor();
        }
        // Fixed icons, strings and the click listener are set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.aboutCard.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_aboutvlive));
            this.aboutCard.setSubtitle(getRoot().getResources().getString(R.string.about));
            this.helpCard.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_help));
            this.helpCard.setText(getRoot().getResources().getString(R.string.help));
            this.labCard.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_vlab));
            this.labCard.setText(getRoot().getResources().getString(R.string.my_labs));
            this.mboundView1.setOnClickListener(mCallback1);
            this.noticeCard.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_notice));
            this.noticeCard.setText(getRoot().getResources().getString(R.string.notices));
            this.settingsCard.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_settings));
            this.settingsCard.setText(getRoot().getResources().getString(R.string.my_appsettings));
        }
        // Pushes the view-model values into the cards. The setters mark each card dirty, and the
        // cards are flushed below.
        if ((dirtyFlags & 0x180L) != 0) {
            this.aboutCard.setCount(viewModelDimColor);
            this.aboutCard.setTitle(viewModelVersionText);
            this.aboutCard.setViewModel(viewModel);
            this.helpCard.setViewModel(viewModel);
            this.labCard.setViewModel(viewModel);
            this.noticeCard.setViewModel(viewModel);
            this.settingsCard.setViewModel(viewModel);
        }

        // Runs after the setters above so the includes apply values set in this same pass. This
        // runs on every pass, whatever bits are set.
        ViewDataBinding.executeBindingsOn(defaultFace);
        ViewDataBinding.executeBindingsOn(settingsCard);
        ViewDataBinding.executeBindingsOn(labCard);
        ViewDataBinding.executeBindingsOn(noticeCard);
        ViewDataBinding.executeBindingsOn(helpCard);
        ViewDataBinding.executeBindingsOn(aboutCard);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MyFragment fragment = mFragment;

        // With no fragment set, a click on the login area does nothing.
        if (fragment != null) {
            fragment.onLoginClick(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
