@file:JvmName("BindingContextKt")

package com.naver.vapp.base.groupie

import android.content.Context
import androidx.viewbinding.ViewBinding

/*
 * The context of a bound item's views, under the names that the items read it by.
 */

val ViewBinding.bindingContext: Context
    get() = root.context

@JvmName("bindingContextOf")
fun ViewBinding.bindingContext(): Context = root.context

fun bindingContext(binding: ViewBinding): Context = binding.root.context

@get:JvmName("contextProperty")
val ViewBinding.context: Context
    get() = root.context

fun ViewBinding.getContext(): Context = root.context

@JvmName("getContextOf")
fun getContext(binding: ViewBinding): Context = binding.root.context

fun ViewBinding.contextOf(): Context = root.context
