package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for an inner new-contents item; unlike the data binding classes it has no variables
 * and only looks views up by id.
 */
public final class ItemChannelhomeInnerNewContentsBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView boardTv;
   @NonNull
   public final TextView commentTv;
   @NonNull
   public final TextView likeTv;
   @NonNull
   public final TextView nicknameTv;
   @NonNull
   public final TextView playTv;
   @NonNull
   public final ImageView profileIv;
   @NonNull
   public final ImageView thumbnailIv;

   private ItemChannelhomeInnerNewContentsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView boardTv,
      @NonNull TextView commentTv,
      @NonNull TextView likeTv,
      @NonNull TextView nicknameTv,
      @NonNull TextView playTv,
      @NonNull ImageView profileIv,
      @NonNull ImageView thumbnailIv
   ) {
      this.rootView = rootView;
      this.boardTv = boardTv;
      this.commentTv = commentTv;
      this.likeTv = likeTv;
      this.nicknameTv = nicknameTv;
      this.playTv = playTv;
      this.profileIv = profileIv;
      this.thumbnailIv = thumbnailIv;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Each view is looked up in turn, and id records the one being sought so a failure names the
    * first missing view.
    */
   @NonNull
   public static ItemChannelhomeInnerNewContentsBinding bind(@NonNull View rootView) {
      int id = R.id.I5;
      TextView boardTv = rootView.<TextView>findViewById(R.id.I5);
      if (boardTv != null) {
         id = R.id.Id;
         TextView commentTv = rootView.<TextView>findViewById(R.id.Id);
         if (commentTv != null) {
            id = R.id.Iw;
            TextView likeTv = rootView.<TextView>findViewById(R.id.Iw);
            if (likeTv != null) {
               id = R.id.OD;
               TextView nicknameTv = rootView.<TextView>findViewById(R.id.OD);
               if (nicknameTv != null) {
                  id = R.id.KH;
                  TextView playTv = rootView.<TextView>findViewById(R.id.KH);
                  if (playTv != null) {
                     id = R.id.mK;
                     ImageView profileIv = rootView.<ImageView>findViewById(R.id.mK);
                     if (profileIv != null) {
                        id = R.id.BX;
                        ImageView thumbnailIv = rootView.<ImageView>findViewById(R.id.BX);
                        if (thumbnailIv != null) {
                           // The cast assumes the root of layout K6 is a ConstraintLayout; another
                           // root type throws ClassCastException here.
                           return new ItemChannelhomeInnerNewContentsBinding((ConstraintLayout)rootView, boardTv, commentTv, likeTv, nicknameTv, playTv, profileIv, thumbnailIv);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returns null; the message holds the resource name of that
      // missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static ItemChannelhomeInnerNewContentsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemChannelhomeInnerNewContentsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Always inflated unattached so bind receives the item's own root; inflating with attach
      // true would return the parent instead.
      View view = inflater.inflate(R.layout.K6, parent, false);
      // Attaching with a null parent throws NullPointerException, so attachToParent needs a
      // parent.
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}
