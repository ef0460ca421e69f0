package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import android.annotation.SuppressLint
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import androidx.annotation.StringRes
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.extension.checkNetworkAvailable
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.MyFanship.DeliveryInfo
import com.naver.vapp.model.MyFanship.DeliveryInputResult
import com.naver.vapp.model.myfanship.welcomekit.Address
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.model.myfanship.welcomekit.PostalInfo
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.PatternUtils
import com.naver.vapp.shared.util.StringUtils
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.PostalInnerItem
import com.xwray.groupie.Group
import java.util.Locale

class WelcomeKitViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
    val repository: WelcomeKitRepository
) : DisposableViewModel() {

    var ticketId: String? = null

    var deliverySeq = UNSET_SEQ.toLong()

    var closeOutSide = false

    var modifyMode = false

    private var channelNameOrNull: String? = null
    val channelName: String
        get() = channelNameOrNull ?: ""

    var dataLoaded = false

    private var deliveryInfoCopy = DeliveryInfo()
    /**
     * True when any of the ten compared fields differs from the snapshot taken at load. A null and
     * an empty value count as equal. Requires deliveryInfo to be loaded, because it asserts
     * non-null.
     */
    private val hasDeliveryInfoChanged: Boolean
        get() = deliveryInfoCopy.let { old ->
            deliveryInfo.value!!.let { new ->
                StringUtils.equalsOrBothEmpty(old.hblNo, new.hblNo)
                        && StringUtils.equalsOrBothEmpty(old.country, new.country)
                        && StringUtils.equalsOrBothEmpty(old.zipCode, new.zipCode)
                        && StringUtils.equalsOrBothEmpty(old.address1, new.address1)
                        && StringUtils.equalsOrBothEmpty(old.address2, new.address2)
                        && StringUtils.equalsOrBothEmpty(old.city, new.city)
                        && StringUtils.equalsOrBothEmpty(old.state, new.state)
                        && StringUtils.equalsOrBothEmpty(old.shipToName, new.shipToName)
                        && StringUtils.equalsOrBothEmpty(old.shipToTelNo, new.shipToTelNo)
                        && StringUtils.equalsOrBothEmpty(old.shipToEmail, new.shipToEmail)
            }
        }.not()

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    val closeEvent = SingleLiveEvent<Unit>()
    val loadErrorEvent = SingleLiveEvent<Throwable>()
    val deliveryInfo = MutableLiveData<DeliveryInfo>()

    val countryCodes: List<AddressCountryCode>
        get() = mutableCountryCodes
    private val mutableCountryCodes: ArrayList<AddressCountryCode> = ArrayList()

    private val mutableSelectedCountry = MutableLiveData<AddressCountryCode>()
    val selectedCountry: LiveData<AddressCountryCode> = mutableSelectedCountry

    val resetEvent = SingleLiveEvent<Unit>()

    private val mutablePostalResult = MutableLiveData<DataSourceResult<Group>>()
    /**
     * Switches to the PagedList of the latest search result, so only the newest query's pages are
     * observed.
     */
    val postalList: LiveData<PagedList<Group>> =
        Transformations.switchMap(mutablePostalResult) { it.data }

    private val mutableChangeEvent = SingleLiveEvent<Unit>()
    val changeEvent: LiveData<Unit> = mutableChangeEvent

    val mutableSubmitEnabled = MutableLiveData(false)

    private val addressSetEvent = SingleLiveEvent<Unit>()
    val addressSet: LiveData<Unit> = addressSetEvent

    val fanshipType = GA.FanshipType.Official
    val inputResult = SingleLiveEvent<DeliveryInputResult>()
    val inputErrorEvent = SingleLiveEvent<Throwable>()

    val modifyDeniedEvent = SingleLiveEvent<Unit>()
    val modifyErrorEvent = SingleLiveEvent<Throwable>()

    val messageEvent = SingleLiveEvent<String>()

    private fun showLoading(visible: Boolean) {
        mutableLoading.value = visible
    }

    private fun replaceCountryCodes(list: List<AddressCountryCode>?) {
        mutableCountryCodes.clear()
        // An empty or null list falls back to a single entry for the device locale, so
        // countryCodes is never empty after loading.
        if (list.isNullOrEmpty()) {
            mutableCountryCodes.add(defaultCountryCode())
        } else {
            mutableCountryCodes.addAll(list)
        }
    }

    private fun applyAddress(address: Address) {
        deliveryInfo.value?.let {
            it.zipCode = address.existZipCode
            it.address1 = address.existAddress
        }
        // Fires addressSet even when deliveryInfo is still null and nothing was applied.
        addressSetEvent.clear()
    }

    private fun PostalInfo.toPostalItems(): List<Group> {
        return contents.map { PostalInnerItem(this@WelcomeKitViewModel, it) }
    }

    /**
     * Falls back to the device-locale entry when the code is not in the list, so the result is
     * never null.
     */
    private fun findCountryCode(countryCode: String = Locale.getDefault().country): AddressCountryCode {
        return countryCodes.firstOrNull { it.countryCode == countryCode }
            ?: defaultCountryCode()
    }

    private fun defaultCountryCode(): AddressCountryCode {
        // Both name fields use the locale's display country, for example "South Korea" for a
        // device locale of KR.
        return Locale.getDefault().displayCountry.let { country ->
            AddressCountryCode(Locale.getDefault().country, country, country)
        }
    }

    fun setArguments(
        fanshipKitDeliverySeq: Long?,
        ticketId: String?,
        modifyMode: Boolean,
        closeOutSide: Boolean,
        channelName: String?
    ) {
        // A null sequence is stored as UNSET_SEQ (-1).
        deliverySeq = fanshipKitDeliverySeq ?: UNSET_SEQ.toLong()
        this.ticketId = ticketId
        this.modifyMode = modifyMode
        this.closeOutSide = closeOutSide
        channelNameOrNull = channelName
    }

    /**
     * Saving requires both modify mode and at least one edited field compared with the loaded
     * snapshot.
     */
    fun canSaveModification() =
        hasDeliveryInfoChanged && modifyMode

    fun loadGoodsDelivery() {
        showLoading(true)

        NetworkUtil.getInstance().checkNetworkAvailable()
            .flatMap { repository.getCountries() }
            .flatMap { countries ->
                replaceCountryCodes(countries)

                // The ticket id is read into a local once, so the same value is both checked and
                // used. A blank ticket id falls back to lookup by deliverySeq, which may still be
                // UNSET_SEQ (-1), sent as "-1".
                val ticketId = ticketId
                if (ticketId.isNullOrBlank()) {
                    repository.deliveryStatus(deliverySeq.toString())
                } else {
                    repository.deliveryStatusByTicketId(ticketId)
                }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ result ->
                deliveryInfoCopy = result.fanshipKitDelivery.copy()
                deliveryInfo.value = result.fanshipKitDelivery
                showLoading(false)
            }, { e ->
                loadErrorEvent.value = e
                showLoading(false)
            }).bind(this)
    }

    fun modifyAddress(address: Address) {
        // In modify mode the server must approve the new zip code for this delivery before the
        // address is applied. Outside modify mode it is applied at once. A denial fires
        // modifyDeniedEvent and leaves the fields untouched.
        if (modifyMode) {
            NetworkUtil.getInstance().checkNetworkAvailable()
                .flatMap {
                    repository.canModifyAddress(
                        deliverySeq.toString(),
                        deliveryInfo.value?.country ?: "",
                        address.existZipCode
                    )
                }
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({ modify ->
                    if (modify.canModify) {
                        applyAddress(address)
                    } else {
                        modifyDeniedEvent.clear()
                    }
                }, { e ->
                    modifyErrorEvent.value = e
                })
                .bind(this)
        } else {
            applyAddress(address)
        }
    }

    fun clearAddressFields() {
        // Zip code, address and city are written silently, so observers see only one change event
        // after all five fields are cleared.
        updateDeliveryInfo(DeliveryInfoKey.ZIP_CODE, "", false)
        updateDeliveryInfo(DeliveryInfoKey.ADDRESS1, "", false)
        updateDeliveryInfo(DeliveryInfoKey.ADDRESS2, "", false)
        updateDeliveryInfo(DeliveryInfoKey.CITY, "", false)
        // Observers are notified once after all updates.
        updateDeliveryInfo(DeliveryInfoKey.STATE, "", false)
        mutableChangeEvent.clear()
    }

    @SuppressLint("CheckResult")
    fun searchPostal(query: String) {
        // The repository is reset before each search so a new query starts fresh rather than
        // reusing the previous paging state.
        repository.retry()
        mutablePostalResult.value = repository
            .requestZipCode(query, 25) { it.toPostalItems() }
    }

    @SuppressLint("CheckResult")
    fun sendDeliveryInfo() {
        showLoading(true)

        NetworkUtil.getInstance().checkNetworkAvailable()
            .flatMap {
                // Asserts that delivery info was loaded. Sending before loadGoodsDelivery succeeds
                // throws inside the stream and is reported through inputErrorEvent.
                deliveryInfo.value!!.let { info ->
                    val ticketId = ticketId
                    if (!ticketId.isNullOrBlank()) {
                        repository.sendDeliveryInfoByTicketId(ticketId, info)
                    } else {
                        repository.sendDeliveryInfoByDeliverySeq(deliverySeq, info)
                    }
                }
            }
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .subscribe({ result ->
                inputResult.value = result
                showLoading(false)
            }, { e ->
                inputErrorEvent.value = e
                showLoading(false)
                LogManager.e("WelcomeKitViewModel", "sendDeliveryInfo error: ${e.message}", e)
            })
            .bind(this)
    }

    fun selectCountry(countryItem: AddressCountryCode) {
        mutableSelectedCountry.value = countryItem
    }

    fun setCountryCode(countryCode: String = Locale.getDefault().country) {
        mutableSelectedCountry.value = findCountryCode(countryCode)
    }

    fun getFieldValue(key: DeliveryInfoKey): String {
        return deliveryInfo.value?.let {
            when (key) {
                DeliveryInfoKey.USER_NAME -> it.shipToName
                DeliveryInfoKey.COUNTRY -> it.country
                DeliveryInfoKey.ZIP_CODE -> it.zipCode
                DeliveryInfoKey.ADDRESS1 -> it.address1
                DeliveryInfoKey.ADDRESS2 -> it.address2
                DeliveryInfoKey.CITY -> it.city
                DeliveryInfoKey.STATE -> it.state
                DeliveryInfoKey.PHONE -> it.shipToTelNo
                DeliveryInfoKey.EMAIL -> it.shipToEmail
            }
        }.orEmpty()
    }

    fun updateDeliveryInfo(key: DeliveryInfoKey, value: String, notify: Boolean = true) {
        // Skipping an unchanged value avoids a change event for every redundant write from the
        // input fields. A null field reads as empty, so writing "" to a null field is also
        // skipped.
        if (value == getFieldValue(key)) {
            return
        }

        // The DeliveryInfo is mutated in place, so LiveData observers of deliveryInfo are not
        // notified. Only changeEvent signals the edit.
        deliveryInfo.value?.let {
            when (key) {
                DeliveryInfoKey.USER_NAME -> it.shipToName = value
                DeliveryInfoKey.COUNTRY -> it.country = value
                DeliveryInfoKey.ZIP_CODE -> it.zipCode = value
                DeliveryInfoKey.ADDRESS1 -> it.address1 = value
                DeliveryInfoKey.ADDRESS2 -> it.address2 = value
                DeliveryInfoKey.CITY -> it.city = value
                DeliveryInfoKey.STATE -> it.state = value
                DeliveryInfoKey.PHONE -> it.shipToTelNo = value
                DeliveryInfoKey.EMAIL -> it.shipToEmail = value
            }
        }

        if (notify) {
            // A SingleLiveEvent fires once per clear(), so callers batching several updates pass
            // notify=false for all but the last.
            mutableChangeEvent.clear()
        }
    }

    fun isValidForSubmit(): Boolean {
        return deliveryInfo.value?.let {
            var valid = !it.shipToName.isNullOrBlank()
                    && !it.country.isNullOrBlank()
                    && !it.zipCode.isNullOrBlank()
                    && !it.address1.isNullOrBlank()
                    && !it.address2.isNullOrBlank()
                    && !it.shipToTelNo.isNullOrBlank()
                    && !it.shipToEmail.isNullOrBlank()
            // A new submission additionally requires the separate submit flag
            // (mutableSubmitEnabled). A modification does not.
            if (!modifyMode) {
                // Throws if mutableSubmitEnabled has been set to null.
                valid = valid && mutableSubmitEnabled.value!!
            }

            // Non-null assertion: selectedCountry must be set through selectCountry or
            // setCountryCode before validation, or this throws. City and state are optional only
            // when the selected country is Korea.
            if (!selectedCountry.value!!.isKorea()) {
                valid = valid && !it.city.isNullOrBlank() && !it.state.isNullOrBlank()
            }

            valid
        } ?: false
    }

    fun isValidField(key: DeliveryInfoKey): Boolean {
        return deliveryInfo.value?.let {
            when (key) {
                // Valid when the number is digits only and holds no full-width characters.
                // TextUtils.isDigitsOnly returns true for an empty string.
                DeliveryInfoKey.PHONE ->
                    TextUtils.isDigitsOnly(it.shipToTelNo)
                            && !PatternUtils.containsFullWidth(it.shipToTelNo)
                DeliveryInfoKey.EMAIL ->
                    Patterns.EMAIL_ADDRESS.matcher(it.shipToEmail).matches()
                else -> true
            }
        } ?: false
    }

    enum class DeliveryInfoKey(
        @StringRes val titleResId: Int,
        @StringRes val hintResId: Int,
        @StringRes val warningResId: Int,
        val inputType: Int,
        val maxLength: Int
    ) {
        USER_NAME(
            R.string.ADD_KIT__NAME__CAMEL_CASE_,
            R.string.ADD_KIT__NAME__INPUT_PLACEHOLDER,
            R.string.View_AccountManagement_Notification27,
            InputType.TYPE_CLASS_TEXT,
            50
        ),
        /**
         * -1 means the field has no title, hint, warning, input type or length. The country is
         * chosen from a list rather than typed.
         */
        COUNTRY(-1, -1, -1, -1, -1),
        ZIP_CODE(-1, R.string.ADD_KIT__ZIP__INPUT_PLACEHOLDER, -1, InputType.TYPE_CLASS_TEXT, 10),
        ADDRESS1(-1, R.string.ADD_KIT__ADDRESS_1__INPUT_PLACEHOLDER, -1, InputType.TYPE_CLASS_TEXT, 100),
        ADDRESS2(-1, R.string.ADD_KIT__ADDRESS_2__INPUT_PLACEHOLDER, -1, InputType.TYPE_CLASS_TEXT, 100),
        CITY(-1, R.string.ADD_KIT__CITY__INPUT_PLACEHOLDER, -1, InputType.TYPE_CLASS_TEXT, 50),
        STATE(-1, R.string.ADD_KIT__STATE__INPUT_PLACEHOLDER, -1, InputType.TYPE_CLASS_TEXT, 50),
        PHONE(
            R.string.ADD_KIT__CONTACT_NO__CAMEL_CASE_,
            R.string.ADD_KIT__CONTACT_NO__INPUT_PLACEHOLDER,
            R.string.View_Notification_Popup6,
            InputType.TYPE_CLASS_PHONE,
            20
        ),
        EMAIL(
            R.string.ADD_KIT__EMAIL__CAMEL_CASE_,
            R.string.ADD_KIT__EMAIL__INPUT_PLACEHOLDER,
            R.string.View_AccountInfo_Popup12,
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            50
        )
    }

    companion object {
        const val UNSET_SEQ = -1
    }
}
