package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding with no expressions and no observed LiveData. It only maps views and keeps dirty flags
 * for hasPendingBindings.
 */
public class FragmentCountrySearchBindingImpl extends FragmentCountrySearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every child view is found by id and fills slots 1–18; slot 0 is the root.
    sViewsWithIds.put(R.id.rQ, 1);
    sViewsWithIds.put(R.id.Ts, 2);
    sViewsWithIds.put(R.id.wk, 3);
    sViewsWithIds.put(R.id.Nt, 4);
    sViewsWithIds.put(R.id.U30, 5);
    sViewsWithIds.put(R.id.I30, 6);
    sViewsWithIds.put(R.id.F50, 7);
    sViewsWithIds.put(R.id.R20, 8);
    sViewsWithIds.put(R.id.Rv, 9);
    sViewsWithIds.put(R.id.Y20, 10);
    sViewsWithIds.put(R.id.YM, 11);
    sViewsWithIds.put(R.id.wQ, 12);
    sViewsWithIds.put(R.id.R50, 13);
    sViewsWithIds.put(R.id.Z20, 14);
    sViewsWithIds.put(R.id.ZM, 15);
    sViewsWithIds.put(R.id.XM, 16);
    sViewsWithIds.put(R.id.m20, 17);
    sViewsWithIds.put(R.id.L50, 18);
  }

  private long mDirtyFlags = -1L;

  public FragmentCountrySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 slots: the root plus the 18 id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentCountrySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing is observed, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.Space) bindings[12]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Only the root carried a binding tag, so only its tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value works here, since executeBindings just clears the flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings, then false until the next
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 142 is the only id accepted; other ids return false.
    if (142 == variableId) {
      setViewModel((com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel ViewModel) {
    // Only stored; nothing in this layout is bound to it
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // No bound expressions; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
