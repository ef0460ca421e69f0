package com.naver.vapp.ui.channeltab.writing.shareoption

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.channeltab.writing.service.PostingObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the share options being edited, plus the expiry date and time the picker shows and saves.
 */
class ShareOptionsViewModel @ViewModelInject constructor(@Assisted state: SavedStateHandle) : DisposableViewModel() {
    private val savedState = state
    var shareEnabled = false
    var options = OptionData()

    val postingEvent = SingleLiveEvent<PostingObject>()

    val scheduledState = MutableLiveData(false)

    // Date
    val calendar = Calendar.getInstance()
    /**
     * The middle slot is read as the month by updateTimeLabel, but here it starts as the current
     * minute until updateDateLabel replaces the whole triple.
     */
    var date = Triple(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    /**
     * "aa" puts the AM/PM marker first and "hh" is the 12-hour clock, so 14:05 shows as PM 02:05
     * in English.
     */
    private val timeFormat = SimpleDateFormat("aa hh:mm", Locale.getDefault())
    private var dateText = ""
    private val dateTimeText = MutableLiveData("")
    val dateTimeDisplay: LiveData<String> = dateTimeText

    private val timezoneText = MutableLiveData(formatTimezoneOffset())
    val timezoneDisplay: LiveData<String> = timezoneText


    val titleText = MutableLiveData<String>("")

    // util
    fun getCalendarField(type: Int) = calendar.get(type)

    @SuppressLint("SimpleDateFormat")
    fun formatTimezoneOffset(): String {
        // Formatting in GMT always makes "Z" give "+0000", so the first three characters always
        // yield "GMT+00".
        val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
        val sdf = SimpleDateFormat("Z")
        val offset = sdf.format(calendar.time)
        val gmtString = offset.substring(0, 3)
        return "GMT$gmtString"
    }

    fun needsCountrySelection(): Boolean {
        val included = options.allowedIncludedCountries
        val excluded = options.allowedExcludedCountries
        return !included.isNullOrEmpty() || !excluded.isNullOrEmpty()
    }

    /**
     * Moves the default time two hours ahead before drawing the labels; each call adds another two
     * hours, because the calendar is kept.
     */
    fun restoreFromBundle(args: Bundle) {
        titleText.value = args.getString("option_title", "")
        val argsOption = args.getParcelable<OptionData>("option_data") ?: OptionData()
        options = argsOption.copy()
        // Scheduled state follows countrySet, the same flag toggleSchedule flips.
        scheduledState.value = argsOption.countrySet

        calendar.add(Calendar.HOUR_OF_DAY, 2)
        syncDateTimeFields()
    }

    fun toggleOption(view: View) {
        val isSelected = !options.allowComment
        options.allowComment = isSelected
        view.isSelected = isSelected
    }

    /**
     * Turning the flag off drops both country lists, so a later save never keeps stale selections.
     */
    fun toggleSchedule(view: View) {
        val isSelected = !options.countrySet
        if (!isSelected) {
            options.includedCountries = null
            options.excludedCountries = null
        }
        options.countrySet = isSelected
        scheduledState.value = isSelected
        view.isSelected = isSelected
    }

    fun syncDateTimeFields() {
        updateDateLabel(getCalendarField(Calendar.YEAR), getCalendarField(Calendar.MONTH), getCalendarField(Calendar.DAY_OF_MONTH))
        updateTimeLabel(getCalendarField(Calendar.HOUR_OF_DAY), getCalendarField(Calendar.MINUTE))
    }

    fun restoreSavedDate() {
        // Restores only when expiry is on and a positive time was saved; saveOptions writes -1
        // when it is off.
        if (options.setExpireDate == true && options.noticeExpireDate ?: 0L > 0L) {
            val date = Date(options.noticeExpireDate ?: 0)
            calendar.time = date
            updateDateLabel(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            updateTimeLabel(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            timezoneText.value = options.noticeExpireTimeZone
        }
    }

    /**
     * Month is zero-based as in Calendar, so month 0 prints as 01, e.g. 2024.01.05. (Fri).
     */
    fun updateDateLabel(year: Int, month: Int, dayOfMonth: Int) {
        date = Triple(year, month, dayOfMonth)
        val tmp = Calendar.getInstance()
        tmp.set(year, month, dayOfMonth)
        val sdf = SimpleDateFormat("EE", Locale.getDefault())
        dateText = "${String.format("%d.%02d.%02d.", year, month + 1, dayOfMonth)} (${sdf.format(tmp.time)})"
    }

    /**
     * Needs updateDateLabel to run first: it sets date and dateText, and both are used here.
     */
    fun updateTimeLabel(hourOfDay: Int, minute: Int) {
        calendar.set(date.first, date.second, date.third)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        val time = timeFormat.format(calendar.time)
        dateTimeText.value = "$dateText $time"
    }

    fun setTimezone(timezone: String) {
        timezoneText.value = timezone
    }

    /**
     * The calendar's current value becomes the expiry time, and the shown timezone label goes with
     * it.
     */
    fun saveOptions() {
        if (options.countrySet != true) {
            options.includedCountries = null
            options.excludedCountries = null
        }

        if (options.setExpireDate == true) {
            options.noticeExpireDate = calendar.timeInMillis
            options.noticeExpireTimeZone = timezoneDisplay.value
        } else {
            options.noticeExpireDate = -1
            options.noticeExpireTimeZone = null
        }
    }
}
