package com.naver.vapp.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.naver.vapp.shared.log.LogManager

import javax.inject.Inject
import javax.inject.Provider

class DaggerFragmentFactory @Inject constructor(
    private val providers: @JvmSuppressWildcards Map<Class<out Fragment>, Provider<Fragment>>
) : FragmentFactory() {

    /**
     * Known fragment classes come from the Dagger map; any failure, including an unmapped class,
     * falls back to the default reflective creation.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return try {
            val fragClass: Class<out Fragment> = loadFragmentClass(classLoader, className)
            val provider: Provider<Fragment>? = providers[fragClass]
            provider?.get() ?: throw IllegalStateException("Unknown fragment class: $className")
        } catch (e: Exception) {
            try {
                super.instantiate(classLoader, className)
            } catch (e: Exception) {
                // Last resort: logs and returns a blank Fragment instead of throwing, so
                // restoration never crashes but may show empty content.
                LogManager.e("DaggerFragmentFactory", "instantiate exception - $className", e)
                Fragment()
            }
        }
    }
}
