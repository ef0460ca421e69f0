package com.naver.vapp.ui.delivery.address

import androidx.databinding.ObservableBoolean
import com.naver.vapp.model.myfanship.welcomekit.Address
import com.naver.vapp.model.myfanship.welcomekit.PostalResultState
import com.naver.vapp.shared.rx.ObservableValue
import com.naver.vapp.shared.util.LocaleUtils
import java.util.Locale

class DeliveryAddressViewModel {

    companion object {
        private const val PAGE_SIZE = 25
        private const val HELP_URL_PREFIX = "https://help.app.example/support/alias/contents1/help_100/help_"
        private const val HELP_URL_SUFFIX = "_mo.html"
    }

    val progressVisible = ObservableBoolean(false)

    val expanded = ObservableBoolean(false)
    val domestic = ObservableBoolean(true)

    val postalState = ObservableValue(PostalResultState.DEFAULT)
    val addresses = mutableListOf<Address>()

    var page = 1
    var pageLimit = PAGE_SIZE
    private var loading = false

    val noticeVisible = ObservableBoolean(false)

    /**
     * Returns the new expanded value.
     */
    fun toggleExpanded() = expanded.set(!expanded.get()).let { expanded.get() }

    /**
     * Also ends the current load, so the next page can be requested.
     */
    fun checkEmptyState() {
        if (addresses.isEmpty()) {
            postalState.value = PostalResultState.EMPTY
        }
        loading = false
    }

    /**
     * Leaves loading and postalState as they are.
     */
    fun reset() {
        addresses.clear()
        page = 1
    }

    fun setDomesticCountry(countryCode: String) {
        domestic.set(countryCode.isKoreanCountry())
    }

    private fun String.isKoreanCountry() = this.equals(Locale.KOREA.country)

    /**
     * With the default empty list, the state becomes EMPTY only when no addresses are held; the
     * value is assigned only on change, so observers are not re-notified.
     */
    fun updatePostalState(newList: List<Address> = mutableListOf()) {
        PostalResultState.ITEM.let {
            if (addresses.isEmpty() && newList.isEmpty()) {
                PostalResultState.EMPTY
            } else {
                it
            }
        }.let {
            if (it != postalState.value) {
                postalState.value = it
            }
        }
    }

    fun appendAddresses(list: List<Address>) {
        addresses.addAll(list)
        updatePostalState()
    }

    /**
     * 다음 페이지를 불러올 수 있도록 loading 을 false 로 변경
     */
    fun resetLoading() {
        loading = false
    }

    fun getHelpUrl() = HELP_URL_PREFIX + LocaleUtils.normalizedLanguage + HELP_URL_SUFFIX

    fun loadNextPage(): Boolean {
        // Only one page request may be in flight; loading stays true until resetLoading or
        // checkEmptyState clears it, and page never passes pageLimit.
        if (!loading && page + 1 <= pageLimit) {
            page++
            loading = true
            return true
        }
        return false
    }
}
