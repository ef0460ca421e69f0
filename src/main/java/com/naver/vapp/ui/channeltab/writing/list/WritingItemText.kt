package com.naver.vapp.ui.channeltab.writing.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.ItemWritingPostTextBinding
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.ui.channeltab.my.editprofile.MaxLengthInputFilter
import com.naver.vapp.ui.channeltab.writing.textstyle.RichPostEditText
import com.naver.vapp.ui.channeltab.writing.textstyle.StyledTextWatcher
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.BandSpanConverter
import com.naver.vapp.ui.post.base.PostBody

/**
 * Editable list row for one text block of a post; the text lives in body.text, which after binding
 * points at the EditText's own Editable.
 */
class WritingItemText(
    var body: PostBody,
    var textWatcher: StyledTextWatcher,
    var hyperlinkStyleAware: HyperlinkStyleAware,
    val onFocusListener: (hasFocus: Boolean, item: WritingItemText) -> Int
) : BindableGroupItem<ItemWritingPostTextBinding>() {

    private var spanConverter = BandSpanConverter.builder()
        .setContext(VApplication.getContext())
        .setHyperlinkStyleAware(hyperlinkStyleAware)
        .setEditMode(true)
        .build()

    var editText: RichPostEditText? = null

    private var dialogShown = false

    @SuppressLint("ClickableViewAccessibility")
    override fun bindView(viewBinding: ItemWritingPostTextBinding, position: Int) {
        dialogShown = false
        val editText = viewBinding.contentEditText
        this.editText = editText
        // Spannable text is already styled and is copied as is; anything else is HTML-escaped
        // markup that must be unescaped and converted to spans first.
        if (body.text is Spannable) {
            val text = SpannableString.valueOf(body.text)

            editText.setText(text)
        } else {
            editText.setText(
                spanConverter.convert(StringUtils.unescapeHtml(body.text.toString()))
            )
        }
        // Keeps body.text pointing at the live Editable, so later edits reach the body without
        // copying back and the next bind takes the Spannable branch.
        body.text = editText.text
        // Selection is turned off during setText and turned back on after the layout pass in the
        // posted block below.
        editText.setTextIsSelectable(false)
        editText.hint = body.hintText

        viewBinding.root.post {
            editText.setTextIsSelectable(true)
            if (body.isRequestFocus) {
                // Cleared before focusing so a rebind of the same item does not grab focus and
                // raise the keyboard again.
                body.isRequestFocus = false
                editText.requestFocus()
                (bindingContext(viewBinding).getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    editText,
                    InputMethodManager.SHOW_FORCED
                )
            }
        }

        // The callback returns the length already used elsewhere, and the filter below allows only
        // what is left of MAX_LENGTH.
        editText.setOnFocusChangeListener { v, hasFocus ->
            val totalLength = onFocusListener.invoke(hasFocus, this)

            setInputFilter(viewBinding, totalLength)
            // The shared watcher is attached only while this field has focus, so only the focused
            // block reports style changes.
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher)
            } else {
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }

    private fun setInputFilter(binding: ItemWritingPostTextBinding, length: Int) {
        // Replaces all filters; e.g. 9,500 characters used elsewhere leaves 10000 - 9500 = 500 for
        // this field.
        binding.contentEditText.filters =
            arrayOf(
                MaxLengthInputFilter(MAX_LENGTH - length) { s, _ ->
                    // the limit dialog is shown once until it is dismissed
                    s.let {
                        // dialogShown is reset on every bind, so a rebind while the dialog is open
                        // lets a second one appear.
                        if (s && !dialogShown) {
                            dialogShown = true
                            VDialogBuilder(bindingContext(binding))
                                .setMessageWrapperRes(R.string.text_length_limit_message)
                                .setCancelOnTouchOutside(false)
                                .setCancelable(false)
                                .setPositiveButton(R.string.confirm) { dialog: DialogInterface, _: Int ->
                                    dialogShown = false
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    }
                }
            )
    }

    override fun unbindView(binding: ItemWritingPostTextBinding) {
    }

    override fun getLayout() = R.layout.item_writing_post_text

    override fun initializeViewBinding(view: View) = ItemWritingPostTextBinding.bind(view)

    companion object {
        // Character limit shared by all text blocks of one post.
        private const val MAX_LENGTH = 10000
    }
}
