package com.naver.vapp.ui.channeltab.writing.shareoption.country.groupie

import android.content.DialogInterface
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.ViewCountrySearchResultBinding
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo

/**
 * Search result row whose check state lives both in the view and in the activated field; the field
 * is what survives rebinding.
 */
class CountrySearchResultItem(
    private val countryInfo: CountryInfo,
    private val openType: PostingCountryType,
    private val canAdd: Boolean,
    private val onClickItem: (CountryInfo, Boolean) -> Unit,
    private var activated: Boolean = false
) : BindableGroupItem<ViewCountrySearchResultBinding>() {

    override fun bind(
        viewBinding: ViewCountrySearchResultBinding,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.bind(viewBinding, position, payloads)
        // A Boolean first payload only flips the check icon, skipping a full rebind; any other
        // payload falls back to the bind done by super.
        if (payloads.isNotEmpty() && payloads[0] is Boolean) {
            viewBinding.ivSelectCountryResult.isActivated = payloads[0] as Boolean
        }
    }

    override fun bindView(viewBinding: ViewCountrySearchResultBinding, position: Int) {
        viewBinding.tvSearchCountryResult.text = countryInfo.name
        viewBinding.ivSelectCountryResult.isActivated = activated


        viewBinding.root.setOnClickListener {
            if (canAdd) {
                // Toggles the view state only, not the activated field; the callback receives the
                // new state and must call setActivated if the choice should persist across
                // rebinds.
                viewBinding.ivSelectCountryResult.isActivated = !viewBinding.ivSelectCountryResult.isActivated
                onClickItem(countryInfo, viewBinding.ivSelectCountryResult.isActivated)
            } else {
                // When adding is not allowed the check state is left unchanged and only a message
                // dialog is shown.
                VDialogBuilder(bindingContext(viewBinding))
                    .setMessageWrapperRes(R.string.country_cannot_add_message)
                    .setPositiveButton(
                        R.string.ok,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        }
                    )
                    .show()
            }
        }
    }

    override fun onViewCreated(binding: ViewCountrySearchResultBinding) {}

    override fun initializeViewBinding(view: View): ViewCountrySearchResultBinding {
        return ViewCountrySearchResultBinding.bind(view)
    }

    /**
     * Updates the stored state without touching a bound view; a rebind or Boolean payload is
     * needed for it to show.
     */
    fun setActivated(activated: Boolean) { this.activated = activated }
    fun isActivated(): Boolean = activated
    fun isCanAdd(): Boolean = canAdd
    fun getInfo(): CountryInfo = countryInfo
    fun getOpenType(): PostingCountryType = openType

    override fun getLayout(): Int = R.layout.view_country_search_result
}
