package com.naver.vapp.ui.template.listview.basis;

import android.content.Context;
import android.view.View;

/**
 * Creates and binds one kind of list cell. An adapter picks the presenter whose supports() accepts
 * the item's exact class.
 */
public interface ListCellPresenter {

    boolean supports(Class<?> objClass);

    View onCreateView(Context context);

    void bindView(View view, Object item);

}
