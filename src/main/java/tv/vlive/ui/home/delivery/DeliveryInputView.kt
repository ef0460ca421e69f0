package tv.vlive.ui.home.delivery

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewDeliveryInputBinding
import com.navercorp.vlive.uisupport.utils.MaxLengthCallbackInputLength

class DeliveryInputView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation must run first: binding is lateinit and every later step in this constructor
        // reads it.
        binding = DataBindingUtil.inflate<ViewDeliveryInputBinding>(
            LayoutInflater.from(context), R.layout.view_delivery_input, this, true
        ).apply {
            // The lazy view model is forced here, before the styled attributes are read and the
            // watcher can touch it.
            viewModel = this@DeliveryInputView.viewModel
        }

        // Styled attribute indices: 0 input type, 1 max length, 2 next focus down, 3 hint, 4 title, 5 warning
        context.obtainStyledAttributes(attrs, R.styleable.DeliveryInputView).apply {
            binding.editText.inputType = getInt(0, 0)
            binding.editText.hint = getString(3)
            // -1 means no attribute was given, leaving no explicit next-focus target.
            binding.editLayout.nextFocusDownId = getResourceId(2, -1)
            val maxInputLength = getInt(1, -1)
            // The emoji filter is always first; a length cap is appended only when a positive max
            // length was set.
            val inputFilters = mutableListOf<InputFilter>(EmojiExcludeInputFilter())
            if (maxInputLength > 0) {
                inputFilters.add(MaxLengthCallbackInputLength(maxInputLength))
            }
            binding.editText.filters = inputFilters.toTypedArray()
            binding.titleText.text = getString(4)
            binding.warningText.text = getString(5)
            // The typed array is recycled once all six attributes have been read; it must not be
            // used after this.
            recycle()
        }
        setupListeners()
    }

    private val viewModel by lazy {
        val nameTitle = context.resources.getString(R.string.recipient)
        val phoneTitle = context.resources.getString(R.string.phone_number)
        val mailTitle = context.resources.getString(R.string.email)
        DeliveryInputViewModel(nameTitleText = nameTitle, phoneTitleText = phoneTitle, mailTitleText = mailTitle)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            binding.warningText.apply {
                // Only the wide-character phone warning is cleared while typing; other warnings
                // stay until validate runs again.
                if (this.visibility == View.VISIBLE && text == resources.getString(R.string.alert_phonenumber)) {
                    this.visibility = View.GONE
                }
            }
        }
        override fun afterTextChanged(editable: Editable) {
            // Input counts as valid only while the field has focus, so text set programmatically
            // on an unfocused field leaves it false.
            viewModel.hasValidInput.set(editable.isNotBlank() && binding.editText.hasFocus())
            editTextListener?.let { it() }
        }
    }

    private var editTextListener: (() -> Unit)? = null

    private lateinit var binding: ViewDeliveryInputBinding

    fun getText() = with(binding.editText.text) {
        toString()
    }

    fun setEditTextInputListener(listener: () -> Unit) {
        editTextListener = listener
    }

    fun setText(text: String) {
        // Blank text is ignored, so this never clears an existing value.
        if (text.isBlank().not()) {
            binding.editText.setText(text)
        }
        setEllipsizeTextVisibility(binding.editText.hasFocus())
    }

    fun validate(showWarning: Boolean): Boolean {
        // Without warnings this only checks for non-blank text, not the per-field rules.
        if (showWarning.not()) return checkInputAndHideWarning()
        val title = binding.titleText.text.toString()
        val input = binding.editText.text.toString()
        val valid = viewModel.isValid(title, input)
        val message = viewModel.getErrorMessageRes(title, input)
        // showWarning is always true past the early return, so visibility depends only on valid.
        binding.warningText.visibility = if (valid || !showWarning) View.GONE else View.VISIBLE
        // A message id of -1 means none; the previous warning text is then kept.
        if (message > 0) {
            binding.warningText.setText(message)
        }
        return valid
    }

    private fun checkInputAndHideWarning(): Boolean {
        val isValid = binding.editText.text.isNullOrBlank().not()
        if (binding.warningText.visibility == View.VISIBLE && isValid) {
            binding.warningText.visibility = View.GONE
        }
        return isValid
    }

    private fun setupListeners() {
        binding.editText.apply {
            onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
                setEllipsizeTextVisibility(hasFocus)
                val hasValidInput = if (hasFocus) {
                    !binding.editText.text.isNullOrBlank()
                } else {
                    false
                }
                // A focused but empty field leaves the state unchanged
                if (hasFocus && !hasValidInput) return@OnFocusChangeListener
                viewModel.hasValidInput.set(hasValidInput)
            }
            addTextChangedListener(textWatcher)
        }

        binding.clearButton.setOnClickListener {
            binding.editText.apply {
                // Clearing fires the text watcher, which sets the valid state to false.
                text.clear()
            }
        }
    }

    /**
     * When unfocused, a separate label shows the value or hint, so long text appears ellipsized
     * instead of scrolled.
     */
    private fun setEllipsizeTextVisibility(hasFocus: Boolean) {
        if (hasFocus.not()) {
            val text = binding.editText.text

            binding.ellipsizeText.text = if (text.isBlank()) {
                binding.editText.hint
            } else {
                text
            }

            binding.ellipsizeText.setTextColor(
                if (text.isBlank()) {
                    binding.editText.hintTextColors.defaultColor
                } else {
                    ContextCompat.getColor(context, R.color.BLACK)
                }
            )

            // Resetting the cursor to the start keeps the beginning of long text in view when
            // focus returns.
            binding.editText.setSelection(0)
        }

        binding.ellipsizeText.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }
}
