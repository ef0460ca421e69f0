package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the generated click-listener callback so that a tap on the root calls back into this
 * binding with a source id.
 */
public class ItemBoardAttachedVideoBindingImpl extends ItemBoardAttachedVideoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven bound slots: the layout's own views take slots 0 to 8, and the two included layouts
    // take slots 9 and 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The media layout is included under the root (slot 0), and the footer is included inside the
    // info layout (slot 4).
    sIncludes.setIncludes(0, 
        new String[] {"item_board_post_media"},
        new int[] {9},
        new int[] {com.naver.vapp.R.layout.item_board_post_media});
    sIncludes.setIncludes(4, 
        new String[] {"item_board_attached_video_footer"},
        new int[] {10},
        new int[] {com.naver.vapp.R.layout.item_board_attached_video_footer});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
  @NonNull
  private final android.widget.ImageView mThumbnailImage;
  @NonNull
  private final android.view.View mMediaOverlay;
  @NonNull
  private final android.widget.TextView mTitleText;
  @NonNull
  private final android.widget.TextView mChannelNameText;
  @NonNull
  private final android.widget.TextView mLabelText;
  @Nullable
  private final android.view.View.OnClickListener mRootClickListener;
  // included bindings
  @Nullable
  private final com.naver.vapp.databinding.ItemBoardPostMediaBinding mPostMediaBinding;
  @Nullable
  private final com.naver.vapp.databinding.ItemBoardAttachedVideoFooterBinding mFooterBinding;

  public ItemBoardAttachedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemBoardAttachedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed local fields: footer component, image URL, title and media component, which
    // match ids 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TableLayout) bindings[6]
        , (com.naver.vapp.base.widget.RatioFrameLayout) bindings[1]
        );
    this.infoLayout.setTag(null);
    this.mPostMediaBinding = (com.naver.vapp.databinding.ItemBoardPostMediaBinding) bindings[9];
    // Registering the included binding lets its bindings run from this binding's executeBindings.
    setContainedBinding(this.mPostMediaBinding);
    this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mThumbnailImage = (android.widget.ImageView) bindings[2];
    this.mThumbnailImage.setTag(null);
    this.mMediaOverlay = (android.view.View) bindings[3];
    this.mMediaOverlay.setTag(null);
    this.mFooterBinding = (com.naver.vapp.databinding.ItemBoardAttachedVideoFooterBinding) bindings[10];
    setContainedBinding(this.mFooterBinding);
    this.mTitleText = (android.widget.TextView) bindings[5];
    this.mTitleText.setTag(null);
    this.mChannelNameText = (android.widget.TextView) bindings[7];
    this.mChannelNameText.setTag(null);
    this.mLabelText = (android.widget.TextView) bindings[8];
    this.mLabelText.setTag(null);
    this.multiPublishingLayout.setTag(null);
    this.playerLayout.setTag(null);
    setRootTag(root);
    // listeners
    mRootClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 means the whole binding is invalid, and it sets every mask that tests 0x20
        // during the next pass.
        mDirtyFlags = 0x20L;
    }
    // The included bindings are invalidated as well, or their views would keep stale values after
    // a full refresh.
    mPostMediaBinding.invalidateAll();
    mFooterBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding counts, so callers do not treat the item as settled
    // too early.
    if (mPostMediaBinding.hasPendingBindings()) {
        return true;
    }
    if (mFooterBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id BR.item is the only one accepted, so any other id returns false and leaves the
    // binding unchanged.
    if (com.naver.vapp.BR.item == variableId) {
      setItem((com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardAttachedVideoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardAttachedVideoItem Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x10 marks the item as changed, and every item-derived mask includes it.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The lifecycle owner is passed down so that the included bindings also observe with it.
    mPostMediaBinding.setLifecycleOwner(lifecycleOwner);
    mFooterBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFooterComponentChanged((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent) object, fieldId);
      case 1 :
        return onImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onMediaComponentChanged((com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent) object, fieldId);
    }
    return false;
  }
  private boolean onFooterComponentChanged(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent object, int fieldId) {
    // Only a whole-object change (BR._all) marks the binding dirty, so changes to single
    // properties of these observables are ignored here.
    if (fieldId == com.naver.vapp.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == com.naver.vapp.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == com.naver.vapp.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onMediaComponentChanged(com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent object, int fieldId) {
    if (fieldId == com.naver.vapp.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so a change that comes in during this pass
    // sets new bits and triggers another rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mediaComponentVisibility = 0;
    java.lang.String itemChannelName = null;
    boolean itemHasChannelName = false;
    boolean itemHasImageUrl = false;
    int mediaComponentPresent = 0;
    androidx.databinding.ObservableField<java.lang.String> itemImageUrl = null;
    com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardAttachedVideoItem item = mItem;
    com.naver.vapp.ui.channeltab.channelhome.board.content.BoardMediaComponent mediaViewModel = null;
    com.naver.vapp.ui.channeltab.channelhome.board.content.BoardFooterComponent footerComponent = null;
    com.naver.vapp.ui.channeltab.channelhome.board.content.MediaSizeType itemMediaSizeType = null;
    int itemMediaSizeTypeHeight = 0;
    int itemMediaSizeTypeWidth = 0;
    androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
    java.lang.String itemImageUrlGet = null;
    java.lang.String itemTitleGet = null;

    // 0x3f covers bits 0x01 to 0x20, so nothing is read while no flag is set.
    if ((dirtyFlags & 0x3fL) != 0) {



        if ((dirtyFlags & 0x30L) != 0) {

                if (item != null) {
                    // read item.hasImageUrl()
                    itemHasImageUrl = item.hasImageUrl();
                    // read item.channelName
                    itemChannelName = item.getChannelName();
                    // read item.mediaSizeType
                    itemMediaSizeType = item.getMediaSizeType();
                    // read item.hasChannelName()
                    itemHasChannelName = item.hasChannelName();
                }


                // When the item or its size type is null, width and height stay 0 before they
                // reach setRatioSize.
                if (itemMediaSizeType != null) {
                    // read item.mediaSizeType.height
                    itemMediaSizeTypeHeight = itemMediaSizeType.getHeight();
                    // read item.mediaSizeType.width
                    itemMediaSizeTypeWidth = itemMediaSizeType.getWidth();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (item != null) {
                    // read item.footerComponent
                    footerComponent = item.getFooterComponent();
                }
                // Re-registering replaces the earlier observed footer; a null value drops
                // observation of that slot.
                updateRegistration(0, footerComponent);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
                updateRegistration(1, itemImageUrl);


                if (itemImageUrl != null) {
                    // read item.imageUrl.get()
                    itemImageUrlGet = itemImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                updateRegistration(2, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (item != null) {
                    // read item.mediaComponent
                    mediaViewModel = item.getMediaComponent();
                }
                updateRegistration(3, mediaViewModel);


                // 0x80 and 0x40 record which visibility branch was taken, but they are local bits
                // that no check below reads.
                mediaComponentPresent = ((mediaViewModel) != null) ? 1 : 0;
                if((dirtyFlags & 0x38L) != 0) {
                    if(mediaComponentPresent != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // included media layout is shown only when a media component exists
                mediaComponentVisibility = ((mediaComponentPresent != 0) ? (0) : (8));
        }
    }
    if ((dirtyFlags & 0x38L) != 0) {

        this.mPostMediaBinding.getRoot().setVisibility(mediaComponentVisibility);
        this.mPostMediaBinding.setViewModel(mediaViewModel);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The click listener, the label text and the outline clipping depend on no data, so they
        // are applied only on a full invalidate.
        this.mRootLayout.setOnClickListener(mRootClickListener);
        // The format string is filled with an empty argument.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelText, this.mLabelText.getResources().getString(com.naver.vapp.R.string.board_video_text_format, ""));
        // setClipToOutline exists only from API 21, so the guard avoids a missing-method failure
        // on older devices.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.playerLayout.setClipToOutline(true);
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {

        com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.mThumbnailImage, itemImageUrlGet, "", com.naver.vapp.base.ImageTransform.CenterCrop, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mThumbnailImage.getContext(), com.naver.vapp.R.drawable.board_video_placeholder));
    }
    if ((dirtyFlags & 0x30L) != 0) {

        com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.mMediaOverlay, itemHasImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChannelNameText, itemChannelName);
        com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.multiPublishingLayout, itemHasChannelName);
        // The overlay and the player share the hasImageUrl flag, so both are shown or hidden
        // together.
        com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.playerLayout, itemHasImageUrl);
        com.naver.vapp.base.widget.RatioFrameLayout.setRatioSize(this.playerLayout, itemMediaSizeTypeWidth, itemMediaSizeTypeHeight);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        this.mFooterBinding.setComponent(footerComponent);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, itemTitleGet);
    }
    // Included bindings run last, after their variables and visibility have been set above.
    executeBindingsOn(mPostMediaBinding);
    executeBindingsOn(mFooterBinding);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardAttachedVideoItem item = mItem;
    boolean itemJavaLangObjectNull = false;



    // With no item bound, a tap does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {



        item.playMedia();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
