package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.PostContentWebView;
import com.naver.vapp.base.widget.vfan.PostContentWebViewHolder;
import com.naver.vapp.ui.post.common.model.PostContentModel;

/**
 * Binding for a post content web view and its holder; two variables, a listener and a content
 * model.
 */
public abstract class ViewPostContentWebviewBinding extends ViewDataBinding {
	@NonNull
	public final PostContentWebView contentWebView;
	@NonNull
	public final PostContentWebViewHolder webviewHolder;
	@Bindable
	public PostContentWebViewHolder.PostContentWebViewListener mWebViewListener;
	@Bindable
	public PostContentModel mContentModel;

	/**
	 * The parameter is named contentWebview but is stored as contentWebView; the order of webview
	 * then holder must match the subclass.
	 */
	public ViewPostContentWebviewBinding(Object _bindingComponent, View _root,
			int _localFieldCount, PostContentWebView contentWebview,
			PostContentWebViewHolder webviewHolder) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentWebView = contentWebview;
		this.webviewHolder = webviewHolder;
	}

	/**
	 * Implementations are expected to mark this dirty and rebind; the value may be null.
	 */
	public abstract void setWebViewListener(@Nullable PostContentWebViewHolder.PostContentWebViewListener webViewListener);

	@Nullable
	public PostContentWebViewHolder.PostContentWebViewListener getWebViewListener() {
		return mWebViewListener;
	}

	/**
	 * The content model may be null; views take it on the next binding pass.
	 */
	public abstract void setContentModel(@Nullable PostContentModel contentModel);

	@Nullable
	public PostContentModel getContentModel() {
		return mContentModel;
	}

	@NonNull
	public static ViewPostContentWebviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPostContentWebviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component) {
		// Cast assumes R.layout.yh inflates to this binding class.
		return (ViewPostContentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.yh, root, attachToRoot, component);
	}

	@NonNull
	public static ViewPostContentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ViewPostContentWebviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates detached, with no parent layout params.
		return (ViewPostContentWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.yh, null, false, component);
	}

	public static ViewPostContentWebviewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ViewPostContentWebviewBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The view must be the root of an R.layout.yh hierarchy.
		return (ViewPostContentWebviewBinding)ViewDataBinding.bind(component, view, R.layout.yh);
	}
}
