package com.naver.vapp.model.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Hand-written Moshi adapter; an absent "logver" falls back to the constructor default, but "logs"
 * must be present.
 */
class AudioPlayEventLogJsonAdapter(moshi: Moshi) : JsonAdapter<AudioPlayEventLog>() {

    override fun toString() = "GeneratedJsonAdapter(AudioPlayEventLog)"

    /**
     * Indices 0 and 1 are what selectName returns below, so the order of these names must match
     * the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "logver",
            "logs" // 1. 리스트이다.
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "logver")

    /**
     * Built as a MutableList<EventLog> type, which Kotlin treats as the same Java type as
     * List<EventLog>.
     */
    private val listOfEventLogAdapter: JsonAdapter<List<EventLog>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                EventLog::class.java
            ),
            emptySet(),
            "logs"
        )

    // 3.3. fromJson 은 json 문자열을 data 로 변환한다.
    override fun fromJson(reader: JsonReader): AudioPlayEventLog {
        // Throws if the next token is not an object start, so a bare array or null is rejected
        // here.
        reader.beginObject()

        // 1.1. logs 는 필수값, logver 는 없으면 기본값을 사용한다.
        var logver: String? = null
        var logs: List<EventLog>? = null

        // 2. JsonReader 가 읽을 다음 key 값이 있는지 체크.
        while (reader.hasNext()) {
            // 3. 문자열 name 이 아닌 int 에 매핑되어 있는 값이올 것이다.
            //    (JsonReader.Options 에서 매핑을 했었음.)
            when (reader.selectName(options)) {
                // 4. 알 수 없는 값을 만나면 일단 넘어 간다
                -1 -> {
                    // Unknown keys are skipped by name and value, so extra server fields never
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for "logver" is an error, while a missing key only means
                // the default is used.
                0 -> {
                    // 4.1. nullable 이 아닌 값이므로 null 일 수 없다.
                    logver = stringAdapter.fromJson(reader)
                        // null 을 만나면.
                        ?: throw Util.unexpectedNull(
                            "logver",
                            "logver",
                            reader
                        )
                }
                1 -> {
                    // The element adapter decides how each EventLog is read; a null array itself
                    // is rejected.
                    logs = listOfEventLogAdapter.fromJson(reader)
                        // null 을 만나면.
                        ?: throw Util.unexpectedNull(
                            "logs",
                            "logs",
                            reader
                        )
                }
            }
        }

        // 5. 현재 json 객체에 대한 모든 값을 읽었다.
        reader.endObject()

        // 6.1. 반드시 필요한 logs 필수값 이 없다면.
        if (logs == null) {
            // Checked only after endObject, so the whole object is consumed before reporting the
            // missing key.
            throw Util.missingProperty("logs", "logs", reader)
        }

        // With no "logver" the named-argument call lets AudioPlayEventLog apply its own default
        // instead of passing null.
        val result = logver?.let {
            AudioPlayEventLog(
                it,
                logs
            )
        } ?: AudioPlayEventLog(logs = logs)

        // 7.1 새로운 객체를 반환한다.
        return result
    }

    /**
     * Always writes both keys; the default logver is written out too, so output is never missing
     * fields.
     */
    override fun toJson(writer: JsonWriter, value: AudioPlayEventLog?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logver")
        stringAdapter.toJson(writer, value.logver)
        writer.name("logs")
        listOfEventLogAdapter.toJson(writer, value.logs)
        writer.endObject()
    }
}
