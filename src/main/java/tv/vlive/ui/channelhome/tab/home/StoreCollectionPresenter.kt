package tv.vlive.ui.channelhome.tab.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.support.zenrorex.UkeCondition
import com.naver.support.zenrorex.UkeConditionFactory
import com.naver.support.zenrorex.UkeEvent
import com.naver.support.zenrorex.UkeHolder
import com.naver.support.zenrorex.UkePresenter
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewStoreItemChannelhomeBinding
import com.naver.vapp.model.v.common.ChannelModel
import com.naver.vapp.utils.DeviceInfoUtil
import com.navercorp.vlive.uisupport.extensions.colorOf
import com.navercorp.vlive.uisupport.extensions.drawableOf
import com.navercorp.vlive.uisupport.utils.PatternUtils

import tv.vlive.model.StoreCollectionItem
import tv.vlive.model.StoreCollectionType
import tv.vlive.ui.binding.Converter
import com.naver.vapp.base.ImageTransform
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.home.product.ProductFragment
import tv.vlive.ui.home.stick.StickFragment
import tv.vlive.ui.home.sticker.StickerFragment

/**
 * Presenter that binds the UI related data in [StoreCollectionItem] to the views of [StoreCollectionItemHolder]
 */
class StoreCollectionPresenter(
        condition: UkeCondition = UkeConditionFactory.clz(StoreCollectionItem::class.java),
        private val isDarkMode: Boolean,
        private val onItemChanged: (Int) -> Unit,
        private val channel: ChannelModel
) : UkePresenter<StoreCollectionItem>(condition) {

    override fun createHolder(parent: ViewGroup): UkeHolder {
        val binding = DataBindingUtil.inflate<ViewStoreItemChannelhomeBinding>(
                LayoutInflater.from(parent.context), R.layout.view_store_item_channelhome, parent,
                false
        )
        return StoreCollectionItemHolder(binding, event, channel)
    }

    override fun bind(holder: UkeHolder, item: StoreCollectionItem) {
        // Holders of other classes are ignored instead of throwing a cast exception.
        val safeHolder = holder as? StoreCollectionItemHolder ?: return
        safeHolder.onBind(item, isDarkMode, onItemChanged)
    }

    class StoreCollectionItemHolder(
            private val binding: ViewStoreItemChannelhomeBinding,
            event: UkeEvent,
            private val channel: ChannelModel
    ) : UkeHolder(binding.root, event) {

        fun onBind(item: StoreCollectionItem, darkMode: Boolean, onItemChanged: (Int) -> Unit) {
            val root = itemView
            val context = root.context
            // Colours are resolved on every bind, so each recycled holder follows the presenter's
            // darkMode.
            val storeColors = StoreColors(context, darkMode)
            (binding as ViewStoreItemChannelhomeBinding).storeColors = storeColors

            bindThumbnail(root, item)

            val actionText = context.getString(item.getActionTextRes())
            root.findViewById<TextView>(R.id.tvTailStoreItem).text = actionText
            root.findViewById<TextView>(R.id.tvTitleStoreItem).text = item.title
            // FANSHIP and LIGHT_STICK show a fixed resource string; VLIVE_PLUS shows no
            // description because bindTitleLayout hides this view and uses a second title line.
            root.findViewById<TextView>(R.id.tvDescStoreItem).text = when(item.type) {
                StoreCollectionType.FANSHIP -> context.getString(R.string.fanship_explain)
                StoreCollectionType.VLIVE_PLUS -> null
                StoreCollectionType.LIGHT_STICK -> context.getString(R.string.lightstick_desc_short)
                else -> item.description
            }

            // A null drawable clears any badge left over from the previous item bound to this
            // holder.
            val badgeIv = root.findViewById<ImageView>(R.id.ivStoreBadge)
            badgeIv.setImageDrawable(getBadgeDrawable(item, context))

            root.setOnClickListener {
                handleItemClick(item, root.context)
            }
            bindTitleLayout(item, root, onItemChanged)
        }

        /**
         * Rental takes precedence over type: a rentable item always shows the rent label.
         */
        @StringRes private fun StoreCollectionItem.getActionTextRes(): Int {
            return if (rentalYn) {
                R.string.rent
            } else {
                when (type) {
                    StoreCollectionType.FANSHIP -> R.string.join_upperlower
                    else -> R.string.buy_upperlower
                }
            }
        }

        private fun bindThumbnail(root: View, item: StoreCollectionItem) {
            when (item.type) {
                StoreCollectionType.STICKER -> {
                    // Stickers draw in their own view; ivStoreItem is cleared so a recycled
                    // non-sticker image does not show through.
                    root.findViewById<ImageView>(R.id.ivStickerItem).visibility = View.VISIBLE
                    root.findViewById<ImageView>(R.id.ivStoreItem).setImageDrawable(null)
                    // The size tokens ("o120_100", "f160_160", "f640_362") differ per type and are
                    // passed to the loader together with each type's placeholder.
                    Converter.loadImageWithoutAnimation(
                            root.findViewById(R.id.ivStickerItem),
                            item.thumbnailUrl,
                            "o120_100",
                            ImageTransform.None,
                            root.context.drawableOf(R.drawable.noimg_s_sticker_w),
                            true
                    )
                }
                StoreCollectionType.LIGHT_STICK -> {
                    root.findViewById<ImageView>(R.id.ivStickerItem).visibility = View.GONE
                    root.findViewById<ImageView>(R.id.ivStoreItem)
                        .scaleType = ImageView.ScaleType.FIT_CENTER
                    Converter.loadImageWithoutAnimation(
                            root.findViewById(R.id.ivStoreItem),
                            item.thumbnailUrl,
                            "f160_160",
                            ImageTransform.None,
                            root.context.drawableOf(R.drawable.noimg_s_w),
                            true
                    )
                }
                else -> {
                    root.findViewById<ImageView>(R.id.ivStickerItem).visibility = View.GONE
                    root.findViewById<ImageView>(R.id.ivStoreItem)
                        .scaleType = ImageView.ScaleType.CENTER_CROP
                    Converter.loadImageWithoutAnimation(
                            root.findViewById(R.id.ivStoreItem),
                            item.thumbnailUrl,
                            "f640_362",
                            ImageTransform.None,
                            root.context.drawableOf(R.drawable.noimg_s_w),
                            true
                    )
                }
            }
        }

        private fun bindTitleLayout(
                item: StoreCollectionItem,
                root: View,
                onItemChanged: (Int) -> Unit
        ) {
            // Both branches set visibility and ellipsize explicitly, because a recycled holder may
            // keep the other layout's state.
            if (item.type == StoreCollectionType.VLIVE_PLUS) {
                root.findViewById<TextView>(R.id.tvTitleStoreItem2).visibility = View.VISIBLE
                root.findViewById<TextView>(R.id.tvDescStoreItem).visibility = View.GONE
                val titleView = root.findViewById<TextView>(R.id.tvTitleStoreItem)
                // Start ellipsizing keeps the end of the title visible while it spans two views.
                titleView.ellipsize = TextUtils.TruncateAt.START
                setSecondTitle(
                        item,
                        titleView,
                        root.findViewById(R.id.tvTitleStoreItem2),
                        root.findViewById(R.id.tvTailStoreItem),
                        onItemChanged
                )
            } else {
                root.findViewById<TextView>(R.id.tvTitleStoreItem2).visibility = View.GONE
                root.findViewById<TextView>(R.id.tvDescStoreItem).visibility = View.VISIBLE
                val titleView = root.findViewById<TextView>(R.id.tvTitleStoreItem)
                titleView.ellipsize = TextUtils.TruncateAt.END
                setDescWidth(
                        titleView,
                        root.findViewById(R.id.tvDescStoreItem),
                        root.findViewById(R.id.tvTailStoreItem),
                        item,
                        onItemChanged
                )
            }

        }

        // Cache the shrinked text width to apply when view recycles
        private fun setDescWidth(
                titleView: TextView,
                bottomTextView: TextView,
                bottomTailView: View,
                item: StoreCollectionItem,
                onItemChanged: (Int) -> Unit
        ) {
            when {
                // A recycled row that was measured and shrinked before reuses the cached width
                // without waiting for layout.
                item.cachedTextWith > 0 && item.isBottomTextShrinked -> {
                    bottomTextView.layoutParams.width = item.cachedTextWith
                }
                // Only the first bind measures; an item that was measured but not shrinked
                // (positive width, flag false) matches neither branch and keeps the width from the
                // layout.
                item.cachedTextWith <= 0 && !item.isBottomTextShrinked -> {
                    OneShotPreDrawListener.add(itemView) {
                        // A title wider than two lines leaves less room, so the description is cut
                        // to the width that remains on the display.
                        if (titleView.lineCount > 2) {
                            val textWidth = computeTextWidth(
                                    itemView.context,
                                    bottomTailView.width
                            )
                            bottomTextView.layoutParams.width = textWidth
                            item.cachedTextWith = textWidth
                            item.isBottomTextShrinked = true
                            onItemChanged(adapterPosition)
                        } else {
                            // Records the measured width so this item is not measured again; the
                            // flag stays false.
                            item.cachedTextWith = bottomTextView.width
                        }
                    }
                }
            }
        }

        /**
         * Width left on the display: display width minus 150dp of fixed side margins, the tail
         * view width, and 38dp for the ellipsis. On a 1080px display at 3x density with a 120px
         * tail: 1080 - 450 - 120 - 114 = 396px. The result can be negative on narrow displays or
         * with wide tails.
         */
        private fun computeTextWidth(context: Context, reservedWidth: Int): Int {
            val reservedHorizontalMarginForElement = DimensionUtils.dpToPx(context, 150f)
            val ellipsizeMarginWhenNeeded = DimensionUtils.dpToPx(context, 38f)
            return DeviceInfoUtil.getDisplayWidth() - reservedHorizontalMarginForElement -
                    reservedWidth - ellipsizeMarginWhenNeeded
        }

        // Cache the shrinked text width to apply when view recycles
        private fun setSecondTitle(
                item: StoreCollectionItem,
                titleView: TextView,
                titleView2: TextView,
                bottomTailView: View,
                changedListener: (Int) -> Unit
        ) {
            // Runs once before the next draw, so titleView's line count and layout are measured
            // for this bind; a first bind with a cached shrink only restores the saved second line
            // and width.
            OneShotPreDrawListener.add(titleView2) {
                when {
                    item.cachedTextWith > 0 && item.isBottomTextShrinked -> {
                        titleView2.text = item.savedTitle2
                        titleView2.layoutParams.width = item.cachedTextWith
                    }
                    // Moves whatever the title shows after its first three lines (indices 0 to 2)
                    // into titleView2; an item already marked shrinked is never split again, even
                    // when its cached width is zero.
                    titleView.lineCount > 2 && !item.isBottomTextShrinked -> {
                        val subSequence = titleView.text.subSequence(
                                titleView.layout.getLineStart(0),
                                titleView.layout.getLineEnd(2)
                        )
                        // Removes the shown three-line prefix from the full title; an empty title2
                        // means nothing overflows, for example when the replace finds no match
                        // because the layout's text differs from item.title.
                        val title2 = item.title?.replace(
                                subSequence.toString(),
                                ""
                        ) ?: ""
                        // No visible leftover: end-ellipsize the title and mark it done so later
                        // binds skip the split.
                        if (title2.isBlank()) {
                            titleView.ellipsize = TextUtils.TruncateAt.END
                            item.cachedTextWith = titleView.width
                            item.isBottomTextShrinked = true
                            return@add
                        }
                        val textWidth = computeTextWidth(
                                titleView2.context,
                                bottomTailView.width
                        )
                        titleView2.layoutParams.width = textWidth
                        item.cachedTextWith = textWidth
                        // Lifts the second line by the font descent so it sits close under the
                        // title; the sign check keeps a rebind from shifting it twice.
                        val descent = titleView2.paint.descent()
                        if (titleView2.translationY >= 0) {
                            titleView2.translationY = -descent
                        }
                        item.savedTitle2 = title2
                        titleView2.text = title2
                        item.isBottomTextShrinked = true
                        // Reports the position so the adapter can rebind the row with the new
                        // width; adapterPosition may be -1 if the holder is detached by then.
                        changedListener(adapterPosition)
                    }
                }
            }
        }

        private fun sendProductClickLog(item: StoreCollectionItem) {
            BALog().setSceneId("channel_home").setAction(BAAction.CLICK)
                .setClassifier("channel_home_store_products")
                .putExtra("channel_id", channel.channelSeq)
                .putExtra("is_subscriber", channel.subscribed)
                .putExtra("product_id", item.id)
                .putExtra("product_type", item.type.name)
                .send()
        }

        private fun handleItemClick(item: StoreCollectionItem, context: Context) {
            // Types without a branch do not navigate, but the click is still logged.
            when (item.type) {
                StoreCollectionType.VLIVE_PLUS -> Screen.Product.pushWithBundle(
                        context,
                        ProductFragment.newArguments(item.id, null)
                )
                StoreCollectionType.FANSHIP -> Screen.FanshipDetail.pushWithBundle(
                        context,
                        FanshipDetailFragment.createArgs(item.parseProductId())
                )
                StoreCollectionType.LIGHT_STICK -> Screen.Stick.pushWithBundle(
                        context,
                        StickFragment.createArguments(item.parseProductId())
                )
                StoreCollectionType.STICKER -> Screen.Sticker.pushWithBundle(
                    context, StickerFragment.createArgsBySeq(item.parseProductId())
                )
            }
            // Logged after the screen push, once for every click whatever the type.
            sendProductClickLog(item)
        }

        private fun getBadgeDrawable(item: StoreCollectionItem, context: Context): Drawable? {
            return when (item.type) {
                StoreCollectionType.VLIVE_PLUS -> {
                    if (item.rentalYn) {
                        context.drawableOf(R.drawable.watch_blue_24_x_24)
                    } else {
                        context.drawableOf(R.drawable.ch_badge_vlive_store)
                    }
                }
                StoreCollectionType.FANSHIP -> {
                    context.drawableOf(R.drawable.ch_badge_fanship_store)
                }
                else -> null
            }
        }

        /**
         * Non-numeric or null ids become -1, which is passed on to the screen arguments as is.
         */
        private fun StoreCollectionItem.parseProductId(): Int {
            val id = id
            return if (id != null && PatternUtils.isDigits(id)) {
                id.toInt()
            } else {
                -1
            }
        }

        /**
         * An inner class holding the holder's context; a new instance is made on each bind.
         */
        inner class StoreColors(private val context: Context, private val darkMode: Boolean) {

            val backgroundColor = resolveColor(R.color.color_f1f1f4, R.color.fanship_background_color)

            val titleColor = resolveColor(R.color.WHITE, R.color.color_28282e)

            val primaryColor = resolveColor(R.color.BLACK, R.color.WHITE)

            val secondaryColor = resolveColor(R.color.black_opa50, R.color.white_opa50)

            private fun resolveColor(@ColorRes lightRes: Int, @ColorRes darkRes: Int): Int {
                return context.colorOf(if (darkMode) darkRes else lightRes)
            }
        }
    }
}
