package com.naver.vapp.model.v.init;

import androidx.annotation.Keep;

/**
 * Kept so Gson can fill the private fields by name; packVersion is 0 when absent.
 */
@Keep
public class StickerVersionModel
{
    private String packCode = null;
    private int packVersion = 0;

    public String getPackCode()
    {
        return packCode;
    }

    public int getPackVersion()
    {
        return packVersion;
    }
}
