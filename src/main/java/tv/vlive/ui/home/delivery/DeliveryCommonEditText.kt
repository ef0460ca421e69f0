package tv.vlive.ui.home.delivery

import android.content.Context
import android.content.res.TypedArray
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
import com.navercorp.vlive.uisupport.utils.MaxLengthCallbackInputLength
import kotlin.jvm.JvmOverloads

class DeliveryCommonEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val rootView: View
    private lateinit var editText: EditText
    private lateinit var clearBtn: ImageView
    private val ellipsizeTextView: TextView

    private var onTextChangeListener: (() -> Unit)? = null
    private var editTextListener: (() -> Unit)? = null
    /**
     * The clear button shows only while the field has focus and non-blank text.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            clearBtn.visibility = if (s.isNullOrBlank() || editText.hasFocus().not()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            editTextListener?.invoke()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onTextChangeListener?.invoke()
        }

    }

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.delivery_common_edit_text, this)
        editText = rootView.findViewById(R.id.editText)
        clearBtn = rootView.findViewById(R.id.clearBtn)
        ellipsizeTextView= rootView.findViewById(R.id.ellipsizeText)

        // Attribute indices must follow the order in R.styleable.DeliveryCommonEditText: input
        // type, hint, max length, next focus down.
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DeliveryCommonEditText)
        editText.inputType = ta.getInt(0, 0)
        editText.hint = ta.getString(1)
        editText.nextFocusDownId = ta.getResourceId(3, -1)
        val list = arrayListOf<InputFilter>(EmojiExcludeInputFilter())
        val maxInputLength = ta.getInt(2, -1)
        if (maxInputLength > 0) {
            list.add(MaxLengthCallbackInputLength(maxInputLength))
        }
        // Replaces any filters the layout set; the emoji filter always comes first. A max length
        // of zero or less, or none given, adds no length limit.
        editText.filters = list.toTypedArray()
        editText.maxLines = 1
        editText.setSingleLine()
        // The array must not be read after recycling.
        ta.recycle()

        initView()
    }

    fun getOnTextChangeListener(): (() -> Unit)? {
        return onTextChangeListener
    }

    fun getText(): String {
        return editText.text.toString()
    }

    fun setEditTextListener(editTextListener: () -> Unit) {
        this.editTextListener = editTextListener
    }

    fun setOnTextChangeListener(onTextChangeListener: (() -> Unit)?) {
        this.onTextChangeListener = onTextChangeListener
    }

    /**
     * Also fires both listeners through the watcher. The overlay is refreshed here because the
     * focus listener does not run on a text change.
     */
    fun setText(text: String) {
        editText.setText(text)
        setEllipsizeTextVisibility(editText.hasFocus())
    }

    /**
     * When unfocused, an overlay shows the text, or the hint in hint colour when blank, and the
     * selection moves to 0 so the field scrolls back to its start. Focus hides the overlay.
     */
    private fun setEllipsizeTextVisibility(hasFocus: Boolean) {
        if (!hasFocus) {
            val editTextStr = editText.text
            ellipsizeTextView.text = if (editTextStr.isBlank()) editText.hint else editTextStr
            val textColorId = if (editTextStr.isBlank()) {
                editText.hintTextColors.defaultColor
            } else {
                ContextCompat.getColor(context, R.color.BLACK)
            }
            ellipsizeTextView.setTextColor(textColorId)
            editText.setSelection(0)
        }
        ellipsizeTextView.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }

    private fun initView() {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            clearBtn.visibility = if (hasFocus && !editText.text.isNullOrBlank()) View.VISIBLE else View.GONE
            setEllipsizeTextVisibility(hasFocus)
        }

        editText.addTextChangedListener(textWatcher)
        clearBtn.setOnClickListener {
            // Clearing fires afterTextChanged, which hides this button.
            editText.text.clear()
        }

        // Sets the overlay before the first focus change.
        setEllipsizeTextVisibility(editText.hasFocus())
    }

    /**
     * Appends, so the emoji and length filters still run first.
     */
    fun addInputFilter(filter: InputFilter) {
        val currentFilters = editText.filters.toMutableList()
        currentFilters.add(filter)
        editText.filters = currentFilters.toTypedArray()
    }
}
