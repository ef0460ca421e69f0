package com.naver.vapp.ui.channeltab.channelhome

import com.naver.vapp.ui.channeltab.channelhome.auth.SmsAuthChecker
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Property reference to the fragment's smsChecker. The name and JVM getter signature passed here
 * must match the real property for reflection to resolve it.
 */
class ChannelHomeFragmentUpdateMemberInfo1(private val fragment: ChannelHomeFragment) :
    MutablePropertyReference0Impl(
        fragment,
        ChannelHomeFragment::class.java,
        "smsChecker",
        "getSmsChecker()Lcom/naver/vapp/ui/channeltab/channelhome/auth/SmsAuthChecker;",
        0
    ) {
    override fun get(): Any? {
        return fragment.smsChecker
    }

    override fun set(value: Any?) {
        // The cast throws ClassCastException if the value is neither null nor a SmsAuthChecker.
        fragment.smsChecker = value as SmsAuthChecker?
    }
}
