package com.naver.vapp.ui.template.listview.basis;

import java.util.List;

/**
 * Holds the ordered presenter list. Order sets both matching priority and view-type numbers.
 */
public abstract class ListCellPresenterSelector {

    private List<ListCellPresenter> presenters;


    public abstract List<ListCellPresenter> createPresenters();

    /**
     * The first presenter in list order that supports the item's runtime class wins. Returns null
     * when none does, and a null item throws.
     */
    public ListCellPresenter findPresenter(Object item) {
        ListCellPresenter presenter = null;

        for (ListCellPresenter p : this.presenters) {
            if (p.supports(item.getClass())) {
                presenter = p;
                break;
            }
        }

        return presenter;
    }

    public int getPresenterIndex(Object item) {
        ListCellPresenter presenter = this.findPresenter(item);
        return this.presenters.indexOf(presenter);
    }

    public int getPresenterCount() {
        return this.presenters.size();
    }

    /**
     * createPresenters is called from the constructor, so subclasses must not rely on their own
     * fields being initialised inside it.
     */
    public ListCellPresenterSelector() {
        this.presenters = this.createPresenters();
    }

}
