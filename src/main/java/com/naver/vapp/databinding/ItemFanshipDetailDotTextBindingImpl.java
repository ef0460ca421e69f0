package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

import tv.vlive.ui.binding.Converter;

public class ItemFanshipDetailDotTextBindingImpl extends ItemFanshipDetailDotTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the dot view needs an id; the text view at index 1 is found through its binding tag,
    // which the constructor then clears.
    sViewsWithIds.put(R.id.dot_view, 2);
  }

  // views
  @NonNull
  private final RelativeLayout container;

  /* dirty flags
        flag 0 (0x1L): text
        flag 1 (0x2L): dotColor
        flag 2 (0x4L): invalidateAll
  */
  private long dirtyFlags = -1L;

  public ItemFanshipDetailDotTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFanshipDetailDotTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);



    // set private member variables
    container = (RelativeLayout) bindings[0];

    container.setTag(null);
    textView.setTag(null);


    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (com.naver.vapp.BR.text == variableId) {
        setText((String) variable);
      }
        else if (com.naver.vapp.BR.dotColor == variableId) {
          // Casting a null variable to int throws, so this id must always be given a value.
          setDotColor((int) variable);
        }
        else  {
          variableSet = false;
          }

    return variableSet;
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
  @Override
  public void setDotColor(int DotColor) {
    this.mDotColor = DotColor;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = mText;
    int dotColor = mDotColor;
    // 0x5 covers text changes and full invalidates; 0x6 below covers dot color changes and full
    // invalidates, so each setter redraws only its own view.
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.textView, text);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The color is applied through the text view, not the separate dot view.
      Converter.bindMarginLeft((View) this.textView, dotColor);
    }
  }
}
