package com.peldatia.vfan.feature.board.write;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.Type;
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;
import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.RadioCountryShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.SaveButtonOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.TitleShareOptionItem;
import com.peldatia.vfan.feature.board.write.service.PostingCountryType;
import com.peldatia.vfan.feature.board.write.service.PostingHelper;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.channeldialog.ShareOptionChannelView;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.databinding.VfanViewShareOptionsSelectChannelItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.vlive.util.Text;

/**
 * 채널, 국가 선택
 */
public class ShareOptionsActivity extends BaseToolBarActivity {

    private RecyclerView recyclerView;
    private ChannelListRecyclerAdapter adapter;
    private Channel channel;
    private List<CelebChannel> celebChannels;
    private LinearLayout toolbarLayout;
    private Type channelType;
    private ChannelApis channelApis;
    private TextView doneButton;
    private boolean saved = false;

    private PostingObject postingObject;        // 글 쓰기 데이터를 전달하는 객체

    private List<String> includedCountries; // 국가 필터가 포함 국가 일 경우 만 의미 있다.
    private List<String> excludedCountries; // 국가 필터가 제외 국가 일 경우 만 의미 있다.
    private List<CountryInfo> countryList; // 포함, 제외 국가 name 에 해당하는 코드를 찾기 위한 국가 리스트
    private List<CheckChannelShareOptionItem> checkChannelItems;

