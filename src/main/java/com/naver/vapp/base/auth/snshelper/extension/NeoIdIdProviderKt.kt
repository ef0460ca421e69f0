@file:JvmName("NeoIdIdProviderKt")

package com.naver.vapp.base.auth.snshelper.extension

import android.graphics.Color
import com.naver.vapp.R
import com.naver.vapp.shared.V
import com.naver.vapp.shared.auth.NeoIdIdProvier
import com.naver.vapp.shared.manager.LoginManager

/**
 * This when has no else branch, so adding a provider to the enum fails compilation until it is
 * mapped here and in the other exhaustive mappings below.
 */
fun NeoIdIdProvier.getDisplayName(): String =
    when (this) {
        // Strings come from the application context, so they follow the app locale at call time;
        // don't cache results across locale changes.
        NeoIdIdProvier.EMAIL -> V.self().getString(R.string.email)
        NeoIdIdProvier.LINE -> V.self().getString(R.string.line)
        NeoIdIdProvier.NAVER -> V.self().getString(R.string.naver)
        NeoIdIdProvier.FACEBOOK -> V.self().getString(R.string.facebook)
        NeoIdIdProvier.TWITTER -> V.self().getString(R.string.twitter)
        NeoIdIdProvier.GOOGLE -> V.self().getString(R.string.google)
        NeoIdIdProvier.APPLE -> V.self().getString(R.string.Apple)
        NeoIdIdProvier.WECHAT -> V.self().getString(R.string.wechat)
        NeoIdIdProvier.WEIBO -> V.self().getString(R.string.weibo)
        NeoIdIdProvier.QQ -> V.self().getString(R.string.qq)
    }

/**
 * Values are 0xRRGGBB with no alpha byte, so used directly as an ARGB color int they are fully
 * transparent; callers must add alpha (e.g. 0xFF000000 or 0x4267B2). EMAIL's 0 is transparent
 * black.
 */
fun NeoIdIdProvier.getBackgroundColor(): Int =
    when (this) {
        NeoIdIdProvier.EMAIL -> 0
        NeoIdIdProvier.LINE -> 0x00D100
        NeoIdIdProvier.NAVER -> 0x00C73C
        NeoIdIdProvier.FACEBOOK -> 0x4267B2
        NeoIdIdProvier.TWITTER -> 0x00A8FF
        NeoIdIdProvier.GOOGLE -> 0xFFFFFF
        NeoIdIdProvier.APPLE -> 0x333333
        NeoIdIdProvier.WECHAT -> 0x00CD00
        NeoIdIdProvier.WEIBO -> 0xFF733A
        NeoIdIdProvier.QQ -> 0xFFD200
    }

fun NeoIdIdProvier.getFgColor(): Int =
    when (this) {
        // GOOGLE's background is white (0xFFFFFF), so it gets dark opaque text; every other
        // provider gets opaque white.
        NeoIdIdProvier.GOOGLE -> Color.parseColor("#FF46465A")
        else -> Color.parseColor("#FFFFFFFF")
    }

fun NeoIdIdProvier.getLoginBtnText(): String =
    when (this) {
        NeoIdIdProvier.EMAIL -> V.self().getString(R.string.login_email)
        NeoIdIdProvier.LINE -> V.self().getString(R.string.login_line)
        NeoIdIdProvier.NAVER -> V.self().getString(R.string.login_naver)
        NeoIdIdProvier.FACEBOOK -> V.self().getString(R.string.login_facebook)
        NeoIdIdProvier.TWITTER -> V.self().getString(R.string.login_twitter)
        NeoIdIdProvier.GOOGLE -> V.self().getString(R.string.login_google)
        NeoIdIdProvier.APPLE -> V.self().getString(R.string.login_apple)
        NeoIdIdProvier.WECHAT -> V.self().getString(R.string.login_wechat)
        NeoIdIdProvier.WEIBO -> V.self().getString(R.string.login_weibo)
        NeoIdIdProvier.QQ -> V.self().getString(R.string.login_qq)
    }

// For email sign-ins, resolves the provider saved as the account's SNS type.
fun NeoIdIdProvier.getProviderForAccount(): NeoIdIdProvier =
    if (this == NeoIdIdProvier.EMAIL) {
        // from() can throw if the saved SNS type is missing or unrecognised; the account then
        // stays reported as EMAIL instead of crashing.
        try {
            NeoIdIdProvier.from(LoginManager.getSnsType())
        } catch (e: Exception) {
            this
        }
    } else this

fun NeoIdIdProvier.getIconResIdV2(): Int =
    when (this) {
        NeoIdIdProvier.EMAIL -> R.drawable.ic_sns_email
        NeoIdIdProvier.LINE -> R.drawable.ic_sns_line_v2
        NeoIdIdProvier.NAVER -> R.drawable.ic_sns_naver_v2
        NeoIdIdProvier.FACEBOOK -> R.drawable.ic_sns_facebook_v2
        NeoIdIdProvier.TWITTER -> R.drawable.ic_sns_twitter_v2
        NeoIdIdProvier.GOOGLE -> R.drawable.ic_sns_google_v2
        NeoIdIdProvier.APPLE -> R.drawable.ic_sns_apple_v2
        NeoIdIdProvier.WECHAT -> R.drawable.ic_sns_wechat_v2
        NeoIdIdProvier.WEIBO -> R.drawable.ic_sns_weibo_v2
        NeoIdIdProvier.QQ -> R.drawable.ic_sns_qq_v2
    }

/**
 * Returns a color resource id, not a color int; resolve it through a Context before drawing.
 */
fun NeoIdIdProvier.getSnsColor(): Int =
    when (this) {
        NeoIdIdProvier.EMAIL -> R.color.sns_email
        NeoIdIdProvier.LINE -> R.color.sns_line
        NeoIdIdProvier.NAVER -> R.color.sns_naver
        NeoIdIdProvier.FACEBOOK -> R.color.sns_facebook
        NeoIdIdProvier.TWITTER -> R.color.sns_twitter
        NeoIdIdProvier.GOOGLE -> R.color.sns_google
        NeoIdIdProvier.APPLE -> R.color.sns_apple
        NeoIdIdProvier.WECHAT -> R.color.sns_wechat
        NeoIdIdProvier.WEIBO -> R.color.sns_weibo
        NeoIdIdProvier.QQ -> R.color.sns_qq
    }
