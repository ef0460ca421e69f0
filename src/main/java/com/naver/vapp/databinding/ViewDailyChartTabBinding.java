package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Plain view binding for a daily chart tab with no data variables or rebinding.
 */
public final class ViewDailyChartTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tabName;

    private ViewDailyChartTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabName) {
        this.rootView = rootView;
        this.tabName = tabName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDailyChartTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDailyChartTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds it afterwards, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDailyChartTabBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing view fall through to one error path that names the
        // missing ID.
        missingId: {
            id = R.id.qT;
            TextView tabName = rootView.findViewById(id);
            if (tabName == null) {
                break missingId;
            }

            // The cast fails unless the layout root is a ConstraintLayout.
            return new ViewDailyChartTabBinding((ConstraintLayout) rootView, tabName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when the tab name view is absent from the given view tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
