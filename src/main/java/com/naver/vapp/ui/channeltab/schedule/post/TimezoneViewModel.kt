package com.naver.vapp.ui.channeltab.schedule.post

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.naver.vapp.model.schedule.VTimezoneList
import com.naver.vapp.shared.extension.isExistTimeZone
import com.naver.vapp.ui.channeltab.schedule.ScheduleParam
import com.naver.vapp.ui.channeltab.schedule.post.item.TimezoneItem
import java.util.TimeZone

/**
 * The mode is MODE_NORMAL (0, full list) or MODE_SEARCH (1, filtered list). It starts as normal.
 */
class TimezoneViewModel @ViewModelInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle
) : ViewModel() {
    companion object {
        const val MODE_NORMAL = 0
        const val MODE_SEARCH = 1
    }

    val timezoneId: String? = savedStateHandle.get<String>(ScheduleParam.TIMEZONE.key)

    private val modeData = MutableLiveData(MODE_NORMAL)
    val modeLiveData: LiveData<Int> = modeData

    // Falls back to Asia/Seoul when the id is not a known timezone
    private val selectedTimezoneData = MutableLiveData(
            TimeZone.getTimeZone(
                    if ((timezoneId ?: TimeZone.getDefault().id).isExistTimeZone) {
                        timezoneId ?: TimeZone.getDefault().id
                    } else {
                        "Asia/Seoul"
                    }
            )
    )
    val selectedTimezoneLiveData: LiveData<TimeZone> = selectedTimezoneData

    /**
     * Built once, on first access. Each item keeps a reference to this view model for formatting
     * and selection.
     */
    val totalTimezoneList: List<TimezoneItem> by lazy {
        val timezoneList: MutableList<TimezoneItem> = mutableListOf()
        VTimezoneList().timezoneList.map { TimeZone.getTimeZone(it) }.forEach { timezone ->
            timezoneList.add(TimezoneItem(timezone, this@TimezoneViewModel))
        }
        timezoneList
    }

    val searchQuery: MutableLiveData<String> = MutableLiveData<String>()

    val filteredTimezoneList: LiveData<List<TimezoneItem>> =
            Transformations.map<String, List<TimezoneItem>>(searchQuery) { searchQuery ->
                mutableListOf<TimezoneItem>().apply {
                    // An empty query gives an empty list, not the full one. Matching is a
                    // case-sensitive substring test on the display name.
                    if (searchQuery.isNotEmpty()) {
                        totalTimezoneList.forEach { timezoneItem ->
                            val displayName = timezoneItem.model.displayName
                            if (displayName.contains(searchQuery)) {
                                add(timezoneItem)
                            }
                        }
                    }
                }
            }

    /**
     * A linear scan by id that returns 0 when nothing matches.
     */
    fun indexOfSelectedTimezone(): Int {
        totalTimezoneList.forEachIndexed { index, timezoneItem ->
            if (timezoneItem.model.id == selectedTimezoneLiveData.value?.id) {
                return index
            }
        }

        return 0
    }

    fun formatTimezone(timezone: TimeZone): String {
        val id = timezone.id
        val displayName = timezone.getDisplayName(false, TimeZone.SHORT)
        // The match is by id, so only Asia/Seoul gets the suffix. Any other zone gives "<id>
        // (<short name>) " with a trailing space.
        val kst = if (timezone.id == TimeZone.getTimeZone("Asia/Seoul").id) {
            "(KST)"
        } else {
            ""
        }
        return "$id ($displayName) $kst"
    }

    fun getTimezoneDisplayName(timezone: TimeZone): String = timezone.displayName

    fun isSelectedTimezone(timezone: TimeZone) = timezone.id == selectedTimezoneLiveData.value?.id

    fun selectTimezone(timezone: TimeZone) {
        selectedTimezoneData.value = timezone
    }

    /**
     * Posting the same mode again still notifies observers, which clears the list and the query.
     */
    fun setMode(mode: Int) {
        modeData.value = mode
    }
}
