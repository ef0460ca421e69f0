package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Copies the view model's level points into the chart and its time text into the label.
 */
public class ViewChemiChartBindingImpl extends ViewChemiChartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only titleLayout is looked up by id, in slot 3; slots 0 to 2 are found through binding tags.
    sViewsWithIds.put(R.id.tY, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ViewChemiChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, label, chart and the title layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewChemiChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.naver.vapp.ui.channeltab.my.chemi.chart.ChemiChartView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Tags are cleared after mapping so they are not mistaken for binding tags later.
    this.chartView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full pass; 0x1 is set by setViewModel.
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
      // 142 is the variable id this layout registers for viewModel; any other id returns false.
      if (142 == variableId) {
        setViewModel((com.naver.vapp.ui.channeltab.my.chemi.items.ChemiChartViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.my.chemi.items.ChemiChartViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that viewModel changed before the rebind runs.
    notifyPropertyChanged(142);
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
      dirtyFlags = mDirtyFlags;
      // Flags are taken and cleared under the lock, so a change made during binding schedules
      // another pass.
      mDirtyFlags = 0;
    }
        java.lang.String stringViewModelCalcTimeText = null;
        java.util.List<android.graphics.PointF> viewModelLevelPoints = null;
        com.naver.vapp.ui.channeltab.my.chemi.items.ChemiChartViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null, so the chart gets null points and the
                // label is cleared.
                if (viewModel != null) {
                    // read viewModel.calcTimeText
                    stringViewModelCalcTimeText = viewModel.getCalcTimeText();
                    // read viewModel.levelPoints
                    viewModelLevelPoints = viewModel.getLevelPoints();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views refresh together on either bit; there is no finer tracking.
            this.chartView.setValues(viewModelLevelPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringViewModelCalcTimeText);
        }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
