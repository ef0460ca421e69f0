package com.naver.vapp.base.player

import com.naver.vapp.model.store.Product

import io.reactivex.functions.BiFunction

import java.util.ArrayList

object PlaybackApiRequestProducts21 : BiFunction<List<Product?>, List<Product>, List<Product?>> {
    /**
     * Copies a into a new list so neither input is changed; the result has a's items first, then
     * b's. For example, [p1] and [p2, p3] give [p1, p2, p3].
     */
    override fun apply(a: List<Product?>, b: List<Product>) = ArrayList(a).also {
        it.addAll(b)
    }
}
