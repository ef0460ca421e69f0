package com.naver.vapp.ui.post.base

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.databinding.ItemPostReactionBinding
import com.naver.vapp.model.vfan.post.Reaction
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.StringUtility
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Row with the like, comment and share controls of a post.
 */
class PostReactionItem(
    val reaction: Reaction,
    postReactionListener: PostReactionEventListener,
    postShareEvent: SingleLiveEvent<Unit>
) : BindableItem<ItemPostReactionBinding>() {

    val listener = postReactionListener
    val shareEvent = postShareEvent

    private var likeDisposable: Disposable? = null

    override fun bind(viewBinding: ItemPostReactionBinding, position: Int) {
        with(viewBinding) {
            likeCount.text = StringUtility.formatLongNumber(reaction.emotionCount).toString()
            // throttleFirst passes only the first tap in each 900 ms window, so quick double taps
            // send one reaction. The old subscription is overwritten and not disposed when the
            // view is bound again.
            likeDisposable = RxView.clicks(likeCheckBox)
                .throttleFirst(900L, TimeUnit.MILLISECONDS)
                .subscribe({
                    listener.onReactionClicked(reaction)
                }, {
                    LogManager.e("PostReactionItem", "likeError", it)
                })
            // The like button shows as selected whenever the reaction carries a non-empty
            // emotionId.
            likeCheckBox.isSelected = reaction.emotionId.isNullOrEmpty().not()

            commentCount.text = StringUtility.formatLongNumber(reaction.commentCount).toString()

            shareIcon.setOnClickListener {
                shareEvent.clear()
            }
        }
    }

    override fun getLayout() = R.layout.item_post_reaction

    override fun initializeViewBinding(view: View): ItemPostReactionBinding {
        return ItemPostReactionBinding.bind(view)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemPostReactionBinding>) {
        super.unbind(viewHolder)
    }
}
