/*
 * Gives each purchase tab a list of title rows and a centered message view stacked in one frame,
 * with only one of the two visible at a time. A subclass supplies the titles and the empty text.
 * Tab selection drives load, which fetches on the io scheduler and fills the list on the main
 * thread.
 */
package com.naver.vapp.ui.common.purchased;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.NetworkUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * A page listing the titles of the user's purchases of one kind, with a message when there are
 * none or the load fails.
 */
public abstract class PurchasedListView extends FrameLayout implements TabSelectable {
    private final ArrayAdapter<String> listAdapter;
    private final ListView listView;
    private final TextView messageView;
    private Disposable loadDisposable;
    /**
     * Set only after a successful fetch, so a failed or offline load is tried again the next time
     * the tab is selected.
     */
    private boolean loaded;

    public PurchasedListView(Context context) {
        super(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView = new ListView(context);
        listView.setAdapter(listAdapter);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The titles of the purchases, in the order the server lists them.
     */
    protected abstract Observable<List<String>> fetchPurchaseTitles();

    protected abstract String getEmptyMessage();

    @Override
    public void onTabSelected(boolean forceUpdate) {
        if (forceUpdate || !loaded) {
            load();
        }
    }

    protected void load() {
        // Drops any load still running, so an older response cannot overwrite the result of this
        // one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // When offline, the load ends here without fetching and leaves loaded unchanged.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            showMessage(getContext().getString(R.string.no_network_connection));
            return;
        }
        loadDisposable = fetchPurchaseTitles()
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(titles -> {
                    loaded = true;
                    listAdapter.clear();
                    listAdapter.addAll(titles);
                    // An empty result still counts as loaded; the list is cleared and the
                    // subclass's empty text is shown.
                    if (titles.isEmpty()) {
                        showMessage(getEmptyMessage());
                    } else {
                        messageView.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }, throwable -> showMessage(getContext().getString(R.string.error_temporary)));
    }

    private void showMessage(String message) {
        // Empties the rows so no old titles remain while the message is shown.
        listAdapter.clear();
        listView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing on detach stops the subscriber from touching views that are no longer on
        // screen.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDetachedFromWindow();
    }
}
