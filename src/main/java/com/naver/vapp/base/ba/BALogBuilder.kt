package com.naver.vapp.base.ba

import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog

@BADsl
class BALogBuilder {
    private val log = BALog()
    var screenName: String? = null
    var action: BAAction? = null
    var sectionName: String? = null
    private val params = mutableMapOf<String, Any?>()

    fun build(): BALog {
        // Fields are written in this order; a null action is skipped, while null screen and
        // section names are still passed on.
        log.setSceneId(screenName)
        action?.let {
            log.setAction(it)
        }
        log.setClassifier(sectionName)
        // A later addParam with the same name overwrites the earlier value, since params is a map.
        params.forEach { entry -> log.putExtra(entry.key, entry.value) }
        return log
    }

    fun addParam(block: () -> Pair<String, Any>) {
        val (name, value) = block.invoke()
        params[name] = value
    }

    fun addParams(block: () -> Map<String, Any?>) {
        params.putAll(block.invoke())
    }
}
