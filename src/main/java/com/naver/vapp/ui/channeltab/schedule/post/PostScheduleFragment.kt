/*
 * A form for writing or editing a channel schedule; its fields live in PostScheduleViewModel and
 * are bound through data binding. The date and time dialogs call setDate and setTime. The timezone
 * and reminder pages receive the current value as a navigation argument and hand their choice back
 * as back-stack data, which observeViewModel passes to the view model. A picked image is measured
 * and added as a Photo, and photoItems refills the horizontal photo list. Writing first shows
 * SchedulePostDialog, then uploads the images and saves; success closes the page, and a failure
 * goes to errorEvent for UIExceptionExecutor.
 */
package com.naver.vapp.ui.channeltab.schedule.post

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentPostScheduleBinding
import com.naver.vapp.model.schedule.Alarm
import com.naver.vapp.model.vfan.post.Photo
import com.naver.vapp.shared.bind
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.SchedulePostDialog
import com.naver.vapp.ui.channeltab.schedule.post.item.PhotoItem
import com.naver.vapp.ui.common.ImageChooserUtil2
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Writes a new channel schedule or edits one (when a scheduleId is given): title, date, time,
 * timezone, reminder, location, description and photos. The timezone and reminder pages hand
 * their choice back through the back stack.
 */
@AndroidEntryPoint
class PostScheduleFragment : Hilt_PostScheduleFragment(R.layout.fragment_post_schedule) {

    private val viewModel by viewModels<PostScheduleViewModel>()
    private lateinit var binding: FragmentPostScheduleBinding
    private val photoAdapter: GroupAdapter<GroupieViewHolder> by lazy { GroupAdapter() }
    /**
     * Lazy, so binding.errorLayout is read only on first use. Reading it before onViewCreated sets
     * the lateinit binding would throw.
     */
    private val uiExceptionExecutor by lazy { UIExceptionExecutor(childFragmentManager, binding.errorLayout) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists.
        pendingKeyboardAdjustResize = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to be set before setupViews and observeViewModel, because both use it.
        binding = getBinding()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        binding.btnClose.setOnClickListener { popBackStackOnce() }
        binding.btnDate.setOnClickListener { showDatePicker() }
        binding.btnTime.setOnClickListener { showTimePicker() }
        binding.btnTimezone.setOnClickListener {
            // The current timezone id is passed along so the timezone page opens on it. The choice
            // comes back through the TIMEZONE back-stack key.
            findNavController().navigate(
                PostScheduleFragmentDirections.actionPostScheduleFragmentToTimezoneFragment(viewModel.getTimeZoneId())
            )
        }
        binding.btnReminder.setOnClickListener {
            // The current alarm goes to the reminder page, and the new one returns under the ALARM
            // key.
            findNavController().navigate(
                PostScheduleFragmentDirections.actionPostScheduleFragmentToReminderScheduleFragment(viewModel.getAlarm())
            )
        }
        binding.btnSelectImage.setOnClickListener {
            // The picked image comes back in onActivityResult under REQUEST_PICK_IMAGE.
            ImageChooserUtil2.startImagePicker(this, REQUEST_PICK_IMAGE)
        }
        binding.btnWrite.setOnClickListener { confirmPost() }
        with(binding.rvImage) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = photoAdapter
        }
    }

    private fun observeViewModel() {
        // Results from the timezone and reminder pages are handed straight to the view model's
        // setters.
        getBackStackData<String>(ScheduleParam.TIMEZONE.key, true) { viewModel.setTimeZoneId(it) }
        getBackStackData<Alarm>(ScheduleParam.ALARM.key, true) { viewModel.setAlarm(it) }
        viewModel.photoItems.observe(viewLifecycleOwner) { items ->
            photoAdapter.update(items)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { uiExceptionExecutor.handleException(it) }
    }

    /**
     * For example, if getCalendarValue(Calendar.MONTH) returns 3, the dialog opens on index 2. The
     * listener passes the dialog's zero-based month to setDate unchanged.
     */
    private fun showDatePicker() {
        // getCalendarValue gives a one-based month; the dialog takes a zero-based one.
        DatePickerDialog(
            requireContext(),
            { _, year, month, day -> viewModel.setDate(year, month, day) },
            viewModel.getCalendarValue(Calendar.YEAR),
            viewModel.getCalendarValue(Calendar.MONTH) - 1,
            viewModel.getCalendarValue(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showTimePicker() {
        // The time dialog always opens on the device's current time, not the schedule's time. The
        // false argument gives a 12-hour clock.
        val now = Calendar.getInstance()
        TimePickerDialog(
            requireContext(),
            { _, hour, minute -> viewModel.setTime(hour, minute) },
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            false
        ).show()
    }

    private fun confirmPost() {
        // pushChecked is the dialog's choice. Success closes the page, and a failure is put on
        // errorEvent, which the observer shows.
        SchedulePostDialog(requireContext(), viewModel.actionType) { pushChecked ->
            viewModel.uploadImagesAndSave(pushChecked)
                .subscribe({ popBackStackOnce() }, { viewModel.errorEvent.value = it })
                .bind(viewModel)
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other request codes, a cancelled pick or a missing uri are ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) {
            return
        }
        // Only the bounds are decoded, to give the photo its size before upload.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // If the stream can't be opened, decoding is skipped and the size fields keep their
        // initial values.
        requireContext().contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }
        // The photo records the uri as a string along with the measured width and height.
        viewModel.addPhoto(Photo(null, uri.toString(), options.outWidth, options.outHeight))
    }

    companion object {
        /**
         * This must match the code checked in onActivityResult.
         */
        private const val REQUEST_PICK_IMAGE = 2001
    }
}
