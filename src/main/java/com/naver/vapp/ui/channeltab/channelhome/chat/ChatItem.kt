package com.naver.vapp.ui.channeltab.channelhome.chat

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.naver.vapp.model.comment.CommentModel
import com.xwray.groupie.viewbinding.BindableItem

open class ChatItem : BindableItem<ViewDataBinding> {
    @LayoutRes
    val layoutRes: Int
    val variables: Map<Int, Any?>?
    val comment: CommentModel

    /**
     * The comment number is passed as the item id, so two items holding the same comment count as
     * the same row when the list is diffed.
     */
    constructor(layoutRes: Int, variables: Map<Int, Any?>? = null, comment: CommentModel) : super(comment.commentNo) {
        this.layoutRes = layoutRes
        this.variables = variables
        this.comment = comment
    }

    override fun bind(binding: ViewDataBinding, position: Int) {
        for ((key, value) in variables.orEmpty()) {
            // Only positive binding ids are set, and null values are skipped, so the view keeps
            // whatever it last held for that variable.
            if (key > 0) {
                value?.let { binding.setVariable(key, it) }
            }
        }
        binding.executePendingBindings()
    }

    override fun bind(binding: ViewDataBinding, position: Int, mutableList: MutableList<Any>) {
        if (mutableList.isEmpty()) {
            bind(binding, position)
        } else {
            // Only the first payload is used; the comment itself is updated so a later full bind
            // also shows the new state.
            mutableList[0].let { payload ->
                when (payload) {
                    is ChatEvent.TranslateStateChangedEvent -> {
                        comment.apply {
                            lang = payload.comment.lang
                            translation = payload.comment.translation
                        }
                        bind(binding, position)
                    }
                    is ChatEvent.CreateStateChangedEvent -> {
                        comment.uploadState = payload.uploadState
                        bind(binding, position)
                    }
                }
            }
        }
        binding.executePendingBindings()
    }

    override fun getLayout(): Int {
        return layoutRes
    }

    /**
     * Rebinds the row with the event as payload, so only what the event changes is redrawn.
     */
    fun onEvent(event: Any) {
        notifyChanged(event)
    }

    fun refresh() {
        notifyChanged()
    }

    override fun initializeViewBinding(view: View): ViewDataBinding {
        return DataBindingUtil.bind(view)!!
    }

}
