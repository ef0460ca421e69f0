package com.naver.vapp.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.navigation.NavAnimationType
import com.naver.vapp.base.navigation.NavParams
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.base.widget.navigator

/**
 * for deep link, or forwarding to the destination given in its arguments
 */
class EmptyFragment: BaseFragment() {

    /**
     * Set in onCreate and read in onStart, so a deep-link launch closes this fragment once it
     * starts.
     */
    private var isDeepLink: Boolean = false

    private val args: EmptyFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This argument key is present only when the navigation library opened the fragment from a
        // deep link intent.
        isDeepLink = arguments?.get("android-support-nav:controller:deepLinkIntent") != null

        // opened by deep link
        if (isDeepLink) {
            // Deep links skip forwarding; the fragment is finished in onStart instead.
            return
        }

        // not deeplink
        val destinationId = args.navDestination
        val params = args.navParams
        val bundle = args.navBundle
        val pair = resolveNavParams(params)

        // Forwards straight to navDestination, popping this fragment per the resolved params so it
        // does not stay on the back stack.
        navigator.navigateTo(destinationId, findNavController(), bundle, pair)
    }

    override fun onStart() {
        super.onStart()
        if (isDeepLink) {
            popBackStackOnce()
        }
    }

    /**
     * With no params or a popId of 0, pops up to emptyFragment inclusive; otherwise keeps the
     * caller's popId and inclusiveness.
     */
    private fun resolveNavParams(params: NavParams?): NavParams {
        // no params, pop up to this fragment inclusive
        if (params == null) {
            return NavParams(NavAnimationType.NONE, R.id.emptyFragment, true)
        }

        // use the given popId if set
        return if (params.popupTo != 0) {
            NavParams(params.animationType, params.popupTo, params.popupToInclusive)
        } else {
            NavParams(params.animationType, R.id.emptyFragment, true)
        }
    }

    private var viewCache: HashMap<Int, View>? = null
    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findViewCached(id: Int): View? {
        // Cache is created lazily and cleared in onDestroyView so stale views from a destroyed
        // layout are not returned.
        val cache = viewCache ?: hashMapOf<Int, View>().also { viewCache = it }
        var view: View? = cache[id]
        if (view == null) {
            // Before a view exists nothing is cached and null is returned.
            view = getView() ?: return null
            view = view.findViewById(id)
            cache[id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        const val NAV_DESTINATION_KEY: String = "navDestination"
        const val NAV_PARAMS_KEY: String = "navParams"
        const val NAV_BUNDLE_KEY: String = "navBundle"
    }
}
