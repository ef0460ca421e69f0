package com.naver.vapp.model.common

import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveStartJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStart>() {

        /**
         * Index order here must match the when branches in fromJson: 0 is lightSticks through 5 is
         * videoSeq.
         */
        private val options = JsonReader.Options.of(
            "lightSticks", "loginId", "loginPasswd", "publishUrl", "rehearsalSeq", "videoSeq"
        )
        private val nullableListOfStickAdapter = moshi.adapter<List<Stick>?>(
            Types.newParameterizedType(List::class.java, Stick::class.java),
            emptySet(),
            "lightSticks"
        )
        private val stringAdapter =
            moshi.adapter<String>(String::class.java, emptySet(), "loginId")
        private val longAdapter =
            moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "rehearsalSeq")

        private val nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "publishUrl")

        override fun toString(): String =
            buildString(capacity = 31) {
                append("GeneratedJsonAdapter(").append("LiveStart").append(')')
            }

        override fun fromJson(reader: JsonReader): LiveStart {
            reader.beginObject()
            // Nullable properties track whether they were present, so an explicit null overrides the default
            var _set__lightSticks = false
            var _value__lightSticks: List<Stick>? = null

            var _value__loginId: String? = null

            var _value__loginPasswd: String? = null

            var _set__publishUrl = false
            var _value__publishUrl: String? = null

            var _value__rehearsalSeq: Long? = null

            var _value__videoSeq: Long? = null

            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        _value__lightSticks = nullableListOfStickAdapter.fromJson(reader)
                        _set__lightSticks = true
                    }
                    1 -> {
                        _value__loginId =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "loginId",
                                "loginId",
                                reader
                            )
                    }
                    2 -> {
                        _value__loginPasswd =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "loginPasswd",
                                "loginPasswd",
                                reader
                            )
                    }
                    3 -> {
                        _value__publishUrl =
                            nullableStringAdapter.fromJson(reader)
                        _set__publishUrl = true
                    }
                    4 -> {
                        // A JSON null for a primitive Long throws instead of falling back to 0.
                        _value__rehearsalSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rehearsalSeq",
                            "rehearsalSeq",
                            reader
                        )
                    }
                    5 -> {
                        _value__videoSeq = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "videoSeq",
                            "videoSeq",
                            reader
                        )
                    }

                    -1 -> {
                        // Unknown keys are skipped, so extra server fields never fail parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            val instance = LiveStart()

            // An explicit null in the JSON still counts as set, so it overwrites the default; an
            // absent key keeps it.
            instance.lightSticks = if (_set__lightSticks) _value__lightSticks else instance.lightSticks
            // Present non-null strings replace the default; absence keeps "".
            instance.loginId = _value__loginId ?: instance.loginId
            instance.loginPasswd = _value__loginPasswd ?: instance.loginPasswd
            instance.publishUrl = if (_set__publishUrl) _value__publishUrl else instance.publishUrl
            instance.rehearsalSeq = _value__rehearsalSeq ?: instance.rehearsalSeq
            instance.videoSeq = _value__videoSeq ?: instance.videoSeq

            return instance
        }

        override fun toJson(writer: JsonWriter, value: LiveStart?) {
            if (value == null) {
                // Callers writing a possibly null LiveStart must wrap this adapter with
                // nullSafe().
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("lightSticks")
            // lightSticks and publishUrl are written as JSON null when unset, never omitted.
            nullableListOfStickAdapter.toJson(writer, value.lightSticks)
            writer.name("loginId")
            stringAdapter.toJson(writer, value.loginId)
            writer.name("loginPasswd")
            // loginPasswd is always written in the output object.
            stringAdapter.toJson(writer, value.loginPasswd)
            writer.name("publishUrl")
            nullableStringAdapter.toJson(writer, value.publishUrl)
            writer.name("rehearsalSeq")
            longAdapter.toJson(writer, value.rehearsalSeq)
            writer.name("videoSeq")
            longAdapter.toJson(writer, value.videoSeq)
            writer.endObject()
        }
    }
