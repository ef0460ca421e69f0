package tv.vlive.util

import android.view.View
import android.view.WindowInsets
import io.reactivex.Observable

/** The window insets this view receives, one item per dispatch (see [WindowInsetsObservable]). */
fun View.observeWindowInsets(): Observable<WindowInsets> = WindowInsetsObservable(this)
