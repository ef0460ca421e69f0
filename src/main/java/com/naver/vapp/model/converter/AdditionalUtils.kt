package com.naver.vapp.model.converter

import java.lang.reflect.ParameterizedType

/**
 * Returns a string at most length chars long, ending in ellipsizeChar when cut. Example: length 10
 * with "..." keeps 6 chars plus "...", 9 chars in all.
 */
fun String?.ellipsize(length: Int, ellipsizeChar: String?): String? {
    if (this == null) {
        return null
    }

    // A non-positive length or a null marker leaves the string untouched, not emptied.
    if (length <= 0 || ellipsizeChar == null) {
        return this
    }

    if (this.length <= length) {
        return this
    }

    val now = length - 1 - ellipsizeChar.length
    // When the marker leaves no room for text, the string is cut to length - 1 chars with no
    // marker.
    if (now <= 0) {
        return substring(0, length - 1)
    } else {
        return substring(0, now) + ellipsizeChar
    }
}

/**
 * Returns the public List field of this object named [name], or, when no name is given,
 * the first public field typed List<[fieldType]>.
 */
fun <T> Any?.getListField(name: String?, fieldType: Class<T>?): List<T>? {
    if (this == null || fieldType == null) return null

    if (name != null) {
        try {
            val field = this::class.java.getField(name)
            // The field's declared type must be a supertype of List. With a name given, the
            // element type is not checked.
            return if (field.type.isAssignableFrom(MutableList::class.java)) {
                field.get(this) as List<T>
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }
    // Without a name, the first public field whose single type argument equals fieldType wins, in
    // reflection order.
    for (field in this::class.java.fields) {
        if (field.type.isAssignableFrom(MutableList::class.java)) {
            val ptype = field.genericType as? ParameterizedType
            if (ptype != null) {
                val targs = ptype.actualTypeArguments
                if (targs.size == 1 && targs.get(0) == fieldType) {
                    try {
                        return field.get(this) as List<T>
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    return null
}
