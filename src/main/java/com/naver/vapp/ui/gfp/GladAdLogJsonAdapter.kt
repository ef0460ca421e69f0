package com.naver.vapp.ui.gfp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GladAdLogJsonAdapter(moshi: Moshi) : JsonAdapter<GladAdLog>() {
   /**
    * The order sets the indices that selectName returns, and the when branches below rely on them,
    * so add new names only at the end.
    */
   private val options: JsonReader.Options = JsonReader.Options.of(
      "gid", "category", "provider", "div", "unitId",
      "eventType", "device", "errorCode", "errorMessage",
      "impression", "loaded", "result", "type"
   )

   private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "gid")

   private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "provider")

   private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "errorCode")

   private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "impression")

   @Volatile
   private var constructorRef: Constructor<GladAdLog>? = null

   override fun fromJson(reader: JsonReader): GladAdLog {
      var valueDevice: String? = null
      var valueErrorMessage: String? = null
      var valueResult: String? = null
      var valueType: String? = null

      // These flags tell an absent key apart from an explicit JSON null, so only a key that is
      // present overwrites the value the constructor set.
      var deviceIsSet = false
      var errorMessageIsSet = false
      var resultOptions = false
      var typeOptions = false

      // A cleared bit tells the constructor that the parameter at that position was read
      var valueMask = -1

      var valueGid: String? = null
      var valueCategory: String? = null
      var valueProvider: String? = null
      var valueDiv: String? = null
      var valueUnitId: String? = null
      var valueEventType: String? = null
      var valueErrorCode: Int? = null
      var valueImpression: Float? = null
      var valueLoaded: Float? = null

      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown keys are skipped, so extra fields in the payload are ignored.
               reader.skipName()
               reader.skipValue()
            }
            // A JSON null for a non-null field fails here; a key that never appears fails later
            // through missingProperty.
            0 -> valueGid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
               "gid", "gid", reader
            )
            1 -> valueCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
               "category", "category", reader
            )
            2 -> {
               valueProvider = nullableStringAdapter.fromJson(reader)
               // This clears bit 2, the position of provider among the constructor parameters. A
               // set bit makes the constructor use the Kotlin default, so an absent provider takes
               // its default, while an explicit JSON null stays null.
               valueMask = valueMask and 0xfffffffbL.toInt()
            }
            3 -> valueDiv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
               "div", "div", reader
            )
            4 -> valueUnitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
               "unitId", "unitId", reader
            )
            5 -> {
               valueEventType = nullableStringAdapter.fromJson(reader)
               // This clears bit 5 (0xffffffdf), the position of eventType, with the same effect
               // on its default.
               valueMask = valueMask and 0xffffffdfL.toInt()
            }
            6 -> {
               valueDevice = nullableStringAdapter.fromJson(reader)
               deviceIsSet = true
            }
            7 -> {
               valueErrorCode = intAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("errorCode", "errorCode", reader)
            }
            8 -> {
               valueErrorMessage = nullableStringAdapter.fromJson(reader)
               errorMessageIsSet = true
            }
            9 -> {
               valueImpression = floatAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "impression", "impression", reader
                  )
            }
            10 -> {
               valueLoaded = floatAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "loaded", "loaded", reader
                  )
            }
            11 -> {
               valueResult = nullableStringAdapter.fromJson(reader)
               resultOptions = true
            }
            12 -> {
               valueType = nullableStringAdapter.fromJson(reader)
               typeOptions = true
            }
         }
      }
      reader.endObject()

      // The mask-and-marker constructor is looked up once and cached. Two threads racing here find
      // the same constructor, so a repeated lookup only costs time.
      var constructor = constructorRef
      if (constructor == null) {
         constructor = GladAdLog::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
         )
         constructorRef = constructor
      }

      return constructor!!.newInstance(
         valueGid ?: throw Util.missingProperty("gid", "gid", reader),
         valueCategory ?: throw Util.missingProperty("category", "category", reader),
         valueProvider,
         valueDiv ?: throw Util.missingProperty("div", "div", reader),
         valueUnitId ?: throw Util.missingProperty("unitId", "unitId", reader),
         valueEventType,
         valueMask,
         null
      ).also {
         // These properties are assigned after construction. errorCode, impression and loaded
         // reject JSON null, so null here means the key was absent and the constructed value is
         // kept.
         it.device = if (deviceIsSet) valueDevice else it.device
         it.errorCode = valueErrorCode ?: it.errorCode
         it.errorMessage = if (errorMessageIsSet) valueErrorMessage else it.errorMessage
         it.impression = valueImpression ?: it.impression
         it.loaded = valueLoaded ?: it.loaded
         it.result = if (resultOptions) valueResult else it.result
         it.type = if (typeOptions) valueType else it.type
      }
   }

   override fun toJson(writer: JsonWriter, value: GladAdLog?) {
      // Null is rejected here; callers that need to write null must wrap this adapter with
      // nullSafe().
      if (value == null) {
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Every property is written in a fixed order, whichever keys were present when read.
      writer.beginObject()
      writer.name("gid")
      stringAdapter.toJson(writer, value.gid)
      writer.name("category")
      stringAdapter.toJson(writer, value.category)
      writer.name("provider")
      nullableStringAdapter.toJson(writer, value.provider)
      writer.name("div")
      stringAdapter.toJson(writer, value.div)
      writer.name("unitId")
      stringAdapter.toJson(writer, value.unitId)
      writer.name("eventType")
      nullableStringAdapter.toJson(writer, value.eventType)
      writer.name("device")
      nullableStringAdapter.toJson(writer, value.device)
      writer.name("errorCode")
      intAdapter.toJson(writer, value.errorCode)
      writer.name("errorMessage")
      nullableStringAdapter.toJson(writer, value.errorMessage)
      writer.name("impression")
      floatAdapter.toJson(writer, value.impression)
      writer.name("loaded")
      floatAdapter.toJson(writer, value.loaded)
      writer.name("result")
      nullableStringAdapter.toJson(writer, value.result)
      writer.name("type")
      nullableStringAdapter.toJson(writer, value.type)
      writer.endObject()
   }

   override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GladAdLog").append(')')
   }
}
