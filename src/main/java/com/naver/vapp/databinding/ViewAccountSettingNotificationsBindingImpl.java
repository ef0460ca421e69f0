package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding with 3 slots: 0 is the root LinearLayout, 1 the text and 2 the icon.
 */
public class ViewAccountSettingNotificationsBindingImpl extends ViewAccountSettingNotificationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at the start, so the binding is pending before its first execution.
     */
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIndexMap = sViewsWithIds;
        sViewsWithIds.put(R.id.tv_notification_select, 1);
        sViewsWithIds.put(R.id.notification_select, 2);
    }


    public ViewAccountSettingNotificationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound expressions; this only clears the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since there are no includes or observed fields.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;

    }

    private ViewAccountSettingNotificationsBindingImpl(DataBindingComponent bindingComponent,
                                                       View root, Object[] bindings) {

        // Note the order: slot 2 is the icon and slot 1 is the text, matching the static map.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
