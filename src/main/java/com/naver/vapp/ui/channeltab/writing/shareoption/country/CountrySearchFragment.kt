/*
 * Lets the user choose countries. The search box drives setSearchQuery, and searchResults fills
 * the result list. The selection lives in viewModel.alreadySelectedCountries and changes only
 * through addCountry and removeCountry. Each change redraws the selected chips and decides whether
 * submit is enabled. The history list shows cached countries that pass isAllowed and
 * isNotExcluded. Tapping a history entry adds it; deleting one drops it from the cache and the
 * list. Close and submit both return a result pair through back-stack data.
 */
package com.naver.vapp.ui.channeltab.writing.shareoption.country

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentCountrySearchBinding
import com.naver.vapp.ui.channeltab.writing.shareoption.country.groupie.CountryHistoryItem
import com.naver.vapp.ui.channeltab.writing.shareoption.country.groupie.CountrySelectedItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint

/**
 * Picks the countries a post is shown in (or hidden from). The result goes back to the share
 * options page under "country_list_result" as (confirmed, selected countries).
 */
@AndroidEntryPoint
class CountrySearchFragment : Hilt_CountrySearchFragment(R.layout.fragment_country_search) {

    /**
     * The CountySearchViewModel name is used as it stands.
     */
    private val viewModel by viewModels<CountySearchViewModel>()
    private lateinit var binding: FragmentCountrySearchBinding
    private val resultAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }
    private val selectedAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }
    private val historyAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pendingKeyboardAdjustResize = true
        // The view model is set up in onCreate, before any view exists. requireArguments throws
        // when the fragment has no arguments.
        viewModel.init(requireContext(), requireArguments())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        observeViewModel()
        // The first render happens after setupViews has attached the adapters, so selections
        // already present in the view model show at once.
        showSelectedCountries()
        showHistory()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { setResult(false) }
        binding.submitText.setOnClickListener { setResult(true) }
        binding.deleteButton.setOnClickListener { binding.searchInput.text.clear() }
        // The delete button shows only while there is text. Every change, clearing included, goes
        // to setSearchQuery, and that query may be null.
        binding.searchInput.doAfterTextChanged { text ->
            val query = text?.toString()
            binding.deleteButton.visibility = if (query.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewModel.setSearchQuery(query)
        }
        binding.searchResultList.setup(resultAdapter, RecyclerView.VERTICAL)
        binding.selectedCountriesList.setup(selectedAdapter, RecyclerView.HORIZONTAL)
        binding.selectedCountriesHistoryList.setup(historyAdapter, RecyclerView.VERTICAL)
    }

    /**
     * Shared by all three lists; only the orientation differs.
     */
    private fun RecyclerView.setup(groupAdapter: GroupAdapter<GroupieViewHolder>, orientation: Int) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        adapter = groupAdapter
    }

    private fun observeViewModel() {
        // Results show only while the input has text. The "no result" view shows only when
        // searching and the results are empty. The adapter is updated even while the list is
        // hidden.
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            val searching = !binding.searchInput.text.isNullOrEmpty()
            binding.searchResultList.visibility = if (searching) View.VISIBLE else View.GONE
            binding.noResultView.visibility = if (searching && results.isEmpty()) View.VISIBLE else View.GONE
            resultAdapter.update(results)
        }
        // Select and remove events from the view model go through the same paths as taps in the
        // fragment.
        viewModel.selectEvent.observe(viewLifecycleOwner, ::addCountry)
        viewModel.removeEvent.observe(viewLifecycleOwner, ::removeCountry)
    }

    private fun addCountry(name: String) {
        // Names already chosen or not allowed are dropped, so adding through here never duplicates
        // a name.
        if (viewModel.alreadySelectedCountries.contains(name) || !viewModel.isAllowed(name)) {
            return
        }
        viewModel.alreadySelectedCountries.add(name)
        showSelectedCountries()
    }

    private fun removeCountry(name: String) {
        // Removing a name that isn't selected changes nothing but still redraws.
        viewModel.alreadySelectedCountries.remove(name)
        showSelectedCountries()
    }

    private fun showSelectedCountries() {
        val selected = viewModel.alreadySelectedCountries
        // Each chip removes its own name when tapped.
        selectedAdapter.update(selected.map { name ->
            CountrySelectedItem(name) { item -> removeCountry(item.getName()) }
        })
        binding.selectedCountriesLayout.visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
        // Submit is enabled only when hasSelectionChanged reports a difference, so an unchanged
        // selection can't be confirmed.
        binding.submitText.isEnabled = viewModel.hasSelectionChanged()
    }

    private fun showHistory() {
        // The history shows only cached countries that are allowed and not excluded. Tapping one
        // calls addCountry.
        val history = viewModel.cachedCountries.filter { viewModel.isAllowed(it) && viewModel.isNotExcluded(it) }
        historyAdapter.update(history.map { title ->
            CountryHistoryItem(title, ::addCountry) { name: String, group: Group ->
                viewModel.cachedCountries.remove(name)
                historyAdapter.remove(group)
                binding.noRecentHistoryText.visibility =
                    if (historyAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })
        binding.noRecentHistoryText.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setResult(confirmed: Boolean) {
        // Closing sends Pair(false, null). Submitting sends true with a copy of the selection, so
        // later edits to the view model's collection don't reach the receiver.
        val countries: List<String>? = if (confirmed) viewModel.alreadySelectedCountries.toList() else null
        setBackStackData(RESULT_KEY, Pair(confirmed, countries), true)
    }

    companion object {
        /**
         * The share options page reads the result under this key.
         */
        private const val RESULT_KEY = "country_list_result"
    }
}
