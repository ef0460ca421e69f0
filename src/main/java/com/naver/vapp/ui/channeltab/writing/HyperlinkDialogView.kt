package com.naver.vapp.ui.channeltab.writing

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.vapp.R
import com.naver.vapp.base.util.Keyboard

class HyperlinkDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // ---------------------------------------------------------------------------------------------
    //    Field
    // ---------------------------------------------------------------------------------------------

    private val contentView = LayoutInflater.from(context).inflate(R.layout.h1, this, true)
    /**
     * While true, text changes still toggle the clear button but no longer overwrite currentUrl.
     */
    var isFinishing = false
    var currentUrl: CharSequence? = null

    init {
        val text = contentView.findViewById<EditText>(R.id.yk)
        val clearImg = contentView.findViewById<ImageView>(R.id.Ss)

        // Clearing the text fires onTextChanged, which hides this button again.
        clearImg.setOnClickListener {
            text.setText("")
        }

        contentView.findViewById<EditText>(R.id.yk).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text such as spaces also hides the clear button.
                clearImg.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                if (!isFinishing) currentUrl = s
            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching resets isFinishing, so edits are tracked again and the field regains focus
        // with the keyboard shown.
        context?.let {
            isFinishing = false
            contentView.findViewById<EditText>(R.id.yk)
                .also {
                    it.requestFocus()
                    Keyboard.showKeyboard(it)
                }
        }
    }

    /**
     * Goes through the text watcher, so a non-finishing dialog also copies savedUrl into
     * currentUrl.
     */
    fun setSavedUrl(savedUrl: String?) {
        contentView.findViewById<EditText>(R.id.yk).setText(savedUrl)
    }
}
