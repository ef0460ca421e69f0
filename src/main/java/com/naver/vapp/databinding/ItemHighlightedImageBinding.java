package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.SquareImageView;

/**
 * Binding with no variables: nine square images and the border views of a three-by-three grid, all
 * filled in by callers.
 */
public abstract class ItemHighlightedImageBinding extends ViewDataBinding {

  @NonNull
  public final View borderHorizontalFour;

  @NonNull
  public final View borderHorizontalOne;

  @NonNull
  public final View borderHorizontalThree;

  @NonNull
  public final View borderHorizontalTwo;

  @NonNull
  public final View borderVerticalOne;

  @NonNull
  public final View borderVerticalTwo;

  /**
   * The containerLayout field is a child container, not the binding root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SquareImageView imgEight;

  @NonNull
  public final SquareImageView imgFive;

  @NonNull
  public final SquareImageView imgFour;

  @NonNull
  public final SquareImageView imgNine;

  @NonNull
  public final SquareImageView imgOne;

  @NonNull
  public final SquareImageView imgSeven;

  @NonNull
  public final SquareImageView imgSix;

  @NonNull
  public final SquareImageView imgThree;

  @NonNull
  public final SquareImageView imgTwo;

  /**
   * The parameter order must match the generated subclass's slot casts; reordering them silently
   * swaps views of the same type.
   */
  public ItemHighlightedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderHorizontalFour, View borderHorizontalOne, View borderHorizontalThree,
      View borderHorizontalTwo, View borderVerticalOne, View borderVerticalTwo,
      ConstraintLayout containerLayout, SquareImageView imgEight, SquareImageView imgFive,
      SquareImageView imgFour, SquareImageView imgNine, SquareImageView imgOne,
      SquareImageView imgSeven, SquareImageView imgSix, SquareImageView imgThree,
      SquareImageView imgTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderHorizontalFour = borderHorizontalFour;
    this.borderHorizontalOne = borderHorizontalOne;
    this.borderHorizontalThree = borderHorizontalThree;
    this.borderHorizontalTwo = borderHorizontalTwo;
    this.borderVerticalOne = borderVerticalOne;
    this.borderVerticalTwo = borderVerticalTwo;
    this.containerLayout = containerLayout;
    this.imgEight = imgEight;
    this.imgFive = imgFive;
    this.imgFour = imgFour;
    this.imgNine = imgNine;
    this.imgOne = imgOne;
    this.imgSeven = imgSeven;
    this.imgSix = imgSix;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
  }

  @NonNull
  public static ItemHighlightedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; with no bound variables, it only affects any adapters set in
    // XML.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHighlightedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHighlightedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so root layout params are not applied.
    return (ItemHighlightedImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y7, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemHighlightedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHighlightedImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.y7, root, attachToRoot, component);
  }

  /**
   * The view must be the root of this layout.
   */
  public static ItemHighlightedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHighlightedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemHighlightedImageBinding)ViewDataBinding.bind(component, view, R.layout.y7);
  }
}
