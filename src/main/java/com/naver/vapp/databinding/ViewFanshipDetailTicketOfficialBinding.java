/*
 * Holds the view references of the view_fanship_detail_ticket_official layout. That layout has no
 * binding variables, so this class only exposes its ten views to callers, who fill them in by
 * hand. Instances come from the static inflate and bind methods. Overloads without a component use
 * DataBindingUtil's default and delegate to ViewDataBinding with
 * R.layout.view_fanship_detail_ticket_official.
 */
package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.naver.vapp.R;

/**
 * Views and variables of layout view_fanship_detail_ticket_official, bound by ViewFanshipDetailTicketOfficialBindingImpl.
 */
public abstract class ViewFanshipDetailTicketOfficialBinding extends ViewDataBinding {
  /**
   * Exposed as a plain TextView; nothing in this class sets its text.
   */
  @NonNull
  public final android.widget.TextView before_after_text_view;

  @NonNull
  public final android.widget.LinearLayout desc_layout;

  @NonNull
  public final android.widget.LinearLayout middle_layout;

  /**
   * A FanshipDetailNotice, the only custom view type among the ten fields.
   */
  @NonNull
  public final tv.vlive.ui.home.fanship.detail.view.FanshipDetailNotice notice_layout;

  @NonNull
  public final android.widget.TextView only_text_view;

  @NonNull
  public final android.widget.TextView period_text_view;

  /**
   * A LinearLayout container, separate from desc_layout and middle_layout.
   */
  @NonNull
  public final android.widget.LinearLayout plural_options_layout;

  @NonNull
  public final android.widget.TextView recruiting_text_view;

  /**
   * A TableLayout, so rows are added as TableRow children.
   */
  @NonNull
  public final android.widget.TableLayout table_layout;

  @NonNull
  public final android.widget.TextView title_text_view;

  /**
   * Ten views arrive positionally and are stored unchanged, so callers must keep this parameter
   * order. No variables are declared, which is why there are no setters.
   */
  protected ViewFanshipDetailTicketOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView before_after_text_view, android.widget.LinearLayout desc_layout, android.widget.LinearLayout middle_layout, tv.vlive.ui.home.fanship.detail.view.FanshipDetailNotice notice_layout, android.widget.TextView only_text_view, android.widget.TextView period_text_view, android.widget.LinearLayout plural_options_layout, android.widget.TextView recruiting_text_view, android.widget.TableLayout table_layout, android.widget.TextView title_text_view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.before_after_text_view = before_after_text_view;
    this.desc_layout = desc_layout;
    this.middle_layout = middle_layout;
    this.notice_layout = notice_layout;
    this.only_text_view = only_text_view;
    this.period_text_view = period_text_view;
    this.plural_options_layout = plural_options_layout;
    this.recruiting_text_view = recruiting_text_view;
    this.table_layout = table_layout;
    this.title_text_view = title_text_view;
  }

  @NonNull
  public static ViewFanshipDetailTicketOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTicketOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout params, and attachToRoot also decides whether the new view is
    // added to it.
    return ViewDataBinding.<ViewFanshipDetailTicketOfficialBinding>inflateInternal(inflater, R.layout.view_fanship_detail_ticket_official, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFanshipDetailTicketOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFanshipDetailTicketOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, with its root layout params
    // unresolved.
    return ViewDataBinding.<ViewFanshipDetailTicketOfficialBinding>inflateInternal(inflater, R.layout.view_fanship_detail_ticket_official, null, false, component);
  }

  public static ViewFanshipDetailTicketOfficialBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFanshipDetailTicketOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that ViewDataBinding builds; the cast narrows it to
    // this abstract type.
    return (ViewFanshipDetailTicketOfficialBinding) bind(component, view, R.layout.view_fanship_detail_ticket_official);
  }
}
