package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for layout l7, whose root is a FrameLayout holding one required TextView.
 */
public final class ItemCommentMoreRepliesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvCommentMoreReplies;

    private ItemCommentMoreRepliesBinding(@NonNull FrameLayout rootView2, @NonNull TextView tvCommentMoreReplies2) {
        this.rootView = rootView2;
        this.tvCommentMoreReplies = tvCommentMoreReplies2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommentMoreRepliesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentMoreRepliesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens below so that one code
        // path ends in bindView.
        View root = layoutInflater.inflate(R.layout.l7, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentMoreRepliesBinding bind(@NonNull View rootView2) {
        // The cast of rootView2 assumes the layout root is a FrameLayout.
        TextView tvCommentMoreReplies2 = (TextView) rootView2.findViewById(R.id.M00);
        if (tvCommentMoreReplies2 != null) {
            return new ItemCommentMoreRepliesBinding((FrameLayout) rootView2, tvCommentMoreReplies2);
        }
        // A missing child throws at once rather than producing a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.M00)));
    }
}
