package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.naver.vapp.R;

import tv.vlive.ui.widget.ProfileImageView;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Implementation with no variables: the single dirty flag exists only so invalidateAll and
 * executeBindings keep their usual contract.
 */
public class FragmentFanPostBindingImpl extends FragmentFanPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; the constructor below reads the same
        // slots, so both lists must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.account_error_fragment, 3);
        sViewsWithIds.put(R.id.refresh_view, 4);
        sViewsWithIds.put(R.id.toolbar_gradation, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.tool_bar_layout, 7);
        sViewsWithIds.put(R.id.large_profile_image, 8);
        sViewsWithIds.put(R.id.large_user_name, 9);
        sViewsWithIds.put(R.id.channels_text_view, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.back_icon, 12);
        sViewsWithIds.put(R.id.small_profile_image, 13);
        sViewsWithIds.put(R.id.small_user_name, 14);
        sViewsWithIds.put(R.id.loading_view, 15);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentFanPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 for the root CoordinatorLayout plus 15 id'd views; the count must
        // exceed the highest slot index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFanPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (AppBarLayout) bindings[6]
            , (ImageView) bindings[12]
            , (TextView) bindings[10]
            , (ProfileImageView) bindings[8]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[15]
            , (PullToRefreshLayout) bindings[1]
            , (RefreshView) bindings[4]
            , (ProfileImageView) bindings[13]
            , (TextView) bindings[14]
            , (Toolbar) bindings[11]
            , (CollapsingToolbarLayout) bindings[7]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clearing the root tag lets setRootTag record this binding on the root so bind can find
        // it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
            // No variables exist, yet every id reports as accepted, so callers cannot detect a
            // misspelt variable here.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so running bindings only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
