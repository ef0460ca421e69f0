package com.naver.vapp.ui.live.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.extension.getExcludedCountriesByName
import com.naver.vapp.base.extension.getIncludedCountriesByName
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.util.Keyboard
import com.naver.vapp.base.util.keyboard.KeyBoardDetectorImpl
import com.naver.vapp.base.util.keyboard.KeyboardDetector
import com.naver.vapp.base.util.keyboard.OnKeyBoardVisibilityChangeListener
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.BottomViewItem
import com.naver.vapp.base.widget.bottomsheet.Header
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.base.widget.dialog.SimpleDialog
import com.naver.vapp.databinding.FragmentLiveSettingBinding
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.shared.extension.addBackPressCallback
import com.naver.vapp.shared.log.RecordLog
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.common.ImageChooserUtil2
import com.naver.vapp.ui.live.LiveActivityRequest
import com.naver.vapp.ui.live.LiveEvent
import com.naver.vapp.ui.live.exception.LiveException
import com.naver.vapp.ui.live.fragments.items.BottomSelectBoardBodyItem
import com.naver.vapp.ui.live.fragments.items.BottomSelectBoardHeaderItem
import com.naver.vapp.ui.live.fragments.items.SelectBoardBody
import com.naver.vapp.ui.live.scene.RequestPermissions
import com.naver.vapp.ui.live.scene.Scene
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo
import com.naver.vapp.ui.error.UIExceptionExecutor
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@AndroidEntryPoint
class LiveSettingFragment @Inject constructor(
    val navigator: Navigator
) : Hilt_LiveSettingFragment(R.layout.T2) {
    private lateinit var binding: FragmentLiveSettingBinding
    @ApplicationContext
    @Inject
    lateinit var appContext: Context
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    private val viewModelLazy: LiveSettingViewModel by viewModels()
    private val navArgsLazy: LiveSettingFragmentArgs by navArgs()
    // for bottomSheetDialog
    private val bottomSheetLazy = lazy {
        VBottomSheetDialogFragment(childFragmentManager)
    }
    private var bottomItems = mutableListOf<BottomViewItem<*>>()

    private val keyboardDetector: KeyboardDetector = KeyBoardDetectorImpl()
    private var savedSoftInputMode = 0

    private var hasChanges = false
    private var postingCountryType: PostingCountryType? = null

    private fun submitSettings() {
        // Put the window back in its saved soft input mode before leaving this screen.
        restoreSoftInputMode()
        val title = binding.editTitle.text.toString()
        if (!viewModelLazy.isValidTitle(title)) {
            val toast = Toast.makeText(
                binding.editTitle.context,
                R.string.Oz,
                Toast.LENGTH_SHORT
            )
            toast.show()
            return
        }
        // Without a selected board nothing happens and no message is shown; the title check above
        // has already run.
        val nonNullBoard = viewModelLazy.selectedBoard.value ?: return
        // The nav args' liveParams object is mutated in place before being bundled, so these
        // fields also stay set on navArgsLazy.liveParams.
        findNavController().safeNavigate2(
            R.id.kx,
            bundleOf("liveParams" to navArgsLazy.liveParams.also {
                it.title = title
                it.boardId = nonNullBoard.boardId
                it.board = nonNullBoard

                // Country lists are sent only for non-rehearsal lives with reading allowed;
                // otherwise null is sent so no restriction is carried over from earlier params.
                it.includedCountries = if (!it.isRehearsal && viewModelLazy.readAllowed.value == true) CountryInfo.codesFromNames(liveContext.activity, viewModelLazy.includedCountries.value) else null
                it.excludedCountries = if (!it.isRehearsal && viewModelLazy.readAllowed.value == true) CountryInfo.codesFromNames(liveContext.activity, viewModelLazy.excludedCountries.value) else null

                // A product is attached only when the product section is expanded and the board is
                // not pay-required; every other case sends null.
                it.packageProduct = if (!it.isRehearsal && viewModelLazy.expanded.value == true && viewModelLazy.selectedBoard.value?.payRequired != true) {
                    // if payRequired, cannot select product, product should be initialized
                    viewModelLazy.packageProduct.value
                } else {
                    null
                }
            })
        )
    }

    private fun executeExceptionUi(throwable: Throwable?) {
        uiExceptionExecutor.dismiss()
        uiExceptionExecutor.handleException(throwable)
    }

    fun setupListeners() {
        binding.viewModel = viewModelLazy
        binding.btnNext.setOnClickListener {
            submitSettings()
        }
        binding.btnBack.setOnClickListener {
            handleBack()
        }
        binding.editTitle.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboardForTitle()
            }
            false
        }
        binding.editTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A newline can't stay in the title: it is stripped and the caret is moved back by
                // the number of removed characters, e.g. start 5, count 1, one newline removed
                // puts the caret at 5. The setText re-enters this watcher, but the stripped text
                // then takes the else branch.
                if ('\n' in s) {
                    val previousLength = s.length
                    val replaceString = s.toString().replace("\n", "")
                    val currentLength = replaceString.length
                    binding.editTitle.setText(replaceString)
                    binding.editTitle.setSelection(start + count - (previousLength - currentLength))
                } else {
                    // Text up to MAX_TITLE_LENGTH is mirrored into the view model; longer text is
                    // reverted to the last accepted title, so the view model never holds a title
                    // over the limit.
                    if (s.toString().length <= MAX_TITLE_LENGTH) {
                        viewModelLazy.title.value = s.toString()
                    } else {
                        hideKeyboardForTitle()
                        binding.editTitle.setText(viewModelLazy.title.value)
                        disposeOnDestroy(SimpleDialog.builder(this@LiveSettingFragment)
                            .setMessage(R.string.N00)
                            .show()
                            .subscribe()
                        )
                    }
                    // Set after both the accepted and the reverted edit, so a rejected overlong
                    // paste still counts as a change for the back prompt.
                    hasChanges = true
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.selectProductLayout.viewTreeObserver.addOnGlobalLayoutListener {
            // scrollView에 연결된 레이아웃이 visible 상태일때 scrollView 아래를 최대화하기 위한 작업
            if (binding.selectProductLayout.visibility == View.VISIBLE) {
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }

        binding.notSelectedLayout.setOnClickListener {
            if (viewModelLazy.reserved.value == true) {
                showInfoText(R.string.g5)
            } else {
                showBoardMenu()
            }
        }
        binding.touchBlockLayout.setOnClickListener {
            if (viewModelLazy.reserved.value == true) {
                showInfoText(R.string.g5)
            }
        }
        binding.selectedLayout.setOnClickListener {
            if (viewModelLazy.reserved.value == true) {
                showInfoText(R.string.g5)
            } else {
                showBoardMenu()
            }
        }
        binding.notSelectedCoverLayout.setOnClickListener { showImageChoiceMenu() }
        binding.btnDeleteCover.setOnClickListener {
            liveContext.clearRecording()
            viewModelLazy.imageUri.value = Uri.EMPTY
        }
        binding.selectProductLayout.setOnClickListener {
            showProductMenu()
        }
        binding.btnSetIncludedCountry.setOnClickListener {
            // Included countries can only be chosen when the board has no excluded countries, and
            // the excluded button below mirrors this, so a board restricts in only one direction.
            val excludedCountriesSize = viewModelLazy.selectedBoard.value?.excludedCountries?.size ?: 0
            if (excludedCountriesSize == 0) {
                navigateToCountrySelect(PostingCountryType.INCLUDED, viewModelLazy.selectedBoard.value?.getIncludedCountriesByName(liveContext.activity), viewModelLazy.includedCountries.value)
            } else {
                disposeOnDestroy(
                    SimpleDialog.builder(this)
                        .setMessage(R.string.J00)
                        .show()
                        .subscribe()
                )
            }
        }
        binding.btnSetExcludedCountry.setOnClickListener {
            val includedCountriesSize = viewModelLazy.selectedBoard.value?.includedCountries?.size ?: 0
            if (includedCountriesSize == 0) {
                navigateToCountrySelect(PostingCountryType.EXCLUDED, viewModelLazy.selectedBoard.value?.getExcludedCountriesByName(liveContext.activity), viewModelLazy.excludedCountries.value)
            } else {
                disposeOnDestroy(
                    SimpleDialog.builder(this)
                        .setMessage(R.string.J00)
                        .show()
                        .subscribe()
                )
            }
        }
        binding.infoCloseButton.setOnClickListener {
            binding.vlivePlusCautionLayout.visibility = View.GONE
        }
        binding.countrySettingSwitch.setOnCheckedChangeListener { _, isChecked ->
            val fixCountrySetting = viewModelLazy.reserved.value != false || viewModelLazy.hasCountryRestriction.value != false
            if (!fixCountrySetting) {
                viewModelLazy.readAllowed.value = isChecked
            } else {
                // Re-posting the current value pushes it back to the switch through binding,
                // undoing the user's toggle.
                viewModelLazy.readAllowed.value = viewModelLazy.readAllowed.value
                disposeOnDestroy(
                    SimpleDialog.builder(this)
                        .setMessage(R.string.J00)
                        .show()
                        .subscribe()
                )
            }
        }
        viewModelLazy.imageUri.observe(
            viewLifecycleOwner,
            Observer<Uri> { t ->
                liveContext.recordedUri = t
                // Uri.EMPTY is what the delete button sets, so clearing the cover does not count
                // as a change.
                if (t != Uri.EMPTY) {
                    hasChanges = true
                }
            }
        )
        keyboardDetector.attach(binding.root)
        keyboardDetector.setListener(object : OnKeyBoardVisibilityChangeListener {
            override fun onVisibilityChanged(showing: Boolean) {
                // The next button is hidden while the keyboard is up; when it closes, focus leaves
                // the title so the caret is not left active.
                if (showing) {
                    binding.btnNext.visibility = View.GONE
                } else {
                    binding.btnNext.visibility = View.VISIBLE
                    binding.editTitle.clearFocus()
                }
            }
        })
    }

    /**
     * The current mode is saved only when it differs from the saved one, so calling this twice in
     * a row does not overwrite the saved mode with ADJUST_RESIZE.
     */
    private fun setAdjustResizeMode() {
        activity?.let { activity ->
            val softInputMode = activity.window.attributes.softInputMode
            if (savedSoftInputMode != softInputMode) {
                savedSoftInputMode = softInputMode
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    /**
     * Restores only if the window mode differs from the saved one.
     */
    private fun restoreSoftInputMode() {
        activity?.let { activity ->
            val softInputMode = activity.window.attributes.softInputMode
            if (savedSoftInputMode != softInputMode) {
                activity.window.setSoftInputMode(savedSoftInputMode)
            }
        }
    }

    private fun initObservers() {
        viewModelLazy.errors.observe(viewLifecycleOwner, Observer(::executeExceptionUi))
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            reloadLiveSettings()
        })
    }

    private fun logSettingEnter() {
        val type = when {
            navArgsLazy.liveParams.isRehearsal -> "rehearsal"
            navArgsLazy.liveParams.isReserved -> "scheduled"
            else -> "new"
        }
        BALog()
            .setSceneId("channel_live_setting")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("channel_live_setting")
            .putExtra("live_type", type)
            .putExtra("channel_code", navArgsLazy.liveParams.channelCode)
            .saveAndSend()
    }

    /**
     * Lifecycle codes 2 and 6 switch the window into ADJUST_RESIZE and back; every other code is
     * ignored.
     */
    private fun onLifecycleState(lifecycle: Int) {
        when (lifecycle) {
            2 -> setAdjustResizeMode()
            6 -> restoreSoftInputMode()
            else -> { }
        }
    }

    /**
     * Reloads everything from the nav args and clears hasChanges, so a page reset discards unsaved
     * edits without asking.
     */
    fun reloadLiveSettings() {
        uiExceptionExecutor.dismiss()
        viewModelLazy.loadParams(navArgsLazy.liveParams)
        // For reserved lives the title field is refilled from the loaded title; other lives keep
        // the field's current text.
        if (viewModelLazy.reserved.value == true) {
            binding.editTitle.setText(viewModelLazy.title.value ?: "")
        }
        hasChanges = false
    }

    fun handleBack() {
        // Reserved lives or unchanged settings leave at once; otherwise leaving needs a positive
        // answer in the dialog.
        if (viewModelLazy.reserved.value == true || !hasChanges) {
            findNavController().popBackStack()
        } else {
            disposeOnDestroy(
                SimpleDialog.builder(this)
                    .setMessage(R.string.s3)
                    .setPositiveButtonTitle(R.string.GA)
                    .setNegativeButtonTitle(R.string.K6)
                    .show()
                    .subscribe(Consumer {
                        if (it == SimpleDialog.Answer.Positive) {
                            findNavController().popBackStack()
                        }
                    })
            )
        }
    }

    private fun showImageChoiceMenu() {
        bottomItems.clear()
        bottomItems.add(SampleBodyItem(Body(0, getString(R.string.w5))))
        bottomItems.add(SampleBodyItem(Body(0, getString(R.string.v5))))
        bottomSheetLazy.value.setOnItemClickListener { index ->
            when (index) {
                // Item 0 is camera, item 1 is album, matching the order the items were added
                // above.
                0 -> {
                    val photoFile = ImageChooserUtil2.createImageFile()
                    photoFile?.let {
                        ImageChooserUtil2.startImageCapture(this, it, LiveActivityRequest.CAMERA.CODE)
                    }

                    // The temp URI is stored (Uri.EMPTY when createImageFile returned null);
                    // onActivityResult reads it back for the camera crop.
                    liveContext.tempThumbnailUri = photoFile?.let { Uri.fromFile(it) } ?: Uri.EMPTY
                    liveContext.postEvent(LiveEvent.HIDE_IMAGE_CHOICE)
                }
                1 -> {
                    ImageChooserUtil2.startImagePicker(this, LiveActivityRequest.ALBUM.CODE)
                    liveContext.postEvent(LiveEvent.HIDE_IMAGE_CHOICE)
                }
                else -> {
                }
            }
        }
        bottomSheetLazy.value.showItems(bottomItems)
    }

    private fun showBoardMenu() {
        bottomItems.clear()
        // -1 means no board is preselected in the sheet.
        val defaultSelectedPosition = -1
        var selectedPosition = defaultSelectedPosition
        if (viewModelLazy.groupedBoards.isNullOrEmpty().not()) {
            val groupBoardsSize = viewModelLazy.groupedBoards!!.size
            for (i in 0 until groupBoardsSize) {
                val group = viewModelLazy.groupedBoards!![i]
                bottomItems.add(
                    BottomSelectBoardHeaderItem(
                        Header(group.groupTitle),
                        i > 0
                    )
                )
                if (group.boards.isNotEmpty()) {
                    for (item in group.boards) {
                        bottomItems.add(
                            BottomSelectBoardBodyItem(
                                SelectBoardBody(
                                    item.title,
                                    viewModelLazy.selectedBoard.value === item
                                ),
                                item
                            )
                        )
                        if (viewModelLazy.selectedBoard.value === item) {
                            // Position counts headers too, since it indexes bottomItems, the same
                            // list the click index refers to.
                            selectedPosition = bottomItems.size - 1
                        }
                    }
                }
            }
        }
        bottomSheetLazy.value.setOnItemClickListener { index ->
            (bottomItems[index] as? BottomSelectBoardBodyItem)?.let {
                val newSelectedBoard = it.board
                // A pay-required board can't be chosen while the product section is expanded,
                // because a product can't go with such a board.
                if (newSelectedBoard.payRequired && viewModelLazy.expanded.value == true) {
                    showInfoText(R.string.i5)
                } else {
                    // 이미 선택된 보드 클릭
                    if (viewModelLazy.selectedBoard.value === newSelectedBoard) {
                        return@let
                    }
                    val prevSelectedBoard = viewModelLazy.selectedBoard.value
                    val prevIncludedCountries = viewModelLazy.includedCountries.value
                    val prevExcludedCountries = viewModelLazy.excludedCountries.value
                    // With no countries picked yet, the board switches without a prompt when
                    // nothing was selected before or the new board has no country limits;
                    // otherwise the confirm dialog below is shown.
                    if (prevIncludedCountries.isNullOrEmpty() && prevExcludedCountries.isNullOrEmpty()) {
                        if (prevSelectedBoard == null ||
                            (newSelectedBoard.includedCountries.isNullOrEmpty() && newSelectedBoard.excludedCountries.isNullOrEmpty())
                        ) {
                            viewModelLazy.applyBoardCountries(newSelectedBoard)
                            hasChanges = true
                            return@let
                        }
                    } else {
                        // decides whether switching boards needs a confirmation
                        val includedChanged = when {
                            prevIncludedCountries.isNullOrEmpty() && newSelectedBoard.includedCountries.isNullOrEmpty() -> false
                            prevIncludedCountries.isNullOrEmpty() && newSelectedBoard.includedCountries.isNullOrEmpty() ->
                                !prevIncludedCountries!!.all { country -> newSelectedBoard.includedCountries!!.contains(country) }
                            prevSelectedBoard == null && !prevIncludedCountries.isNullOrEmpty() && newSelectedBoard.includedCountries.isNullOrEmpty() -> false
                            else -> true
                        }
                        val countriesChanged = includedChanged || when {
                            prevExcludedCountries.isNullOrEmpty() && newSelectedBoard.excludedCountries.isNullOrEmpty() -> false
                            prevExcludedCountries.isNullOrEmpty() && newSelectedBoard.excludedCountries.isNullOrEmpty() ->
                                !prevExcludedCountries!!.all { country -> newSelectedBoard.excludedCountries!!.contains(country) }
                            prevSelectedBoard == null && !prevExcludedCountries.isNullOrEmpty() && newSelectedBoard.excludedCountries.isNullOrEmpty() -> false
                            else -> true
                        }
                        if (!countriesChanged) {
                            viewModelLazy.applyBoardCountries(newSelectedBoard)
                            hasChanges = true
                            return@let
                        }
                    }
                    // Reached when switching would affect the chosen countries; the board changes
                    // only on a positive answer.
                    disposeOnDestroy(
                        SimpleDialog.builder(this)
                            .setMessage(R.string.a00)
                            .setPositiveButtonTitle(R.string.GA)
                            .setNegativeButtonTitle(R.string.K6)
                            .show()
                            .subscribe(Consumer {
                                if (it == SimpleDialog.Answer.Positive) {
                                    viewModelLazy.applyBoardCountries(newSelectedBoard)
                                    hasChanges = true
                                }
                            })
                    )
                }
            }
        }
        // The sheet opens on the first item and marks selectedPosition, which stays -1 when the
        // current board is not listed.
        bottomSheetLazy.value.showItems(bottomItems, 0, selectedPosition)
    }

    private fun showProductMenu() {
        bottomItems.clear()
        if (!viewModelLazy.packageProducts.value?.packageProductList.isNullOrEmpty()) {
            viewModelLazy.packageProducts.value!!.packageProductList.mapTo(bottomItems) { packageProduct ->
                SampleBodyItem(Body(0, packageProduct.name, null, viewModelLazy.packageProduct.value === packageProduct))
            }
        }
        bottomSheetLazy.value.setOnItemClickListener { index ->
            (bottomItems[index] as? SampleBodyItem)?.let {
                // The click index maps straight into packageProductList because the sheet holds
                // only product items, in list order.
                viewModelLazy.packageProduct.value = viewModelLazy.packageProducts.value?.packageProductList?.get(index)
                hasChanges = true
            }
        }
        bottomSheetLazy.value.showItems(bottomItems)
    }

    private fun showInfoText(@StringRes id: Int) {
        binding.infoTextView.text = resources.getText(id)
        binding.vlivePlusCautionLayout.visibility = View.VISIBLE
    }

    private fun hideKeyboardForTitle() {
        Keyboard.hideKeyboard(binding.editTitle)
        liveContext.postEvent(LiveEvent.HAS_FOCUS)
    }

    private fun navigateToCountrySelect(countryType: PostingCountryType, allowedCountries: List<String>?, alreadyCountries: List<String>?) {
        // Remembered so the result coming back on the back stack can be applied to the right list;
        // handleCountrySelection clears it afterwards.
        postingCountryType = countryType
        findNavController().safeNavigate2(
            R.id.df,
            bundleOf(
                "country_select_type" to countryType.ordinal,
                "country_list_allowed" to allowedCountries?.toTypedArray(),
                "country_list_already_selected" to alreadyCountries?.toTypedArray()
            )
        )
    }

    private fun handleCountrySelection(it: Pair<Boolean, List<String>>) {
        // A false first value means the selection was cancelled, so the lists and hasChanges are
        // left unchanged.
        if (it.first.not()) return
        val countries = it.second
        when (postingCountryType) {
            PostingCountryType.INCLUDED -> {
                viewModelLazy.updateCountrySummaries(countries, null)
                hasChanges = true
            }
            PostingCountryType.EXCLUDED -> {
                viewModelLazy.updateCountrySummaries(null, countries)
                hasChanges = true
            }
            else -> { }
        }
        postingCountryType = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not RESULT_OK skip all image handling and go straight to the default
        // handling.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        var cropFile: Uri? = null
        // Camera result: the photo was written to tempThumbnailUri, which is now cropped into a
        // new file and then cleared.
        if (requestCode == LiveActivityRequest.CAMERA.CODE) {
            val photoFile = ImageChooserUtil2.createImageFile()
            photoFile?.let {
                cropFile = Uri.fromFile(it)
            }
            val contentUri = ImageChooserUtil2.getContentUri(liveContext.activity, liveContext.tempThumbnailUri)
            contentUri?.let {
                ImageChooserUtil2.startImageEditor(this, it, cropFile, LiveActivityRequest.CROP.CODE)
            }
            liveContext.tempThumbnailUri = Uri.EMPTY
        } else if (requestCode == LiveActivityRequest.ALBUM.CODE) {
            data?.data?.let { uri ->
                ImageChooserUtil2.createImageFile()?.let {
                    cropFile = Uri.fromFile(it)
                }
                ImageChooserUtil2.startImageEditor(this, uri, cropFile, LiveActivityRequest.CROP.CODE)
            }
        } else if (requestCode == LiveActivityRequest.CROP.CODE) {
            data?.data?.let { uri ->
                val file = ImageChooserUtil2.saveImage(liveContext.activity, uri)
                file?.let {
                    viewModelLazy.imageUri.value = Uri.fromFile(it)
                    RecordLog.logScreen(TAG, "Attach Image ${uri.path}")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before the executor and listeners below, which all read it.
        binding = getBinding<FragmentLiveSettingBinding>()
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.frontLayout)
        logSettingEnter()
        setupListeners()
        initObservers()
        // Runs after setupListeners and initObservers so the loaded values reach the views already
        // wired up.
        reloadLiveSettings()
        addBackPressCallback {
            handleBack()
        }
        disposeOnDestroy(Observable.just(Scene.Start)
            .flatMap(RequestPermissions.create(liveContext))
            .subscribe(
                {
                },
                {
                    // LiveException handles its own reporting; any other permission error is only
                    // logged.
                    RecordLog.logScreenError(TAG, "RequestPermissions error:", it)
                    if (it is LiveException) {
                        it.handle()
                    } else {
                        it.printStackTrace()
                    }
                })
        )
        // Receives the country screen's result as (confirmed, countries).
        getBackStackData<Pair<Boolean, List<String>>>("country_list_result") {
            handleCountrySelection(it)
        }
    }

    companion object {
        private const val MAX_TITLE_LENGTH = 200
        private val TAG = LiveSettingFragment::class.java.simpleName
    }
}
