package com.naver.zentemex.api.playinfo.dash

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object PullParserProvider {

    /**
     * Builds a new parser on every call, so none is shared between parses.
     */
    operator fun invoke(): XmlPullParser = XmlPullParserFactory.newInstance().newPullParser()

}
