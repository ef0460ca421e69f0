package com.peldatia.vfan.feature.board.write;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.base.widget.vfan.SearchEditTextView;
import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.feature.board.write.customview.KeywordTextView;
import com.peldatia.vfan.feature.board.write.entity.countrysearch.BaseCountrySearchItem;
import com.peldatia.vfan.feature.board.write.entity.countrysearch.CachedCountrySearchItem;
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;
import com.peldatia.vfan.feature.board.write.entity.countrysearch.SearchedCountrySearchItem;
import com.peldatia.vfan.feature.board.write.service.PostingCountryType;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountrySearchActivity extends BaseToolBarActivity {

    private LinearLayout toolbarLayout;
    protected List<BaseCountrySearchItem> cachedItems;
    protected List<String> selectedCodes;
    protected List<BaseCountrySearchItem> searchedItems;
    protected RecyclerView recyclerView;
    protected CountryRecyclerViewAdapter adapter;
    protected SearchEditTextView searchBar;
    protected LinearLayout selectedContainer;
    protected HorizontalScrollView selectedScrollView;
    protected Channel channel;
    protected com.peldatia.vfan.entity.Type channelType;
    protected TextView searchButton;
    protected TextView titleView;
    protected ListCacheManager<CountryInfo> cacheManager;
    protected TextView noResultTitle;
    protected View noItemView;
    protected View noItemShadowView;
    protected PostingCountryType countryType;
    protected View saveButton;
    protected View dividerView;
    protected TextView confirmView;

    Logger logger = Logger.forTag("CountrySearchActivity");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vfan_activity_country_search);
        // Arguments must be read before initViews(), since the toolbar title needs countryType and
        // the selected views need selectedCodes.
        readArguments(savedInstanceState);
        initViews();

        // On a fresh start the country list is loaded, which refreshes the list itself; otherwise
        // the items already held are filtered again.
        if (searchedItems == null) {
            loadSearchedItems();
        } else {
            refreshSearch();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(R.string.vfan_common_confirm);
        item.setActionView(R.layout.vfan_view_actionitem_textview);

        confirmView = (TextView) item.getActionView();
        confirmView.setText(R.string.vfan_common_confirm);
        confirmView.setTextColor(getResources().getColor(R.color.vfan_point_color));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });

        // The confirm button starts disabled when nothing is selected. Views added before the menu
        // exists skip updateConfirmButton because confirmView is still null.
        updateConfirmButton(selectedCodes == null || selectedCodes.isEmpty());

        item.setActionView(confirmView);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys match the ones readArguments reads on restore.
        outState.putSerializable("write_country_toolbar_title",   countryType);
        outState.putParcelable("channel", channel);

        // Copied so the bundle does not hold the live list.
        outState.putStringArrayList("write_country_selected_list", new ArrayList<>(selectedCodes));
    }

    private void finishWithSelection() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("write_country_selected_list", new ArrayList<>(selectedCodes));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initToolbar() {

        // search bar
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar_layout);
        searchButton = (TextView) toolbarLayout.findViewById(R.id.vfan_tool_search);
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button hides the toolbar and shows the search bar in its place.
                toolbarLayout.setVisibility(View.GONE);

                searchBar.setVisibility(View.VISIBLE);
                searchBar.requestFocus();

                searchBar.showKeyboard();
                noItemShadowView.setVisibility(View.VISIBLE);
            }
        });
        titleView = (TextView) toolbarLayout.findViewById(R.id.toolbar_title_tv);
        titleView.setText(countryType.getTitleRes());
        View goBackButton = toolbarLayout.findViewById(R.id.vfan_toolbar_go_back_btn);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void updateSearchResults(final String keyword) {
        noResultTitle.setVisibility(View.GONE);
        noItemView.setVisibility(View.GONE);

        List<BaseCountrySearchItem> items;
        // A non-empty keyword filters the full country list; an empty one shows the
        // recent-selection cache with a header row.
        if (!StringUtility.isEmpty(keyword)) {
            // search
            final String lowerKeyword = keyword.toLowerCase();
            items = new ArrayList<>();
            for (BaseCountrySearchItem item : searchedItems) {
                String name = item.getName();
                if (StringUtility.isEmpty(name)) {
                    continue;
                }

                if (name.toLowerCase().contains(lowerKeyword)) {
                    items.add(item);
                }
            }

            if (items.isEmpty()) {
                // no result
                noResultTitle.setVisibility(View.VISIBLE);
                noResultTitle.setText(R.string.vfan_country_search_no_searched_title);
                noResultTitle.setBackgroundColor(Color.WHITE);
                noItemView.setVisibility(View.VISIBLE);
                noItemShadowView.setVisibility(View.VISIBLE);
            } else {
                // Names starting with the keyword sort before names that only contain it, and each
                // group is alphabetical. With keyword "ko", "korea" comes before "north korea".
                Collections.sort(items, new Comparator<BaseCountrySearchItem>() {
                    @Override
                    public int compare(BaseCountrySearchItem lhs, BaseCountrySearchItem rhs) {
                        String leftText = lhs.getName().toLowerCase();
                        String rightText = rhs.getName().toLowerCase();
                        if (leftText.startsWith(lowerKeyword)) {
                            if (rightText.startsWith(lowerKeyword)) {
                                logger.logInfo("sort text(1) " + leftText+"\t:"+rightText + " = " + leftText.compareTo(rightText));
                                return leftText.compareTo(rightText);
                            } else {
                                logger.logInfo("sort text(2) " + leftText+"\t:"+rightText + " = -1");
                                return -1;
                            }
                        } else {
                            if (rightText.startsWith(lowerKeyword)) {
                                logger.logInfo("sort text(4) " + leftText+"\t:"+rightText + " = 1");
                                return 1;
                            } else {
                                logger.logInfo("sort text(3) " + leftText+"\t:"+rightText + " = " + leftText.compareTo(rightText));
                                return leftText.compareTo(rightText);
                            }
                        }
                    }
                });
            }
        } else {
            // cached
            loadCachedItems();
            // The cache is reloaded from cacheManager each time so removals show up at once.
            items = new ArrayList<>(cachedItems);
            if (items.isEmpty()) {
                // no cached keywords
                noResultTitle.setVisibility(View.VISIBLE);
                noResultTitle.setText(R.string.vfan_country_search_no_cached_title);
                noResultTitle.setBackgroundColor(0xFFFFFF);
                noItemView.setVisibility(View.VISIBLE);
                noItemView.setVisibility(View.VISIBLE);
            } else {
                // The header is added only when there are cached entries, at position 0, and its
                // view type comes from Type.HEADER.
                items.add(0, new BaseCountrySearchItem(getResources().getString(R.string.vfan_country_search_cached_title)) {
                    @Override
                    public Type getType() {
                        return Type.HEADER;
                    }
                });
            }
        }
        adapter.setItems(items, keyword);
    }

    protected void refreshSearch() {
        updateSearchResults(searchBar.getText().toString());
    }

    protected void setupSearchBar() {
        searchBar = (SearchEditTextView) findViewById(R.id.keyword_item_search_bar);
        searchBar.addTextWatcher(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rebuilds the list, including when the text becomes empty, which
                // switches back to the cached view.
                updateSearchResults(s.toString());
            }
        });
    }

    protected void initViews() {
        // toolbar
        initToolbar();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        // Without a view cache, rows are rebound on each scroll, so checkbox state stays in step
        // with selectedCodes.
        recyclerView.setItemViewCacheSize(0);
        adapter = new CountryRecyclerViewAdapter();
        recyclerView.setAdapter(adapter);

        setupSearchBar();


        selectedScrollView =  (HorizontalScrollView) findViewById(R.id.country_selected_horizontal_scrollView);
        selectedContainer = (LinearLayout) findViewById(R.id.country_selected_country_container);
        saveButton = findViewById(R.id.country_select_save_button);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        dividerView = findViewById(R.id.country_select_divider);

        // Restores chips for any codes passed in or saved before the view was recreated.
        refreshSelectedViews();

        noResultTitle = (TextView) findViewById(R.id.country_selected_no_searched_title);
        noItemView = findViewById(R.id.country_no_item);
        noItemShadowView = findViewById(R.id.country_no_item_shadow);
    }

    protected void loadCachedItems() {
        cachedItems = new ArrayList<>();
        for (CountryInfo keyword : cacheManager.getItems()) {
            cachedItems.add(new CachedCountrySearchItem(keyword.getName(), keyword));
        }
    }

    protected void loadSearchedItems() {
        // The country list is built at most once per activity instance.
        if (searchedItems != null) {
            return;
        }

        searchedItems = new ArrayList<>();
        List<CountryInfo> countryInfoList = FileUtility.getCountryList(this);
        for (CountryInfo countryInfo : countryInfoList) {
            searchedItems.add(new SearchedCountrySearchItem(countryInfo.getName(), countryInfo));
        }
        refreshSearch();
    }

    protected void readArguments(Bundle savedInstanceState) {
        Intent intent;
        if (savedInstanceState == null) {
            intent = getIntent();
            if (intent == null) {
                ToastHelper.show(R.string.vfan_common_error_internal, 0);
                finish();
            }

            countryType = (PostingCountryType) intent.getSerializableExtra("write_country_toolbar_title");

            channel = intent.getParcelableExtra("channel");
            selectedCodes = intent.getStringArrayListExtra("write_country_selected_list");
        } else {
            countryType = (PostingCountryType) savedInstanceState.getSerializable("write_country_toolbar_title");

            channel = savedInstanceState.getParcelable("channel");
            selectedCodes = savedInstanceState.getStringArrayList("write_country_selected_list");
        }

        // A missing channel ends the activity; the rest of the screen is not set up usefully
        // without it.
        if (channel == null) {
            ToastHelper.show(R.string.vfan_common_error_internal, 0);
            finish();
            return;
        }

        // An absent list becomes empty so later contains/add calls need no null checks.
        if (selectedCodes == null) {
            selectedCodes = new ArrayList<>();
        }

        channelType = channel.isPlusChannel() ? com.peldatia.vfan.entity.Type.CHANNEL_PLUS : com.peldatia.vfan.entity.Type.CHANNEL;

        // Included and excluded country pickers keep separate recent-selection caches.
        cacheManager = new ListCacheManager<>(countryType == PostingCountryType.INCLUDED ? ListCacheManager.CacheType.COUNTRY_INCLUDED : ListCacheManager.CacheType.COUNTRY_EXCLUDED);
    }

    public class CountryRecyclerViewAdapter extends RecyclerView.Adapter<CountryRecyclerViewAdapter.BaseViewHoder> {

        protected List<BaseCountrySearchItem> items;

        @Override
        public CountryRecyclerViewAdapter.BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            BaseViewHoder baseViewHoder;
            // The view type is the ordinal of BaseCountrySearchItem.Type, matching
            // getItemViewType; reordering that enum changes the mapping of both together.
            switch (BaseCountrySearchItem.Type.values()[viewType]) {
                case HEADER:
                    view = LayoutInflater.from(CountrySearchActivity.this).inflate(R.layout.vfan_view_country_search_item_header, parent, false);
                    baseViewHoder = new HeaderViewHolder(view);
                    break;
                case CACHED:
                    view = LayoutInflater.from(CountrySearchActivity.this).inflate(R.layout.vfan_view_country_search_item_cached, parent, false);
                    baseViewHoder = new CachedViewHolder(view);
                    break;
                default:
                    view = LayoutInflater.from(CountrySearchActivity.this).inflate(R.layout.vfan_view_country_search_item_searched, parent, false);
                    baseViewHoder = new SearchedViewHolder(view);
                    break;
            }

            return baseViewHoder;
        }

        @Override
        public void onBindViewHolder(BaseViewHoder holder, int position) {
            BaseCountrySearchItem item = getItem(position);
            if (item == null) {
                return;
            }

            holder.bind(item);
        }

        /**
         * Removes the entry from the persistent cache and rebuilds the visible list; the notify
         * flag has no effect because refreshSearch already resets the items.
         */
        protected boolean removeCachedItem(CachedCountrySearchItem item) {
            return removeCachedItem(item, false);
        }

        protected boolean removeCachedItem(CachedCountrySearchItem item, boolean notifyChanged) {
            if (item == null) {
                return false;
            }

            CountryInfo keyword = item.getCountryInfo();
            if (keyword == null) {
                return false;
            }

            cacheManager.remove(keyword);

            // refresh
            refreshSearch();
            return true;
        }

        protected boolean selectSearchedItem(SearchedCountrySearchItem item) {
            return selectSearchedItem(item, false);
        }

        /**
         * Returns false and changes nothing for a null item, missing info, empty code or a code
         * already selected, so a country never appears twice.
         */
        protected boolean selectSearchedItem(SearchedCountrySearchItem item, boolean notify) {
            if (item == null) {
                return false;
            }

            CountryInfo keyword = item.getCountryInfo();
            if (keyword == null) {
                return false;
            }

            String code = keyword.getCode();
            if (StringUtility.isEmpty(code)) {
                return false;
            }

            if (selectedCodes.contains(code)) {
                return false;
            }

            selectedCodes.add(code);

            // Each new selection adds one chip at the end of the selected row.
            addSelectedView(code);


            if (adapter != null && notify) {
                adapter.notifyDataSetChanged();
            }
            return true;
        }

        public BaseCountrySearchItem getItem(int position) {
            // A null or empty list yields null, and onBindViewHolder then skips the row.
            if (items == null || items.isEmpty()) {
                return null;
            }

            return items.get(position);
        }

        @Override
        public int getItemCount() {
            return items == null? 0: items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getItem(position) == null ? super.getItemViewType(position) : getItem(position).getType().ordinal();
        }


        protected class HeaderViewHolder extends BaseViewHoder {

            TextView titleView;

            public HeaderViewHolder(View rowView) {
                super(rowView);
                titleView = (TextView) rowView.findViewById(R.id.country_search_header_title_tv);
            }

            @Override
            public void bind(BaseCountrySearchItem item) {
                titleView.setText(item.getName());
            }
        }

        protected class CachedViewHolder extends BaseViewHoder {

            TextView titleView;
            ImageView deleteView;

            public CachedViewHolder(View rowView) {
                super(rowView);
                titleView = (TextView) rowView.findViewById(R.id.country_item_cache_title_tv);
                deleteView = (ImageView) rowView.findViewById(R.id.country_item_cache_delete_iv);
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is set in bind(); a row that was never bound carries none and
                        // the click is ignored.
                        if (v.getTag() == null) {
                            return;
                        }

                        CachedCountrySearchItem item = (CachedCountrySearchItem) v.getTag();
                        if (item == null) {
                            return;
                        }

                        selectSearchedItem((SearchedCountrySearchItem) item);
                        refreshSearch();
                    }
                });

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() == null) {
                            return;
                        }

                        CachedCountrySearchItem item = (CachedCountrySearchItem) v.getTag();
                        if (item == null) {
                            return;
                        }
                        removeCachedItem(item, true);
                    }
                });
            }

            @Override
            public void bind(BaseCountrySearchItem item) {
                if (!(item instanceof CachedCountrySearchItem)) {
                    return;
                }

                CachedCountrySearchItem cachedItem = (CachedCountrySearchItem) item;
                titleView.setText(cachedItem.getName());
                itemView.setTag(cachedItem);
                deleteView.setTag(cachedItem);
            }
        }

        protected class SearchedViewHolder extends BaseViewHoder {

            TextView titleView;
            VfanCheckBoxImageView checkBox;

            public SearchedViewHolder(final View rowView) {
                super(rowView);
                titleView = (TextView) rowView.findViewById(R.id.country_item_search_title_tv);
                checkBox = (VfanCheckBoxImageView) rowView.findViewById(R.id.country_item_search_check);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the checkbox is routed to the row so both share one selection
                        // path.
                        rowView.callOnClick();
                    }
                });
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        if (tag == null) {
                            return;
                        }

                        SearchedCountrySearchItem item = (SearchedCountrySearchItem) tag;
                        selectSearchedItem(item);
                        // Notifies the whole list so the checkbox of the chosen row redraws as
                        // checked.
                        CountryRecyclerViewAdapter.this.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void bind(BaseCountrySearchItem item) {
                if (!(item instanceof SearchedCountrySearchItem)) {
                    return;
                }

                SearchedCountrySearchItem countrySearchItem = (SearchedCountrySearchItem) item;
                String text = countrySearchItem.getName();
                SpannableString spannableString = new SpannableString(text);
                // Bolds as many leading characters as the search text is long, not the matched
                // part; the span end is the search text length.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, searchBar.getText().length(), 0);

                titleView.setText(spannableString);
                // The checked state is derived from selectedCodes on every bind, not stored in the
                // row.
                checkBox.setChecked(selectedCodes.contains(countrySearchItem.getCountryInfo().getCode()));
                itemView.setTag(countrySearchItem);
            }
        }

        protected abstract class BaseViewHoder extends RecyclerView.ViewHolder {

            public BaseViewHoder(View itemView) {
                super(itemView);
            }

            public abstract void bind(BaseCountrySearchItem item);
        }

        public void setItems(List<BaseCountrySearchItem> items, String keyword) {
            this.items = items;
            notifyDataSetChanged();
        }

    }

    private void refreshSelectedViews() {
        // Chips are rebuilt from selectedCodes; empty codes are skipped.
        selectedContainer.removeAllViews();

        int size = selectedCodes == null ? 0 : selectedCodes.size();
        if (size == 0) {
            return;
        }

        for (int i = 0; i < selectedCodes.size(); i++) {
            String code = selectedCodes.get(i);
            if (StringUtility.isEmpty(code)) {
                continue;
            }
            addSelectedView(code);
        }
    }

    protected void addSelectedView(String code) {
        if (StringUtility.isEmpty(code)) {
            return;
        }

        TextView tagTextview = new KeywordTextView(this);
        tagTextview.setText(CountryInfo.nameFromCode(this, code));
        tagTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(v instanceof KeywordTextView)) {
                    return;
                }

                // The chip stores no code, so removal works from the shown name, converted back to
                // a code in removeSelectedCountry.
                String text = ((KeywordTextView)v).getText().toString();
                removeSelectedCountry(text, true);
            }
        });
        selectedContainer.addView(tagTextview);
        selectedScrollView.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);

        // Posted so the scroll runs after layout has measured the new chip, keeping the newest one
        // visible.
        selectedScrollView.post(new Runnable() {
            @Override
            public void run() {
                selectedScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });

        updateConfirmButton(false);
    }

    protected void removeSelectedCountry(String text, boolean refresh) {
        String code = CountryInfo.codeFromName(this, text);
        // Does nothing when the name maps to a code that is not selected.
        if (StringUtility.isEmpty(text) || !selectedCodes.contains(code)) {
            return;
        }

        selectedCodes.remove(code);

        // remove from selected container view
        for (int index = 0; index < selectedContainer.getChildCount(); index++) {
            View child = selectedContainer.getChildAt(index);
            if (child == null) {
                continue;
            }

            if (child instanceof KeywordTextView) {
                String name = ((KeywordTextView)child).getText().toString();
                if (StringUtility.isEmpty(name)) {
                    selectedContainer.removeView(child);
                } else if (name.equals(text)) {
                    selectedContainer.removeView(child);
                }

            } else {
                selectedContainer.removeView(child);
            }
        }
        // With no chips left, the selection row, save button and divider are hidden and confirm is
        // disabled.
        if (selectedContainer.getChildCount() == 0) {
            selectedScrollView.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            updateConfirmButton(true);
        }

        if (adapter != null && refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    private void updateConfirmButton(boolean disabled) {
        // Before the options menu is created there is no button to update.
        if (confirmView == null) {
            return;
        }

        if (disabled) {
            confirmView.setTextColor(0xffbbbbbb);
            confirmView.setEnabled(false);
        } else {
            confirmView.setTextColor(getResources().getColor(R.color.vfan_point_color));
            confirmView.setEnabled(true);
        }
    }

}
