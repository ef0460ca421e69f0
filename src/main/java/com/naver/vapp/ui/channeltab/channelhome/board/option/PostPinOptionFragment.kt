package com.naver.vapp.ui.channeltab.channelhome.board.option

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.base.widget.bottomsheet.VBottomSheetDialogFragment
import com.naver.vapp.databinding.FragmentPostPinOptionBinding
import com.naver.vapp.model.vfan.post.Notice
import com.naver.vapp.model.vfan.post.NoticeOption
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.service.PostApis
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.ToastUtil
import com.naver.vapp.ui.channeltab.channelhome.board.extension.parsePostOptionData
import com.naver.vapp.ui.channeltab.writing.shareoption.OptionData
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel
import com.naver.vapp.ui.error.NoNetworkException
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class PostPinOptionFragment : Hilt_PostPinOptionFragment(R.layout.fragment_post_pin_option) {

    private val args by navArgs<PostPinOptionFragmentArgs>()
    private lateinit var binding: FragmentPostPinOptionBinding
    private val viewModel by viewModels<ShareOptionsViewModel>()

    @Inject
    lateinit var postApi: PostApis

    /**
     * Built once per fragment, with the entry equal to the view model's formatted offset
     * preselected; later picks change the isSelected flags on these same items.
     */
    private val gmtList by lazy {
        val items = mutableListOf<SampleBodyItem>()
        val gmt = viewModel.formatTimezoneOffset()
        val timezoneList = resources.getStringArray(R.array.gmt_list)
        timezoneList.forEach { id ->
            items.add(SampleBodyItem(Body(description = id, selected = id == gmt)))
        }

        items
    }
    private val bottomSheetView by lazy { VBottomSheetDialogFragment(childFragmentManager) }

    private fun initView() {
        val window = requireActivity().window
        setStatusBarColor(window, ContextCompat.getColor(requireContext(), R.color.status_bar_background))

        binding.closeIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.tvChannelName.text = args.post.channel?.channelName

        binding.ivShowNotice.setOnClickListener {
            val setNotice = !viewModel.options.showNotice
            viewModel.options.showNotice = setNotice
            it.isSelected = setNotice
            if (it.isSelected) binding.groupNoticeExpireDate.visibility = View.VISIBLE
            else {
                // Unpinning also clears the expiry flag and its toggle, so hiding the notice never
                // leaves a stale expiry date switched on.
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
            binding.spaceNoticeExpireTimeSettings.visibility =
                if (it.isSelected) View.VISIBLE else View.GONE
            // Only when no expiry date is stored yet (a negative value) is the calendar reset to
            // the current time, so turning the timer on never overwrites an existing expiry date.
            if (viewModel.options.noticeExpireDate < 0) {
                viewModel.calendar.timeInMillis = Date().time
                viewModel.syncDateTimeFields()
            }
        }

        binding.setTimeIcon.setOnClickListener {
            prepareExpireDate()
        }

        binding.expireTimeText.setOnClickListener {
            prepareExpireDate()
        }

        binding.expireTimeAreaText.setOnClickListener {
            showTimeZonePicker()
        }

        binding.setTimeAreaIcon.setOnClickListener {
            showTimeZonePicker()
        }

        binding.submitText.setOnClickListener {
            viewModel.saveOptions()

            val options = viewModel.options

            // A noticeExpireDate of -1 is sent as null so the server receives no expiry date
            // rather than a negative timestamp.
            postApi.modifyNoticeOption(args.post.postId, NoticeOption(
                Notice(options.noticeExpireDate.takeIf { it != -1L }, options.noticeExpireTimeZone),
                options.showNotice
            ))
                .subscribeOn(RxSchedulers.computationScheduler)
                .observeOn(RxSchedulers.mainScheduler)
                .subscribe({
                    // The message is chosen from the options captured when Save was tapped, not
                    // from state read after the request finishes.
                    if (options.showNotice) {
                        Toast.makeText(requireContext(), R.string.notice_pinned, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(requireContext(), R.string.notice_unpinned, Toast.LENGTH_SHORT).show()
                    }
                    // The result is handed back under the postPinType key with the post id, so the
                    // previous screen can tell which post changed pin state.
                    setBackStackData(postPinType, args.post.postId, true)
                }, { throwable -> showError(throwable) })
                .bind(viewModel)
        }
    }

    /**
     * A null throwable shows nothing. API errors show the server's message, offline shows the
     * no-network text, and anything else shows a generic error.
     */
    private fun showError(throwable: Throwable?) {
        throwable?.let {
            LogManager.e("PostPinOptionFragment", "pin Exception: ${throwable.message}", throwable)
            val error =
                when (it) {
                    is FanshipApiException -> it.apiError.message
                    is NoNetworkException -> getString(R.string.no_network_connection)
                    else -> getString(R.string.temporary_error)
                }

            ToastUtil.showShortTextToast(requireContext(), error)
        }
    }

    private fun refreshViews() {
        with(viewModel.options) {
            binding.ivShowNotice.isSelected = showNotice
            binding.ivShowNoticeTimer.isSelected = setExpireDate
            binding.groupNoticeExpireDate.visibility = if (showNotice) View.VISIBLE else View.GONE
            binding.spaceNoticeExpireTimeSettings.visibility = if (!setExpireDate) View.GONE else View.VISIBLE
        }
        // Runs after the toggles are set, so the saved date is restored on top of the current
        // visibility state.
        viewModel.restoreSavedDate()
    }

    private fun prepareExpireDate() {
        // With no expiry date stored, the picker opens on today instead of an invalid date.
        if (viewModel.options.noticeExpireDate < 0) viewModel.calendar.timeInMillis = Date().time
        showDatePicker()
    }

    private fun showTimeZonePicker() {
        bottomSheetView.showItems(gmtList)
        with(bottomSheetView) {
            setOnItemTouchListener {
                // Selection is exclusive: every item is cleared before the tapped one is marked.
                gmtList.forEach { item -> item.body.selected = false }
                gmtList[it].apply {
                    body.selected = true
                    // The description is forced non-null because each item was built from a
                    // gmt_list entry.
                    viewModel.setTimezone(this.body.description!!)
                }
            }
        }
    }

    private fun showDatePicker() {
        DatePickerDialog(requireContext(), R.style.PickerDialogTheme, DatePickerDialog.OnDateSetListener { _, year, month, day ->
            viewModel.updateDateLabel(year, month, day)
            showTimePicker()
        }, viewModel.getCalendarField(Calendar.YEAR),
            viewModel.getCalendarField(Calendar.MONTH), viewModel.getCalendarField(Calendar.DAY_OF_MONTH)
        ).run {
            // The selectable range runs from today to one year ahead; for example, picking on 10
            // March allows dates up to 10 March of the next year.
            val calendar = Calendar.getInstance()
            datePicker.minDate = calendar.timeInMillis
            calendar.add(Calendar.YEAR, 1)
            datePicker.maxDate = calendar.timeInMillis
            show()
        }
    }

    private fun showTimePicker() {
        val expire = Calendar.getInstance()
        // Starts from the current time and overwrites only year, month and day, so seconds and
        // milliseconds still come from now when the past-time check runs.
        expire.set(Calendar.YEAR, viewModel.date.first)
        expire.set(Calendar.MONTH, viewModel.date.second)
        expire.set(Calendar.DAY_OF_MONTH, viewModel.date.third)
        TimePickerDialog(requireContext(), R.style.PickerDialogTheme, TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            expire.set(Calendar.HOUR_OF_DAY, hourOfDay)
            expire.set(Calendar.MINUTE, minute)
            val now = Calendar.getInstance()
            // A time that is not in the future is not applied
            if (now.timeInMillis >= expire.timeInMillis) {
                expire.timeInMillis = Date().time
                return@OnTimeSetListener
            }
            viewModel.updateTimeLabel(hourOfDay, minute)
            viewModel.saveOptions()
        }
            , viewModel.getCalendarField(Calendar.HOUR_OF_DAY),
            viewModel.getCalendarField(Calendar.MINUTE), true).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is seeded from the post's current options through the same bundle path
        // used for restoring state, under the "option_data" key.
        val bundle = Bundle()
        val optionData = OptionData().apply {
            parsePostOptionData(requireContext(), args.post)
        }
        bundle.putParcelable("option_data", optionData)
        viewModel.restoreFromBundle(bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.shareOptionsViewModel = viewModel

        initView()
        // Must follow initView, because refreshViews relies on binding being assigned.
        refreshViews()
    }

    companion object {
        const val postPinType = "post_pin"
    }
}
