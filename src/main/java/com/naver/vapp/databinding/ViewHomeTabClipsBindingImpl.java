package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.utils.ImageUtil;

import tv.vlive.model.Clip;
import tv.vlive.ui.binding.Converter;

public class ViewHomeTabClipsBindingImpl extends ViewHomeTabClipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the list needs an id lookup; slot 3 matches the bindings array size of 4 used below.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ViewHomeTabClipsBindingImpl(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds four views: root at 0, title at 1, image at 2, list at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHomeTabClipsBindingImpl(DataBindingComponent bindingComponent, View root,
      @Nullable Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared once the views are mapped, so they don't keep binding markers.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills the views even if setClip is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the "all" flag; with 0x1 it falls in mask 0x3, which gates the whole bind.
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
      // BR.clip is the generated id for the clip variable; any other id is refused by returning false.
      if (com.naver.vapp.BR.clip == variableId) {
        setClip((Clip) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClip(@Nullable Clip Clip) {
    this.mClip = Clip;
    synchronized(this) {
      // The flag is raised under the lock because executeBindings reads and clears it there,
      // possibly on another thread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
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
      // Flags are copied and cleared together, so a change that arrives during the bind triggers a
      // further pass.
      mDirtyFlags = 0;
    }
    java.lang.String clipTitleImgUrl = null;
    java.lang.String clipTitle = null;
    boolean clipTitleImgIsEmpty = false;
    int mboundView2Visibility = 0;
    tv.vlive.model.Clip clip = mClip;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null clip the url and title stay null, so the image is hidden and the title
            // emptied.
            if (clip != null) {
                // read clip.titleImgUrl
                clipTitleImgUrl = clip.getTitleImgUrl();
                // read clip.title
                clipTitle = clip.getTitle();
            }


            // read TextUtils.isEmpty(clip.titleImgUrl)
            clipTitleImgIsEmpty = android.text.TextUtils.isEmpty(clipTitleImgUrl);
        if((dirtyFlags & 0x3L) != 0) {
            if(clipTitleImgIsEmpty) {
                    // Bits 0x8 and 0x4 record which visibility branch was taken and are only set
                    // in the local copy.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read TextUtils.isEmpty(clip.titleImgUrl) ? View.GONE : View.VISIBLE
        mboundView2Visibility = ((clipTitleImgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView2.setVisibility(mboundView2Visibility);
      // The image loader still runs when the url is empty; the view is then GONE anyway.
      Converter.loadImage(this.mboundView2, clipTitleImgUrl, ImageUtil.ImageType.MEDIUM_SQUARE.name());
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, clipTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clip
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(clip.titleImgUrl) ? View.GONE : View.VISIBLE
      flag 3 (0x8L): TextUtils.isEmpty(clip.titleImgUrl) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
