package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.neonplayer.videoadvertise.util.TimeStringFormatter
import org.simpleframework.xml.transform.Transform

class TimeStampTransform : Transform<Long> {

    /**
     * A null input yields -1, the same marker the models use for an absent time.
     */
    override fun read(value: String?): Long {
        return if (value == null) -1L else VastUtils.parseTimeToMilliSecond(value)
    }

    /**
     * Non-null values are formatted back into a time string by TimeStringFormatter.
     */
    override fun write(value: Long?): String {
        return if (value == null) Long.toString() else TimeStringFormatter().format(value) ?: Long.toString()
    }
}
