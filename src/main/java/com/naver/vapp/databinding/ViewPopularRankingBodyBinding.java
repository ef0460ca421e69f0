package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;

/**
 * Binding for the popular ranking body; it binds no variables and only exposes its views.
 */
public abstract class ViewPopularRankingBodyBinding extends ViewDataBinding {
	@NonNull
	public final AlphaPressedImageView rankingQuestionMark;
	@NonNull
	public final TextView rankingTitle;
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Argument order must match the order the subclass passes binding slots in: question mark,
	 * title, list.
	 */
	public ViewPopularRankingBodyBinding(Object _bindingComponent, View _root,
			int _localFieldCount, AlphaPressedImageView rankingQuestionMark, TextView rankingTitle,
			RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rankingQuestionMark = rankingQuestionMark;
		this.rankingTitle = rankingTitle;
		this.recyclerView = recyclerView;
	}

	@NonNull
	public static ViewPopularRankingBodyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPopularRankingBodyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// Cast assumes R.layout.wh maps to this binding class.
		return (ViewPopularRankingBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wh, root, attachToRoot, component);
	}

	@NonNull
	public static ViewPopularRankingBodyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPopularRankingBodyBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates without a parent, so layout params from a container are not applied.
		return (ViewPopularRankingBodyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.wh, null, false, component);
	}

	public static ViewPopularRankingBodyBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewPopularRankingBodyBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The view has to be the root of an R.layout.wh hierarchy for the cast to hold.
		return (ViewPopularRankingBodyBinding)ViewDataBinding.bind(component, view, R.layout.wh);
	}
}
