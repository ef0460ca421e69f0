package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedRelativeLayout;

import tv.vlive.ui.model.CheckYear;
import tv.vlive.ui.viewmodel.CheckYearViewModel;

/**
 * Binds a year row: background, text and image come from the view model; a click passes the model
 * to the year listener.
 */
public class ViewCheckYearBindingImpl extends ViewCheckYearBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final AlphaPressedRelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback89;

  public ViewCheckYearBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views: root 0, text 1 and the image at 2, which goes to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewCheckYearBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    this.imageView.setTag(null);
    this.mboundView0 = (AlphaPressedRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback89 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4 only installs the click listener; view-model fields are rebound when 0x2 is set
        // by setViewModel.
        mDirtyFlags = 0x4L;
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
    // Ids BR.onYearListener and BR.viewModel must match the generated BR ids; any other id returns false.
    if (com.naver.vapp.BR.onYearListener == variableId) {
      setOnYearListener((CheckYearViewModel.OnYearListener) variable);
    }
    else if (com.naver.vapp.BR.viewModel == variableId) {
      setViewModel((CheckYearViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnYearListener(
      @Nullable CheckYearViewModel.OnYearListener OnYearListener) {
    this.mOnYearListener = OnYearListener;
    synchronized(this) {
      // The listener is read at click time, so this bit starts a rebind pass but no view reads
      // from it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CheckYearViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.getCheckDrawable()
    Drawable viewModelDrawable = null;
    // viewModel
    CheckYearViewModel viewModel = mViewModel;
    // viewModel.getCheckVisibility()
    int viewModelImageVisibility = 0;
    // viewModel.getTextStyle()
    int viewModelTextAppearance = 0;
    // viewModel.getYearText()
    java.lang.String viewModelText = null;
    // viewModel.getTextColor()
    int viewModelTextColor = 0;
    // viewModel.getYearColor()
    int viewModelBackgroundColor = 0;

    // Mask 0x6 covers a new view model or a full invalidate; a listener change alone (0x1) skips
    // these reads.
    if ((dirtyFlags & 0x6L) != 0) {



      // With a null view model all values stay zero or null, clearing the image, text and colors.
      if (viewModel != null) {
        // read viewModel.getCheckDrawable()
        viewModelDrawable = viewModel.getCheckDrawable();
        // read viewModel.getCheckVisibility()
        viewModelImageVisibility = viewModel.getCheckVisibility();
        // read viewModel.getTextStyle()
        viewModelTextAppearance = viewModel.getTextStyle();
        // read viewModel.getYearText()
        viewModelText = viewModel.getYearText();
        // read viewModel.getTextColor()
        viewModelTextColor = viewModel.getTextColor();
        // read viewModel.getYearColor()
        viewModelBackgroundColor = viewModel.getYearColor();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelDrawable);
      this.imageView.setVisibility(viewModelImageVisibility);
      // A background color of 0 turns into a transparent drawable, not an empty one.
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelBackgroundColor));
      this.mboundView1.setTextColor(viewModelTextColor);
      TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
      // setTextAppearance(int) needs API 23; on older devices the style is skipped and only color
      // and text apply.
      if(getBuildSdkInt() >= 23) {
        this.mboundView1.setTextAppearance(viewModelTextAppearance);
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback89);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // onYearListener
    CheckYearViewModel.OnYearListener onYearListener = mOnYearListener;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // onYearListener != null
    boolean onYearListenerJavaLangObjectNull = false;
    // viewModel
    CheckYearViewModel viewModel = mViewModel;
    // viewModel.getModel()
    CheckYear viewModelGetModel = null;



    onYearListenerJavaLangObjectNull = (onYearListener) != (null);
    viewModelJavaLangObjectNull = (viewModel) != (null);

    // Both listener and view model are needed; if either is missing the click is dropped without
    // error.
    if ((onYearListenerJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {
      // read viewModel.getModel()
      viewModelGetModel = (CheckYear) viewModel.getModel();
      onYearListener.onYearSelected(viewModelGetModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onYearListener
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
