package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * View binding for R.layout.tj. bind() looks up all five views by id and throws if any is absent.
 */
public final class ViewWatchNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout noticeBgHolder;

  @NonNull
  public final AlphaPressedImageView noticeClose;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final ScrollView noticeScroll;

  @NonNull
  public final LinearLayout noticeTextHolder;

  private ViewWatchNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noticeBgHolder, @NonNull AlphaPressedImageView noticeClose,
      @NonNull TextView noticeContent, @NonNull ScrollView noticeScroll,
      @NonNull LinearLayout noticeTextHolder) {
    this.rootView = rootView;
    this.noticeBgHolder = noticeBgHolder;
    this.noticeClose = noticeClose;
    this.noticeContent = noticeContent;
    this.noticeScroll = noticeScroll;
    this.noticeTextHolder = noticeTextHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWatchNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWatchNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a non-null parent only supplies LayoutParams. The view is added afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWatchNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.FE;
      RelativeLayout noticeBgHolder = rootView.findViewById(R.id.FE);
      if (noticeBgHolder == null) {
        break missingId;
      }

      id = R.id.GE;
      AlphaPressedImageView noticeClose = rootView.findViewById(R.id.GE);
      if (noticeClose == null) {
        break missingId;
      }

      id = R.id.IE;
      TextView noticeContent = rootView.findViewById(R.id.IE);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.ME;
      ScrollView noticeScroll = rootView.findViewById(R.id.ME);
      if (noticeScroll == null) {
        break missingId;
      }

      id = R.id.NE;
      LinearLayout noticeTextHolder = rootView.findViewById(R.id.NE);
      if (noticeTextHolder == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewWatchNoticeBinding((RelativeLayout) rootView, noticeBgHolder, noticeClose,
          noticeContent, noticeScroll, noticeTextHolder);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
