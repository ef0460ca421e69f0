/*
 * Builds a binding for fragment_channelplus_detail that has no variables. The constructor calls
 * mapBindings itself and exposes the list, error and loading views from the slots it fills.
 * Because the binding holds no data, executeBindings only clears mDirtyFlags, and setVariable and
 * onFieldChange always report false. The inflate pair inflates the layout, attaches it to the
 * parent if asked and wraps the result; the three-argument form supplies DataBindingUtil's default
 * component.
 */
package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.R;

/**
 * Binding of fragment_channelplus_detail (older data-binding form, no variables): the list, the
 * error container and the loading view, all found by id. inflate builds it directly, so it needs
 * no mapper case.
 */
public class FragmentChannelplusDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the three ids and slot 0 the root, giving the array size of 4 used in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.error_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View errorView;
    @NonNull
    public final View loadingView;

    public FragmentChannelplusDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes zero observed fields because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Kept as plain View, so callers needing a specific widget type must cast.
        this.errorView = (View) bindings[2];
        this.loadingView = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag inside the lock that also guards the writes in invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChannelplusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // parent. Parent still supplies the layout params, and the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_channelplus_detail, parent, false);
        // A null parent skips attaching even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentChannelplusDetailBinding(component, root);
    }

    @NonNull
    public static FragmentChannelplusDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
