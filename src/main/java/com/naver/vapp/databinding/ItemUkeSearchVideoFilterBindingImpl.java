package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.support.zenrorex.factory.UkeViewModelBinder;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.home.search.result.SearchResultViewModel;
import com.naver.vapp.ui.home.search.result.SearchVideoFilterUkeItem;

/**
 * Shows the video count and current sort type of a search result filter; a click on the sort label
 * asks the view model to emit a reset event.
 */
public class ItemUkeSearchVideoFilterBindingImpl extends ItemUkeSearchVideoFilterBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the total count title has an id without a binding expression; it is mapped to slot 3 so
    // mapBindings can find it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.total_count_title_tv, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView videoCountText;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener sortClickListener;

  private long mDirtyFlags = -1L;

  public ItemUkeSearchVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: 0 root, 1 video count, 2 sort label, 3 total count title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemUkeSearchVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.videoCountText = (TextView) bindings[1];
    this.videoCountText.setTag(null);
    this.sortLabel.setTag(null);
    setRootTag(root);
    // listeners
    sortClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the listener flag; both view-updating branches test mask 3, so the texts are
      // still redrawn on invalidation.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (136 == variableId) {
      setUkeBinder((UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUkeBinder(
      @Nullable UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem> ukeBinder) {
    this.ukeBinder = ukeBinder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // ukeBinder
    UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem> ukeBinder1 = ukeBinder;
    // ukeBinder != null
    boolean ukeBinderJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    ukeBinderJavaLangObjectNull = (ukeBinder1) != (null);
    // The click does nothing unless both the binder and its view model are present.
    if (ukeBinderJavaLangObjectNull) {

      SearchResultViewModel viewModel = ukeBinder1.getViewModel();
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModel.emitResetEvent();
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // umodelVideoFilter.videoCount
    long umodelVideoFilterVideoCount = 0;
    // umodelVideoFilter
    SearchVideoFilterUkeItem umodelVideoFilter = null;
    // ukeBinder != null
    boolean ukeBinderJavaLangObjectNull = false;
    // ukeBinder
    UkeViewModelBinder<SearchResultViewModel, SearchVideoFilterUkeItem> ukeBinder1 = ukeBinder;
    // umodelVideoFilter.sortType
    java.lang.String umodelVideoFilterSortType = null;

    if ((dirtyFlags & 0x3L) != 0) {
      ukeBinderJavaLangObjectNull = (ukeBinder1) != (null);
      if (ukeBinderJavaLangObjectNull) {



        // The model is cast without a check, so the binder must hold a SearchVideoFilterUkeItem.
        umodelVideoFilter = (SearchVideoFilterUkeItem) ukeBinder1.model();

        // With no binder or model the count stays 0 and the sort label text null, and these
        // defaults are still written to the views.
        if((umodelVideoFilter) != (null)) {



          umodelVideoFilterVideoCount = umodelVideoFilter.getVideoCount();


          umodelVideoFilterSortType = umodelVideoFilter.getSortType();
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: a count of 1234567 is handed to the converter, which by its name shows it with
      // thousands separators.
      Converter.bindCommaSeparatedNumber(this.videoCountText, umodelVideoFilterVideoCount);
      TextViewBindingAdapter.setText(this.sortLabel, umodelVideoFilterSortType);
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.sortLabel.setOnClickListener(sortClickListener);
    }
  }
  // flag mapping
      // flag 0 (0x1L): ukeBinder
  // flag mapping end
}
