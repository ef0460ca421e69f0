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
 * View binding for R.layout.ch. It holds only references to the layout's views and no binding
 * logic.
 */
public final class ViewPaidLiveDevicesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView device1;

    @NonNull
    public final TextView device2;

    @NonNull
    public final TextView deviceListTitle;

    @NonNull
    public final ImageView dot1;

    @NonNull
    public final ImageView dot2;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private ViewPaidLiveDevicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView device1, @NonNull TextView device2, @NonNull TextView deviceListTitle,
            @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull TextView message,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.device1 = device1;
        this.device2 = device2;
        this.deviceListTitle = deviceListTitle;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaidLiveDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPaidLiveDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated without attaching, and it is added by hand afterwards so
        // that layout params still come from the parent. Passing attachToParent true with a null
        // parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.ch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPaidLiveDevicesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, it names the first view that was
            // missing.
            id = R.id.Ug;
            TextView device1 = rootView.findViewById(R.id.Ug);
            if (device1 == null) {
                break missingId;
            }

            id = R.id.Vg;
            TextView device2 = rootView.findViewById(R.id.Vg);
            if (device2 == null) {
                break missingId;
            }

            id = R.id.Wg;
            TextView deviceListTitle = rootView.findViewById(R.id.Wg);
            if (deviceListTitle == null) {
                break missingId;
            }

            id = R.id.Kh;
            ImageView dot1 = rootView.findViewById(R.id.Kh);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.Lh;
            ImageView dot2 = rootView.findViewById(R.id.Lh);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.hz;
            TextView message = rootView.findViewById(R.id.hz);
            if (message == null) {
                break missingId;
            }

            id = R.id.ZX;
            TextView title = rootView.findViewById(R.id.ZX);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException.
            return new ViewPaidLiveDevicesBinding((ConstraintLayout) rootView, device1, device2,
                    deviceListTitle, dot1, dot2, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error names the resource ID of the missing view, which points to a mismatch between
        // the layout and this binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
