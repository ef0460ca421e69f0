/*
 * Converts the search screen's optional pageType to and from a Bundle, stored as a Serializable
 * under the key "pageType".
 */
package com.naver.vapp.ui.home.search

import android.os.Bundle
import androidx.navigation.NavArgs
import com.naver.vapp.ui.home.search.result.SearchPageType
import java.io.Serializable

/**
 * Arguments for the search screen; pageType picks the result page shown first and may be absent.
 */
data class SearchFragmentArgs(
    val pageType: SearchPageType? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("pageType", this.pageType as Serializable?)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set so the serialized SearchPageType can be resolved when read.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both give a null page type.
            val __pageType: SearchPageType? = if (bundle.containsKey("pageType")) {
                bundle.getSerializable("pageType") as SearchPageType?
            } else {
                null
            }
            return SearchFragmentArgs(__pageType)
        }
    }
}
