/*
 * Keeps a list of rows that a BaseAdapter shows as padded TextViews. refresh cancels the previous
 * request and runs load on the background scheduler. The result is delivered on the main thread,
 * where it replaces the rows. An empty result becomes a single String row holding
 * getEmptyTextRes's text, which bindRow prints as it is. Detaching from the window disposes any
 * pending request.
 */
package com.naver.vapp.ui.my;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.CoinUsage;
import com.naver.vapp.utils.DimenCalculator;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;

/**
 * Coin usage history: the first page of the store usage API, one text row per entry. Subclasses
 * list other histories by overriding load, getEmptyTextRes and bindRow.
 */
public class HistoryView extends ListView {
    /** Page code the coin history requests send, as in the coin screen. */
    protected static final String PAGE_CODE = "P008";

    protected final RxContent contentService;
    private final List<Object> rows = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row view comes from newRowView, so a recycled convertView is normally a
            // TextView and is reused.
            TextView view = convertView instanceof TextView ? (TextView) convertView : newRowView();
            // setOnClickListener also makes a view clickable, so clickability is reset separately.
            // Without this, a recycled gift row would keep its click on a usage row.
            view.setOnClickListener(null);
            view.setClickable(false);
            view.setEnabled(true);
            bindRow(view, rows.get(position));
            return view;
        }
    };
    private Disposable request;

    public HistoryView(Context context) {
        super(context);
        contentService = ApiManager.from(context).getContentService();
        setAdapter(adapter);
    }

    /**
     * Loads the history again. With clear, the rows shown are removed first; a failed load keeps
     * whatever is shown.
     */
    public void refresh(boolean clear) {
        // Disposing the older request stops a slower earlier response from overwriting the rows of
        // this newer one.
        if (request != null) {
            request.dispose();
        }
        if (clear) {
            rows.clear();
            adapter.notifyDataSetChanged();
        }
        request = load()
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(list -> {
                    // Cleared on success and on error alike, so a later refresh or detach has
                    // nothing left to dispose.
                    request = null;
                    rows.clear();
                    rows.addAll(list);
                    // For example, zero usages gives one row with the coin_use_empty text, which
                    // bindRow's String branch shows.
                    if (rows.isEmpty()) {
                        rows.add(getContext().getString(getEmptyTextRes()));
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> request = null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing stops the callback from touching the rows or the adapter after the view has
        // left the window.
        if (request != null) {
            request.dispose();
            request = null;
        }
        super.onDetachedFromWindow();
    }

    protected Observable<List<Object>> load() {
        Context context = getContext();
        return contentService.requestStoreUserUsageCoin(
                AntiSingletonCompat.getPlaybackLocale(context),
                AntiSingletonCompat.getPlaybackRegion(context),
                0, PAGE_CODE)
                .map(response -> response.results != null ? new ArrayList<Object>(response.results) : new ArrayList<>());
    }

    protected int getEmptyTextRes() {
        return R.string.coin_use_empty;
    }

    /**
     * Fills one row; a String row is the empty-list text.
     */
    protected void bindRow(TextView view, Object row) {
        if (row instanceof CoinUsage) {
            CoinUsage usage = (CoinUsage) row;
            // The title goes on the first line, then the price, two spaces and the date on the
            // second.
            view.setText(usage.getTitle(getContext()) + "\n" + usage.getPrice() + "  " + formatDate(usage.getUsageTime()));
        } else {
            view.setText(String.valueOf(row));
        }
    }

    protected static String formatDate(Date date) {
        // Formats with the default locale's date-time style; a null date gives an empty string.
        return date != null ? DateFormat.getDateTimeInstance().format(date) : "";
    }

    private TextView newRowView() {
        TextView view = new TextView(getContext());
        // Pads every side by 16dp converted to pixels.
        int padding = DimenCalculator.dpToPxCached(16.0f);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
