package com.naver.vapp.ui.channeltab.channelhome.about

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.BitmapCompat
import androidx.core.graphics.drawable.IconCompat
import com.naver.vapp.base.extension.asConnectivityObservable
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.shared.DisposeBagAware
import com.naver.vapp.shared.V
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Maybe

object ChannelShortCutUtil {

    private const val SCHEME = "globalv://channel?channelcode="
    private const val MAX_BITMAP_BYTES = 200 * 1024

    private fun addPinnedShortcut(context: Context, channelCode: String, name: String, bitmap: Bitmap) {
        val bitmapByteCount = BitmapCompat.getAllocationByteCount(bitmap)
        // An oversized icon is only logged, never scaled down; 200 * 1024 = 204800 bytes is the
        // threshold.
        if (bitmapByteCount > MAX_BITMAP_BYTES) {
            LogManager.log(LogManager.LogType.WARNING, "SHORTCUT", "bitmapByteCount: ${bitmapByteCount}bytes")
        }
        val intent = createChannelIntent(channelCode)
        // The channel code is used as the shortcut id, which is what getShortcut matches against
        // to detect a duplicate.
        ShortcutInfoCompat.Builder(context, channelCode)
            .setShortLabel(name)
            .setIcon(IconCompat.createWithBitmap(bitmap))
            .setIntent(intent)
            .build()
            .also {
                val shortcutResultIntent = ShortcutManagerCompat.createShortcutResultIntent(context, it)
                shortcutResultIntent.action = Intent.ACTION_CREATE_SHORTCUT
                // Request code 0 and flags 0 mean every shortcut shares one broadcast
                // PendingIntent slot; its intentSender is what the launcher fires once the pin is
                // accepted.
                val successCallback = PendingIntent.getBroadcast(context, 0, shortcutResultIntent, 0)
                ShortcutManagerCompat.requestPinShortcut(context, it, successCallback.intentSender)
            }
    }

    private fun createChannelIntent(channelCode: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$SCHEME$channelCode"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The extra lets the receiver of this view intent tell a launch from the pinned shortcut
        // apart from other deep links.
        intent.putExtra("extra_short_cut", true)
        return intent
    }

    /**
     * The platform ShortcutManager is reached only behind the oreoOrAboveQ check, so the lint
     * warning is suppressed rather than met by a version guard.
     */
    @SuppressLint("NewApi")
    private fun getShortcut(context: Context, id: String): Maybe<ShortcutInfo> =
        Maybe.create { emitter ->
            if (V.Config.oreoOrAboveQ) {
                (context.getSystemService(ShortcutManager::class.java))
                    ?.pinnedShortcuts
                    ?.find { the -> the.id == id }
                    .also { foundShortcutInfo ->
                        if (foundShortcutInfo != null)
                            emitter.onSuccess(foundShortcutInfo)
                        else
                            emitter.onComplete()
                    }
            } else emitter.onComplete()
        }

    fun addShortcut(
        context: Context,
        channelCode: String,
        channelName: String,
        channelProfileImage: String,
        onError: (Throwable) -> Unit,
        disposeBagAware: DisposeBagAware
    ) {
        // Only proceed when no pinned shortcut exists for this channel yet
        getShortcut(context, channelCode)
            .isEmpty()
            .filter {
                // isEmpty() emits true only when getShortcut completed without a match, so an
                // already pinned channel stops the chain here.
                it
            }
            .flatMapObservable { NetworkUtil.getInstance().networkState().asConnectivityObservable() }
            .flatMap {
                ImageUtil.downloadBitmapForType(context, channelProfileImage, ImageUtil.ImageType.MEDIUM_SQUARE)
            }
            .subscribe(
                { bitmap ->
                    addPinnedShortcut(context, channelCode, channelName, bitmap)
                },
                { e ->
                    onError(e)
                }
            ).apply {
                // Binding ties the subscription to the owner's dispose bag, so a pending download
                // cannot call addPinnedShortcut after the owner is disposed.
                bind(disposeBagAware)
            }
    }
}
