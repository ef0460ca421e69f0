package tv.vlive.util.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.naver.vapp.model.common.ApiResponseModel
import com.naver.vapp.model.v.VResponseModel
import java.io.IOException

class VResponseModelTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson try the next factory for types that are not VResponseModel.
        return if (VResponseModel::class.java.isAssignableFrom(type.rawType)) getVResponseModelTypeAdapter(gson, type) else null
    }

    private fun <T> getVResponseModelTypeAdapter(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The delegate skips this factory, so converting the model tree does not recurse into this
        // adapter.
        val modelAdapter = gson.getDelegateAdapter(this, type)
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                // Writes only the model's own fields; the "result" wrapper and "code", "message"
                // and "error_code" are not rebuilt.
                val tree = modelAdapter.toJsonTree(value)
                jsonElementAdapter.write(out, tree)
            }

            @Suppress("UNCHECKED_CAST")
            @Throws(IOException::class)
            override fun read(`in`: JsonReader): T {
                val tree = jsonElementAdapter.read(`in`)

                // Throws IllegalStateException when the top-level JSON is not an object.
                val apiWrapper = tree.asJsonObject
                // the model is read from the "result" object, or from the root when it is absent or not an object
                val vResult = apiWrapper.get("result")
                val result = if (vResult != null && vResult.isJsonObject) vResult.asJsonObject else apiWrapper


                // The envelope fields are set after reflective reading so they override any
                // same-named fields found inside "result".
                val model = modelAdapter.fromJsonTree(result) as VResponseModel

                val code = apiWrapper.get("code")
                if (code != null) {
                    // Throws if "code" is not numeric.
                    model.code = VResponseModel.VCode.fromNumber(code.asInt)
                }

                val message = apiWrapper.get("message")
                if (message != null) {
                    model.message = message.asString
                }

                val errorCode = apiWrapper.get("error_code")
                if (errorCode != null) {
                    model.apigwErrorCode = ApiResponseModel.ApiGatewayErrorCode.fromString(errorCode.asString)
                }

                // Always true here because result falls back to the root object; the model then
                // parses extra data from the object it was read from.
                if (result != null) {
                    model.parseObjectResult(result)
                }

                return model as T
            }
        }
    }
}
