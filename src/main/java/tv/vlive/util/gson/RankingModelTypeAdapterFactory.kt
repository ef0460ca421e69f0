package tv.vlive.util.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.naver.vapp.model.v2.chart.RankingModel
import com.naver.vapp.utils.TimeUtils

/**
 * Reads RankingModel through the delegate adapter, then fills the ratio and date fields from the raw JSON.
 *
 */
class RankingModelTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Matches only the exact raw class, so subclasses of RankingModel use the normal adapter.
        return if (RankingModel::class.java == type.rawType) {
            getRankingModelTypeAdapter(gson, type)
        } else {
            null
        }
    }

    private fun <T> getRankingModelTypeAdapter(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The delegate skips this factory, avoiding recursion into this same adapter.
        val delegate = gson.getDelegateAdapter(this, type)
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // Written exactly as the delegate would; the ratio and date adjustments apply only
                // on read.
                val elementWrite = delegate.toJsonTree(value)
                elementAdapter.write(out, elementWrite)
            }

            override fun read(`in`: JsonReader): T? {
                // The whole value is buffered as a tree so the raw fields can be reread after the
                // delegate parse; a non-object input throws at asJsonObject.
                val elementJson = elementAdapter.read(`in`) as JsonElement
                val jsonObject = elementJson.asJsonObject
                // Delegate parse runs first, so the fields set below overwrite whatever it
                // assigned.
                val readJson: T? = delegate.fromJsonTree(jsonObject)
                val rankingModel = readJson as RankingModel<*>
                // Absent keys leave the delegate's values untouched.
                val playPercentRatio = jsonObject!!.get("playPercentRatio")
                if (playPercentRatio != null) {
                    rankingModel.setPlayPercentRatio(playPercentRatio.asDouble)
                }
                val likePercentRatio = jsonObject.get("likePercentRatio")
                if (likePercentRatio != null) {
                    rankingModel.setLikePercentRatio(likePercentRatio.asDouble)
                }
                val logdateJsonElement = jsonObject.get("logdate")
                if (logdateJsonElement != null) {
                    // logdate is replaced with a localized string produced from the raw value, not
                    // kept as sent.
                    rankingModel.logdate = TimeUtils.formatLocalizedDateTime(logdateJsonElement.asString)
                }
                return readJson
            }
        }
    }
}
