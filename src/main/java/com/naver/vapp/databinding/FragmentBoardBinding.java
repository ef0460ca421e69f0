package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ChannelHomeCoverImageView;
import com.naver.vapp.ui.channeltab.channelhome.board.BoardViewModel;
import com.naver.vapp.ui.channeltab.channelhome.board.drawer.BoardDrawerViewModel;

/**
 * Binding for the board layout R.layout.t1 with a board view model and a drawer view model;
 * subclasses implement the setters.
 */
public abstract class FragmentBoardBinding extends ViewDataBinding {

	/**
	 * Both variables are null until set and may be set to null again.
	 */
	@Bindable
	@Nullable
	public BoardViewModel mViewModel;

	@Bindable
	@Nullable
	public BoardDrawerViewModel mDrawerViewModel;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final TextView boardTitle;

	@NonNull
	public final RecyclerView contentList;

	@NonNull
	public final ChannelHomeCoverImageView coverImage;

	@NonNull
	public final ImageView drawerButton;

	@NonNull
	public final FrameLayout exceptionLayout;

	@NonNull
	public final TextView channelName;

	@NonNull
	public final SwipeRefreshLayout swipeRefreshLayout;

	@NonNull
	public final Toolbar toolbar;

	/**
	 * Parameter names differ from field names; the constructor maps them, for example imgDrawer to
	 * drawerButton and tvChannelName to channelName.
	 */
	public FragmentBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView backBtn, ChannelHomeCoverImageView coverImageView,
			FrameLayout exceptionLayout, ImageView imgDrawer,
			RecyclerView rvContentList, SwipeRefreshLayout swipeRefreshLayout,
			Toolbar toolbar, TextView tvBoardTitle, TextView tvChannelName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backButton = backBtn;
		this.coverImage = coverImageView;
		this.exceptionLayout = exceptionLayout;
		this.drawerButton = imgDrawer;
		this.contentList = rvContentList;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.toolbar = toolbar;
		this.boardTitle = tvBoardTitle;
		this.channelName = tvChannelName;
	}

	/**
	 * Implementations store the value and schedule a rebind.
	 */
	public abstract void setViewModel(@Nullable BoardViewModel viewModel);

	@Nullable
	public BoardViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setDrawerViewModel(@Nullable BoardDrawerViewModel drawerViewModel);

	@Nullable
	public BoardDrawerViewModel getDrawerViewModel() {
		return mDrawerViewModel;
	}

	@NonNull
	public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent,
			@Nullable Object bindingComponent) {
		// attachToParent applies only when parent is non-null.
		return (FragmentBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t1, parent, attachToParent, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object bindingComponent) {
		return (FragmentBoardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t1, null, false, bindingComponent);
	}

	public static FragmentBoardBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentBoardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// view must be the root of an R.layout.t1 hierarchy.
		return (FragmentBoardBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.t1);
	}
}
