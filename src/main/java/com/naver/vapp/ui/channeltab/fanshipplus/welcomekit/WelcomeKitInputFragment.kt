package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import app.analytics.tracking.GaTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagedList
import com.naver.vapp.R
import com.naver.vapp.base.groupie.KeepScrollStateGroupAdapter
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentWelcomekitInputBinding
import com.naver.vapp.databinding.ItemBottomSampleBodyBinding
import com.naver.vapp.model.MyFanship
import com.naver.vapp.model.myfanship.welcomekit.AddressCountryCode
import com.naver.vapp.shared.analytics.google.GA
import com.naver.vapp.shared.util.RxBus
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationFragment
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitAddressAgreementItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitAddressCountryItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitAddressPostalItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitAddressPostalSearchItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitAddressTitleItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitInputItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitKoreaBaseAddressItem
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items.WelcomeKitNoticeItem
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeKitInputFragment : Hilt_WelcomeKitInputFragment(R.layout.K4) {
    private lateinit var binding: FragmentWelcomekitInputBinding
    private val viewModel: WelcomeKitViewModel by viewModels()
    private val args: WelcomeKitInputFragmentArgs by navArgs()
    private lateinit var adapter: KeepScrollStateGroupAdapter<GroupieViewHolder>
    private lateinit var koreaGroup: Section
    private lateinit var overseasGroup: Section
    private lateinit var exceptionExecutor: UIExceptionExecutor

    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    companion object {
        fun buildArgs(
            fanshipKitSeq: Long = -1L,
            modifyMode: Boolean = false,
            ticketId: String? = null,
            channelName: String? = null
        ): Bundle {
            return WelcomeKitInputFragmentArgs(
                fanshipKitSeq = fanshipKitSeq,
                modifyMode = modifyMode,
                ticketId = ticketId,
                channelName = channelName
            ).toBundle()
        }
    }

    class DeliveryInputEvent(
        val resultCode: Int,
        val result: MyFanship.DeliveryInputResult?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * The pending adjust-resize flag is set before super.onCreate so that the base class
         * already sees it while it creates the fragment.
         */
        pendingKeyboardAdjustResize = true
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If the exit dialog was shown, the back press stops here and the dialog's positive button
        // does the pop. Otherwise the screen closes at once with a cancelled result.
        addBackPressedCallback {
            if (showExitConfirmDialog()) {
                return@addBackPressedCallback
            }
            sendResultAndPop(null)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentWelcomekitInputBinding>()
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // The arguments go to the view model before the observers are attached and before
        // loadGoodsDelivery runs, so the load and every observer read the right ticket and mode.
        this.loadDeliveryInfo()
        this.setupClickListeners()
        this.initObservers()
        // The executor is created after the observers are attached. LiveData only delivers once
        // the view is started, so a load error cannot reach handleDeliveryInfoLoadError before
        // this field is set.
        this.exceptionExecutor = UIExceptionExecutor(
            childFragmentManager,
            this.binding.frontLayout
        )
        // The view model can outlive the view, so the data is loaded only when no delivery info is
        // held yet. A recreated view then reuses the loaded data instead of fetching it again.
        if (this.viewModel.deliveryInfo.value == null) {
            this.viewModel.loadGoodsDelivery()
        }
    }

    private fun updateConfirmButton() = this.binding.run {
        val confirmEnabled = this@WelcomeKitInputFragment.viewModel.isValidForSubmit()
        confirmBtn.isEnabled = confirmEnabled
    }


    /**
     * 결과 리턴
     */
    private fun sendResultAndPop(result: MyFanship.DeliveryInputResult?) {
        // A null result is reported as RESULT_CANCELED and a non-null one as RESULT_OK. The event
        // is posted before popping, while the activity is still available.
        if (result == null) {
            RxBus.forLifecycle(requireActivity()).post(DeliveryInputEvent(Activity.RESULT_CANCELED, null))
        } else {
            RxBus.forLifecycle(requireActivity()).post(DeliveryInputEvent(Activity.RESULT_OK, result))
        }
        findNavController().popBackStack()
    }

    // 키보드 숨기기
    private fun hideKeyboard() {
        Keyboard.hideKeyboardFromActivity(requireActivity())
    }

    /**
     * 이벤트 옵져빙
     */
    private fun initObservers() {
        this.viewModel.deliveryInfo.observe(viewLifecycleOwner, Observer { applyDeliveryInfo(it) })
        this.viewModel.loadErrorEvent.observe(viewLifecycleOwner, Observer { handleDeliveryInfoLoadError(it) })
        // 우편번호 검색 리스트가 업데이트 되었다.
        this.viewModel.postalList.observe(viewLifecycleOwner, Observer(::onPostalResultReceived))
        this.viewModel.resetEvent.observe(viewLifecycleOwner, Observer { showCountryList() })
        this.viewModel.closeEvent.observe(viewLifecycleOwner, Observer { hideKeyboard() })

        this.viewModel.selectedCountry.observe(
            viewLifecycleOwner,
            Observer(::updateCountry)
        )
        this.viewModel.changeEvent.observe(viewLifecycleOwner, Observer { updateConfirmButton() })
        this.viewModel.mutableSubmitEnabled.observe(
            viewLifecycleOwner,
            Observer {
                updateConfirmButton()
                GaTracker.getEvent().requestDeliveryClickAgreement(this.viewModel.fanshipType)
            }
        )
        this.viewModel.addressSet.observe(viewLifecycleOwner, Observer { removeAddressItems() })
        this.viewModel.messageEvent.observe(viewLifecycleOwner, Observer(::navigateToWebView))
        this.viewModel.inputResult.observe(viewLifecycleOwner, Observer { inputResult -> navigateToConfirm(inputResult) })
        this.viewModel.inputErrorEvent.observe(viewLifecycleOwner, Observer { onDeliveryInfoUpdateError(it) })

        this.viewModel.modifyDeniedEvent.observe(viewLifecycleOwner, Observer { showCanNotModifyZipCodeDialog() })
        this.viewModel.modifyErrorEvent.observe(viewLifecycleOwner, Observer { showErrorToast(it) })
    }

    private fun loadDeliveryInfo() {
        val arguments = this.args
        this.viewModel.setArguments(
            arguments.fanshipKitSeq,
            arguments.ticketId,
            arguments.modifyMode,
            args.jobCloseInSuccessiveJobActivity,
            channelName = args.channelName
        )
    }

    private fun setupRecyclerView() {
        this.adapter = KeepScrollStateGroupAdapter()
        this.binding.recyclerView.adapter = this.adapter
    }

    private fun setupClickListeners() {
        this.setupRecyclerView()
        this.binding.confirmBtn.setOnClickListener {
            onConfirmClick()
        }
        this.binding.cancelButton.setOnClickListener {
            onCancelClick()
        }
    }

    /**
     * 변경사항 있을 시 팝업
     */
    private fun showExitConfirmDialog(): Boolean {
        // This returns true only when the dialog is shown. Callers must then stop, because closing
        // is left to the dialog's positive button.
        if (!this.viewModel.canSaveModification()) {
            return false
        }
        VDialogBuilder(context).run {
            setMessageWrapperRes(R.string.Yt)
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                // Only the positive button leaves the screen. Any other button just dismisses the
                // dialog and keeps the input.
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        sendResultAndPop(null)
                    }
                    else -> {}
                }
            }.let { listener ->
                setPositiveButton(R.string.GA, listener)
                setNegativeButton(R.string.K6, listener)
            }
            show()
        }
        return true
    }

    private fun makeGroupList() {
        buildKoreaSection()
        buildOverseasSection()
        // The nulls are filtered out, so in modify mode the second notice and the agreement item
        // are left out. The country-specific section is not in this list; updateCountry inserts it
        // later, relative to the end of the list.
        val itemList = listOf(
            WelcomeKitNoticeItem(R.string.ah, paddingTopDp = 15f),
            if (!viewModel.modifyMode) {
                WelcomeKitNoticeItem(
                    R.string.bh,
                    R.color.nc,
                    5f,
                    5f,
                    true
                )
            } else {
                null
            },
            WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.USER_NAME),
            WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.PHONE),
            WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.EMAIL),
            WelcomeKitAddressTitleItem(viewModel.modifyMode) { url -> navigateToWebView(url) },
            WelcomeKitAddressCountryItem(viewModel),
            if (!viewModel.modifyMode) {
                WelcomeKitAddressAgreementItem(viewModel)
            } else {
                null
            }
        ).filterNotNull()
        adapter.addAll(itemList)
    }

    private fun buildKoreaSection() {
        this.koreaGroup = Section().apply {
            add(
                ExpandableGroup(WelcomeKitAddressPostalItem(viewModel)).apply {
                    add(WelcomeKitAddressPostalSearchItem(viewModel))
                }
            )
            add(WelcomeKitKoreaBaseAddressItem(viewModel))
            add(
                WelcomeKitInputItem(
                    viewModel,
                    WelcomeKitViewModel.DeliveryInfoKey.ADDRESS2,
                    10f,
                    editTextBottomMarginDp = if (this@WelcomeKitInputFragment.viewModel.modifyMode) 30f else 0f
                )
            )
        }
    }

    @SuppressLint("ShowToast")
    private fun buildOverseasSection() {
        Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)
        this.overseasGroup = Section().apply {
            add(WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.ADDRESS1, 10f, isOverseas = true))
            add(WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.ADDRESS2, 10f, isOverseas = true))
            add(WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.CITY, 10f, isOverseas = true))
            add(WelcomeKitInputItem(viewModel, WelcomeKitViewModel.DeliveryInfoKey.STATE, 10f, isOverseas = true))
            add(
                WelcomeKitInputItem(
                    viewModel,
                    WelcomeKitViewModel.DeliveryInfoKey.ZIP_CODE,
                    10f,
                    editTextBottomMarginDp = if (this@WelcomeKitInputFragment.viewModel.modifyMode) 30f else 0f,
                    isOverseas = true
                )
            )
        }
    }

    /**
     * url 오픈
     */
    private fun navigateToWebView(url: String?) {
        // A null or blank URL is ignored rather than opening an empty web view.
        if (url.isNullOrBlank()) {
            return
        }
        getNavigator().openWebView(url)
    }

    private fun onCancelClick() {
        hideKeyboard()
        if (this.viewModel.modifyMode) {
            GaTracker.getEvent().sendWelcomeKitModifyCancel()
            if (showExitConfirmDialog()) {
                // 변경사항이 있을시 팝업을 보여준다.
                return
            }
        }
        sendResultAndPop(null)
    }

    /**
     * 확인
     */
    private fun onConfirmClick() {
        hideKeyboard()
        val phoneIsValid = viewModel.isValidField(WelcomeKitViewModel.DeliveryInfoKey.PHONE)
        val emailIsValid =  viewModel.isValidField(WelcomeKitViewModel.DeliveryInfoKey.EMAIL)
        // Only phone and email are checked here. When both are valid the info is sent and no
        // warnings are touched.
        if (phoneIsValid && emailIsValid) {
            this.viewModel.sendDeliveryInfo()
            return
        }
        // Each flag is set from its own check, so a field that is valid again has its warning
        // cleared while the other one is shown.
        for (i in 0 until adapter.groupCount) {
            val item = adapter.getItem(i)
            if (item is WelcomeKitInputItem) {
                if (item.key == WelcomeKitViewModel.DeliveryInfoKey.PHONE) {
                    item.setWarningVisible(!phoneIsValid)
                } else if (item.key == WelcomeKitViewModel.DeliveryInfoKey.EMAIL) {
                    item.setWarningVisible(!emailIsValid)
                }
            }
        }
    }

    private fun onDeliveryInfoUpdateError(throwable: Throwable) {
        VDialogBuilder(context)
            .setMessageWrapperRes(R.string.rh)
            .setPositiveButton(R.string.GA) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun navigateToConfirm(inputResult: MyFanship.DeliveryInputResult) {
        if (this.viewModel.modifyMode) {
            Toast.makeText(context, R.string.du, Toast.LENGTH_SHORT).show()
            GaTracker.getEvent().sendWelcomeKitModifyComplete()
            sendResultAndPop(inputResult)
        } else {
            GaTracker.getEvent().sendWelcomeKitInputComplete(GA.FanshipType.Official)
            val ticketId = this.viewModel.ticketId
            // With no ticket id from the arguments, the single-ticket arguments are built.
            // Otherwise the argument ticket id is passed along with the one in the result.
            val args = if (ticketId.isNullOrBlank()) {
                ConfirmApplicationFragment.createArgs(
                    inputResult.fanshipKitDeliverySeq,
                    inputResult.ticketId,
                    this.viewModel.closeOutSide
                )
            } else {
                ConfirmApplicationFragment.createDeliveryArgs(
                    inputResult.fanshipKitDeliverySeq,
                    inputResult.ticketId,
                    ticketId,
                    this.viewModel.closeOutSide
                )
            }
            findNavController().safeNavigate2(R.id.Wd, args)
        }
    }

    private fun handleDeliveryInfoLoadError(throwable: Throwable) {
        // A no-network failure is shown in the front layout and the screen stays open, so the user
        // can retry.
        if (throwable is NoNetworkException) {
            this.exceptionExecutor.handleException(NoNetworkException())
            return
        }
        // Modify mode needs the existing info, so a failed load closes the screen. A new
        // application instead starts from an empty DeliveryInfo, which reaches applyDeliveryInfo
        // through the observer.
        if (this.viewModel.modifyMode) {
            ToastUtil.showShortResourceToast(context, R.string.sh)
            findNavController().popBackStack()
            return
        }
        this.viewModel.deliveryInfo.value = MyFanship.DeliveryInfo()
    }

    private fun applyDeliveryInfo(deliveryInfo: MyFanship.DeliveryInfo) {
        // The groups must exist before setCountryCode, because the selected-country observer
        // compares adapter items against koreaGroup and overseasGroup. A null country becomes an
        // empty code.
        makeGroupList()
        this.viewModel.setCountryCode(deliveryInfo.country ?: "")
        updateConfirmButton()
    }

    private fun onPostalResultReceived(list: PagedList<Group>) {
        val section = this.koreaGroup
        // Postal results are dropped when this lookup of the Korea section gives a negative
        // position.
        adapter.getAdapterPosition(section).takeIf { position -> position >= 0 } ?: return
        val sectionCount = section.getItemCount()
        for (sectionPosition in 0 until  sectionCount) {
            val sectionItem = section.getItem(sectionPosition)
            if (sectionItem is WelcomeKitAddressPostalSearchItem) {
                // Only the first search item in the section gets the list.
                sectionItem.setSearchResults(list)
                break
            }
        }
    }

    private fun showCanNotModifyZipCodeDialog() {
        VDialogBuilder(context)
            .setMessageWrapperRes(R.string.Zt)
            .setCancelOnTouchOutside(false)
            .setPositiveButton(R.string.GA) { dialog, _ ->
                dialog.dismiss()
                GaTracker.getEvent().sendZipCodeNotModifiableConfirm()
            }
            .show()
    }

    /**
     * 국가 선택
     */
    private fun showCountryList() {
        hideKeyboard()
        // The selected country must already be set when the reset event arrives, or this throws.
        val selectedCountry = this.viewModel.selectedCountry.value!!
        // If no country code matches the selected one, the sheet opens with the first row
        // selected.
        var selectedIndex = 0
        val sheetItems = viewModel.countryCodes
            .mapIndexed { index, country ->
                val koreanName = country.countryName
                val isSelected = (selectedCountry.countryCode == country.countryCode)
                val sheetItem: BottomViewItem<ItemBottomSampleBodyBinding> = SampleBodyItem(
                    Body(
                        description = "(" + country.countryCode + ") " + koreanName,
                        selected = isSelected
                    )
                )
                sheetItem.apply {
                    if (isSelected) {
                        selectedIndex = index
                    }
                    addClickListener(
                        object : OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                viewModel.selectCountry(country)
                                GaTracker.getEvent().requestDeliveryClickCountry(country.countryName, viewModel.fanshipType)
                            }
                        }
                    )
                }
            }
        this.bottomSheetView.showItems(sheetItems, selectedPosition = selectedIndex)
    }

    private fun showErrorToast(throwable: Throwable?) {
        if (throwable != null) {
            val message = when (throwable) {
                is NoNetworkException -> R.string.Ty
                else -> R.string.WP
            }
            ToastUtil.showShortResourceToast(requireContext(), message)
        }
    }

    private fun refreshCountryGroup(adapter: GroupAdapter<out GroupieViewHolder>, country: AddressCountryCode, item: Group?, updateNecessary: Boolean, hasGroup: Boolean) {
        if (hasGroup) {
            // Address fields are cleared whenever a country section is already shown, even if the
            // country has not changed.
            this.viewModel.clearAddressFields()
        }
        // 주소 설정이 아직 바뀌지 않음
        if (!updateNecessary && hasGroup) {
            if (!updateNecessary) {
                // data 를 변경할 필요가 없을때
                if (item != null) {
                    adapter.notifyDataSetChanged()
                }
            }
            return
        }
        // 나라가 바뀌었다.
        if (item != null) {
            // The previous section is removed before the new one is inserted, so only one address
            // section is ever added by this method.
            adapter.remove(item) // 아이템을 삭제한다.
        }
        val group = if (country.isKorea()) this.koreaGroup else this.overseasGroup
        adapter.add(
            if (this.viewModel.modifyMode) {
                adapter.groupCount // 리스트 아래에 추가
            } else {
                // Outside modify mode the agreement item is the last row, so the address section
                // goes before it. In modify mode there is no agreement item, so the section is
                // appended at the end.
                adapter.groupCount - 1 // 마지막 아이템 앞에 추가
            },
            group
        ) // add new
    }

    private fun updateCountry(country: AddressCountryCode) {
        // The country code is written to the delivery info before the adapter is scanned, so the
        // country row can redraw with the new value.
        this.viewModel.updateDeliveryInfo(WelcomeKitViewModel.DeliveryInfoKey.COUNTRY, country.countryCode)
        var item: Group? = null
        var updateNecessary = false
        var hasGroup = false
        // A switch is needed when the Korea section is shown for a non-Korea country, or the
        // overseas section for Korea. When no section is shown, item stays null and the matching
        // section is simply added.
        for (index in 0 until adapter.groupCount) {
            val adapterItem = adapter.getGroupAtAdapterPosition(index)
            notifyCountryItemChanged(adapter, adapterItem, country, index)
            when (adapterItem) {
                this.koreaGroup -> {
                    if (!country.isKorea()) {
                        updateNecessary = true
                    }
                    item = adapterItem
                    hasGroup = true
                }
                this.overseasGroup -> {
                    if (country.isKorea()) {
                        updateNecessary = true
                        item = adapterItem
                    } else {
                        item = adapterItem
                    }
                    hasGroup = true
                }
            }
        }
        refreshCountryGroup(adapter, country, item, updateNecessary, hasGroup)
    }

    /**
     * 아이템 변경
     */
    private fun notifyCountryItemChanged(adapter: GroupAdapter<out GroupieViewHolder>, item: Group, country: AddressCountryCode, index: Int) {
        if (item is WelcomeKitAddressCountryItem) {
            // A country row with a blank code, or one already showing this code, is not redrawn.
            if (item.countryCode.isNotBlank() && item.countryCode != country.countryCode) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Once an address is set, the postal and base address rows are removed from the Korea section.
     * The postal item is then reset.
     */
    private fun removeAddressItems() {
        val itemCount = this.koreaGroup.getGroupCount()
        var searchItem: WelcomeKitAddressPostalItem? = null
        for (index in itemCount - 1 downTo 0) {
            val groupItem = this.koreaGroup.getGroup(index).getItem(0)
            if (groupItem is WelcomeKitAddressPostalItem) {
                this.koreaGroup.remove(this.koreaGroup.getGroup(index))
                searchItem = groupItem
            }
            if (groupItem is WelcomeKitKoreaBaseAddressItem) {
                this.koreaGroup.remove(this.koreaGroup.getGroup(index))
            }
        }
        searchItem?.collapseIfExpanded()
    }
}