    public ShareOptionsActivity() {
        channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);
        includedCountries = new ArrayList<>();
        excludedCountries = new ArrayList<>();
    }

    private void saveAndFinish(){
        saved = true;
        finish();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            ToastHelper.show(R.string.vfan_common_error_internal, Toast.LENGTH_SHORT);
            finish();
            return;
        }
        channel = intent.getParcelableExtra("channel");
        postingObject = intent.getParcelableExtra("postingData");
    }

    private void setUpToolbar() {
        toolbarLayout = (LinearLayout) findViewById(R.id.toolbar_layout);

        TextView titleTextView = ((TextView) toolbarLayout.findViewById(R.id.vfan_tool_title));
        titleTextView.setText(getString(R.string.post_settings_title));

        ImageView backButton = ((ImageView) toolbarLayout.findViewById(R.id.vfan_tool_back_btn));
        backButton.setOnClickListener(view -> onBackPressed());
    }

    private void setUpRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new ChannelListRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void refreshChannelList() {

        if (adapter == null || celebChannels == null) {
            return;
        }

        List<BaseShareOptionItem> itemList = buildItems(celebChannels);
        adapter.setItems(itemList);
    }

    /**
     * 화면에 표시될 ShareOptions Item 목록을 생성하여 반환한다.
     *
     * @param celebChannels 셀럽 채널 목록.
     * @return RecyclerView 에 전달할 ShareOptions Item 목록.
     */

    private List<BaseShareOptionItem> buildItems(List<CelebChannel> celebChannels) {

        List<BaseShareOptionItem> itemList = new ArrayList<>();

        // checkChannelItems is rebuilt on each call, so the confirm dialog only lists channel rows
        // that are currently shown.
        checkChannelItems.clear();

        // Channels are sorted by name in place. This changes the order of the caller's list, which
        // is the celebChannels field.
        Collections.sort(celebChannels, (celebChannel1, celebChannel2) -> celebChannel1.getChannelName().compareTo(celebChannel2.getChannelName()));
        if(!celebChannels.isEmpty()){
            String title = getResources().getString(R.string.post_settings_target_title);
            String subTitle = getResources().getString(R.string.post_settings_target_explain);

            // The channel section title appears only when there is at least one celeb channel. The
            // country section and the save row are always added.
            itemList.add(0, new TitleShareOptionItem(title, subTitle, true));

            for (CelebChannel celebChannel : celebChannels) {

                // Channels without boards add no rows but keep the section title.
                if (celebChannel.getCelebBoards() == null || celebChannel.getCelebBoards().size() == 0) {
                    continue;
                }

                // official 게시판을 앞쪽에 둔다.
                Collections.sort(celebChannel.getCelebBoards(), (celebBoard1, celebBoard2) -> {
                    boolean isFirstOfficial = "official".equalsIgnoreCase(celebBoard1.getFanshipBundleType());
                    boolean isSecondOfficial = "official".equalsIgnoreCase(celebBoard2.getFanshipBundleType());
                    if (isFirstOfficial && isSecondOfficial) {
                        return 0;
                    } else if (!isFirstOfficial && isSecondOfficial) {
                        return 1;
                    } else {
                        return -1;
                    }
                });

                for (Board board : celebChannel.getCelebBoards()) {
                    // Each board becomes its own checkable row, and the row for the same channel
                    // can appear once per board.
                    CheckChannelShareOptionItem item = new CheckChannelShareOptionItem(celebChannel, board);
                    itemList.add(item);
                    checkChannelItems.add(item);
                }
            }


        }


        TitleShareOptionItem countryTitleItem = new TitleShareOptionItem(getResources().getString(R.string.post_settings_country), getResources().getString(R.string.vfan_share_country_select_desc), false);
        itemList.add(countryTitleItem);

        RadioCountryShareOptionItem countryItem1 = new RadioCountryShareOptionItem(PostingCountryType.PUBLIC);
        itemList.add(countryItem1);

        // The radio rows are given the current name lists. Because onActivityResult replaces those
        // lists, the rows must be rebuilt afterwards.
        RadioCountryShareOptionItem countryItem2 = new RadioCountryShareOptionItem(PostingCountryType.INCLUDED, includedCountries);
        itemList.add(countryItem2);

        RadioCountryShareOptionItem countryItem3 = new RadioCountryShareOptionItem(PostingCountryType.EXCLUDED, excludedCountries);
        itemList.add(countryItem3);

        // The save row takes its place at the end of the list.
        itemList.add(new SaveButtonOptionItem(""));

        return itemList;
    }

    private void setDoneDisabled(boolean disabled){
        if(doneButton == null){
            return;
        }
        if(disabled) {
            // The disabled state is shown by dimming the button to 0.6 alpha. Enabled is 0.9, not
            // fully opaque.
            doneButton.setAlpha(0.6f);
            doneButton.setEnabled(false);
        }else{
            doneButton.setAlpha(0.9f);
            doneButton.setEnabled(true);
        }

    }

    @Override
    public void finish() {
        if (postingObject == null) {
            super.finish();
            return;
        }
        // 선택된 국가 이름을 국가 코드로 변환하여 postingObject 에 저장
        postingObject.setTags(toCountryCodes(includedCountries));
        postingObject.setFileNames(toCountryCodes(excludedCountries));
        Intent returnIntent = new Intent();
        returnIntent.putExtra("postingData", postingObject);
        // Only a confirmed save keeps one country filter. The list for the filter that is not
        // active is cleared to null, so the stored posting carries at most one country list.
        if(saved) {
            if (postingObject.getCountryType() == PostingCountryType.INCLUDED) {
                postingObject.setFileNames((List<String>) null);
                // The names of the active filter are written to the country cache only on a
                // confirmed save. An empty list writes nothing.
                saveCountryCache(ListCacheManager.CacheType.COUNTRY_INCLUDED);
            }
            if (postingObject.getCountryType() == PostingCountryType.EXCLUDED) {
                postingObject.setTags((List<String>) null);
                saveCountryCache(ListCacheManager.CacheType.COUNTRY_EXCLUDED);
            }

            if(postingObject.getCountryType() == PostingCountryType.PUBLIC) {
                postingObject.setFileNames((List<String>) null);
                postingObject.setTags((List<String>) null);
            }

            // The settings are stored through PostingHelper before the result is set, and only on
            // a confirmed save.
            PostingHelper.startPosting(this, postingObject);
            setResult(RESULT_OK, returnIntent);
        }else{
            // Cancel still returns the posting data, with the country codes already updated above.
            setResult(RESULT_CANCELED, returnIntent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK, such as a back press in the country picker, leave the current
        // selection untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 1002 and 1003 are the request codes returned by
            // PostingCountryType.getParamConstant() for the included and excluded pickers, sent
            // from openCountrySearch.
            case 1002: {
                if (data == null) {
                    break;
                }

                // 포함국가 리스트를 받아 온다.
                includedCountries = data.getStringArrayListExtra("write_country_selected_list");

                // 리스트에 값이 존재 하면 필터는 "포함" 으로 설정 한다.
                if(includedCountries != null && !includedCountries.isEmpty()){
                    postingObject.setCountryType(PostingCountryType.INCLUDED);
                }
                // 리스트에 값이 없으면 필터가 "포함" 상태 일때 "전체" 상태로 변경 한다.
                else if (postingObject.getCountryType() == PostingCountryType.INCLUDED) {
                    postingObject.setCountryType(PostingCountryType.PUBLIC);
                }
                // The items are rebuilt so the radio rows pick up the new list objects, which were
                // replaced here rather than changed in place.
                refreshChannelList();
                break;
            }
            case 1003: {
                if (data == null) {
                    break;
                }

                // 제외 국가 리스트를 받아온다.
                excludedCountries = data.getStringArrayListExtra("write_country_selected_list");

                // 리스트에 값이 존재 하면 필터는 "제외" 으로 설정 한다.
                if(excludedCountries != null && !excludedCountries.isEmpty()) {
                    postingObject.setCountryType(PostingCountryType.EXCLUDED);
                }
                // 리스트에 값이 없으면 필터가 "제외" 상태 일때 "전체" 상태로 변경 한다.
                else if (postingObject.getCountryType() == PostingCountryType.EXCLUDED) {
                    postingObject.setCountryType(PostingCountryType.PUBLIC);
                }
                refreshChannelList();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vfan_activity_share_options);


        if (savedInstanceState == null) {
            readIntentExtras();
        } else {
            postingObject = savedInstanceState.getParcelable("postingData");
            channel = savedInstanceState.getParcelable("channel");
        }



        if (channel == null || postingObject == null) {
            ToastHelper.show(R.string.vfan_common_error_internal, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        // At least one channel must always be selected, so an empty or missing selection is seeded
        // with the board the post was started on.
        if(postingObject.getTargetIds() == null || postingObject.getTargetIds().isEmpty() ) {
            postingObject.setTargetIds(new ArrayList<>(Collections.singletonList(postingObject.getChannel().getRequestedBoard().getBoardId())));
        }

        channelType = channel.isPlusChannel() ? Type.CHANNEL_PLUS : Type.CHANNEL;

         // 국가 리스트를 가져온다. 포함, 제외 국가의 경우 국가 코드가 넘어 오게 된다. 각각의 코드에 해당하는 name 을 찾기 위함
        countryList = FileUtility.getCountryList(this);
        // The country lists arrive from postingObject as codes, but the items and dialogs work
        // with display names, so they are turned into names here. Codes with no match in the
        // country file are dropped.
        includedCountries = toCountryNames(postingObject.getTags());
        excludedCountries = toCountryNames(postingObject.getFileNames());
        checkChannelItems = new ArrayList<>();
        setUpToolbar();
        setUpRecyclerView();

        // 서버에서 채널 정보를 받아온다.
        channelApis.getCelebChannels().enqueue(new ApiCallbackForProgress<Pageable<CelebChannel>>(this) {
            @Override
            public void onSuccess(Pageable<CelebChannel> result) {
                celebChannels = result.getItems();
                refreshChannelList();
            }

            @Override
            public void onError(ApiError error) {
                // API 호출 오류 발생하면 글쓰기 페이지에서 넘어온 celebChannel 정보로 목록을 구성한다.
                celebChannels = new ArrayList<>(Collections.singletonList(channel.celebChannel()));
                refreshChannelList();
                ToastHelper.show(R.string.vfan_common_error_internal, Toast.LENGTH_SHORT);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.add(R.string.vfan_write_done);
        menuItem.setActionView(R.layout.vfan_view_actionitem_textview);
        doneButton = (TextView) menuItem.getActionView();
        doneButton.setText(R.string.vfan_write_done);
        doneButton.setTextColor(getResources().getColor(R.color.vfan_point_color));
        doneButton.setOnClickListener(view -> showCompleteDialog(false));
        // The done button starts disabled when no channel is selected. After that it is kept in
        // step by the checkbox listener.
        setDoneDisabled(postingObject.getTargetIds().isEmpty());

        menuItem.setActionView(doneButton);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // postingObject에 선택된 국가 목록 저장
        outState.putParcelable("channel", channel);
        // The names are turned into codes before saving, so that onCreate's restore path
        // (toCountryNames) reads codes, just as it does on first launch.
        postingObject.setTags(toCountryCodes(includedCountries));
        postingObject.setFileNames(toCountryCodes(excludedCountries));
        outState.putParcelable("postingData", postingObject);
    }

    /**
     * Codes are matched against the country file one by one, in input order. Country entries with
     * an empty code are skipped, and codes with no match are dropped, so the result can be shorter
     * than the input.
     */
    private List<String> toCountryNames(List<String> countryCodeList){
        if(countryCodeList == null || countryCodeList.isEmpty()){
            return new ArrayList<>();
        }

        List<CountryInfo> countryInfoList = FileUtility.getCountryList(this);
        List<String> countryNameList = new ArrayList<>();

        for(String curCode : countryCodeList){
            for(CountryInfo info : countryInfoList){
                String curCodeInInfo = info.getCode();
                if(StringUtility.isEmpty((CharSequence) curCodeInInfo)) {
                    continue;
                }
                if(curCode.equals(curCodeInInfo)){
                    countryNameList.add(info.getName());
                    break;
                }
            }
        }
        return countryNameList;
    }

    /**
     * Returns null for a null or empty list. Empty names are skipped, so ["A", "", "B"] gives "A,
     * B".
     */
    private String joinCountryNames(List<String> countryNameList){
        if(countryNameList == null || countryNameList.isEmpty()){
            return null;
        }

        StringBuilder countryNameListText = new StringBuilder();
        for(String curName : countryNameList){
            if(StringUtility.isEmpty((CharSequence) curName)) {
                continue;
            }

            if(countryNameListText.length() != 0){
                countryNameListText.append(", ");
            }
            countryNameListText.append(curName);
        }

        return countryNameListText.toString();
    }

    /**
     * This is the reverse of toCountryNames. It matches by display name, keeps the first match,
     * and drops names with no match. The country file is loaded lazily, because finish can run
     * before onCreate sets countryList.
     */
    private List<String> toCountryCodes(List<String> countryNameList){
        if(countryNameList == null || countryNameList.isEmpty()){
            return new ArrayList<>();
        }


        if(countryList == null){
            countryList = FileUtility.getCountryList(this);
        }
        // 각각의 국가 name 에 해당하는 코드를 찾는다.
        List<String> countryCodeList = new ArrayList<>();

        for(String curName : countryNameList){
            for(CountryInfo info : countryList){
                String curNameInInfo = info.getName();
                if(StringUtility.isEmpty((CharSequence) curNameInInfo)) {
                    continue;
                }
                if(curName.equals(curNameInInfo)){
                    countryCodeList.add(info.getCode());
                    break;
                }
            }
        }
        return countryCodeList;
    }

    /**
     * Only the included and excluded cache types are handled. Each matched CountryInfo is added to
     * the cache in the order of the name list.
     */
    private void saveCountryCache(ListCacheManager.CacheType cacheType){
        if(cacheType == null){
            return;
        }

        List<String> nameList = null;
        if(cacheType == ListCacheManager.CacheType.COUNTRY_INCLUDED){
            nameList = includedCountries;
        } else if(cacheType == ListCacheManager.CacheType.COUNTRY_EXCLUDED){
            nameList = excludedCountries;
        } else {
            return;
        }

        if(nameList == null || nameList.isEmpty())
        {
            return;
        }

        ListCacheManager<CountryInfo> listCacheManager = new ListCacheManager<>(cacheType);
        if(countryList == null){
            countryList = FileUtility.getCountryList(this);
        }

        for(String curName : nameList){
            for(CountryInfo info : countryList){
                String curNameInInfo = info.getName();
                if(StringUtility.isEmpty((CharSequence) curNameInInfo)) {
                    continue;
                }
                if(curName.equals(curNameInInfo)){
                    listCacheManager.add(info);
                    break;
                }
            }
        }
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void showCompleteDialog(boolean fromSave) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.vfan_dialog_write_complete, null);

        //국가 정보
        TextView countryTypeTextView = (TextView) dialogView.findViewById(R.id.vfan_share_options_country_type);
        String countryTexts = null;
        CharSequence countryText = null;
        boolean isHTMLText = false;

        //채널 정보
        TextView channelText = (TextView) dialogView.findViewById(R.id.vfan_dialog_write_complete_ch_body);
        LinearLayout channelListLayout = (LinearLayout) dialogView.findViewById(R.id.channel_list_layout);
        TextView channelTexts = ((TextView) dialogView.findViewById(R.id.channels_text_view));
        String channelTitleText = getString(R.string.vfan_write_upload_confirm_body_ch) + " :";
        channelTexts.setText(channelTitleText);
        // Channel rows are listed only for items whose board has a title and whose id is in the
        // selected set. The plain channel body text stays hidden in both branches.
        if(checkChannelItems != null  && !checkChannelItems.isEmpty() && postingObject.getTargetIds() != null && !postingObject.getTargetIds().isEmpty())
        {
            for(CheckChannelShareOptionItem item : checkChannelItems){
                if(item.getBoard() == null || item.getBoard() == null || TextUtils.isEmpty(item.getBoard().getTitle())
                    || !postingObject.getTargetIds().contains(item.getBoardId())){
                    continue;
                }
                ShareOptionChannelView channelView = new ShareOptionChannelView(this);
                channelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                channelView.setOptionText(item.getChannel().getChannelName(), item.getBoard().getTitle(), item.isPlusChannel());
                channelListLayout.addView(channelView);
            }
            channelText.setVisibility(View.GONE);
            channelListLayout.setVisibility(View.VISIBLE);
        }
        else{
            channelText.setVisibility(View.GONE);
            channelListLayout.setVisibility(View.GONE);
        }


        // 국가 공개 범위에 따라 표시할 국가 문구를 정한다.
        switch (postingObject.getCountryType()) {
            case EXCLUDED: {
                String joined = joinCountryNames(excludedCountries);
                // If no names are selected, the country label and body are left unset, so the body
                // stays hidden.
                if (TextUtils.isEmpty(joined)) {
                    break;
                }
                countryTexts = null;
                countryText = joined;
                countryTypeTextView.setText(getString(R.string.vfan_write_upload_confirm_body_excluded) + " :");
                break;
            }
            case INCLUDED: {
                String joined = joinCountryNames(includedCountries);
                if (TextUtils.isEmpty(joined)) {
                    break;
                }
                countryTexts = null;
                countryText = joined;
                countryTypeTextView.setText(getString(R.string.vfan_write_upload_confirm_body_included) + " :");
                break;
            }
            case PUBLIC: {
                if (fromSave) {
                    countryTypeTextView.setText(getString(R.string.vfan_write_upload_confirm_body_included) + " :");
                    countryText = countryTexts = getString(R.string.vfan_share_country_select_public);
                    isHTMLText = true;
                } else{
                    countryText = countryTexts = getResources().getString(R.string.all);
                }
                break;
            }
        }

        if (!TextUtils.isEmpty(countryText)) {
            TextView body = (TextView) dialogView.findViewById(R.id.vfan_dialog_write_complete_country_body);
            body.setVisibility(View.VISIBLE);
            // countryTexts is set only in the PUBLIC case, so the HTML path is used only there.
            body.setText(isHTMLText ? Text.fromHtml(countryTexts) : countryText);
        }

        new VDialogBuilder(this)
                .setCustomView(dialogView)
                .setNegativeButton(R.string.vfan_dialog_no, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton2(R.string.vfan_dialog_yes, (dialog, which) -> {
                    dialog.dismiss();
                    // Only the positive button marks the result as saved. Dismissing with "no"
                    // keeps the screen open.
                    saveAndFinish();
                })
                .show();

    }

    private class ChannelListRecyclerAdapter extends RecyclerView.Adapter<ChannelListRecyclerAdapter.BaseShareOptionViewHolder> {

        List<BaseShareOptionItem> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull BaseShareOptionViewHolder holder, int position) {

            BaseShareOptionItem item = getItem(position);

            if (item == null) {
                return;
            }

            holder.bindItem(item);
        }

        public void setItems(List<BaseShareOptionItem> items) {
            this.items = items == null ? new ArrayList<>() : items;
            notifyDataSetChanged();
        }

        public BaseShareOptionItem getItem(int position) {
            // Returns null for positions past the end, and onBindViewHolder skips those.
            if (items == null || items.isEmpty() || ((items.size() - 1) < position)) {
                return null;
            }

            return this.items.get(position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the ordinal of the item type, and onCreateViewHolder maps it back
            // through values(). Reordering that enum keeps the two in step, but any unknown type
            // falls back to a title row.
            return getItem(position).getType().ordinal();
        }

        @NonNull
        @Override
        public BaseShareOptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            BaseShareOptionViewHolder holder;

            BaseShareOptionItem.Type type = BaseShareOptionItem.Type.values()[viewType];

            switch (type) {
                case CHECK_CHANNEL:
                    holder = new CheckChannelViewHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.vfan_view_share_options_select_channel_item, viewGroup, false));
                    break;
                case RADIO_COUNTRY:
                    holder = new RadioCountryViewHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.vfan_view_share_options_select_country_item, viewGroup, false));
                    break;
                case SAVE:
                    holder = new SaveButtonHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.vfan_view_share_options_save_item, viewGroup, false));
                    break;
                default:
                    holder = new TitleViewHolder(LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.vfan_view_share_options_select_title_item, viewGroup, false));
                    break;
            }


            return holder;
        }

        abstract class BaseShareOptionViewHolder extends RecyclerView.ViewHolder {

            BaseShareOptionViewHolder(View itemView) {
                super(itemView);
            }

            public abstract void bindItem(BaseShareOptionItem item);
        }

        class TitleViewHolder extends BaseShareOptionViewHolder {

            private TextView titleText;
            private TextView subTitleText;
            private View divider;

            TitleViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.vfan_share_options_title_item_title);
                subTitleText = itemView.findViewById(R.id.vfan_share_options_title_item_sub_title);
                divider = itemView.findViewById(R.id.vfan_share_divider);
            }

            @Override
            public void bindItem(BaseShareOptionItem baseShareOptionItem) {

                if (baseShareOptionItem instanceof TitleShareOptionItem) {

                    TitleShareOptionItem titleItem = (TitleShareOptionItem) baseShareOptionItem;
                    titleText.setText(titleItem.getTitle());
                    subTitleText.setText(titleItem.getSubtitle());
                    divider.setVisibility(titleItem.isClickable() ? View.GONE : View.VISIBLE);
                }

            }
        }

        class CheckChannelViewHolder extends BaseShareOptionViewHolder {

            private VfanViewShareOptionsSelectChannelItemBinding binding;

            CheckChannelViewHolder(View itemView) {
                super(itemView);
                binding = VfanViewShareOptionsSelectChannelItemBinding.bind(itemView);
                binding.channelCheckBoxIv.setCheckBoxImageViewListener(new VfanCheckBoxImageView.VfanCheckBoxImageViewListener() {
                    @Override
                    public boolean confirmChange(boolean willCheck, View view) {
                        // The view passes the state it is about to take; checked is the current one.
                        boolean checked = !willCheck;
                        // The tag holds the channel id set in bindItem. An untagged view refuses
                        // the change.
                        if (view.getTag() == null) {
                            return false;
                        }

                        int channelId = (int) view.getTag();

                        // When checked is true, the box is being unchecked. This is refused while
                        // one channel or fewer is selected, so at least one channel always
                        // remains.
                        if (checked) {
                            int selectedChannelSize = postingObject.getTargetIds().size();
                            if (selectedChannelSize <= 1) {
                                new VDialogBuilder(ShareOptionsActivity.this)
                                        .setMessage(R.string.vfan_share_channel_select_cant_uncheck_alert)
                                        .setPositiveButton2(R.string.vfan_common_confirm, (dialog, which) -> dialog.dismiss())
                                        .show();
                                return false;
                            } else {
                                return true;
                            }

                        } else {
                            // Checking is refused if the id is already in the selection, so the
                            // selection never holds duplicate ids.
                            return !postingObject.getTargetIds().contains(channelId);
                        }
                    }

                    @Override
                    public void onCheckedChanged(boolean checked, View view) {
                        if (view.getTag() == null) {
                            return;
                        }

                        int channelId = (int) view.getTag();

                        if (checked) {
                            if (!postingObject.getTargetIds().contains(channelId)) {
                                postingObject.getTargetIds().add(channelId);
                            }
                        } else if (postingObject.getTargetIds().contains(channelId)) {
                            // The id is boxed so that List.remove(Object) removes the id, not the
                            // element at that index.
                            postingObject.getTargetIds().remove(Integer.valueOf(channelId));
                        }
                        setDoneDisabled(postingObject.getTargetIds().isEmpty());
                    }
                });
            }

            @Override
            public void bindItem(BaseShareOptionItem baseShareOptionItem) {
                if (baseShareOptionItem instanceof CheckChannelShareOptionItem) {
                    CheckChannelShareOptionItem checkChannelShareOptionItem = (CheckChannelShareOptionItem) baseShareOptionItem;
                    binding.defaultFaceInclude.setImageUrl(checkChannelShareOptionItem.getProfileImg());
                    binding.channelNameTv.setText(checkChannelShareOptionItem.getTitle());
                    binding.channelPlusIcon.setVisibility(checkChannelShareOptionItem.isPlusChannel() ? View.VISIBLE : View.GONE);
                    int channelId = checkChannelShareOptionItem.getBoardId();
                    binding.channelCheckBoxIv.setTag(channelId);
                    // The check state is read from postingObject on every bind, so recycled rows
                    // never carry a stale state.
                    binding.channelCheckBoxIv.setChecked(postingObject.getTargetIds().contains(channelId));

                    if (checkChannelShareOptionItem.isPlusChannel()) {
                        binding.boardNameTv.setVisibility(View.VISIBLE);
                        binding.boardNameTv.setText(checkChannelShareOptionItem.getBoard().getTitle());
                    } else {
                        binding.boardNameTv.setVisibility(View.GONE);
                    }
                }
            }
        }

        class RadioCountryViewHolder extends BaseShareOptionViewHolder {

            private TextView nameText;
            private TextView nameListText;

            private VfanCheckBoxImageView radioView;
            private ImageView gotoButton;

            private View.OnClickListener countryClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RadioCountryShareOptionItem item = (RadioCountryShareOptionItem) v.getTag();
                    PostingCountryType type = item.getCountryType();
                    List<String> countryNames = item.getCountries();

                    // 전체 공개이거나, 국가가 이미 선택된 상태에서 이동 버튼 외의 영역을 누르면 필터만 변경한다.
                    if (type == PostingCountryType.PUBLIC || (countryNames != null && !countryNames.isEmpty() && v.getId() != R.id.vfan_share_options_country_goto_iv)) {
                        postingObject.setCountryType(type);
                        ChannelListRecyclerAdapter.this.notifyDataSetChanged();

                    } else {
                        // 포함 , 제외 의 경우는 해당 버튼을 클릭하면 현재 아이템의 포함, 제외 국가값을 전달하면서 국가 선택 페이지로 이동한다.
                        openCountrySearch(item);
                    }

                }
            };

            RadioCountryViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.vfan_share_options_country_name_tv);
                nameListText = itemView.findViewById(R.id.vfan_share_options_country_name_list_tv);

                radioView = itemView.findViewById(R.id.vfan_share_options_country_radio_iv);
                // The radio reacts only through the row click listener, never on its own.
                radioView.setClickable(false);

                gotoButton = itemView.findViewById(R.id.vfan_share_options_country_goto_iv);
                gotoButton.setOnClickListener(countryClickListener);

                itemView.setOnClickListener(countryClickListener);
            }

            @Override
            public void bindItem(BaseShareOptionItem baseShareOptionItem) {
                if (baseShareOptionItem instanceof RadioCountryShareOptionItem) {


                    RadioCountryShareOptionItem countryItem = (RadioCountryShareOptionItem) baseShareOptionItem;
                    // Both click targets read the bound item from their tag, so the tags must be
                    // set on every bind.
                    itemView.setTag(countryItem);
                    gotoButton.setTag(countryItem);

                    nameText.setText(baseShareOptionItem.getTitle());

                    // 전체 공개 item 은 이동 버튼을 숨긴다.
                    PostingCountryType type = countryItem.getCountryType();
                    // A null type is treated as public, which hides the arrow.
                    if (type == null) {
                        type = PostingCountryType.PUBLIC;
                    }
                    gotoButton.setVisibility(type == PostingCountryType.PUBLIC ? View.GONE : View.VISIBLE);

                    // The radio is checked when the row's type matches the active filter of the
                    // posting.
                    radioView.setChecked(type == postingObject.getCountryType());
                    List<String> countryNames = countryItem.getCountries();

                    if(countryNames == null || countryNames.isEmpty()){
                        nameListText.setVisibility(View.GONE);
                    }else {
                        nameListText.setVisibility(View.VISIBLE);
                        nameListText.setText(joinCountryNames(countryItem.getCountries()));
                    }

                }
            }

            void openCountrySearch(RadioCountryShareOptionItem item) {
                if (item == null) {
                    return;
                }

                PostingCountryType id = item.getCountryType();
                if (id == PostingCountryType.PUBLIC) {
                    return;
                }

                // 컨트리 아이템에서 포함 혹은 제외 국가 리스트를 받아온다.
                List<String> countryList = item.getCountries();
                if (countryList == null) {
                    // 국가 리스트가 없으면 신규 리스트를 생성한다.
                    countryList = new ArrayList<>();
                }

                // 국가 선택 화면으로 이동하며, 결과는 타입별 요청 코드로 onActivityResult 에서 받는다.
                Intent intent = new Intent(ShareOptionsActivity.this, CountrySearchActivity.class);
                // The picker gets a copy of the list, so changes made there reach this screen only
                // through onActivityResult.
                intent.putStringArrayListExtra("write_country_selected_list", new ArrayList<>(countryList));
                intent.putExtra("channel", channel);
                intent.putExtra("write_country_toolbar_title", item.getCountryType());
                // The request code comes from the filter type, and onActivityResult expects it to
                // be 1002 or 1003.
                startActivityForResult(intent, id.getParamConstant());
            }
        }

        class SaveButtonHolder extends BaseShareOptionViewHolder {

            View saveButton;

            SaveButtonHolder(View itemView) {
                super(itemView);
                saveButton = itemView.findViewById(R.id.vfan_share_options_save);
                // The in-list save row passes fromSave as true, which changes the country text
                // shown in the dialog for public posts.
                saveButton.setOnClickListener(view -> showCompleteDialog(true));
            }

            @Override
            public void bindItem(BaseShareOptionItem item) {
                // no need to implement
            }
        }

    }


}
