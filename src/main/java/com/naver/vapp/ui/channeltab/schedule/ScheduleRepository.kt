package com.naver.vapp.ui.channeltab.schedule

import com.naver.vapp.model.channel.AvailableActions
import com.naver.vapp.model.schedule.Schedule
import com.naver.vapp.model.schedule.ScheduleDeleteParam
import com.naver.vapp.model.vfan.post.Emotion
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ScheduleRepository @Inject constructor(private val api: RxFanship) {
    companion object {
        /**
         * Comma-separated field list sent with the list request; a field left out here is not
         * requested from the server for list items.
         */
        private const val listFields =
            "scheduleId,postId,videoSeq,photos,timezoneId,type,startAt,commentCount,emotionCount,timeUsing,officialVideo,title,description,author,commentWritable"
        /**
         * Shared base for both detail calls; title, description and location are appended by each
         * caller in plain or translated form.
         */
        private const val detailFields =
            "scheduleId,alarm,location,postId,videoSeq,photos,author,timezoneId,type,startAt,availableActions,commentCount,emotionCount,timeUsing,officialVideo,viewerEmotionId,writtenIn,url,channel{channelCode,channelName,channelProfileImage},commentWritable,lastModifierMember"
    }

    fun getScheduleList(
        channelCode: String,
        startAt: Long,
        endAt: Long
    ): Single<List<Schedule>> {
        // The network call is subscribed on the computation scheduler and results are delivered on
        // the UI thread, so subscribers may touch views directly.
        return api.getScheduleList(channelCode, listFields, startAt, endAt)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.data }
    }

    fun getScheduleDetail(scheduleId: String): Single<Schedule> {
        return api.getScheduleDetail(scheduleId, "$detailFields,title,description")
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun getTranslatedScheduleDetail(scheduleId: String): Single<Schedule> {
        val translationLanguageCode = VSettings.getTranslationLanguage()
        // With a language code of "ko" this builds title.translate("ko"); the code is placed
        // inside the quotes unescaped.
        val title = "title.translate(\"$translationLanguageCode\")"
        val description = "description.translate(\"$translationLanguageCode\")"
        val location = "location.translate(\"$translationLanguageCode\")"

        // Location is requested only in translated form here, while the untranslated detail call
        // omits it from the appended fields.
        return api.getScheduleDetail(scheduleId, "$detailFields,$title,$description,$location")
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun getAvailableActions(channelCode: String): Single<AvailableActions> {
        return api.getAvailableActions(channelCode)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun createSchedule(memberId: String, channelCode: String, schedule: Schedule): Single<Unit> {
        return api.createSchedule(memberId, channelCode, schedule)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun updateSchedule(memberId: String, schedule: Schedule): Single<Unit> {
        // Throws a NullPointerException when the schedule has no scheduleId, so only schedules
        // that already exist can be updated.
        return api.updateSchedule(memberId, schedule.scheduleId!!, schedule)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun deleteSchedule(
        memberId: String,
        scheduleId: String,
        notificationSending: Boolean
    ): Single<Unit> {
        // notificationSending is wrapped as the request body of the delete call.
        return api.deleteSchedule(memberId, scheduleId, ScheduleDeleteParam(notificationSending))
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun createEmotion(memberId: String, scheduleId: String): Single<Emotion> {
        return api.createScheduleEmotion(memberId, scheduleId)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun unlike(memberId: String, emotionId: String): Completable {
        return api.unlike(memberId, emotionId)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }
}
