package com.naver.vapp.ui.globaltab.more.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.naver.vapp.R
import com.naver.vapp.base.extension.LanguageFilterEx
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentTitleBarBinding
import com.naver.vapp.databinding.ViewAccountTranslationSelectItemBinding
import com.naver.vapp.model.LanguageFilter
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.ui.common.LineDecoration
import com.naver.vapp.ui.uke.support.FirstAndLastItemSpaceDecoration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem

class TranslationSelectionFragment : BaseFragment(R.layout.E4) {

    private lateinit var binder: FragmentTitleBarBinding
    private lateinit var adapter: GroupAdapter<GroupieViewHolder>

    /**
     * Built on first use, after the fragment has a context; the row objects are kept and changed
     * in place, so the rows keep showing them.
     */
    private val languageFilterList by lazy { buildModelList() }

    private var selectedFilter: LanguageFilter? = null

    private fun buildModelList(): List<Model> {
        val savedLanguageCode = VSettings.getTranslationLanguageCode()

        val savedFilter = LanguageFilterEx.findLanguageFilter(requireContext(), savedLanguageCode)
        val client = LocaleManager.from(requireContext())
        val languageFilters = client.languageFilters
        val modelList = ArrayList<Model>()
        for (languageFilter in languageFilters) {
            // Only the row equal to the saved filter starts checked; if the saved code has no
            // match, no row is checked.
            modelList.add(Model(languageFilter, savedFilter == languageFilter))
        }
        return modelList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binder = getBinding<FragmentTitleBarBinding>()

        binder.title.setTitle(R.string.aR)
        binder.title.setBackBtnClickListener {
            handleBackPress()
        }

        binder.title.setButtonText(R.string.GA) {
            applySelection()
        }

        // Starts disabled until a row other than the saved language is tapped.
        binder.title.getButton().isEnabled = false

        adapter = GroupAdapter()

        requireContext().let {
            binder.recyclerView.layoutManager = LinearLayoutManager(it)
            binder.recyclerView.addItemDecoration(
                FirstAndLastItemSpaceDecoration(
                    it,
                    30.0f
                )
            )
            binder.recyclerView.addItemDecoration(
                LineDecoration(
                    it,
                    15,
                    backgroundColor = com.naver.vapp.R.color.Z9
                )
            )
            binder.recyclerView.adapter = adapter
            binder.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), com.naver.vapp.R.color.Wc))
        }
        binder.pullToRefresh.isEnabled = false

        addBackPressCallback {
            handleBackPress()
        }

        adapter.update(wrapItems(languageFilterList))
    }

    private fun applySelection() {
        val filter = selectedFilter
        if (filter == null) {
            Toast.makeText(activity, com.naver.vapp.R.string.bR, Toast.LENGTH_SHORT).show()
            // Without a pick there is nothing to store, but the user still gets the same toast and
            // leaves the screen.
            popBackStackOnce()
            return
        }
        saveLanguageFilter(filter)
    }

    private fun handleBackPress() {
        val savedLanguageCode = VSettings.getTranslationLanguageCode()

        val savedFilter = LanguageFilterEx.findLanguageFilter(requireContext(), savedLanguageCode)
        val currentSelected = selectedFilter

        // The dialog appears only for an unsaved pick that differs from the saved language; with
        // no pick or the same one, back simply leaves.
        if (currentSelected != null && savedFilter != currentSelected) {
            showConfirmDialog(currentSelected)
        } else {
            popBackStackOnce()
        }
    }

    private fun showConfirmDialog(selectedFilter: LanguageFilter) {
        VDialogBuilder(activity).apply {
            setMessageWrapperRes(R.string.iz)
            setPositiveButton(R.string.GA) { dialog, _ ->
                dialog.dismiss()
                saveLanguageFilter(selectedFilter)
            }
            setNegativeButton(R.string.K6) { dialog, _ ->
                this@TranslationSelectionFragment.selectedFilter = null
                dialog.dismiss()
                popBackStackOnce()
            }
            setOnCancelListener { dialog ->
                dialog.dismiss()
                popBackStackOnce()
            }
        }.show()
    }

    private fun saveLanguageFilter(languageFilter: LanguageFilter) {
        VSettings.setTranslationLanguageCode(languageFilter.code)

        // postValue hands the filter to observers of the shared settings, which may see it after
        // this screen has been popped.
        globalViewModel.eventBusObject.languageFilterEvent.postValue(languageFilter)

        Toast.makeText(activity, com.naver.vapp.R.string.bR, Toast.LENGTH_SHORT).show()
        // Reset before popping so the back handler sees nothing pending during teardown.
        selectedFilter = null
        popBackStackOnce()
    }

    private fun wrapItems(modelList: List<Model>): List<BindableItem<ViewAccountTranslationSelectItemBinding>> {
        return modelList.map { model ->
            SimpleBindableItem(
                layoutId = R.layout.Rd,
                // 96 is the data binding variable id the item layout reads the model from
                bindingVariablesMap = mapOf(96 to model),
                onClick = {
                    updateApplyButton(model)
                    selectModel(model)
                }
            )
        }
    }

    private fun updateApplyButton(model: Model) {
        val saved = VSettings.getTranslationLanguageCode()
        // Apply stays enabled only when the tapped language differs from the saved code;
        // re-tapping the saved language turns it off again.
        binder.title.getButton().isEnabled = model.filter.code != saved
    }

    private fun selectModel(model: Model) {
        // At most one row holds isSelected, so clearing the first match and redrawing its row is
        // enough to keep a single check mark.
        languageFilterList.find { it.isSelected }?.let { prev ->
            prev.isSelected = false
            // Adapter items are built one per model in the same order, so a model's list index is
            // also its adapter position.
            languageFilterList.indexOf(prev).takeIf { it >= 0 }?.let { index ->
                adapter.getItem(index).notifyChanged()
            }
        }

        model.isSelected = true
        this.selectedFilter = model.filter

        val newIndex = languageFilterList.indexOf(model)
        if (newIndex >= 0) {
            adapter.getItem(newIndex).notifyChanged()
        }
    }

    /**
     * Row state for one language; checked and label are what the item layout reads.
     */
    inner class Model(val filter: LanguageFilter, isSelected: Boolean = false) {
        var isSelected: Boolean = isSelected

        val checked: Boolean
            get() = isSelected

        public val label: String
            get() = filter.label
    }


}
