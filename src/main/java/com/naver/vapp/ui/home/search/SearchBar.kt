/*
 * Wraps a view_search_bar binding and forwards its events to one OnSearchBarListener, which
 * defaults to an empty object so no callback needs a null check. The init block wires the text,
 * focus, click, editor-action and button listeners once, and query always reads the field's
 * current text. Gaining focus shows the keyboard unless setRestarted(true) came first, and that
 * flag lasts for one focus gain only. Several setters are aliases of setQuery, and every keyboard
 * call is posted to the field's message queue.
 */
package com.naver.vapp.ui.home.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.naver.vapp.databinding.ViewSearchBarBinding

/**
 * Search bar of the search screens (view_search_bar): a query field with back and clear buttons.
 * Typing reports the query, ENTER or the search action submits the trimmed query, and focus opens
 * or closes the keyboard.
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Every method has an empty body, so an implementer overrides only the callbacks it needs.
     */
    interface OnSearchBarListener {
        fun onQueryChanged(query: String) {}
        fun onQuerySubmitted(query: String) {}
        fun onFocusChanged(hasFocus: Boolean) {}
        fun showSearchLayout() {}
        fun showSearchBar() {}
        fun onScrollTop() {}
        fun onBackPressed() {}
    }

    /**
     * Inflating with this view as parent attaches the layout's views directly to this
     * RelativeLayout.
     */
    private val binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this)
    private val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private var listener: OnSearchBarListener = object : OnSearchBarListener {}

    /** Set when the hosting screen is restarted, so the next focus does not reopen the keyboard. */
    private var restarted = false

    val query: String
        get() = binding.queryEditText.text.toString()

    init {
        binding.queryEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text is reported as an empty query.
                listener.onQueryChanged(s?.toString() ?: "")
            }
        })
        binding.queryEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The restarted flag suppresses the keyboard for exactly one focus gain and is
                // cleared whatever its value was.
                if (!restarted) showSoftInput()
                restarted = false
                listener.showSearchLayout()
            } else {
                hideSoftInput()
            }
            listener.onFocusChanged(hasFocus)
        }
        binding.queryEditText.setOnClickListener { listener.showSearchBar() }
        // Submits on the IME search action or on a hardware ENTER key-down; an ENTER key-up is not
        // treated as a submit. Returning false leaves the event to default handling.
        binding.queryEditText.setOnEditorActionListener { _, actionId, event ->
            val enter = actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (enter) submit() else false
        }
        binding.clearButton.setOnClickListener { clear() }
        binding.backButton.setOnClickListener { listener.onBackPressed() }
    }

    /** Only a non-blank query is submitted; a blank one is wiped and the key is left unhandled. */
    private fun submit(): Boolean {
        // For example, "  abc " submits "abc", while "   " wipes the field and returns false.
        val trimmed = query.trim()
        if (trimmed.isEmpty()) {
            // Setting the text fires the watcher, so the listener also gets onQueryChanged("").
            binding.queryEditText.setText("")
            return false
        }
        listener.onQuerySubmitted(trimmed)
        return true
    }

    fun setListener(listener: OnSearchBarListener?) {
        // Passing null restores the empty listener instead of keeping the old one.
        this.listener = listener ?: object : OnSearchBarListener {}
    }

    fun setHint(@StringRes resId: Int) {
        binding.queryEditText.setHint(resId)
    }

    fun setHint(hint: String?) {
        binding.queryEditText.hint = hint
    }

    fun setQuery(query: String?) {
        binding.queryEditText.setText(query)
    }

    fun setQueryText(query: String?) = setQuery(query)

    fun setText(text: String?) = setQuery(text)

    fun setSearchText(text: String?) = setQuery(text)

    /**
     * The text watcher reports the emptied field to the listener as an empty query.
     */
    fun clear() {
        binding.queryEditText.setText("")
    }

    fun setRestarted(restarted: Boolean) {
        this.restarted = restarted
    }

    fun requestSearchFocus() = showKeyboard()

    fun clearSearchFocus() = hideKeyboard()

    fun showKeyboard() {
        binding.queryEditText.requestFocus()
        // The cursor is moved to the end of the existing text.
        binding.queryEditText.setSelection(binding.queryEditText.text.length)
        showSoftInput()
    }

    fun hideKeyboard() {
        binding.queryEditText.clearFocus()
        hideSoftInput()
    }

    fun showSoftInput() {
        // Posted, so the request runs after the focus change currently being handled.
        binding.queryEditText.post {
            inputMethodManager.showSoftInput(binding.queryEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideSoftInput() {
        binding.queryEditText.post {
            // The window token is read when the posted task runs, not when it is posted.
            inputMethodManager.hideSoftInputFromWindow(binding.queryEditText.windowToken, 0)
        }
    }
}
