package com.naver.vapp.ui.error

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.ba.BAStoreType
import com.naver.vapp.base.widget.navigator
import com.naver.vapp.databinding.FragmentErrorNormalErrorBinding
import com.naver.vapp.model.vfan.post.Channel
import com.naver.vapp.ui.channeltab.celebstore.CelebStoreFragmentArgs
import com.squareup.moshi.Types

/**
 * Error screen for an API error that carries the channel, membership bundle seqs and product ids
 * the user has not bought, and offers a single buy button.
 */
class NoPurchasesExceptionFragment :
    BaseUIExceptionFragment(R.layout.n2) {

    private val args: NoPurchasesExceptionFragmentArgs by navArgs()

    /**
     * Logs the buy-button click, with ids and types as parallel comma-separated lists so the nth
     * id pairs with the nth type.
     */
    private fun sendClickBALog(channelCode: String?, bundleSeqs: List<Long>?, productIds: List<String>?) {
        // Nothing is logged unless a scene id was passed, though the logged scene is always
        // "article_detail".
        if (args.sceneId == null) return
        val productIdList = arrayListOf<String>()
        val productTypeList = arrayListOf<String>()

        // Bundle seqs go first, then product ids, e.g. seqs [7] and ids ["a"] log ids "7, a" and
        // types "MEMBERSHIP, VLIVE_PLUS".
        if (bundleSeqs != null) {
            productIdList.addAll(bundleSeqs.map { it.toString() })
            productTypeList.addAll(bundleSeqs.map { BAStoreType.MEMBERSHIP.name })
        }

        if (productIds != null) {
            productIdList.addAll(productIds)
            productTypeList.addAll(productIds.map { BAStoreType.VLIVE_PLUS.name })
        }

        BALog()
            .setSceneId("article_detail")
            .setAction(BAAction.CLICK)
            .setClassifier("buy_button")
            .putExtra("channel_code", channelCode ?: "")
            .putExtra("product_id", productIdList.joinToString { it })
            .putExtra("product_type", productTypeList.joinToString { it })
            .saveAndSend()
    }

    /**
     * Same payload as the click log, sent once per view creation as an exposure event.
     */
    private fun sendExposureBALog(channelCode: String?, bundleSeqs: List<Long>?, productIds: List<String>?) {
        if (args.sceneId == null) return
        val productIdList = arrayListOf<String>()
        val productTypeList = arrayListOf<String>()

        if (bundleSeqs != null) {
            productIdList.addAll(bundleSeqs.map { it.toString() })
            productTypeList.addAll(bundleSeqs.map { BAStoreType.MEMBERSHIP.name })
        }

        if (productIds != null) {
            productIdList.addAll(productIds)
            productTypeList.addAll(productIds.map { BAStoreType.VLIVE_PLUS.name })
        }

        BALog()
            .setSceneId("article_detail")
            .setAction(BAAction.EXPOSURE)
            .setClassifier("buy_button")
            .putExtra("channel_code", channelCode ?: "")
            .putExtra("product_id", productIdList.joinToString { it })
            .putExtra("product_type", productTypeList.joinToString { it })
            .saveAndSend()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channel: Channel? =
            args.apiError.getDataObject("channel", Channel::class.java)
        // The element type must be the boxed Long so the parser builds a List of Long objects
        // matching the cast.
        val bundleSeqs: List<Long>? =
            args.apiError.getDataObject(
                "bundleSeqs",
                Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
            ) as List<Long>?
        val productIds: List<String>? =
            args.apiError.getDataObject(
                "productIds",
                Types.newParameterizedType(List::class.java, String::class.java)
            ) as List<String>?

        val binding = dataBinding as FragmentErrorNormalErrorBinding
        val context = view.context

        // Colours are only overridden for the dark theme; otherwise the layout's own colours stay.
        if (darkTheme) {
            val theme = UIExceptionTheme.resolveTheme(
                context,
                darkTheme, true
            )
            binding.rootLayout.setBackgroundColor(theme.backgroundColor)
            binding.tvTitle.setTextColor(theme.descriptionColor)
            binding.tvContent.setTextColor(theme.descriptionColor)
            binding.button.setTextColor(theme.actionButtonColor)
            binding.button.background = theme.actionButtonBackground
        }

        val message = args.apiError.message
        binding.tvTitle.visibility = View.GONE
        binding.tvContent.text = message
        binding.button.visibility = View.VISIBLE
        binding.button.setText(R.string.x1)
        binding.button.setOnClickListener {

            // A missing list counts as zero items.
            val bundleSeqsSize = bundleSeqs?.size ?: 0
            val productIdsSize = productIds?.size ?: 0
            // More than one item in total, across both lists, opens the channel's store page; an
            // empty channel code is passed when the channel is missing.
            if (bundleSeqsSize + productIdsSize > 1) {
                globalViewModel.openWithBundle(
                    CelebStoreFragmentArgs(
                        channelCode = channel?.channelCode.orEmpty()
                    )
                        .toBundle()
                )
            } else {
                // Exactly one item: membership is checked first and opens its bundle by its seq.
                if (!bundleSeqs.isNullOrEmpty()) {
                    navigator.navigateWithType(
                        R.id.Dl,
                        bundle = bundleOf(
                            "bundleSeq" to bundleSeqs[0]
                        )
                    )
                } else if (!productIds.isNullOrEmpty()) {
                    // The product id itself is passed as the channel to open.
                    navigator.openChannel(productIds[0])
                }
            }
            // The click is logged even when both lists are empty and no navigation happened.
            sendClickBALog(channel?.channelCode, bundleSeqs, productIds)
        }
        sendExposureBALog(channel?.channelCode, bundleSeqs, productIds)
    }
}
