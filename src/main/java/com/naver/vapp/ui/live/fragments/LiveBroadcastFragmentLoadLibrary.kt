package com.naver.vapp.ui.live.fragments

import com.navercorp.vtech.util.ISoLoader

/**
 * Wraps the loader so it can be passed where a (String?) -> Unit callback is expected.
 */
internal class LiveBroadcastFragmentLoadLibrary(private val loader: ISoLoader) : (String?) -> Unit {
    override fun invoke(libraryName: String?) {
        loadLibrary(libraryName)
    }

    /**
     * The name goes to loadLibraryStatic unchanged, including null.
     */
    fun loadLibrary(libraryName: String?) {
        loader.loadLibraryStatic(libraryName)
    }
}
