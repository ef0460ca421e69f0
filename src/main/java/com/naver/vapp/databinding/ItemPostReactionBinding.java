package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Plain view binding for R.layout.W7: like, comment and share icons with their counts. There is no
 * data binding or rebind cycle.
 */
public final class ItemPostReactionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView likeCheckBox;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView likeCount;

    private ItemPostReactionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cbPostLike,
                                    @NonNull ImageView imgPostComment,
                                    @NonNull ImageView imgShare,
                                    @NonNull TextView tvPostCommentCount,
                                    @NonNull TextView tvPostLikeCount) {
        this.rootView = rootView;
        this.likeCheckBox = cbPostLike;
        this.commentIcon = imgPostComment;
        this.shareIcon = imgShare;
        this.commentCount = tvPostCommentCount;
        this.likeCount = tvPostLikeCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostReactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostReactionBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the view is added by hand only when asked. A null parent
        // together with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.W7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostReactionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run one after another. Before each one, id is set so a failure can name the
        // first view that is missing.
        missingId: {
            id = R.id.s9;
            ImageView cbPostLike = rootView.findViewById(R.id.s9);
            if (cbPostLike != null) {
                id = R.id.nr;
                ImageView imgPostComment = rootView.findViewById(R.id.nr);
                if (imgPostComment != null) {
                    id = R.id.rr;
                    ImageView imgShare = rootView.findViewById(R.id.rr);
                    if (imgShare != null) {
                        id = R.id.C20;
                        TextView tvPostCommentCount = rootView.findViewById(R.id.C20);
                        if (tvPostCommentCount != null) {
                            id = R.id.D20;
                            TextView tvPostLikeCount = rootView.findViewById(R.id.D20);
                            if (tvPostLikeCount != null) {
                                // The cast assumes the layout root is a RelativeLayout.
                                return new ItemPostReactionBinding((RelativeLayout) rootView, cbPostLike,
                                        imgPostComment, imgShare, tvPostCommentCount, tvPostLikeCount);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; the resource name makes the exception message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
