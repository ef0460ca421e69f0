package com.naver.vapp.ui.globaltab.more.store.sticker.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.R
import com.naver.vapp.base.AppTimeUtils
import com.naver.vapp.base.util.getCurrency
import com.naver.vapp.base.util.getOriginalPrice
import com.naver.vapp.base.util.getPrice
import com.naver.vapp.base.util.getPriceText
import com.naver.vapp.base.util.isCoinAvailable
import com.naver.vapp.base.widget.StickerImageView
import com.naver.vapp.shared.util.TimeUtils
import com.naver.vapp.ui.globaltab.more.store.stick.NoIfTry

/**
 * Binds one V2StickerInfo to a sticker store card; every property reads the current model on each
 * access and caches nothing.
 */
class StickerInfoUkeBinder : ViewModel<V2StickerInfo>() {

    override fun onCreate() {
        super.onCreate()
        // The default image is set once the view exists, so the thumbnail has something to show
        // before the real image loads.
        val thumbnailView = view.findViewById<StickerImageView>(R.id.VR)
        thumbnailView.setDefaultImage(R.drawable.Lv)
    }

    val stickerName: String
        get() = if (model.stickerPack.vStoreStickers != null && model.stickerPack.vStoreStickers.size > 0) {
            model.stickerPack.vStoreStickers[0].name
        } else {
            ""
        }

