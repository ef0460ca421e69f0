package com.naver.vapp.base.push

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.naver.vapp.base.push.remote.GoogleRemote
import com.naver.vapp.base.push.remote.UnknownRemote
import com.naver.vapp.shared.V
import com.naver.vapp.shared.manager.PushManager
import com.naver.vapp.shared.push.PushLogger
import com.naver.vapp.shared.push.Remote
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.VersionUtil

/**
 * 구글 서비스 사용이 가능할 때 분기처리 로직.
 * 구글 서비스 사용이 가능하지 않을 경우 UnknownRemote 사용.
 */
class DefaultRemoteFactory : PushManager.RemoteFactory {
    /**
     * Picks the push backend from the Play Services status and records in VSettings whether push
     * is enabled before returning it.
     */
    override fun create(): Remote {
        return if (isGoogleServiceAvailable(V.self())) {
            // On an unsupported version the push setting is left as it was, though GoogleRemote is
            // still returned.
            if (VersionUtil.isSupportedVersion()) {
                VSettings.setPushEnabled(true)
            }
            GoogleRemote()
        } else {
            VSettings.setPushEnabled(false)
            // Status is queried a second time here so UnknownRemote receives the actual
            // non-SUCCESS result code.
            UnknownRemote(queryPlayServicesStatus(V.self()))
        }
    }

    companion object {
        @JvmStatic
        fun isGoogleServiceAvailable(context: Context): Boolean {
            val status = queryPlayServicesStatus(context)
            PushLogger.log("RemoteFactory", "isGoogleServiceAvailable:$status")
            // Any result other than SUCCESS, including update-required or disabled, counts as
            // unavailable.
            return status == ConnectionResult.SUCCESS
        }

        private fun queryPlayServicesStatus(context: Context): Int {
            val api = GoogleApiAvailability.getInstance()
            return api.isGooglePlayServicesAvailable(context)
        }
    }
}
