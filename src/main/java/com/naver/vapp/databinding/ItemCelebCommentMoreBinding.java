package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * View binding for R.layout.i6: it finds views by id, with no data binding or rebinds.
 */
public final class ItemCelebCommentMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout celebCommentMoreContainer;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCelebCommentMore;

    private ItemCelebCommentMoreBinding(@NonNull LinearLayout rootView2, @NonNull LinearLayout celebCommentMoreContainer2, @NonNull ImageView ivMore2, @NonNull TextView tvCelebCommentMore2) {
        this.rootView = rootView2;
        this.celebCommentMoreContainer = celebCommentMoreContainer2;
        this.ivMore = ivMore2;
        this.tvCelebCommentMore = tvCelebCommentMore2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCelebCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCelebCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so parent layout params apply while adding stays in
        // attachToParent's control.
        View root = inflater.inflate(R.layout.i6, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be the LinearLayout; any other root type fails the cast.
     */
    @NonNull
    public static ItemCelebCommentMoreBinding bind(@NonNull View rootView2) {
        int missingId;
        // The lookups run in order, and the first id that is missing is the one reported.
        LinearLayout currentID_celebCommentMore_more_container = (LinearLayout) rootView2.findViewById(R.id.H9);
        if (currentID_celebCommentMore_more_container != null) {
            ImageView currentID_celebComment_more_iv_more = (ImageView) rootView2.findViewById(R.id.ut);
            if (currentID_celebComment_more_iv_more != null) {
                TextView currentID_celebComment_tv_Comment_more = (TextView) rootView2.findViewById(R.id.w00);
                TextView textView = currentID_celebComment_tv_Comment_more;
                if (currentID_celebComment_tv_Comment_more != null) {
                    return new ItemCelebCommentMoreBinding((LinearLayout) rootView2, currentID_celebCommentMore_more_container, currentID_celebComment_more_iv_more, textView);
                }
                missingId = R.id.w00;
            } else {
                missingId = R.id.ut;
            }
        } else {
            missingId = R.id.H9;
        }
        // Fails fast with the resource name of the first missing view rather than returning a
        // partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(missingId)));
    }
}
