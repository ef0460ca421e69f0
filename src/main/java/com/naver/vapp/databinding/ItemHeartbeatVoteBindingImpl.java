package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.model.channelhome.VHeartbeatVote;

/**
 * Generated binding; slots 2 to 7 are views found by id, slot 1 is the bound background image and
 * slot 0 is the root.
 */
public class ItemHeartbeatVoteBindingImpl extends ItemHeartbeatVoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.jY, 2);
    sViewsWithIds.put(R.id.Jr, 3);
    sViewsWithIds.put(R.id.bR, 4);
    sViewsWithIds.put(R.id.Oj, 5);
    sViewsWithIds.put(R.id.d5, 6);
    sViewsWithIds.put(R.id.r60, 7);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ImageView backgroundImage;
  // dirty bits: 0x1 model, 0x2 backgroundColor, 0x4 full rebind
  private long dirtyFlags = -1;
  public ItemHeartbeatVoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indices 0 to 7, matching the ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemHeartbeatVoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundImage = (ImageView) bindings[1];
    this.backgroundImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (96 == variableId) {
      setModel((VHeartbeatVote) variable);
    }
    else if (9 == variableId) {
      // Unboxing a null Integer here throws, so callers must pass a non-null color.
      setBackgroundColor((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundColor(int BackgroundColor) {
    this.backgroundColor = BackgroundColor;
    // Bit 0x2 drives only the root color, so setting the color does not reload the image.
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable VHeartbeatVote Model) {
    this.model = Model;
    synchronized(this) {
      // Bit 0x1 drives only the background image URL.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are read and zeroed atomically so that updates made during binding trigger another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VHeartbeatVote model = this.model;
    String modelMobileBackgroundImage = null;
    int backgroundColor = this.backgroundColor;

    if ((dirtyFlags & 0x5L) != 0) {
      if (model != null) {
        modelMobileBackgroundImage = model.getMobileBackgroundImage();
      }
    }
    // 0x6 is the color bit or a full rebind; 0x5 is the model bit or a full rebind. Each view
    // refreshes only when its own input changed.
    if ((dirtyFlags & 0x6L) != 0) {
      this.rootLayout.setBackgroundColor(backgroundColor);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Requests the 720-wide image variant with no transform; a null model passes a null URL.
      Converter.bindImageUrlTypeTransform(this.backgroundImage, modelMobileBackgroundImage, "w720", ImageTransform.None);
    }
  }
}
