package com.naver.vapp.ui.live

/**
 * Bundles the three permission-result arguments; permissions and grantResults are index-aligned.
 */
class RequestPermissionResult(val requestCode: Int, val permissions: Array<out String>, val grantResults: IntArray)
