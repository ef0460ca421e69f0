package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.profile.Member;

/**
 * This exposes the views of layout i9 plus a bindable member. In this class only getMember reads
 * mMember.
 */
public abstract class ItemWritingPostTitleBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout boardArea;
	@NonNull
	public final EditText editTitle;
	@NonNull
	public final ImageView ivCeleb;
	@NonNull
	public final ImageView ivStaff;
	@NonNull
	public final ProfileImageView profileImageView;
	@NonNull
	public final TextView tvUserName;

	@Bindable
	public Member mMember;

	/**
	 * The argument order fixes which array slot feeds each field, so it must match the cast order
	 * in the subclass.
	 */
	public ItemWritingPostTitleBinding (Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout boardArea
		, EditText editTitle
		, ImageView ivCeleb
		, ImageView ivStaff
		, ProfileImageView profileImageView
		, TextView tvUserName
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.boardArea = boardArea;
		this.editTitle = editTitle;
		this.ivCeleb = ivCeleb;
		this.ivStaff = ivStaff;
		this.profileImageView = profileImageView;
		this.tvUserName = tvUserName;
	}

	/**
	 * Subclasses decide whether setting member triggers a rebind.
	 */
	public abstract void setMember(@Nullable Member Member);

	@Nullable
	public Member getMember() {
		return mMember;
	}

	@NonNull
	public static ItemWritingPostTitleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ItemWritingPostTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
																						boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostTitleBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable ViewGroup root, boolean attachToRoot,
																						 @Nullable Object component) {
		// The layout id i9 must match the one used in fromView.
		return (ItemWritingPostTitleBinding)inflateInternal(inflater, R.layout.i9, root, attachToRoot, component);
	}
	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@NonNull
	@Deprecated
	public static ItemWritingPostTitleBinding inflate(@NonNull LayoutInflater inflater,
																						 @Nullable Object component) {
		return (ItemWritingPostTitleBinding)inflateInternal(inflater, R.layout.i9, null, false, component);
	}

	/**
	 * A view from a different layout would fail at the cast in the overload below.
	 */
	public static ItemWritingPostTitleBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 */
	@Deprecated
	public static ItemWritingPostTitleBinding bind(@NonNull View view, @Nullable Object component
	) {
		return (ItemWritingPostTitleBinding)bind(component, view, R.layout.i9);
	}
}
