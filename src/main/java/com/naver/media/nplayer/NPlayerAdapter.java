/*
 * Deprecated subclass of ConcretePlayer that only passes a Looper to its constructor.
 */
package com.naver.media.nplayer;

import android.os.Looper;

@Deprecated
public class NPlayerAdapter
        extends ConcretePlayer
{
    public NPlayerAdapter(Looper looper)
    {
        super(looper);
    }
}
