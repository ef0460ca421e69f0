/*
 * Turns ContentProtection and MediaText into JSONObjects under the key constants their own classes
 * define. Each class's fromJson can read the result back. Nullable fields are written only when
 * set, while requiresSecureDecryption and embedded are always written.
 */
@file:JvmName("JsonExtensionsKt")

package com.naver.zentemex

import android.util.Base64
import org.json.JSONObject

/**
 * Writes this protection in the form [ContentProtection.fromJson] reads; null fields are left out.
 */
fun ContentProtection.toJson(): JSONObject = JSONObject().apply {
    protectionSystem?.let { put(ContentProtection.PROTECTION_SYSTEM_SCHEME_KEY, it.scheme) }
    licenseUrl?.let { put(ContentProtection.LICENSE_URL_KEY, it) }
    licenseToken?.let { put(ContentProtection.LICENSE_TOKEN_KEY, it) }
    // The header map becomes a nested JSON object rather than a string.
    requestProperties?.let { put(ContentProtection.REQUEST_PROPERTIES_KEY, JSONObject(it)) }
    caPath?.let { put(ContentProtection.CA_PATH_KEY, it) }
    keyRequest?.let { put(ContentProtection.KEY_REQUEST_KEY, it) }
    // With Base64.DEFAULT the text carries line breaks every 76 characters and at its end, so
    // readers must decode it with Base64 rather than compare strings.
    initData?.let { put(ContentProtection.INIT_DATA_KEY, Base64.encodeToString(it, Base64.DEFAULT)) }
    // Only the name/value map is written, as a nested object, matching what
    // EncryptionParam.fromJson reads back.
    encryptionParam?.let { put(ContentProtection.ENCRYPTION_PARAM_KEY, JSONObject(it.values)) }
    put(ContentProtection.REQUIRES_SECURE_DECRYPTION_KEY, requiresSecureDecryption)
}

/**
 * Writes this text in the form [MediaText.fromJson] reads; null fields are left out.
 */
fun MediaText.toJson(): JSONObject = JSONObject().apply {
    put(MediaText.JSON_KEY_ID, id)
    // Stored as the Uri's string form; readers must parse it back into a Uri.
    uri?.let { put(MediaText.JSON_KEY_URI, it.toString()) }
    language?.let { put(MediaText.JSON_KEY_LANGUAGE, it) }
    country?.let { put(MediaText.JSON_KEY_COUNTRY, it) }
    locale?.let { put(MediaText.JSON_KEY_LOCALE, it) }
    displayName?.let { put(MediaText.JSON_KEY_DISPLAY_NAME, it) }
    type?.let { put(MediaText.JSON_KEY_TYPE, it) }
    fanName?.let { put(MediaText.JSON_KEY_FAN_NAME, it) }
    subLabel?.let { put(MediaText.JSON_KEY_SUB_LABEL, it) }
    mimeType?.let { put(MediaText.JSON_KEY_MIME_TYPE, it) }
    put(MediaText.JSON_KEY_EMBEDDED, embedded)
}
