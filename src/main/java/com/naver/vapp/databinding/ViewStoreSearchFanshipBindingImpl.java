package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the fanship search row; each bit of mDirtyFlags marks one input that needs re-reading, and
 * executeBindings applies only the views those bits touch.
 */
public class ViewStoreSearchFanshipBindingImpl extends ViewStoreSearchFanshipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so nothing is skipped before the constructor's invalidateAll
     * resets it to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include at binding index 4 sits under the RelativeLayout at index 1 and becomes
        // profileLayout.
        sIncludes.setIncludes(1, new String[]{"include_default_face_56_56"}, new int[]{4}, new int[]{R.layout.c5});
        sViewsWithIds = new SparseIntArray();
        // The view with this id is looked up at index 5 without a binding expression and passed to
        // the base as an ImageView.
        sViewsWithIds.put(R.id.Qb, 5);
    }

    public ViewStoreSearchFanshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four bound views, the included layout and the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewStoreSearchFanshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 button colour, 1 profileLayout, 2 title field.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[5], (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.profileLayout);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the listeners are built, because the 0x10 pass attaches mCallback1 and
        // mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 forces the full pass, including the click listeners that later passes never
            // reset.
            mDirtyFlags = 0x10L;
        }
        // The include has its own dirty state, so it is invalidated too, or it could keep stale
        // views.
        profileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs it.
        if (profileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.binder is refused by returning false.
        if (com.naver.vapp.BR.binder == variableId) {
            setBinder((FanshipUkeBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBinder(@Nullable FanshipUkeBinder ViewModel) {
        this.mBinder = ViewModel;
        synchronized (this) {
            // 0x8 marks a new binder, which re-reads every value taken from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its lifecycle-aware bindings follow this one.
        this.profileLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBinderButtonColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeProfileLayout((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
            case 2:
                return onChangeBinderTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBinderButtonColor(androidx.databinding.ObservableInt ViewModelFollowStringColor, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty; other ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileLayout(com.naver.vapp.databinding.IncludeDefaultFace5656Binding ProfileLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBinderTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelFollowString, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String binderTitle = null;
        int binderButtonColor = 0;
        int binderSubscribeVisibility = 0;
        java.lang.String binderProfileImg = null;
        androidx.databinding.ObservableInt binderButtonColorJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> binderTitleFieldGet = null;
        java.lang.String binderTitle1 = null;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass sets new
        // bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder binder = this.mBinder;

        // 0x1d is the colour (0x1), title field (0x4), binder (0x8) and full (0x10) bits; 0x2
        // alone runs none of this.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (binder != null) {
                    binderButtonColorJavaLangObjectNull = binder.getButtonColor();
                }
                // Re-registering moves the observer to the current ObservableInt, or clears it
                // when the binder or colour is null.
                updateRegistration(0, binderButtonColorJavaLangObjectNull);
                if (binderButtonColorJavaLangObjectNull != null) {
                    binderButtonColor = binderButtonColorJavaLangObjectNull.get();
                }
            }
            // With a null binder the defaults stay: null title and image, visibility 0.
            if (((dirtyFlags & 0x18L) != 0) && (binder != null)) {
                binderSubscribeVisibility = binder.getSubscribeVisibility();
                binderProfileImg = binder.getProfileImg();
                binderTitle = binder.getTitle();
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (binder != null) {
                    binderTitleFieldGet = binder.getTitleField();
                }
                // Observing the title field lets text changes rebind only the button text, bit
                // 0x4.
                updateRegistration(2, binderTitleFieldGet);
                if (binderTitleFieldGet != null) {
                    binderTitle1 = binderTitleFieldGet.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, binderTitle);
            this.mboundView3.setVisibility(binderSubscribeVisibility);
            this.profileLayout.setImageUrl(binderProfileImg);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The button's text comes from the observable title field, not getTitle, which goes to
            // mboundView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, binderTitle1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A missing colour leaves 0, which setTextColor takes as a fully transparent colour.
            this.mboundView3.setTextColor(binderButtonColor);
        }
        // Runs the include's pending bindings now, so the image URL set above is shown in the same
        // pass.
        executeBindingsOn(this.profileLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the root click, id 2 the button click; each does nothing while binder is null.
        switch(sourceId) {
            case 1: {
                // binder
                com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder binder1 = this.mBinder;
                // binder != null
                boolean binderJavaLangObjectNull1 = (binder1) != (null);
                if (binderJavaLangObjectNull1) {
                    binder1.onAttach2();
                }
                break;
            }
            case 2: {
                // binder
                com.naver.vapp.base.uke.viewmodel.FanshipUkeBinder binder2 = this.mBinder;
                // binder != null
                boolean binderJavaLangObjectNull2 = (binder2) != (null);
                if (binderJavaLangObjectNull2) {
                    binder2.onRecycle();
                }
                break;
            }
        }
    }
}
