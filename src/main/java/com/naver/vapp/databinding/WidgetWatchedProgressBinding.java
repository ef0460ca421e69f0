package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

import java.util.Objects;

/**
 * Binds a merge-style layout with a single ProgressBar; the root is the parent the bar was merged
 * into.
 */
public final class WidgetWatchedProgressBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ProgressBar watchedProgress;

    private WidgetWatchedProgressBinding(@NonNull View rootView, @NonNull ProgressBar watchedProgress) {
        this.rootView = rootView;
        this.watchedProgress = watchedProgress;
    }

    @NonNull
    public static WidgetWatchedProgressBinding bind(@NonNull View view) {
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.watchedProgress);
        if (progressBar != null) {
            return new WidgetWatchedProgressBinding(view, progressBar);
        }
        // With one required view the id is known, so no tracking variable is needed for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.watchedProgress)));
    }

    @NonNull
    public static WidgetWatchedProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Parent is mandatory since the layout has no root of its own to return.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.widget_watched_progress, viewGroup);
        // bind searches the whole parent, so a same-id view already in the parent could be found
        // instead of the new one.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
