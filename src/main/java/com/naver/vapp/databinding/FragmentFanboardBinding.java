package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.home.channel.FanBoardFragment;

/**
 * Holds only references to views that are looked up by id. No view is driven by a variable.
 */
public class FragmentFanboardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to binding indices 1 to 12, and the root takes 0. The casts in the constructor
        // depend on these indices.
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.back_image_view, 2);
        sViewsWithIds.put(R.id.fan_board_type, 3);
        sViewsWithIds.put(R.id.dot, 4);
        sViewsWithIds.put(R.id.channel_name, 5);
        sViewsWithIds.put(R.id.coach_image_view, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.error_view, 8);
        sViewsWithIds.put(R.id.coach_entire_layout, 9);
        sViewsWithIds.put(R.id.coach_layout, 10);
        sViewsWithIds.put(R.id.coach_text_view, 11);
        sViewsWithIds.put(R.id.coach_close_image_view, 12);
    }
    @NonNull
    public final AlphaPressedImageView backImageView;
    @NonNull
    public final TextView channelNameView;
    @NonNull
    public final TextView coachCloseImageView;
    @NonNull
    public final RelativeLayout coachEntireLayout;
    @NonNull
    public final TextView coachImageView;
    @NonNull
    public final RelativeLayout coachLayout;
    @NonNull
    public final TextView coachTextView;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final View dotView;
    @NonNull
    public final FrameLayout errorView;
    @NonNull
    public final TextView fanBoardTypeView;
    @Nullable
    private FanBoardFragment fanBoardFragment;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout titleLayout;

  public FragmentFanboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
    // Thirteen slots in total: the root plus the twelve mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.backImageView = (AlphaPressedImageView) bindings[2];
    this.channelNameView = (TextView) bindings[5];
    this.coachCloseImageView = (TextView) bindings[12];
    this.coachEntireLayout = (RelativeLayout) bindings[9];
    this.coachImageView = (TextView) bindings[6];
    this.coachLayout = (RelativeLayout) bindings[10];
    this.coachTextView = (TextView) bindings[11];
    this.containerLayout = (FrameLayout) bindings[7];
    this.dotView = (View) bindings[4];
    this.errorView = (FrameLayout) bindings[8];
    this.fanBoardTypeView = (TextView) bindings[3];
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleLayout = (RelativeLayout) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // 25 is the variable id for the fanboard fragment. Any other id returns false.
    if (25 == variableId) {
      setFanBoardFragment((FanBoardFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setFanBoardFragment(@Nullable FanBoardFragment FanBoardFragment) {
    // The fragment is only stored. No dirty bit is set and no rebind is requested.
    this.fanBoardFragment = FanBoardFragment;
  }

  @Override
  protected void executeBindings() {
    // The flags are only cleared here, because this layout has no bound expressions.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
