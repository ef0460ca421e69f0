package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Shows the bundle name in tvFanshipTitle and switches mboundView3 and tvJoinAlways on or off by
 * bundle type.
 */
public class ViewFanshipDetailTitleBindingImpl extends ViewFanshipDetailTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each id to its slot in the bindings array, covering slots 4 to 18. Slots 0 to 3 hold
    // the root, tvFanshipTitle, tvJoinAlways and mboundView3, which are found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.s10, 4);
    sViewsWithIds.put(R.id.lQ, 5);
    sViewsWithIds.put(R.id.t10, 6);
    sViewsWithIds.put(R.id.Y4, 7);
    sViewsWithIds.put(R.id.M10, 8);
    sViewsWithIds.put(R.id.Fv, 9);
    sViewsWithIds.put(R.id.P10, 10);
    sViewsWithIds.put(R.id.O10, 11);
    sViewsWithIds.put(R.id.UZ, 12);
    sViewsWithIds.put(R.id.Vu, 13);
    sViewsWithIds.put(R.id.WZ, 14);
    sViewsWithIds.put(R.id.VZ, 15);
    sViewsWithIds.put(R.id.r00, 16);
    sViewsWithIds.put(R.id.nv, 17);
    sViewsWithIds.put(R.id.pv, 18);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

  public ViewFanshipDetailTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: 4 tagged views (0 to 3) plus 15 id'd views (4 to 18).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ViewFanshipDetailTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order. For example, barrierTitle
    // comes from slot 7 and tvFanshipTitle from slot 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[13]
        , (com.naver.vapp.base.widget.FanshipAdditiveDescLayout) bindings[17]
        , (com.naver.vapp.base.widget.FanshipAdditiveDescLayout) bindings[18]
        , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[9]
        , (android.widget.Space) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.tvFanshipTitle.setTag(null);
    this.tvJoinAlways.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 means invalidate everything and 0x1 means the bundle changed. executeBindings reacts
        // to either through the mask 0x3.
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
    // Id BR.channelBundle goes to setChannelBundle, the same id notified there. Any other id is reported as not
    // handled.
    if (com.naver.vapp.BR.channelBundle == variableId) {
      setChannelBundle((com.naver.vapp.model.store.fanship.ChannelBundle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannelBundle(@Nullable com.naver.vapp.model.store.fanship.ChannelBundle ChannelBundle) {
    this.mChannelBundle = ChannelBundle;
    synchronized(this) {
      // Uses OR rather than assignment so a pending 0x2 is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the change before the rebind runs.
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock. A change made during this pass then sets fresh
      // flags and schedules another pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String channelBundleName = null;
    com.naver.vapp.model.store.fanship.ChannelBundle.ChannelBundleType channelBundleType = null;
    int channelBundleTypeOFFICIALViewVISIBLEViewGONE = 0;
    boolean channelBundleTypeONGOING = false;
    int tvJoinAlwaysViewVISIBLEViewGONE = 0;
    com.naver.vapp.model.store.fanship.ChannelBundle channelBundle = mChannelBundle;
    boolean channelBundleTypeOFFICIAL = false;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bundle, name and type stay null. The title is then cleared and both
                // views below are GONE.
                if (channelBundle != null) {
                  // read channelBundle.name
                  channelBundleName = channelBundle.getName();
                  // read channelBundle.type
                  channelBundleType = channelBundle.getType();
                }


                // read channelBundle.type == OFFICIAL
                channelBundleTypeOFFICIAL = (channelBundleType) == (com.naver.vapp.model.store.fanship.ChannelBundle.ChannelBundleType.OFFICIAL);
                // read channelBundle.type == ONGOING
                channelBundleTypeONGOING = (channelBundleType) == (com.naver.vapp.model.store.fanship.ChannelBundle.ChannelBundleType.ONGOING);
      if((dirtyFlags & 0x3L) != 0) {
        if(channelBundleTypeOFFICIAL) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }

      if((dirtyFlags & 0x3L) != 0) {
        if(channelBundleTypeONGOING) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


                // read channelBundle.type == OFFICIAL ? View.VISIBLE : View.GONE
                channelBundleTypeOFFICIALViewVISIBLEViewGONE = ((channelBundleTypeOFFICIAL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read channelBundle.type == ONGOING ? View.VISIBLE : View.GONE
                tvJoinAlwaysViewVISIBLEViewGONE = ((channelBundleTypeONGOING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // mboundView3 is shown only for OFFICIAL and tvJoinAlways only for ONGOING. Any other type,
      // including null, hides both.
      this.mboundView3.setVisibility(channelBundleTypeOFFICIALViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFanshipTitle, channelBundleName);
      this.tvJoinAlways.setVisibility(tvJoinAlwaysViewVISIBLEViewGONE);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
