package com.naver.zentemex.ui

/**
 * Each side reads the other's current value when it fires; there is no way to cancel these
 * subscriptions.
 */
fun <T, R> UiProperty<T>.combineSubscribe(property: UiProperty<R>, onChange: (Pair<T, R>) -> Unit) {
    subscribe {
        onChange(it to property.value)
    }
    property.subscribe {
        onChange(value to it)
    }
}

fun combineSubscribe(properties: Array<UiProperty<out Any>>, onChange: (List<Any?>) -> Unit) {
    properties.forEach {
        it.subscribe {
            onChange(properties.map { property ->
                if (property.initialized) property.peekValue else null
            })
        }
    }
}
