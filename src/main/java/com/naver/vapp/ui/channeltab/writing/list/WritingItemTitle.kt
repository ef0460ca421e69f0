package com.naver.vapp.ui.channeltab.writing.list

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemWritingPostTitleBinding
import com.naver.vapp.model.profile.Member

/**
 * List row for the post title; title is kept in step with every edit, so a rebind restores the
 * typed text.
 */
class WritingItemTitle(
    val member: Member?,
    var title: String?,
    val onTextChanged: (CharSequence?) -> Unit,
    val onTouchItem: (motionEventAction: Int) -> Unit
) : BindableGroupItem<ItemWritingPostTitleBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(viewBinding: ItemWritingPostTitleBinding, position: Int) {
        viewBinding.member = member
        viewBinding.editTitle.setText(title)
        // A new watcher is added on every bind and none is removed in unbindView, so a reused view
        // can carry several watchers.
        viewBinding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                title = s?.toString()
                onTextChanged.invoke(s)
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        // Every touch action is reported before handling; returning true for DOWN and MOVE
        // consumes them, so the EditText only gets UP and CANCEL.
        viewBinding.editTitle.setOnTouchListener { _, event ->
            onTouchItem.invoke(event.action)
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Posted so focus and the keyboard are requested after the EditText has
                    // handled the UP itself.
                    viewBinding.root.post {
                        viewBinding.editTitle.requestFocus()
                        (bindingContext(viewBinding).getSystemService(Context.INPUT_METHOD_SERVICE)
                                as? InputMethodManager)?.showSoftInput(
                            viewBinding.editTitle,
                            InputMethodManager.SHOW_FORCED
                        )
                    }
                    false
                }
                MotionEvent.ACTION_CANCEL -> {
                    false
                }
                else -> {
                    true
                }
            }
        }

        // Same filtering on the row: DOWN and MOVE are consumed and UP and CANCEL are passed on.
        viewBinding.root.setOnTouchListener { _, event ->
            onTouchItem.invoke(event.action)
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    false
                }

                MotionEvent.ACTION_CANCEL -> {
                    false
                }

                else -> {
                    true
                }
            }
        }
    }

    override fun unbindView(binding: ItemWritingPostTitleBinding) {
    }

    override fun getLayout() = R.layout.item_writing_post_title

    override fun initializeViewBinding(view: View) = ItemWritingPostTitleBinding.bind(view)
}
