package com.naver.vapp.ui.live.fragments

import com.navercorp.vtech.util.OnLoadLibraryEventListener

internal class LiveBroadcastFragmentLoadLibraryListener(private val callback: (String?) -> Unit) : OnLoadLibraryEventListener {
    /**
     * Forwards the library name to the callback unchanged, including null.
     */
    override fun OnRequestLoadLibrary(libraryName: String?) {
        callback.invoke(libraryName)
    }
}
