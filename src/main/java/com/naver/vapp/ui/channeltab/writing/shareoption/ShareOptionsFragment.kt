package com.naver.vapp.ui.channeltab.writing.shareoption

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.safeNavigate2
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentShareOptionBinding
import com.naver.vapp.model.vfan.post.PostingCountryType
import com.naver.vapp.shared.extension.addBackPressCallback
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class ShareOptionsFragment : Hilt_ShareOptionsFragment(R.layout.fragment_share_option) {

    private lateinit var binding: FragmentShareOptionBinding
    private val navArgs: ShareOptionsFragmentArgs by navArgs()
    private val viewModel: ShareOptionsViewModel by viewModels()

    private val gmtList by lazy {
        val list = mutableListOf<SampleBodyItem>()
        val currentTimezone = viewModel.formatTimezoneOffset()
        resources.getStringArray(R.array.gmt_list).forEach {
            list.add(SampleBodyItem(Body(description = it, selected = it == currentTimezone)))
        }
        list
    }

    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    companion object {
        const val settingsDataKey = "settings_data"
        const val optionDataKey = "option_data"
        const val optionTitleKey = "option_title"
    }

    private var countrySelecting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.restoreFromBundle(navArgs.toBundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.viewModel = viewModel
        setStatusBarColor(
            requireActivity().window,
            ContextCompat.getColor(requireContext(), R.color.share_option_status_bar)
        )

        setupClickListeners()
        observeViewModel()
        bindOptionData()

        addBackPressCallback {
            if (bottomSheetView.isVisible) {
                bottomSheetView.dismiss()
            } else {
                setBackStackData(settingsDataKey, Pair(false, null), true)
            }
        }
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }

    private fun observeViewModel() {
        viewModel.scheduledState.observe(viewLifecycleOwner) { show ->
            showCountrySettings(show)
        }

        // Result of the country picker as (confirmed, selected list). A false first value means
        // the picker was left without confirming, so nothing changes.
        getBackStackData<Pair<Boolean, List<String>?>>("country_list_result") { data ->
            if (!data.first) return@getBackStackData
            val countryList = data.second
            // A non-empty result clears both lists before one is reassigned, so included and
            // excluded countries never hold values at the same time. A null or empty result leaves
            // the other list as it was.
            if (!countryList.isNullOrEmpty()) {
                viewModel.options.includedCountries = null
                viewModel.options.excludedCountries = null
            }
            // countryType records which button opened the picker. It is reset to null after use,
            // so a repeated or late result with no pending type is stored in neither list.
            when (countryType) {
                PostingCountryType.INCLUDED -> viewModel.options.includedCountries = countryList
                PostingCountryType.EXCLUDED -> viewModel.options.excludedCountries = countryList
                else -> {}
            }
            updateCountryViews(viewModel.options.countrySet)
            countryType = null
        }
    }

    private var countryType: PostingCountryType? = null

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            setBackStackData(settingsDataKey, Pair(false, null), true)
        }

        binding.btnSelectIncludedCountries.setOnClickListener {
            countryType = PostingCountryType.INCLUDED
            val actionData = bundleOf(
                "country_select_type" to PostingCountryType.INCLUDED.ordinal,
                "country_list_allowed" to viewModel.options.allowedIncludedCountries?.toTypedArray(),
                "country_list_already_selected" to viewModel.options.includedCountries?.toTypedArray()
            )
            findNavController().safeNavigate2(R.id.countrySelectFragment, actionData)
        }

        binding.btnCloseCountries.setOnClickListener {
            countryType = PostingCountryType.EXCLUDED
            val actionData = bundleOf(
                "country_select_type" to PostingCountryType.EXCLUDED.ordinal,
                "country_list_allowed" to viewModel.options.allowedExcludedCountries?.toTypedArray(),
                "country_list_already_selected" to viewModel.options.excludedCountries?.toTypedArray()
            )
            findNavController().safeNavigate2(R.id.countrySelectFragment, actionData)
        }

        binding.ivShowNotice.setOnClickListener {
            // Turning the notice on or off first moves the calendar forward to at least two hours
            // from now, so an expire date picked afterwards starts from a future time.
            val currentCalendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
            if (viewModel.calendar.time.before(currentCalendar.time)) {
                viewModel.calendar.time = currentCalendar.time
                viewModel.syncDateTimeFields()
            }
            val showNotice = !viewModel.options.showNotice
            viewModel.options.showNotice = showNotice
            it.isSelected = showNotice
            // Hiding the notice also turns off the expire timer and hides its views. Otherwise a
            // hidden timer would stay enabled in the saved options.
            if (it.isSelected) {
                binding.groupNoticeExpireDate.visibility = View.VISIBLE
            } else {
                viewModel.options.setExpireDate = false
                binding.ivShowNoticeTimer.isSelected = false
                binding.groupNoticeExpireDate.visibility = View.GONE
                binding.spaceNoticeExpireTimeSettings.visibility = View.GONE
            }
        }

        binding.ivShowNoticeTimer.setOnClickListener {
            val setExpireDate = !viewModel.options.setExpireDate
            viewModel.options.setExpireDate = setExpireDate
            it.isSelected = setExpireDate
            if (it.isSelected) {
                binding.spaceNoticeExpireTimeSettings.visibility = View.VISIBLE
            } else {
                binding.spaceNoticeExpireTimeSettings.visibility = View.GONE
            }
            // A negative noticeExpireDate means no expire date has been chosen yet. The calendar
            // then starts two hours from now.
            if (viewModel.options.noticeExpireDate < 0L) {
                viewModel.calendar.timeInMillis = Date().time
                viewModel.calendar.add(Calendar.HOUR_OF_DAY, 2)
                viewModel.syncDateTimeFields()
            }
        }

        binding.ivSetTime.setOnClickListener { prepareExpireTime() }
        binding.tvExpireTime.setOnClickListener { prepareExpireTime() }
        binding.tvExpireTimeArea.setOnClickListener { showTimeZonePicker() }
        binding.ivSetTimeArea.setOnClickListener { showTimeZonePicker() }

        binding.tvSubmit.setOnClickListener {
            viewModel.saveOptions()
            // The pair sent back is (saved, options). Close and back press send (false, null), so
            // the caller can tell a cancel from a save.
            setBackStackData(settingsDataKey, Pair(true, viewModel.options), true)
        }

        // When the server limits the allowed included countries, only the included selector is
        // shown and the generic share-countries toggle is hidden. If both allowed lists are
        // non-empty, this second block runs last, so the excluded layout wins.
        if (!viewModel.options.allowedIncludedCountries.isNullOrEmpty()) {
            binding.ivShareCountries.visibility = View.GONE
            binding.groupSelectCountiesIncluded.visibility = View.VISIBLE
            binding.groupSelectCountiesExcluded.visibility = View.GONE
            countrySelecting = true
            updateCountryViews(true)
        }

        if (!viewModel.options.allowedExcludedCountries.isNullOrEmpty()) {
            binding.ivShareCountries.visibility = View.GONE
            binding.groupSelectCountiesIncluded.visibility = View.GONE
            binding.groupSelectCountiesExcluded.visibility = View.VISIBLE
            countrySelecting = true
            updateCountryViews(true)
        }
    }

    private fun bindOptionData() {
        val options = viewModel.options
        binding.run {
            ivShowNotice.isSelected = options.showNotice
            ivAllowComment.isSelected = options.allowComment
            ivShareCountries.isSelected = options.countrySet
            ivShowNoticeTimer.isSelected = options.setExpireDate
            groupNoticeExpireDate.visibility = if (options.showNotice) View.VISIBLE else View.GONE
            spaceNoticeExpireTimeSettings.visibility = if (options.setExpireDate) View.VISIBLE else View.GONE
        }
        // The saved date is restored after the toggles are bound, so the date fields show the
        // stored value.
        viewModel.restoreSavedDate()
    }

    private fun showCountryNames(targetTextView: TextView, countryList: List<String>?) {
        if (countryList.isNullOrEmpty()) return
        // With more than one country, the label shows the first name plus the count of the others.
        // For example, three countries show the first name with 2.
        if (countryList.size > 1) {
            targetTextView.text = getString(R.string.selected_countries_format, countryList[0], countryList.size - 1)
        } else {
            targetTextView.text = countryList[0]
        }
    }

    private fun updateCountryViews(isOpen: Boolean) {
        binding.run {
            groupSelectedCountries.visibility = View.GONE
            groupExcludedCounties.visibility = View.GONE
            groupIncludedCountries.visibility = View.GONE

            // Every group is hidden first, so a closed state or an empty list never leaves old
            // country names visible.
            if (!isOpen) {
                groupSelectedCountries.visibility = View.GONE
                return
            }

            val hasIncludedCountries = !this@ShareOptionsFragment.viewModel.options.includedCountries.isNullOrEmpty()
            val hasExcludedCountries = !this@ShareOptionsFragment.viewModel.options.excludedCountries.isNullOrEmpty()

            if (hasIncludedCountries) {
                showCountryNames(tvIncludedCountries, this@ShareOptionsFragment.viewModel.options.includedCountries)
                groupIncludedCountries.visibility = View.VISIBLE
            }

            if (hasExcludedCountries) {
                showCountryNames(tvExcludedCountries, this@ShareOptionsFragment.viewModel.options.excludedCountries)
                groupExcludedCounties.visibility = View.VISIBLE
            }
        }
    }

    private fun prepareExpireTime() {
        // If no expire date has been chosen yet, the picker opens at today instead of the
        // calendar's previous value.
        if (viewModel.options.noticeExpireDate < 0L) {
            viewModel.calendar.timeInMillis = Date().time
        }
        showDatePicker()
    }

    private fun showTimeZonePicker() {
        bottomSheetView.showItems(gmtList)
        bottomSheetView.setOnItemClickListener { index ->
            gmtList.forEach { it.body.selected = false }
            val item = gmtList[index]
            item.body.selected = true
            val desc = item.body.description
            viewModel.setTimezone(desc!!)
        }
    }

    private fun showCountrySettings(show: Boolean) {
        updateCountryViews(show)
        // When a country selection is required, the selector groups are managed by the
        // allowed-country setup in setupClickListeners, so the scheduled state does not toggle
        // them.
        if (viewModel.needsCountrySelection()) return

        binding.groupSelectCountiesExcluded.visibility = if (show) View.VISIBLE else View.GONE
        binding.groupSelectCountiesIncluded.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.PickerDialogTheme,
            { _, year, monthOfYear, dayOfMonth ->
                viewModel.updateDateLabel(year, monthOfYear, dayOfMonth)
                // The time picker opens right after a date is chosen. The chosen date reaches it
                // through viewModel.date.
                showTimePicker()
            },
            viewModel.getCalendarField(Calendar.YEAR),
            viewModel.getCalendarField(Calendar.MONTH),
            viewModel.getCalendarField(Calendar.DAY_OF_MONTH)
        )

        // Dates can be chosen from now up to one year ahead.
        val currentDate = Calendar.getInstance()
        datePickerDialog.datePicker.minDate = currentDate.timeInMillis
        currentDate.add(Calendar.YEAR, 1)
        datePickerDialog.datePicker.maxDate = currentDate.timeInMillis
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        // The time is checked against a fresh calendar built from the chosen date, so the
        // past-time test covers both date and time together.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, viewModel.date.first)
            set(Calendar.MONTH, viewModel.date.second)
            set(Calendar.DAY_OF_MONTH, viewModel.date.third)
        }

        TimePickerDialog(
            requireContext(),
            R.style.PickerDialogTheme,
            { _, hourOfDay, minute ->
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                val currentAddTime = Calendar.getInstance()
                // A time that is not in the future is not applied
                if (currentAddTime.timeInMillis >= calendar.timeInMillis) {
                    // If the chosen time is not later than now, the labels and options are left
                    // unchanged and the dialog does nothing visible. Only the local calendar is
                    // reset.
                    calendar.timeInMillis = Date().time
                } else {
                    viewModel.updateTimeLabel(hourOfDay, minute)
                    // Options are saved right away so that the new expire time is kept even if the
                    // screen is left without pressing save.
                    viewModel.saveOptions()
                }
            },
            viewModel.getCalendarField(Calendar.HOUR_OF_DAY),
            viewModel.getCalendarField(Calendar.MINUTE),
            true
        ).show()
    }
}
