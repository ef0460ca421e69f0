package com.naver.zentemex

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.naver.zentemex.analytics.AnalyticsHelper
import com.naver.zentemex.player.PlayerFocus
import com.naver.zentemex.player.ZenteMex

/**
 * @suppress
 */
class ZenteMexInstaller : ContentProvider() {

    /**
     * A content provider starts before Application.onCreate, so the player configuration is
     * installed without any call from the app.
     */
    override fun onCreate(): Boolean {
        //  attach application lifecycle
        val application = context?.applicationContext as? Application
        // Without an Application context no configuration is set, yet analytics is still attached
        // and true is returned.
        if (application != null) {
            val configuration = DefaultConfiguration(
                application,
                0,
                name = "default")
            ZenteMex.installedConfiguration = InstalledConfiguration(configuration)
            application.registerActivityLifecycleCallbacks(LifecycleObserver)
        }

        //  attach analytics event
        PlayerFocus.addGlobalObserver(AnalyticsHelper)
        return true
    }

    /**
     * The provider serves no data; every CRUD call is a no-op.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(uri: Uri,
                       projection: Array<out String>?,
                       selection: String?,
                       selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor? = null

    override fun update(uri: Uri,
                        values: ContentValues?,
                        selection: String?,
                        selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
