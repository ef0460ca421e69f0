package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

import java.util.Objects;

/**
 * View binding for R.layout.view_comment_input_on_video. The layout's views are inflated directly
 * into a parent, and that parent then serves as the root.
 */
public final class ViewCommentInputOnVideoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dummyKeyboard;

  @NonNull
  public final EditText viewCommentInputEdit;

  @NonNull
  public final ImageView viewCommentInputEditBlockIcon;

  @NonNull
  public final FrameLayout viewCommentInputOpenModeControls;

  @NonNull
  public final LinearLayout viewCommentInputOpenModeLayout;

  @NonNull
  public final AlphaPressedImageView viewCommentInputOpenModeSticker;

  @NonNull
  public final TextView viewCommentInputSend;

  /**
   * Only bind calls this, after every view has been checked for null.
   */
  private ViewCommentInputOnVideoBinding(@NonNull View rootView, @NonNull View dummyKeyboard,
      @NonNull EditText viewCommentInputEdit, @NonNull ImageView viewCommentInputEditBlockIcon,
      @NonNull FrameLayout viewCommentInputOpenModeControls,
      @NonNull LinearLayout viewCommentInputOpenModeLayout,
      @NonNull AlphaPressedImageView viewCommentInputOpenModeSticker,
      @NonNull TextView viewCommentInputSend) {
    this.rootView = rootView;
    this.dummyKeyboard = dummyKeyboard;
    this.viewCommentInputEdit = viewCommentInputEdit;
    this.viewCommentInputEditBlockIcon = viewCommentInputEditBlockIcon;
    this.viewCommentInputOpenModeControls = viewCommentInputOpenModeControls;
    this.viewCommentInputOpenModeLayout = viewCommentInputOpenModeLayout;
    this.viewCommentInputOpenModeSticker = viewCommentInputOpenModeSticker;
    this.viewCommentInputSend = viewCommentInputSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required, because the views are attached to it and it becomes getRoot(). A null
   * parent throws NullPointerException with the message "parent".
   */
  @NonNull
  public static ViewCommentInputOnVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflating into parent returns parent, so bind searches from there. If parent already holds
    // views with these ids, findViewById returns whichever it meets first.
    inflater.inflate(R.layout.view_comment_input_on_video, parent);
    return bind(parent);
  }

  /**
   * Looks up every required view under rootView in declaration order. It throws
   * NullPointerException naming the first one not found.
   */
  @NonNull
  public static ViewCommentInputOnVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id first, so after a break id holds the one that failed.
    missingId: {
      id = R.id.dummy_keyboard;
      View dummyKeyboard = rootView.findViewById(id);
      if (dummyKeyboard == null) {
        break missingId;
      }

      id = R.id.view_comment_input_edit;
      EditText viewCommentInputEdit = rootView.findViewById(id);
      if (viewCommentInputEdit == null) {
        break missingId;
      }

      id = R.id.view_comment_input_edit_block_icon;
      ImageView viewCommentInputEditBlockIcon = rootView.findViewById(id);
      if (viewCommentInputEditBlockIcon == null) {
        break missingId;
      }

      id = R.id.view_comment_input_open_mode_controls;
      FrameLayout viewCommentInputOpenModeControls = rootView.findViewById(id);
      if (viewCommentInputOpenModeControls == null) {
        break missingId;
      }

      id = R.id.view_comment_input_open_mode_layout;
      LinearLayout viewCommentInputOpenModeLayout = rootView.findViewById(id);
      if (viewCommentInputOpenModeLayout == null) {
        break missingId;
      }

      id = R.id.view_comment_input_open_mode_sticker;
      AlphaPressedImageView viewCommentInputOpenModeSticker = rootView.findViewById(id);
      if (viewCommentInputOpenModeSticker == null) {
        break missingId;
      }

      id = R.id.view_comment_input_send;
      TextView viewCommentInputSend = rootView.findViewById(id);
      if (viewCommentInputSend == null) {
        break missingId;
      }

      return new ViewCommentInputOnVideoBinding(rootView, dummyKeyboard, viewCommentInputEdit,
          viewCommentInputEditBlockIcon, viewCommentInputOpenModeControls,
          viewCommentInputOpenModeLayout, viewCommentInputOpenModeSticker, viewCommentInputSend);
    }
    // getResourceName yields package:id/entry. For example, a missing send view gives a message
    // ending in ":id/view_comment_input_send".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
