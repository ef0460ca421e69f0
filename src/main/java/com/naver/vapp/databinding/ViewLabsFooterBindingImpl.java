package com.naver.vapp.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.ui.globaltab.more.laboratory.LaboratoryFragment;

/**
 * Binds a Footer. Fixed strings are set once, and the two link texts get click listeners that
 * forward to the footer.
 */
public class ViewLabsFooterBindingImpl extends ViewLabsFooterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id only and is mapped to slot 5.
        sViewsWithIds.put(R.id.S40, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    /**
     * Each wrapper is created once and reused. A rebind only swaps the footer it forwards to.
     */
    private OnClickListenerImpl mFooterListenerImpl;
    private OnClickListenerImpl1 mFooterListenerImpl1;

    public ViewLabsFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        OnClickListenerImpl1 footerListenerImpl1;
        long dirtyFlags;
        String customerCenterResourcesGetStrin;
        OnClickListenerImpl footerListenerImpl;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        footerListenerImpl1 = null;
        LaboratoryFragment.Footer footer = mFooter;
        footerListenerImpl = null;
        Resources customerCenterResources = null;

        String customerCenterResourcesGetStri = null;
        // Bit 1 means the footer changed and bit 2 means a full invalidation.
        long footerDirtyFlags = dirtyFlags & 3; // Footer dirty bit flag
        if (footerDirtyFlags != 0) {
            // With a null footer both listeners stay null, so the clicks are detached below.
            if (footer != null) {
                OnClickListenerImpl1 impl1 = mFooterListenerImpl1;
                if (impl1 == null) {
                    impl1 = new OnClickListenerImpl1();
                    mFooterListenerImpl1 = impl1;
                }
                // setFooter returns null for a null footer, so an installed listener always has a
                // footer to call.
                footerListenerImpl1 = impl1.setFooter(footer);
                OnClickListenerImpl impl = mFooterListenerImpl;
                if (impl == null) {
                    impl = new OnClickListenerImpl();
                    mFooterListenerImpl = impl;
                }
                footerListenerImpl = impl.setFooter(footer);
            }
        }
        // These strings do not depend on the footer, so they are bound only on full invalidation
        // (bit 2) and not on footer changes.
        if ((dirtyFlags & 2) != 0) {
            customerCenterResources = customerCenter.getResources();
            customerCenterResourcesGetStri = customerCenterResources.getString(R.string.jx);
            Converter.bindUnderlineText(customerCenter, customerCenterResourcesGetStri);
            customerCenterResources = description1.getResources();
            customerCenterResourcesGetStrin = customerCenterResources.getString(R.string.hx);
            
            // Both descriptions use the same bullet arguments; change them together to keep one
            // style.
            Converter.bindBulletText(description1, customerCenterResourcesGetStrin, 0, "5dp", 0, "#33000000");
            customerCenterResources = description2.getResources();
            customerCenterResourcesGetStrin = customerCenterResources.getString(R.string.ix);
            
            Converter.bindBulletText(description2, customerCenterResourcesGetStrin, 0, "5dp", 0, "#33000000");
            customerCenterResources = googlePlay.getResources();
            customerCenterResourcesGetStrin = customerCenterResources.getString(R.string.kx);
            
            Converter.bindUnderlineText(googlePlay, customerCenterResourcesGetStrin);
        }
        
        if (footerDirtyFlags != 0) {
            // customerCenter forwards to onBackClick and googlePlay to onEmptyClick. This wiring
            // follows the listener classes, not the view names.
            this.customerCenter.setOnClickListener(footerListenerImpl1);
            this.googlePlay.setOnClickListener(footerListenerImpl);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is ignored and returns false.
        if (com.naver.vapp.BR.footer == variableId) {
            setFooter((LaboratoryFragment.Footer) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so the first pass binds both the fixed texts and the
            // listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFooter(@Nullable LaboratoryFragment.Footer footer) {
        this.mFooter = footer;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.footer);
        super.requestRebind();
    }

    private ViewLabsFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (tv.vlive.ui.widget.AutoResizeTextView) bindings[4]
            , (android.view.View) bindings[5]
        );
        this.customerCenter.setTag(null);
        this.description1.setTag(null);
        this.description2.setTag(null);
        this.googlePlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards clicks to Footer.onBackClick. It is handed out only while it holds a non-null
     * footer.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private LaboratoryFragment.Footer footer;

        public OnClickListenerImpl1 setFooter(LaboratoryFragment.Footer footer) {
            this.footer = footer;
            return footer == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.footer.onBackClick(arg0);
        }
    }

    /**
     * Forwards clicks to Footer.onEmptyClick. Like the class above, it is returned only for a
     * non-null footer.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LaboratoryFragment.Footer footer;

        public OnClickListenerImpl setFooter(LaboratoryFragment.Footer footer) {
            this.footer = footer;
            return footer == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.footer.onEmptyClick(arg0);
        }
    }
}
