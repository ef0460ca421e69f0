package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem;

/**
 * Generated base binding for a moment grid cell with two bindable variables, a page fragment and a
 * grid item.
 */
public abstract class ViewMyMomentItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView like;
    @NonNull
    public final android.widget.TextView likeCount;

    /**
     * Both variable fields are public so generated subclasses and expressions can read them; the
     * setters are abstract.
     */
    @Bindable
    public com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment mPageFragment;
  @Bindable
  public MyMomentGridItem mGridItem;

    public ViewMyMomentItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView like
        , android.widget.TextView likeCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.like = like;
        this.likeCount = likeCount;
    }
    /**
     * The implementation stores the fragment in mPageFragment, which getPageFragment returns
     * unchanged and may be null.
     */
    public abstract void setPageFragment(@Nullable com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment PageFragment);
    @Nullable
    public com.naver.vapp.ui.globaltab.more.mymoment.MyMomentPageFragment getPageFragment() {
        return mPageFragment;
    }
  /**
   * Same contract for the grid item: the setter fills mGridItem, which the getter returns and may
   * be null.
   */
  public abstract void setGridItem(@Nullable MyMomentGridItem MyMomentGridItem);
  @Nullable
  public MyMomentGridItem getGridItem() {
    return mGridItem;
  }

    @NonNull
    public static ViewMyMomentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMyMomentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMyMomentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and unattached; use the root overload inside a list so layout
        // params resolve.
        return (ViewMyMomentItemBinding)inflateInternal(inflater, R.layout.Og, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewMyMomentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewMyMomentItemBinding) inflateInternal(inflater, R.layout.Og, root, attachToRoot, bindingComponent);
    }

    public static ViewMyMomentItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMyMomentItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view from this layout; the cast is safe only when the layout id
        // matches.
        return (ViewMyMomentItemBinding)bind(bindingComponent, view, R.layout.Og);
    }
}
