package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Holds the views of one inflated layout; every field is non-null once bind returns.
 */
public final class DialogWriteCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeCheck;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final TextView tvAllowsUsers;

  @NonNull
  public final TextView tvAllowsUsersTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExcludedCountries;

  @NonNull
  public final TextView tvExcludedCountriesTitle;

  @NonNull
  public final TextView tvIncludedCountries;

  @NonNull
  public final TextView tvIncludedCountriesTitle;

  @NonNull
  public final TextView tvNoticeCheck;

  @NonNull
  public final TextView tvTitle;

  private DialogWriteCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoticeCheck, @NonNull ConstraintLayout layoutNotice,
      @NonNull TextView tvAllowsUsers, @NonNull TextView tvAllowsUsersTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvExcludedCountries, @NonNull TextView tvExcludedCountriesTitle,
      @NonNull TextView tvIncludedCountries, @NonNull TextView tvIncludedCountriesTitle,
      @NonNull TextView tvNoticeCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNoticeCheck = ivNoticeCheck;
    this.layoutNotice = layoutNotice;
    this.tvAllowsUsers = tvAllowsUsers;
    this.tvAllowsUsersTitle = tvAllowsUsersTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvExcludedCountries = tvExcludedCountries;
    this.tvExcludedCountriesTitle = tvExcludedCountriesTitle;
    this.tvIncludedCountries = tvIncludedCountries;
    this.tvIncludedCountriesTitle = tvIncludedCountriesTitle;
    this.tvNoticeCheck = tvNoticeCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.g1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteCompleteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id first, so the error names the first view that is missing; the later
    // lookups are then skipped.
    missingId: {
      id = R.id.yt;
      ImageView ivNoticeCheck = rootView.findViewById(R.id.yt);
      if (ivNoticeCheck == null) {
        break missingId;
      }

      id = R.id.Jv;
      ConstraintLayout layoutNotice = rootView.findViewById(R.id.Jv);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.ZZ;
      TextView tvAllowsUsers = rootView.findViewById(R.id.ZZ);
      if (tvAllowsUsers == null) {
        break missingId;
      }

      id = R.id.a00;
      TextView tvAllowsUsersTitle = rootView.findViewById(R.id.a00);
      if (tvAllowsUsersTitle == null) {
        break missingId;
      }

      id = R.id.v00;
      TextView tvCancel = rootView.findViewById(R.id.v00);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.O00;
      TextView tvConfirm = rootView.findViewById(R.id.O00);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.m10;
      TextView tvExcludedCountries = rootView.findViewById(R.id.m10);
      if (tvExcludedCountries == null) {
        break missingId;
      }

      id = R.id.n10;
      TextView tvExcludedCountriesTitle = rootView.findViewById(R.id.n10);
      if (tvExcludedCountriesTitle == null) {
        break missingId;
      }

      id = R.id.J10;
      TextView tvIncludedCountries = rootView.findViewById(R.id.J10);
      if (tvIncludedCountries == null) {
        break missingId;
      }

      id = R.id.K10;
      TextView tvIncludedCountriesTitle = rootView.findViewById(R.id.K10);
      if (tvIncludedCountriesTitle == null) {
        break missingId;
      }

      id = R.id.o20;
      TextView tvNoticeCheck = rootView.findViewById(R.id.o20);
      if (tvNoticeCheck == null) {
        break missingId;
      }

      id = R.id.U30;
      TextView tvTitle = rootView.findViewById(R.id.U30);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout, even when every child view was found.
      return new DialogWriteCompleteBinding((LinearLayout) rootView, ivNoticeCheck, layoutNotice,
          tvAllowsUsers, tvAllowsUsersTitle, tvCancel, tvConfirm, tvExcludedCountries,
          tvExcludedCountriesTitle, tvIncludedCountries, tvIncludedCountriesTitle, tvNoticeCheck,
          tvTitle);
    }
    // Reached only through a break, so id is always the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
