package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.KMyFragment;

/**
 * Base binding for the view_my_select_card layout. The field named root is a LinearLayout from the
 * layout, distinct from the binding's own root view held by the base class.
 */
public abstract class ViewMySelectCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  /**
   * This holds the card last passed to setSelectedCard, and it is null before any call.
   */
  @Bindable
  protected KMyFragment.MySelectCard mSelectedCard;

  protected ViewMySelectCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView nameText, TextView countText, ImageView cardImage,
      ImageView badgeImage, ImageView lockImage, View divider, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.nameText = nameText;
    this.countText = countText;
    this.cardImage = cardImage;
    this.badgeImage = badgeImage;
    this.lockImage = lockImage;
    this.divider = divider;
    this.statusText = statusText;
  }

  @Nullable
  public KMyFragment.MySelectCard getSelectedCard() {
    return mSelectedCard;
  }

  /**
   * The subclass implements this. It stores the card and schedules a rebind of the card views.
   */
  public abstract void setSelectedCard(@Nullable KMyFragment.MySelectCard selectedCard);

  @NonNull
  public static ViewMySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates view_my_select_card. When attachToRoot is true, the parameter root is the
    // parent, not the field of the same name.
    return ViewDataBinding.<ViewMySelectCardBinding>inflateInternal(inflater, R.layout.view_my_select_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with a null parent and does not attach.
    return ViewDataBinding.<ViewMySelectCardBinding>inflateInternal(inflater, R.layout.view_my_select_card, null, false, component);
  }

  public static ViewMySelectCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMySelectCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_my_select_card, or the lookup fails.
    return (ViewMySelectCardBinding)bind(component, view, R.layout.view_my_select_card);
  }
}