    val stickersVisibility: Int
        get() = if (model.stickerPack.vStoreStickers != null && model.stickerPack.vStoreStickers.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val packTitle: Spanned
        get() {
            return SpannableString("" + model.stickerPack.packTitle)
        }

    val expirationText: String?
        get() {
            // The first right that has not expired decides the text, either the infinite-use label
            // or "~ " plus the formatted expiry date. Expired rights are skipped.
            if (model.stickerPack.rights != null && model.stickerPack.rights.size > 0) {
                for (right in model.stickerPack.rights) {
                    if (!right.expired) {
                        return if (right.isInfinite) {
                            getString(R.string.fS)
                        } else
                            "~ " + TimeUtils.formatExpireDate(TimeUtils.parseAnyDate(right.useExpireYmdt))
                    }
                }
            }
            // With no live right, non-promotion packs show the period of their first price policy,
            // and promotion packs show the period of their first addition ticket.
            if (!model.stickerPack.promotionYn) {
                if (model.stickerPack.pricePolicies != null && model.stickerPack.pricePolicies.size > 0) {
                    val pricePolicy = model.stickerPack.pricePolicies[0]
                    return AppTimeUtils.formatPeriod(pricePolicy.periodUnit, pricePolicy.periodAmount)
                }
            } else {
                if (model.stickerPack.parentAdditionTickets != null && model.stickerPack.parentAdditionTickets.size >= 1) {
                    val ticket = model.stickerPack.parentAdditionTickets[0]
                    return AppTimeUtils.formatPeriod(ticket.additionPeriodUnit, ticket.additionPeriodAmount)
                }
            }
            // An empty string here makes expirationVisibility GONE.
            return ""
        }

    val isAnimated: Boolean
        get() = model.stickerPack.animationYn

    val hasDisplayChannels: Boolean
        get() = model.stickerPack.displayChannels != null && model.stickerPack.displayChannels.size > 0

    val isAffordable: Boolean
        get() = model.stickerPack.isCoinAvailable(model.userCoin)

    val isOwned: Boolean
        get() = model.stickerPack.rights != null && model.stickerPack.rights.size > 0 && !model.stickerPack.rights[0].expired

    fun playAnimation(imageView: StickerImageView) {
        if (model.stickerPack.animationYn) {
            imageView.restartAnimation()
        }
    }

    fun getBackgroundColor(): Int {
        // Both colours follow isActionEnabled, so the button colour always matches whether it can
        // be pressed.
        return if (!isActionEnabled) {
            Color.parseColor("#d9d9d9")
        } else {
            Color.parseColor("#955bf0")
        }
    }

    val isActionEnabled: Boolean
        get() = if (isOwned) {
            // An owned pack stays actionable until it is downloaded, and again once an update is
            // pending.
            !model.downInfo.downloadYn || model.downInfo.updateYn
        } else {
            (!model.stickerPack.promotionYn
                    || (model.stickerPack.parentAdditionTickets != null && model.stickerPack.parentAdditionTickets.size >= 1))
        }

    val actionLabel: String
        get() {
            if (!isOwned) {
                // A zero price counts as free only outside a promotion. Promotion packs always get
                // the other label, even when the price is zero.
                return if (!model.stickerPack.promotionYn && price == 0F) {
                    getString(R.string.mf)
                } else {
                    getString(R.string.h6)
                }
            } else {
                return if (model.downInfo.downloadYn) {
                    getString(if (model.downInfo.updateYn) R.string.uS else R.string.tf)
                } else {
                    getString(R.string.mf)
                }
            }
        }

    fun getTextColor(): Int {
        return if (!isActionEnabled) {
            Color.parseColor("#40000000")
        } else {
            Color.parseColor("#ffffff")
        }
    }

    val animationVisibility: Int
        get() = if (isAnimated) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val availableChannelsText: CharSequence
        get() {
            var title = context.getString(R.string.o3)
            // The length is taken before channels are appended, so the bold span starts right
            // after the heading and covers only the channel list.
            val titleLength = title.length
            if (!hasDisplayChannels) {
                // With no channels, the fallback text is returned with no bold span.
                return SpannableString(title + "  " + getString(R.string.h2))
            } else {
                val channels = model.stickerPack.displayChannels
                // The first channel follows two spaces and later ones follow ", ", e.g. "Title  A,
                // B".
                for (x in channels.indices) {
                    val (_, channel) = model.stickerPack.displayChannels[x]
                    if (x == 0) {
                        title += "  " + channel
                    } else {
                        title += ", " + channel
                    }
                }
                val span = SpannableString(title)
                span.setSpan(StyleSpan(Typeface.BOLD), titleLength, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return span
            }
        }

    val totalAmount: Int
        get() = model.userCoin.totalAmount

    val policyVisibility: Int
        get() = if (model.stickerPack.policy != null && model.stickerPack.policy.policyPrice > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val priceVisibility: Int
        get() = if (price != 0f && !isOwned && isAffordable) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val priceText: String
        get() = model.stickerPack.getCurrency(model.userCoin)

    val discountVisibility: Int
        get() = NoIfTry.chooseIfCondition<Int>(object : NoIfTry.Condition {
                override fun test(): Boolean {
                    val pricePolicy = model.stickerPack.pricePolicies.firstOrNull()
                    return (pricePolicy?.policyPriceDcRate ?: -1) > 0 && !isOwned
                }
            }, View.VISIBLE, View.GONE, View.GONE)

    val discountRateText: String
        get() {
            val pricePolicy = model.stickerPack.pricePolicies.firstOrNull()
            return pricePolicy?.policyPriceDcRate.toString()
        }

    val promotionLabel: String
        get() = if (model.stickerPack.promotionYn) getString(R.string.fz) else getString(R.string.co)

    val freeVisibility: Int
        get() = if (price == 0F) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val imageUrl: String
        get() = model.stickerPack.representedImageUrl

    fun getPriceAmountText(): String {
        // The original price is truncated to a whole number for display, e.g. 4.9 shows as "4".
        return model.stickerPack.getOriginalPrice(model.userCoin).toInt().toString()
    }

    val expirationVisibility: Int
        get() = if (TextUtils.isEmpty(expirationText)) View.GONE else View.VISIBLE

    val price: Float
        get() = model.stickerPack.getPrice(model.userCoin)

    val availabilityText: String
        get() = if (isOwned) {
            getString(R.string.zF)
        } else {
            model.stickerPack.getPriceText(context, model.userCoin)
        }

    val downloadVisibility: Int
        get() = if (price == 0F) {
            View.GONE
        } else {
            View.VISIBLE
        }

    val additionTicketVisibility: Int
        get() = if (model.stickerPack.promotionYn
            && model.stickerPack.parentAdditionTickets != null
            && model.stickerPack.parentAdditionTickets.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
