package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.naver.vapp.R;

import tv.vlive.ui.home.channelplus.ChannelplusCountriesFragment;
import tv.vlive.ui.widget.MaxHeightRecyclerView;

/**
 * The only dirty bits are 0x1 for the fragment and 0x2 for a full rebind. Only the full rebind
 * does any view work.
 */
public class FragmentChannelplusCountriesBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // The recycler view is found by its id at index 1. It does not use the tag mechanism, so
        // its tag is not cleared below.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private ChannelplusCountriesFragment fragment;
    private long mDirtyFlags = -1L;
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;

  public FragmentChannelplusCountriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull  View root) {
    super(bindingComponent, root, 0);
    // Two views in total: the root layout at 0 and the recycler view at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (MaxHeightRecyclerView) bindings[1];
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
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
    // 23 is the variable id for the fragment. Any other id returns false.
    if (23 == variableId) {
      setFragment((ChannelplusCountriesFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setFragment(@Nullable ChannelplusCountriesFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // Bit 0x1 has no effect in executeBindings, because the fragment is looked up at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ChannelplusCountriesFragment fragment = this.fragment;

    // The click callback is attached only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {

        this.rootLayout.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // fragment
    ChannelplusCountriesFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;



    // A click before the fragment is set does nothing. Otherwise, tapping the root layout calls
    // closeScreen.
    fragmentJavaLangObjectNull = (fragment) != (null);
    if (fragmentJavaLangObjectNull) {




        fragment.closeScreen();
    }
  }
    /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it immediately.
     * This version of the method allows you to specify a custom {@link DataBindingComponent}
     * which is a set of {@link BindingAdapter BindingAdapters} that you can pass to supply
     * mappings between views and attribute setters.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent
     *                 is true), or else simply an object that provides a set of LayoutParams values for
     *                 the root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     *                       If false, parent is only used to create the correct subclass of LayoutParams for
     *                       the root view in the XML.
     * @param component The bindingComponent to use with this inflation.
     * @return The new FragmentChannelplusCountriesBinding for the inflated View.
     */
    @NonNull
    public static FragmentChannelplusCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (FragmentChannelplusCountriesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_channelplus_countries, parent, attachToParent, component);
    }
      /**
     * Inflates the view hierarchy represented by the specified XML layout and binds to it immediately,
     * using the default {@link DataBindingComponent}.
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param parent   An optional view to be the parent of the generated hierarchy (if attachToParent
     *                 is true), or else simply an object that provides a set of LayoutParams values for
     *                 the root of the returned hierarchy (if attachToParent is false.)
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     *                       If false, parent is only used to create the correct subclass of LayoutParams for
     *                       the root view in the XML.
     * @return The new FragmentChannelplusCountriesBinding for the inflated View.
     */
    @NonNull
    public static FragmentChannelplusCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the process-wide default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
