package tv.vlive.ui.home.delivery.address

import androidx.databinding.ObservableBoolean
import com.naver.support.util.ObservableValue
import com.naver.vapp.utils.LocaleUtils
import tv.vlive.ui.home.delivery.address.postal.Address
import tv.vlive.ui.home.delivery.address.postal.PostalResultState
import java.util.Locale

class DeliveryAddressViewModel {

    private var requesting = false

    val loading = ObservableBoolean(false)

    val expanded = ObservableBoolean(false)

    val domestic = ObservableBoolean(true)

    val resultState = ObservableValue<PostalResultState>(PostalResultState.DEFAULT)

    val addresses = mutableListOf<Address>()

    var page: Int = 1

    var pageSize: Int = PAGE_SIZE

    val refreshing = ObservableBoolean(false)

    /**
     * Returns true only when no request is in flight and page+1 stays within pageSize; the caller
     * must call clearRequesting afterwards or paging stays blocked. Example: page 25 with pageSize
     * 25 returns false.
     */
    fun loadNextPage(): Boolean {
        if (!requesting && page + 1 <= pageSize) {
            page += 1
            requesting = true
            return true
        }
        return false
    }

    fun toggleExpanded(): Boolean {
        val expanded = !this.expanded.get()
        this.expanded.set(expanded)
        return expanded
    }

    /**
     * Marks EMPTY only when nothing is loaded, and always releases the request lock.
     */
    fun updateEmptyState() {
        if (addresses.isEmpty()) {
            resultState.setValue(PostalResultState.EMPTY)
        }
        clearRequesting()
    }

    /**
     * Leaves resultState and the requesting flag untouched.
     */
    fun reset() {
        addresses.clear()
        page = 1
    }

    fun appendAddresses(list: List<Address>) {
        addresses.addAll(list)
        updateResultState()
    }

    /**
     * A state is ITEM if either the stored list or newList has entries; setting is skipped when
     * unchanged to avoid redundant observer notifications.
     */
    fun updateResultState(newList: MutableList<Address> = mutableListOf()) {
        val state = if (addresses.isEmpty() && newList.isEmpty()) {
            PostalResultState.EMPTY
        } else PostalResultState.ITEM
        if (state == resultState.value) return
        resultState.setValue(state)
    }

    fun clearRequesting() {
        requesting = false
    }

    fun updateCountryCode(countryCode: String) {
        // Domestic means the code equals the Korea region code, so comparison is case-sensitive.
        domestic.set(countryCode.isKorea())
    }

    private fun String.isKorea() = this == Locale.KOREA.country

    fun getHelpUrl(): String {
        val language = LocaleUtils.getLanguageCode()
        return "$HELP_URL_PREFIX$language$HELP_URL_SUFFIX"
    }

    companion object {
        private const val PAGE_SIZE = 25
        private const val HELP_URL_PREFIX = "https://help.shop.example/support/alias/contents1/app_100/app_"
        private const val HELP_URL_SUFFIX = "_mo.page"
    }

}
