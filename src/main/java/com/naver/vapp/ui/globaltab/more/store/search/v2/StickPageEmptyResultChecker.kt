package com.naver.vapp.ui.globaltab.more.store.search.v2

import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.ui.error.SearchNoResultException
import io.reactivex.functions.Consumer

/**
 * Turns an empty first page into SearchNoResultException so subscribers show the no-result state.
 */
object StickPageEmptyResultChecker : Consumer<List<Stick>> {
    override fun accept(loaded: List<Stick>) {
        if (loaded.size == 0) {
            throw SearchNoResultException()
        }
    }
}
