package com.naver.vapp.ui.channeltab.writing.service

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.annotation.Keep
import com.naver.vapp.VApplication
import com.naver.vapp.shared.api.managers.Manager

@Keep
class PostingUploadManager(context: Context) : Manager(context) {

    /**
     * Returning false keeps this manager alive after every activity closes, so the upload binding
     * can outlive the screens.
     */
    override fun releaseOnAllActivityClosed(): Boolean {
        return false
    }

    /**
     * BIND_AUTO_CREATE creates PostingService if it is not running, so binding alone is enough to
     * start it.
     */
    fun bind(context: Context, serviceConnection: ServiceConnection): PostingUploadManager {
        context.bindService(
            Intent(context, PostingService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        return this
    }

    /**
     * This intent targets PostingService, like bind.
     */
    fun start(): PostingUploadManager {
        context.startService(Intent(context, PostingService::class.java))
        return this
    }

    fun stop(): PostingUploadManager {
        context.stopService(Intent(context, PostingService::class.java))
        return this
    }

    /**
     * The connection passed here must be the one given to bind, since unbindService only detaches
     * that one.
     */
    fun unbind(context: Context, serviceConnection: ServiceConnection): PostingUploadManager {
        context.unbindService(serviceConnection)
        return this
    }

    companion object {
        fun getInstance(context: Context): PostingUploadManager {
            // The double-bang throws if the application has no manager registered for this class.
            return VApplication.getManager(context, PostingUploadManager::class.java)!!
        }
    }
}
