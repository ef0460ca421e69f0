package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The only bound behavior is a click listener; neither the panel nor the page affects what is
 * drawn.
 */
public class ViewPanelMoreBindingImpl extends ViewPanelMoreBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback44;

    public ViewPanelMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root RelativeLayout, exposed as rootLayout; slot 1 is the clickable text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPanelMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is only used to attach the listener, so setting the panel (0x1) or the
                // page (0x2) triggers a pass that updates no view.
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
        // Id BR.panel is the panel and id BR.page is the page. Unknown ids return false.
        if (com.naver.vapp.BR.panel == variableId) {
            setPanel((tv.vlive.ui.model.PanelMore) variable);
        }
        else if (com.naver.vapp.BR.page == variableId) {
            setPage((tv.vlive.ui.home.archive.ArchiveVliveplusPage) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPanel(@Nullable tv.vlive.ui.model.PanelMore Panel) {
        this.panel = Panel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.panel);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable tv.vlive.ui.home.archive.ArchiveVliveplusPage Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on a full rebind, because the callback object is fixed at
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback44);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // page != null
        boolean pageJavaLangObjectNull = false;
        // panel
        tv.vlive.ui.model.PanelMore panel = this.panel;
        // page
        tv.vlive.ui.home.archive.ArchiveVliveplusPage page = this.page;



        // A null page makes the tap do nothing. A null panel is still passed to expandMore.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {



            page.expandMore(panel);
        }
    }
}
