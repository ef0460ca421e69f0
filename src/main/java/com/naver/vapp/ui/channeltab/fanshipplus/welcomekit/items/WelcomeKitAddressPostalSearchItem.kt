package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.base.groupie.KeepScrollStateItem
import com.naver.vapp.base.groupie.PagedListGroupAdapter
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.context
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.databinding.ItemWelcomekitAddressPostalSearchBinding
import com.naver.vapp.shared.util.DimenCalculator
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.WelcomeKitViewModel
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder

class WelcomeKitAddressPostalSearchItem (
    private val viewModel: WelcomeKitViewModel
) : SimpleBindableItem<ItemWelcomekitAddressPostalSearchBinding>(R.layout.Z8),
    KeepScrollStateItem {
    companion object {
        const val TAG = "PostalSearchItem"
    }

    private lateinit var adapter: PagedListGroupAdapter<Group, GroupieViewHolder>

    private lateinit var viewBinding: ItemWelcomekitAddressPostalSearchBinding

    private var searchState = PostalSearchState.DEFAULT

    private fun search(query: String) {
        viewModel.closeEvent.clear()
        viewModel.searchPostal(query)
    }

    /**
     * On losing focus, a text view over the edit text shows its content, or the hint in hint color
     * when the content is blank. The selection is reset to 0 so the field starts at the beginning
     * of its text.
     */
    private fun updateFocusState(binding: ItemWelcomekitAddressPostalSearchBinding, hasFocus: Boolean) {
        if (hasFocus.not()) {
            with (binding.postalEditText.text) {
                binding.postalEllipsizeText.text = if (isNullOrBlank()) binding.postalEditText.hint else this

                binding.postalEllipsizeText.setTextColor(
                    if (isNullOrBlank()) binding.postalEditText.hintTextColors.defaultColor
                    else ContextCompat.getColor(binding.context, R.color.V9)
                )

                binding.postalEditText.setSelection(0)
            }
        }

        binding.postalEllipsizeText.visibility = if (hasFocus) View.GONE else View.VISIBLE
    }

    private fun showKeyboard() {
        if (::viewBinding.isInitialized) {
            Keyboard.showKeyboard(viewBinding.postalEditText)
        }
    }

    private fun updateResultVisibility() {
        viewBinding.run {
            resultDefaultLayout.visibility = if (searchState == PostalSearchState.DEFAULT) View.VISIBLE else View.GONE
            searchResultRv.visibility = if (searchState == PostalSearchState.ITEM) View.VISIBLE else View.GONE
            noResultText.visibility = if (searchState != PostalSearchState.EMPTY) View.GONE else View.VISIBLE
        }
    }

    override fun createViewHolder(itemView: View): com.xwray.groupie.viewbinding.GroupieViewHolder<ItemWelcomekitAddressPostalSearchBinding> {
        adapter = PagedListGroupAdapter()

        itemView.findViewById<RecyclerView>(R.id.WN).run {
            addItemDecoration(DividerItemDecorator(context))

            adapter = this@WelcomeKitAddressPostalSearchItem.adapter
            val lp = (layoutParams)
            // The result list gets a fixed height of 328dp, so it scrolls inside the item instead
            // of growing with its results.
            lp.height = DimenCalculator.dpToPxCached(328f)
            layoutParams = lp

            // While results are shown, a drag inside the list stops the scrolling parent from
            // taking the gesture, so the fixed-height list scrolls by itself. The listener never
            // consumes events.
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (searchState != PostalSearchState.ITEM) {
                        return false
                    }

                    if (e.action == MotionEvent.ACTION_MOVE) {
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
        }

        // This runs with the field viewBinding, which is only assigned in bind, so a focus change
        // before the first bind would throw.
        itemView.findViewById<WelcomeKitInputEditText>(R.id.dJ).setOnFocusChangeListener { _, hasFocus ->
            itemView.findViewById<ImageView>(R.id.aJ).visibility = if (hasFocus && !itemView.findViewById<WelcomeKitInputEditText>(R.id.dJ).text.isNullOrBlank()) View.VISIBLE else View.GONE
            updateFocusState(viewBinding, hasFocus)
        }

        return super.createViewHolder(itemView)
    }

    override fun bind(viewBinding: ItemWelcomekitAddressPostalSearchBinding, position: Int) {
        super.bind(viewBinding, position)
        this.viewBinding = viewBinding

        viewBinding.postalEditText.addTextChangedListener(afterTextChanged = {
            viewBinding.postalClearBtn.visibility = if (it.isNullOrBlank()) View.GONE else View.VISIBLE
        })

        viewBinding.postalEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (adapter.itemCount > 0) {
                        adapter.clear()
                    }
                    search(viewBinding.postalEditText.text.toString())
                    true
                }
                else -> false
            }
        }

        viewBinding.postalClearBtn.setOnClickListener { viewBinding.postalEditText.text?.clear() }
        viewBinding.postalSearchBtn.setOnClickListener {
            // The search button clears old results so the next setSearchResults sees an empty
            // adapter and can report EMPTY. The IME search action clears them the same way.
            if (adapter.itemCount > 0) {
                adapter.clear()
            }
            search(viewBinding.postalEditText.text.toString())
        }

        updateResultVisibility()

        // The flag set when the postal row expands is consumed here, so the keyboard opens only
        // once per expand.
        if (viewModel.dataLoaded) {
            viewModel.dataLoaded = false
            showKeyboard()
        }
    }

    fun setSearchResults(list: PagedList<Group>) {
        // The state is EMPTY only when nothing is already shown and the new page is empty, so an
        // empty later page keeps earlier results visible. The state is set before addAll so that
        // visibility is right when the items arrive.
        searchState = if (adapter.itemCount == 0 && list.isEmpty()) {
            PostalSearchState.EMPTY
        } else {
            PostalSearchState.ITEM
        }

        updateResultVisibility()
        adapter.addAll(list)
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager? {
        return if (::viewBinding.isInitialized) viewBinding.searchResultRv.layoutManager else null
    }

    override fun getTag() = TAG
}
