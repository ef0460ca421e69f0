package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.common.Empty;
import com.naver.vapp.ui.home.search.tagend.uke.TagEndChannelListPresenter;

/**
 * The root click is routed through a generated OnClickListener, which calls
 * _internalCallbackOnClick3 and reads the presenter at click time. Because of this, the listener
 * is attached only once.
 */
public class ViewTagendChannelMoreBindingImpl extends ViewTagendChannelMoreBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  
  @Nullable
  private static final SparseIntArray viewIndices;
  
  private long dirtyFlags = -1L;
  
  @Nullable
  private final ViewChannelMoreBinding channelMoreBinding;
  
  @NonNull
  private final FrameLayout rootLayout;
  
  @Nullable
  private final View.OnClickListener clickListener;
  
  static {
    includes = new ViewDataBinding.IncludedLayouts(2);
    // The included layout fills slot 1 of the bindings array, and that slot is the
    // channelMoreBinding field.
    includes.setIncludes(0, new String[] { "view_channel_more" }, new int[] { 1 }, new int[] { R.layout.xe });
    viewIndices = null;
  }
  
  public ViewTagendChannelMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIndices));
  }
  
  private ViewTagendChannelMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.channelMoreBinding = (ViewChannelMoreBinding)bindings[1];
    // Registering the included binding ties its rebinds and lifecycle to this binding.
    setContainedBinding(this.channelMoreBinding);
    this.rootLayout = (FrameLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The source id 1 is passed to the callback, which ignores it.
    this.clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public void setPresenter(@Nullable TagEndChannelListPresenter presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // Bit 0x2 is set but not tested in executeBindings, so a presenter change does not rebind
      // views. The click callback reads the presenter field instead.
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(54);
    super.requestRebind();
  }
  
  @Override
  public void setEmpty(@Nullable Empty empty) {
    // This setter sets no dirty bit and notifies nothing, because no expression uses empty.
    this.empty = empty;
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 0x4 is set only by invalidateAll, so the listener is attached on the initial pass and
    // after full invalidations.
    if ((l & 0x4L) != 0L)
      this.rootLayout.setOnClickListener(this.clickListener); 
    // The included binding is flushed in the same pass so that both stay consistent.
    ViewDataBinding.executeBindingsOn(this.channelMoreBinding);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // The pending check also covers the included binding, so callers wait for both.
    if (this.channelMoreBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    // The included binding is invalidated as well, or it could keep stale views after a full
    // rebind.
    this.channelMoreBinding.invalidateAll();
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the lifecycle owner on lets the included layout observe LiveData with the same
    // owner.
    this.channelMoreBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (com.naver.vapp.BR.empty == variableId) {
      setEmpty((Empty)variable);
    } else if (com.naver.vapp.BR.presenter == variableId) {
      setPresenter((TagEndChannelListPresenter)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    TagEndChannelListPresenter presenter = this.presenter;
    // Clicks made before a presenter is set are ignored.
    if (presenter != null) {
      presenter.showNetworkToast(callbackArg_0);
    }
  }
}
