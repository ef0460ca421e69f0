package com.naver.vapp.ui.delivery

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.shared.util.MaxLengthCallbackInputLength

class DeliveryCommonEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflatedView: View = LayoutInflater.from(context).inflate(R.layout.x0, this)
    private val editText: EditText = inflatedView.findViewById(R.id.Wi)
    private val clearButton: ImageView = inflatedView.findViewById(R.id.Wb)
    private val ellipsizeTextView: TextView = inflatedView.findViewById(R.id.lj)
    private var editTextListener: (() -> Unit)? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The clear button shows only while the field is focused and holds non-blank text, the
            // same rule the focus listener applies.
            clearButton.visibility = if (s.isNullOrBlank() || editText.hasFocus().not()) View.GONE else View.VISIBLE
            editTextListener?.invoke()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, before afterTextChanged runs editTextListener for the same
            // change.
            onTextChangeListener?.invoke()
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.Bh).apply {
            editText.inputType = getInt(0, 0)
            editText.hint = getString(1)
            editText.nextFocusDownId = getResourceId(3, -1)

            // Decide input filters
            arrayListOf<InputFilter>().apply {
                add(EmojiExcludeInputFilter())
                // A missing attribute (-1) or zero adds no length filter, so only the emoji filter
                // applies.
                getInt(2, -1).takeIf {
                    it > 0
                }?.let {
                    add(MaxLengthCallbackInputLength(it))
                }
            }.also {
                // This replaces every filter already on the field, including any set from the
                // layout.
                editText.filters = it.toTypedArray()
            }

            // Prevent multi-line
            editText.maxLines = 1
            editText.setSingleLine()
            // Recycle only after all attribute reads, because the typed array must not be read
            // once it is recycled.
            recycle()
        }
        initView()
    }

    /**
     * Appends to the current filters, so the emoji and max-length filters stay in place and run
     * before the new one.
     */
    fun addInputFilter(filter: InputFilter) {
        editText.filters.toMutableList().apply {
            add(filter)
        }.also {
            editText.filters = it.toTypedArray()
        }
    }

    private fun initView() {
        with(editText) {
            setOnFocusChangeListener { _, hasFocus ->
                clearButton.visibility = if (hasFocus && this.text.isNullOrBlank().not()) View.VISIBLE else View.GONE
                setEllipsizeTextVisibility(hasFocus)
            }
            addTextChangedListener(textWatcher)
        }

        clearButton.setOnClickListener {
            editText.text.clear()
        }

        // Sets the starting state, because the focus listener only reacts to later focus changes.
        setEllipsizeTextVisibility(editText.hasFocus())
    }

    private fun setEllipsizeTextVisibility(hasFocus: Boolean) {
        if (hasFocus.not()) {
            // A blank field shows the hint instead, drawn in the hint's default colour so it still
            // reads as a placeholder.
            val text = editText.text.let { if (it.isNullOrBlank()) editText.hint else it }
            ellipsizeTextView.apply {
                this.text = text
                this.setTextColor(
                    when (editText.text.isNullOrBlank()) {
                        true -> editText.hintTextColors.defaultColor
                        else -> ContextCompat.getColor(context, R.color.i)
                    }
                )
            }
            // Moves the cursor back to the start so an unfocused long value shows from its
            // beginning.
            editText.setSelection(0)
        }

        ellipsizeTextView.visibility = when (hasFocus) {
            true -> View.GONE // Hide when the editText has focus.
            else -> View.VISIBLE // Show when the editText loses focus.
        }
    }

    fun setEditTextListener(listener: () -> Unit) {
        editTextListener = listener
    }

    var text: String
        get() = editText.text.toString()
        set(text) {
            editText.setText(text)
            // Setting text from code changes no focus, so the overlay is refreshed here. Otherwise
            // it would keep the old value.
            setEllipsizeTextVisibility(editText.hasFocus())
        }

    var onTextChangeListener: (() -> Unit)? = null
}
