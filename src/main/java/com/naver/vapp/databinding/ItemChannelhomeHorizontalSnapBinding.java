package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;

/**
 * Data binding base for a horizontally scrolling section: title, see-all link, background view and
 * the list.
 */
public abstract class ItemChannelhomeHorizontalSnapBinding extends ViewDataBinding {
   @NonNull
   public final View backgroundView;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView seeAllTv;
   @NonNull
   public final TextView titleTv;
   /**
    * The four bindable fields are nullable boxes; null background visibility and null see-all
    * visibility both act as false in the Impl.
    */
   @Bindable
   public Integer backgroundColor;
   @Bindable
   public Boolean backgroundVisibility;
   @Bindable
   public Boolean seeAllVisibility;
   @Bindable
   public String title;

   /**
    * Constructor arguments follow the Impl's bindings slots: background 1, recycler 4, see-all 3,
    * title 2.
    */
   public ItemChannelhomeHorizontalSnapBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      View backgroundView,
      RecyclerView recyclerView,
      TextView seeAllTv,
      TextView titleTv
   ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.backgroundView = backgroundView;
      this.recyclerView = recyclerView;
      this.seeAllTv = seeAllTv;
      this.titleTv = titleTv;
   }

   @Nullable
   public Integer getBackgroundColor() {
      return this.backgroundColor;
   }

   @Nullable
   public Boolean getBackgroundVisibility() {
      return this.backgroundVisibility;
   }

   @Nullable
   public Boolean getSeeAllVisibility() {
      return this.seeAllVisibility;
   }

   @Nullable
   public String getTitle() {
      return this.title;
   }

   @NonNull
   public static ItemChannelhomeHorizontalSnapBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot
   ) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemChannelhomeHorizontalSnapBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component
   ) {
      // Inflates layout J6 through ViewDataBinding so the Impl holding the bindings is created.
      return ViewDataBinding.<ItemChannelhomeHorizontalSnapBinding>inflateInternal(inflater, R.layout.J6, root, attachToRoot, component);
   }

   @NonNull
   public static ItemChannelhomeHorizontalSnapBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static ItemChannelhomeHorizontalSnapBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component
   ) {
      return ViewDataBinding.<ItemChannelhomeHorizontalSnapBinding>inflateInternal(inflater, R.layout.J6, null, false, component);
   }

   /**
    * The view must be the root of a J6 layout or the cast in the overload fails.
    */
   public static ItemChannelhomeHorizontalSnapBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ItemChannelhomeHorizontalSnapBinding bind(@NonNull View view, @Nullable Object component) {
      return (ItemChannelhomeHorizontalSnapBinding)ViewDataBinding.bind(component, view, R.layout.J6);
   }

   /**
    * Setting a null color gives a null drawable, which clears the background view's background.
    */
   public abstract void setBackgroundColor(@Nullable Integer backgroundColor);

   public abstract void setBackgroundVisibility(@Nullable Boolean backgroundVisibility);

   public abstract void setSeeAllVisibility(@Nullable Boolean seeAllVisibility);

   public abstract void setTitle(@Nullable String title);
}
