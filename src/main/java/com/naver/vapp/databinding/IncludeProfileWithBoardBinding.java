package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.profile.Member;

/**
 * Binding for the layout R.layout.p5, exposing its five views and three bindable variables; the
 * Impl subclass supplies the setters and the bind logic.
 */
public abstract class IncludeProfileWithBoardBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout boardNameTable;

  @NonNull
  public final TextView boardTv;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ProfileImageView profileIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Read by the bindings to fill timeTv; null is passed through to the converter unchanged.
   */
  @Bindable
  public Long mCreatedAt;

  @Bindable
  public Board mBoard;

  @Bindable
  public Member mAuthor;

  public IncludeProfileWithBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout boardNameTable, TextView boardTv, TextView nicknameTv, ProfileImageView profileIv,
      TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardNameTable = boardNameTable;
    this.boardTv = boardTv;
    this.nicknameTv = nicknameTv;
    this.profileIv = profileIv;
    this.timeTv = timeTv;
  }

  /**
   * Setting a variable marks it dirty; the views update on the next rebind, not at once.
   */
  public abstract void setCreatedAt(@Nullable Long createdAt);

  @Nullable
  public Long getCreatedAt() {
    return mCreatedAt;
  }

  public abstract void setBoard(@Nullable Board board);

  @Nullable
  public Board getBoard() {
    return mBoard;
  }

  public abstract void setAuthor(@Nullable Member author);

  @Nullable
  public Member getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static IncludeProfileWithBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeProfileWithBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach=false mean layout params from a parent are not applied.
    return ViewDataBinding.<IncludeProfileWithBoardBinding>inflateInternal(inflater, R.layout.p5, null, false, component);
  }

  @NonNull
  public static IncludeProfileWithBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeProfileWithBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeProfileWithBoardBinding>inflateInternal(inflater, R.layout.p5, root, attachToRoot, component);
  }

  /**
   * The view must be the root of R.layout.p5, otherwise binding fails.
   */
  public static IncludeProfileWithBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeProfileWithBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding DataBinding returns for R.layout.p5; a view from another layout makes
    // this cast fail.
    return (IncludeProfileWithBoardBinding)bind(component, view, R.layout.p5);
  }
}
