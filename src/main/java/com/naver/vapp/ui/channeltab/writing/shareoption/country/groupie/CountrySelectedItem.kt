package com.naver.vapp.ui.channeltab.writing.shareoption.country.groupie

import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.databinding.ViewSelectedCountryBinding

/**
 * Chip for a chosen country; the delete icon passes this item back so the caller can remove it.
 */
class CountrySelectedItem(
    private val name: String,
    private val onDelete: (CountrySelectedItem) -> Unit
) : BindableGroupItem<ViewSelectedCountryBinding>() {

    override fun bindView(viewBinding: ViewSelectedCountryBinding, position: Int) {
        viewBinding.tvSelectedCountry.text = name
        viewBinding.ivSelectedCountry.setOnClickListener {
            onDelete(this)
        }
    }

    override fun onViewCreated(binding: ViewSelectedCountryBinding) { }

    /**
     * Name shown on the chip, for callers matching chips against selected countries.
     */
    fun getName(): String = name

    override fun initializeViewBinding(view: View): ViewSelectedCountryBinding {
        return ViewSelectedCountryBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.view_selected_country
}
