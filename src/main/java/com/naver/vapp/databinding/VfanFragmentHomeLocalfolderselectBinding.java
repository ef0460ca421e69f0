package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Holds the views of layout R.layout.ud, rooted at a RelativeLayout; fields are non-null after
 * bind().
 */
public final class VfanFragmentHomeLocalfolderselectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final VfanViewToolbarAttachCountBinding toolbarLayout;

  private VfanFragmentHomeLocalfolderselectBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull VfanViewToolbarAttachCountBinding toolbarLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VfanFragmentHomeLocalfolderselectBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so the thrown message names the view that was not found.
    missingId: {
      id = R.id.gx;
      ListView listView = rootView.findViewById(R.id.gx);
      if (listView == null) {
        break missingId;
      }

      id = R.id.KY;
      View toolbar = rootView.findViewById(R.id.KY);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound separately from its own root view.
      VfanViewToolbarAttachCountBinding toolbarLayout = VfanViewToolbarAttachCountBinding.bind(toolbar);

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new VfanFragmentHomeLocalfolderselectBinding((RelativeLayout) rootView, listView,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VfanFragmentHomeLocalfolderselectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VfanFragmentHomeLocalfolderselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() receives the layout root, then attaches by hand if asked.
    View root = inflater.inflate(R.layout.ud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
