package com.naver.vapp.ui.post.base

import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.managers.LocaleManager

/**
 * Requires a non-empty target language and a non-empty written language before the LocaleManager
 * check is made.
 */
fun Post.isTranslatable(targetLanguage: String): Boolean {
    return targetLanguage.isNotEmpty()
            && writtenIn?.isNotEmpty() == true
            && LocaleManager.isTranslatable(V.context, writtenIn, targetLanguage)
}
