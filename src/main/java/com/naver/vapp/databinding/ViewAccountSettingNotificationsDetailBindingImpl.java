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
 * Binding with 9 slots: 0 is the root, and 1 to 8 are the notice texts and option icons mapped
 * below.
 */
public class ViewAccountSettingNotificationsDetailBindingImpl extends ViewAccountSettingNotificationsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at the start, so the binding is pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        viewIndexMap = sViewsWithIds;
        sViewsWithIds.put(R.id.notice1, 1);
        sViewsWithIds.put(R.id.sub_notice1, 2);
        sViewsWithIds.put(R.id.subscriptionNotification, 3);
        sViewsWithIds.put(R.id.celebPost, 4);
        sViewsWithIds.put(R.id.celebComment, 5);
        sViewsWithIds.put(R.id.celebChat, 6);
        sViewsWithIds.put(R.id.fanship_benefit, 7);
        sViewsWithIds.put(R.id.celebInfo, 8);
    }


    public ViewAccountSettingNotificationsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions; executing only clears the dirty flags.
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
            // A single bit serves as the full-invalidate flag.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;

    }

    private ViewAccountSettingNotificationsDetailBindingImpl(DataBindingComponent bindingComponent,
                                                                View root, Object[] bindings) {

        // Argument order follows the superclass constructor, not slot order; each cast must match
        // the view type at that slot.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
