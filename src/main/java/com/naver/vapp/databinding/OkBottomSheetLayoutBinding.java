package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * The class holding the binding reference of the OK bottom sheet layout.
 */
public final class OkBottomSheetLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final LinearLayout bottomSheet;

	@NonNull
	public final ConstraintLayout layoutHandleContainer;

	@NonNull
	public final TextView okButton;

	@NonNull
	public final View okButtonLine;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final View viewHandle;

	@NonNull
	public final View viewOutside;

	private OkBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout bottomSheet, @NonNull ConstraintLayout layoutHandleContainer,
			@NonNull TextView okButton, @NonNull View okButtonLine,
			@NonNull RecyclerView recyclerView, @NonNull View viewHandle,
			@NonNull View viewOutside) {
		this.root = rootView;
		this.bottomSheet = bottomSheet;
		this.layoutHandleContainer = layoutHandleContainer;
		this.okButton = okButton;
		this.okButtonLine = okButtonLine;
		this.recyclerView = recyclerView;
		this.viewHandle = viewHandle;
		this.viewOutside = viewOutside;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static OkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates without a parent, so layout params from the root tag are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static OkBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// R.layout.Qb must have a ConstraintLayout root, since bind casts rootView to
		// ConstraintLayout.
		int resId = R.layout.Qb;
		// Inflating with attachToRoot false and adding the view by hand keeps the returned root
		// the inflated layout itself, which bind needs.
		View root = inflater.inflate(resId, parent, false);
		// When attachToParent is true, parent must be non-null or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OkBottomSheetLayoutBinding bind(@NonNull View rootView) {
		// Each lookup records its id so a missing view can be reported by name.
		int id;
		// Any failed lookup breaks out of this block with id still holding the view that was
		// missing, so the report names that one view.
		missingId: {
			id = R.id.h6;
			LinearLayout bottomSheet = rootView.findViewById(id);
			if (bottomSheet == null) {
				break missingId;
			}

			id = R.id.yv;
			ConstraintLayout layoutHandleContainer = rootView.findViewById(id);
			if (layoutHandleContainer == null) {
				break missingId;
			}

			id = R.id.ZE;
			TextView okButton = rootView.findViewById(id);
			if (okButton == null) {
				break missingId;
			}

			id = R.id.aF;
			View okButtonLine = rootView.findViewById(id);
			if (okButtonLine == null) {
				break missingId;
			}

			id = R.id.pL;
			RecyclerView recyclerView = rootView.findViewById(id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.G50;
			View viewHandle = rootView.findViewById(id);
			if (viewHandle == null) {
				break missingId;
			}

			id = R.id.N50;
			View viewOutside = rootView.findViewById(id);
			if (viewOutside == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the bound view is not a ConstraintLayout.
			return new OkBottomSheetLayoutBinding((ConstraintLayout) rootView, bottomSheet,
					layoutHandleContainer, okButton, okButtonLine, recyclerView, viewHandle,
					viewOutside);
		}
		// Reached only when a lookup failed; the resource name turns the numeric id into a
		// readable message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
