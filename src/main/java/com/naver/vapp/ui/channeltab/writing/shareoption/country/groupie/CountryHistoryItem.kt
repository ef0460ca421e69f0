package com.naver.vapp.ui.channeltab.writing.shareoption.country.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewSelectedCountriesHistoryBinding
import com.xwray.groupie.Group

/**
 * Row for one previously used country title; tapping the text re-adds that title, tapping the
 * delete icon hands back the title and this item so the caller can drop the row.
 */
class CountryHistoryItem(
    private val title: String,
    private val onClickAdd: (String) -> Unit,
    private val onClickDelete: (String, Group) -> Unit
) : BindableGroupItem<ViewSelectedCountriesHistoryBinding>() {

    override fun bindView(viewBinding: ViewSelectedCountriesHistoryBinding, position: Int) {
        viewBinding.tvSavedCountry.text = title
        viewBinding.tvSavedCountry.setOnClickListener {
            onClickAdd(title)
        }
        viewBinding.ivDeleteSavedCountry.setOnClickListener {
            // Passes the item itself as the Group so the caller can remove exactly this row from
            // its adapter section.
            onClickDelete(title, this)
        }
    }

    override fun onViewCreated(binding: ViewSelectedCountriesHistoryBinding) { }

    override fun initializeViewBinding(view: View): ViewSelectedCountriesHistoryBinding {
        return ViewSelectedCountriesHistoryBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.view_selected_countries_history
}
