package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Binds the comment row that holds the retry and delete icons.
 */
public final class IncDialogCommentRetryOrDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView retry;

    private IncDialogCommentRetryOrDeleteBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView delete, @NonNull ImageView retry) {
        this.root = rootView;
        this.delete = delete;
        this.retry = retry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncDialogCommentRetryOrDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncDialogCommentRetryOrDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws NullPointerException at the addView below.
        View root = inflater.inflate(R.layout.Q4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncDialogCommentRetryOrDeleteBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Delete is checked before retry, so when both are absent the error names delete.
            id = R.id.hg;
            ImageView delete = rootView.findViewById(R.id.hg);
            if (delete == null) {
                break missingId;
            }
            id = R.id.aM;
            ImageView retry = rootView.findViewById(R.id.aM);
            if (retry == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new IncDialogCommentRetryOrDeleteBinding((LinearLayout) rootView, delete, retry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
