package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.widget.StickButton;

/**
 * Like overlay binding with no variables. Its views are bound once from the id table and
 * executeBindings only clears the dirty flag.
 */
public class FragmentPlaybackLikeOverlayBindingImpl extends FragmentPlaybackLikeOverlayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers are the indexes in the bindings array, and slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.E8, 1);
    sViewsWithIds.put(R.id.Ni, 2);
    sViewsWithIds.put(R.id.oO, 3);
    sViewsWithIds.put(R.id.D8, 4);
    sViewsWithIds.put(R.id.A8, 5);
    sViewsWithIds.put(R.id.s8, 6);
    sViewsWithIds.put(R.id.Rb, 7);
    sViewsWithIds.put(R.id.Qb, 8);
    sViewsWithIds.put(R.id.lO, 9);
    sViewsWithIds.put(R.id.like_button_highlight, 10);
    sViewsWithIds.put(R.id.stick_heart_container, 11);
  }

  /**
   * Starts fully dirty, so the binding counts as pending until it first executes.
   */
  private long mDirtyFlags = -1L;

  public FragmentPlaybackLikeOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 10 is the root plus nine id'd views. Adding an id without raising it would index past
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentPlaybackLikeOverlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order. Slot 6 is the heart animation, 5 the count,
    // 4 the icon, 1 the space, 8 the touch overlay, 7 the like animation, 2 the container, 0 the
    // root, 9 the stick button and 3 the shadow container.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[6], (FrameLayout) bindings[5], (ImageView) bindings[4], (Space) bindings[1], (View) bindings[8], (LottieAnimationView) bindings[7], (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (StickButton) bindings[9], (FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]);
    // Clears the root's binding tag so the layout is not treated as a bound root again.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
