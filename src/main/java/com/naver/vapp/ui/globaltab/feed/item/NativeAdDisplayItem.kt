package com.naver.vapp.ui.globaltab.feed.item

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.naver.vapp.R
import com.naver.vapp.base.groupie.TaggedItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.databinding.GlobalAdGfpNativeAdViewBinding
import com.naver.vapp.ui.gfp.NativeAdDisplay
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class NativeAdDisplayItem(val model: NativeAdDisplay, private val tag: String? = null) :
	BindableItem<GlobalAdGfpNativeAdViewBinding>(), TaggedItem {

	override fun bind(viewBinding: GlobalAdGfpNativeAdViewBinding, position: Int) {
		viewBinding.apply {
			nativeAdDisplay = model
			// nativeAdDisplay is set first and pending bindings run only after the native ad views
			// are filled in.
			bindNativeAd(this)
			executePendingBindings()
		}
	}

	override fun initializeViewBinding(view: View): GlobalAdGfpNativeAdViewBinding {
		return GlobalAdGfpNativeAdViewBinding.bind(view)
	}

	override fun unbind(viewHolder: GroupieViewHolder<GlobalAdGfpNativeAdViewBinding>) {
		// Cancel any pending icon load so a recycled view never gets a late icon from an earlier
		// ad.
		Glide.with(viewHolder.binding.context).clear(viewHolder.binding.adAppIcon)
		super.unbind(viewHolder)
	}

	private fun bindNativeAd(binder: GlobalAdGfpNativeAdViewBinding) {
		val nativeAdView = binder.nativeAdView
		val nativeAd = model.nativeAd

		// You need to populate the nativeAdView with its assets.
		nativeAdView.apply {
			assetsContainer = binder.assetsContainer

			mediaView = binder.adMedia
			adChoicesView = binder.adChoicesView
			iconView = binder.adAppIcon
			titleView = binder.adHeadline
			bodyView = binder.adBody
			callToActionView = binder.adCallToAction
			advertiserView = binder.adAdvertiser
			socialContextView = binder.adSocialContext
		}

		binder.adHeadline.text = nativeAd.title
		binder.adBody.text = nativeAd.body
		binder.adCallToAction.text = nativeAd.callToAction
		binder.adAdvertiser.text = nativeAd.advertiserName

		// A null socialContext hides the view and leaves its old text untouched.
		binder.adSocialContext.visibility = nativeAd.socialContext?.let {
			binder.adSocialContext.text = it
			View.VISIBLE
		} ?: run {
			View.GONE
		}

		// No icon or no icon URI hides the view and starts no image load.
		binder.adAppIcon.visibility = nativeAd.icon?.uri?.let {
			Glide.with(binder.context)
				.load(it)
				.apply(RequestOptions().centerCrop())
				.into(binder.adAppIcon)
			View.VISIBLE
		} ?: run {
			View.GONE
		}
		// Set the native ad only after all asset views have been assigned.
		nativeAdView.setNativeAd(nativeAd)
	}

	override fun getTag(): String {
		// Falls back to a fixed tag when none was passed in.
		return tag ?: "item_native_ad"
	}

	override fun getLayout(): Int = R.layout.global_ad_gfp_native_ad_view
}
