@file:JvmName("XMLUtilKt")

package com.naver.zentemex.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

@Throws(IOException::class, XmlPullParserException::class)
fun XmlPullParser.runPointer(build: XmlPointer.() -> Unit): Throwable? {
    return XmlPointer(this)
        .apply(build)
        .parseAndValidate()
}
