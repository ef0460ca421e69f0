package com.naver.vapp.model.vfan.post.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventApplicantsJsonAdapter(moshi: Moshi) : JsonAdapter<EventApplicants>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "results", "next"
    )

    /**
     * Each list element is parsed through the EventApplicant adapter, so one malformed applicant
     * fails the whole list.
     */
    private val listOfEventApplicantAdapter: JsonAdapter<List<EventApplicant>>
        = moshi.adapter(
            Types.newParameterizedType(List::class.java, EventApplicant::class.java),
            emptySet(),
            "results"
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "next"
    )

    override fun toString(): String = "GeneratedJsonAdapter(EventApplicants)"

    override fun fromJson(reader: JsonReader): EventApplicants {
        var results: List<EventApplicant>? = null
        var next: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // results must be present and non-null; an empty array is accepted.
                0 -> results = listOfEventApplicantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "results", reader)
                // A null or absent next leaves the cursor null, which marks the last page.
                1 -> next = nullableStringAdapter.fromJson(reader)
                else -> reader.run { skipName(); skipValue() }
            }
        }
        reader.endObject()

        // Missing results throws after endObject, so the whole object has already been consumed.
        return EventApplicants(
            results = results ?: throw Util.missingProperty("results", "results", reader),
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value: EventApplicants?) {
        // A null value cannot be written here. Wrap the adapter with nullSafe() to write nullable
        // values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        listOfEventApplicantAdapter.toJson(writer, value.results)

        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)

        writer.endObject()
    }
}
