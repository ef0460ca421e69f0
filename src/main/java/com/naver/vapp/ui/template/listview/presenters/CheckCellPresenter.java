package com.naver.vapp.ui.template.listview.presenters;

import android.content.Context;
import android.view.View;

import com.naver.vapp.ui.template.listview.basis.ListCellPresenter;
import com.naver.vapp.ui.template.listview.model.CheckCellObject;
import com.naver.vapp.ui.template.listview.view.CheckCellView;

/**
 * Matches only the exact class CheckCellObject. Subclasses are not supported because equals is
 * used, not isAssignableFrom.
 */
public class CheckCellPresenter implements ListCellPresenter {

    @Override
    public boolean supports(Class<?> objClass) {
        return objClass.equals(CheckCellObject.class);
    }

    @Override
    public View onCreateView(Context context) {
        return new CheckCellView(context);
    }

    @Override
    public void bindView(View view, Object item) {
        // Both casts hold only when the adapter pairs this presenter with its own view and a
        // matching item.
        CheckCellView cellView = (CheckCellView) view;
        CheckCellObject cellObject = (CheckCellObject) item;
        cellView.setObject(cellObject);
    }
}
