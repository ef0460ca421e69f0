/*
 * Concrete binding for fragment_main_account that locates its eight views once and binds no data.
 * mapBindings walks the tree into eight slots: slot 0 is the root, which has no entry in the id
 * table and is passed up as rootLayout, and slots 1 to 7 follow the id table. The dirty flag
 * starts at -1 (all bits set), is set to 1 by invalidateAll and is cleared by executeBindings,
 * which changes no view.
 */
package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.naver.vapp.R;

public class FragmentMainAccountBindingImpl extends FragmentMainAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.title_layout, 2);
    sViewsWithIds.put(R.id.search_image_view, 3);
    sViewsWithIds.put(R.id.notification_btn, 4);
    sViewsWithIds.put(R.id.my_push_dot, 5);
    sViewsWithIds.put(R.id.loading_view, 6);
    // The highest slot is 7, so mapBindings is called with 8. Adding a view id means raising that
    // count and extending the constructor's casts.
    sViewsWithIds.put(R.id.account_error_fragment, 7);
  }

  private long mDirtyFlags = -1;

  public FragmentMainAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentMainAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[1], (RelativeLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (View) bindings[5], (ProgressBar) bindings[6], (FrameLayout) bindings[7]);
    // Here the root is reached through the superclass field rootLayout. Clearing its tag and then
    // calling setRootTag lets a later bind on the root find this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only value written here, and any nonzero value keeps hasPendingBindings true.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // No variable id is recognized, so every call reports false and stores nothing.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Reads and clears the flag under the same lock that invalidateAll and hasPendingBindings use.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
