package com.naver.vapp.ui.delivery

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewDeliveryInputBinding
import com.naver.vapp.shared.util.MaxLengthCallbackInputLength

/**
 * Input field with a title, an ellipsized preview shown while unfocused, a clear button and a
 * warning line; validation rules are picked by matching the title text.
 */
class DeliveryInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewDeliveryInputBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hf, this, true)
    /**
     * The view model compares titles against these three strings, so the title set from attributes
     * must equal one of them exactly for phone, mail or name rules to apply.
     */
    private val viewModel: DeliveryInputViewModel by lazy {
        DeliveryInputViewModel(
            context.resources.getString(R.string.yH),
            context.resources.getString(R.string.mC),
            context.resources.getString(R.string.lg)
        )
    }

    private var editTextListener: (() -> Unit)? = null

    var text: String
        get() {
            return binding.editText.text.toString()
        }
        set(value) {
            // Blank values leave the current text untouched, so this setter cannot clear the
            // field; the preview is still refreshed.
            if (!value.isBlank()) {
                binding.editText.setText(value)
            }
            setEllipsizeTextVisibility(binding.editText.hasFocus())
        }

    init {
        binding.viewModel = viewModel

        context.obtainStyledAttributes(attrs, R.styleable.Gh).apply {
            // Styleable indices: 0 title, 1 input type, 2 max length, 3 next focus id, 4 hint, 5
            // warning text.
            binding.editText.inputType = getInt(1, 0)
            binding.editText.hint = getString(4)
            binding.editLayout.nextFocusDownId = getResourceId(3, -1)

            val filter = mutableListOf<InputFilter>()
            // The emoji filter is always installed; a length filter is added only when a positive
            // max length is given.
            filter.add(EmojiExcludeInputFilter())

            val maxLength = getInt(2, -1)
            if (maxLength > 0) {
                filter.add(MaxLengthCallbackInputLength(maxLength))
            }
            // Assigning filters replaces any set by the layout, so every filter must be in this
            // list.
            binding.editText.filters = filter.toTypedArray()

            binding.titleText.text = getString(0)
            binding.warningText.text = getString(5)
            // The typed array must be recycled only after every attribute has been read.
            recycle()
        }

        bindListeners()
    }

    fun setEditTextInputListener(listener: () -> Unit) {
        editTextListener = listener
    }

    fun validate(withWarning: Boolean): Boolean {
        // Without a warning only blankness is checked, and an already shown warning is hidden once
        // text exists.
        if (!withWarning) {
            return checkTextAndHideWarning()
        }

        val title = binding.titleText.text.toString()
        val input = binding.editText.text.toString()

        val valid = viewModel.isValidInput(title, input)
        val warningRes = viewModel.getWarningTextRes(title, input)

        binding.warningText.visibility = if (!valid && withWarning) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A non-positive value means the title matched no warning rule, so the warning text from
        // attributes stays.
        if (warningRes > 0) {
            binding.warningText.setText(warningRes)
        }

        return valid
    }

    private fun checkTextAndHideWarning(): Boolean {
        val valid = !binding.editText.text.isNullOrBlank()

        if (binding.warningText.visibility == View.VISIBLE && valid) {
            binding.warningText.visibility = View.GONE
        }

        return valid
    }

    private fun bindListeners() {
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            setEllipsizeTextVisibility(hasFocus)

            when {
                !hasFocus -> viewModel.focusState.set(false)

                // Gaining focus on an empty field leaves the focus state unchanged.
                binding.editText.text.isNullOrBlank() -> return@setOnFocusChangeListener

                else -> viewModel.focusState.set(true)
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the full-width phone warning is dismissed on typing; other warnings stay
                // until validate runs again.
                if (binding.warningText.visibility == View.VISIBLE &&
                    binding.warningText.text == binding.warningText.resources.getString(R.string.P1)
                ) {
                    binding.warningText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The focus state is true only while the field is focused and holds non-blank
                // text.
                viewModel.focusState.set(!s.isNullOrBlank() && binding.editText.hasFocus())
                editTextListener?.invoke()
            }
        })

        binding.clearBtn.setOnClickListener {
            binding.editText.text.clear()
        }
    }

    /**
     * When unfocused, the preview shows the text, or the hint in hint color when blank; the
     * selection moves to the start so the field's visible part starts at the beginning.
     */
    private fun setEllipsizeTextVisibility(hasFocus: Boolean) {
        if (!hasFocus) {
            val text = binding.editText.text
            binding.ellipsizeText.text = if (text.isBlank()) binding.editText.hint else text

            @ColorInt val textColor = if (text.isBlank()) {
                binding.editText.hintTextColors.defaultColor
            } else {
                ContextCompat.getColor(context, R.color.i)
            }

            binding.ellipsizeText.setTextColor(textColor)
            binding.editText.setSelection(0)
        }

        binding.ellipsizeText.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }
}
