package com.peldatia.vfan.feature.board.write;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldatia.vfan.api.caller.ApiCallbackForProgress;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.util.FileUtility;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.base.widget.ProfileImageView;
import com.peldatia.vfan.customview.VfanCheckBoxImageView;
import com.peldatia.vfan.entity.CelebChannel;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.Type;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.CheckChannelShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.RadioCountryShareOptionItem;
import com.peldatia.vfan.feature.board.write.entity.shareoption.TitleShareOptionItem;
import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;
import com.peldatia.vfan.feature.board.write.service.PostingCountryType;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.service.PostingHelper;
import com.peldatia.vfan.feature.toolbar.BaseToolBarActivity;
import com.peldatia.vfan.feature.toolbar.VfanBaseToolbar;
import com.peldatia.vfan.feature.toolbar.VfanDefaultToolbar;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.utils.DimenCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Screen where the writer picks which celeb channel boards a post goes to and which countries may
 * see it. Country selections are held here as display names and are turned back into codes on the
 * PostingObject whenever state is saved or the screen finishes.
 */
public class VfanShareOptionsActivity extends BaseToolBarActivity
{

    private VfanDefaultToolbar toolbar;

    private RecyclerView recyclerView;
    private OptionsAdapter adapter;
    private ChannelApis channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);

    private List<CelebChannel> celebChannels;

    private List<CountryInfo> countries;

    private Channel channel;
    private Type type;

    private PostingObject posting;
    private List<String> includedCountries = new ArrayList<>();
    private List<String> excludedCountries = new ArrayList<>();

    private boolean finished = false;
    private TextView doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vfan_activity_share_options);

        // A fresh start reads the channel and posting from the launching intent. A restore reads
        // them from the bundle written in onSaveInstanceState under the same keys.
        if (savedInstanceState == null)
        {
            readIntent();
        }
        else // reStored
        {
            posting = savedInstanceState.getParcelable("postingData");
            channel = savedInstanceState.getParcelable("channel");
        }

        if (channel == null || posting == null)
        {
            ToastHelper.show(R.string.vfan_common_error_internal, 0);
            finish();
            return;
        }

        // Board ids default to a one-element list holding the posting's single board. It is a
        // mutable ArrayList because the channel checkboxes add to it and remove from it in place.
        if (posting.getTargetIds() == null || posting.getTargetIds().isEmpty())
        {
            posting.setTargetIds(new ArrayList<Integer>(Arrays.asList(posting.getChannel().getRequestedBoard().getBoardId())));
        }

        // Plus channels get the CHANNEL_PLUS toolbar style and a white back icon; all others use
        // CHANNEL.
        type = channel.isPlusChannel()? Type.CHANNEL_PLUS : Type
                .CHANNEL;

        if (type == null) type = Type.CHANNEL;

        countries = FileUtility.getCountryList(this);

        // The posting stores country codes, but the list rows, the country search screen and the
        // confirm dialog all work with names. The lists are converted here and converted back in
        // onSaveInstanceState and finish().
        includedCountries = codesToNames(posting.getTags()); // for internal that uses name of countries
        excludedCountries = codesToNames(posting.getFileNames()); // for internal that uses name of countries

        setupToolbar();
        setupRecyclerView();

        // The channel rows are filled in only after this call returns. Until then the list shows
        // just the country section.
        channelApis.getCelebChannels()
            .enqueue(new ApiCallbackForProgress<Pageable<CelebChannel>>(this)
            {
                @Override
                public void onSuccess(Pageable<CelebChannel> celebChannelPageable)
                {
                    celebChannels = celebChannelPageable.getItems();
                    refreshAdapter();
                }

                @Override
                public void onError(ApiError apiError)
                {
                    // If the request fails, only the current channel is offered, so the list still
                    // has one selectable board.
                    celebChannels = new ArrayList<>(Arrays.asList(channel.celebChannel()));
                    refreshAdapter();
                    ToastHelper.show(R.string.vfan_common_error_internal, 0);
                }
            });
    }

    private void readIntent()
    {

        Intent intent = getIntent();
        if (intent == null)
        { // invalid state
            ToastHelper.show(R.string.vfan_common_error_internal, 0);
            finish();
            return;
        }

        channel = intent.getParcelableExtra("channel");
        posting = intent.getParcelableExtra("postingData");
    }

    private void setupToolbar()
    {
        toolbar = (VfanDefaultToolbar) initToolbar(type.equals(Type.CHANNEL) ? VfanBaseToolbar.ToolbarType.CHANNEL :
                VfanBaseToolbar.ToolbarType.CHANNEL_PLUS);
        toolbar.setTitle(R.string.vfan_share_title);
        toolbar.setBackButtonImage(
                type.equals(Type.CHANNEL) ? R.drawable.vfan_ico_title_back : R.drawable.vfan_ico_title_back_white);
    }

    private void setupRecyclerView()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        adapter = new OptionsAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void refreshAdapter()
    {
        // Skipped while the adapter does not exist yet. The list is always rebuilt from the
        // current celebChannels and country name lists.
        if (adapter != null) adapter.setItems(buildItems(celebChannels));
    }

    /**
     * Rows are built in a fixed order: the channel title and one row per channel (only when
     * channels exist), then the country title, then the PUBLIC, INCLUDED and EXCLUDED rows. Only
     * the INCLUDED and EXCLUDED rows carry name lists.
     */
    private List<BaseShareOptionItem> buildItems(List<CelebChannel> channels)
    {
        List<BaseShareOptionItem> items = new ArrayList<>();
        if (channels != null && !channels.isEmpty())
        {
            items.add(0, new TitleShareOptionItem(getResources().getString(R.string.vfan_share_channel_select_title),
                    getResources().getString(R.string.vfan_share_channel_select_desc), true));

            for (CelebChannel celebChannel : channels)
            {
                if (celebChannel.getCelebBoards() == null) continue;
                for (Board board : celebChannel.getCelebBoards())
                {
                    items.add(new CheckChannelShareOptionItem(celebChannel, board));
                }
            }
        }

        items.add(new TitleShareOptionItem(getResources().getString(R.string.vfan_share_country_select_title),
                getResources().getString(R.string.vfan_share_country_select_desc), false));

        items.add(new RadioCountryShareOptionItem(PostingCountryType.PUBLIC));
        items.add(new RadioCountryShareOptionItem(PostingCountryType.INCLUDED, includedCountries));
        items.add(new RadioCountryShareOptionItem(PostingCountryType.EXCLUDED, excludedCountries));// make options

        return items;
    }

    private void finishWithSelection()
    {
        finished = true;
        finish();
    }

    /**
     * Maps each code to the name of the first country with a matching, non-empty code. Codes with
     * no match are dropped, duplicates stay, and the input order is kept. A null or empty input
     * gives an empty list, never null.
     */
    private List<String> codesToNames(List<String> codes)
    {
        List<String> names;
        if (codes != null && !codes.isEmpty())
        {
            List<CountryInfo> countries = FileUtility.getCountryList(this);
            names = new ArrayList<>();
            for (String code : codes)
            {
                for (CountryInfo country : countries)
                {
                    String countryCode = country.getCode();
                    if (!StringUtility.isEmpty(countryCode))
                    {
                        if (code.equals(countryCode))
                        {
                            names.add(country.getName());
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            names = new ArrayList<>();
        }
        return names;
    }

    /**
     * Reverse of codesToNames, matching on name. For example ["Korea", "Nowhere"] gives only
     * Korea's code if "Nowhere" is not in the repository. A null or empty input gives an empty
     * list. The countries list is loaded lazily here because this method also runs from finish()
     * and onSaveInstanceState.
     */
    private List<String> namesToCodes(List<String> names)
    {
        List<String> codes;
        if (names != null && !names.isEmpty())
        {
            if (countries == null) countries = FileUtility.getCountryList(this);
            codes = new ArrayList<>();
            for (String name : names)
            {
                for (CountryInfo countryInfo : countries)
                {
                    String countryName = countryInfo.getName();
                    if (!StringUtility.isEmpty(countryName))
                    {
                        if (name.equals(countryName))
                        {
                            codes.add(countryInfo.getCode());
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            codes = new ArrayList<>();
        }
        return codes;
    }

    /**
     * Only COUNTRY_INCLUDED and COUNTRY_EXCLUDED are handled. Any other value, or null, returns
     * without doing anything.
     */
    private void applyCountrySelection(ListCacheManager.CacheType selectionType)
    {
        if (selectionType == null) return;

        List<String> selectedCountryNames;

        switch (selectionType)
        {
            case COUNTRY_INCLUDED :
                selectedCountryNames = includedCountries;
                break;
            case COUNTRY_EXCLUDED :
                selectedCountryNames = excludedCountries;
                break;
            default :
                return;
        }

        if (selectedCountryNames != null && !selectedCountryNames.isEmpty())
        {
            ListCacheManager<CountryInfo> selection = new ListCacheManager<>(selectionType);
            if (countries == null) countries = FileUtility.getCountryList(this);
            for (String name : selectedCountryNames)
            {
                for (CountryInfo countryInfo : countries)
                {
                    String countryName = countryInfo.getName();
                    if (!StringUtility.isEmpty(countryName))
                    {
                        if (name.equals(countryName))
                        {
                            selection.add(countryInfo);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it joins the non-empty names with ", ", so
     * ["A", "", "B"] gives "A, B" and a list of only empty names gives "".
     */
    private String joinNames(List<String> names)
    {
        String display = null;
        if (names != null && !names.isEmpty())
        {
            display = "";
            for (String name : names)
            {
                if (!StringUtility.isEmpty(name))
                {
                    if (display.length() != 0) display += ", ";
                    display += name;
                }
            }
        }
        return display;
    }

    /**
     * Lists the names of channels whose board id is among the posting's selected boards, in
     * celebChannels order. Channels without a board or a name are skipped. The result is null when
     * there are no channels or no selected boards.
     */
    private synchronized String joinChannelNames()
    {
        String display = null;
        if (celebChannels != null && !celebChannels.isEmpty() && posting.getTargetIds() != null && !posting
                .getTargetIds().isEmpty())
        {
            display = "";

            for (CelebChannel channel : celebChannels)
            {
                if (channel.getCelebBoards() != null && !StringUtility.isEmpty(channel.getChannelName()))
                {
                    for (Board board : channel.getCelebBoards())
                    {
                        if (posting.getTargetIds().contains(board.getBoardId()))
                        {
                            if (display.length() != 0) display += ", ";
                            display += channel.getChannelName();
                            break;
                        }
                    }
                }
            }
        }
        return display;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes are the values of getParamConstant() passed to
        // startActivityForResult in openCountrySearch. The result extra holds country names, not
        // codes.
        switch (requestCode)
        {
            case 1002 :
                if (data != null)
                {
                    includedCountries = data.getStringArrayListExtra("write_country_selected_list"); // names

                    // A non-empty result switches the posting to INCLUDED. An empty result falls
                    // back to PUBLIC only if INCLUDED was the active type, so an active EXCLUDED
                    // choice is left alone.
                    if (includedCountries != null && !includedCountries.isEmpty())
                    {
                        posting.setCountryType(PostingCountryType.INCLUDED);
                    }
                    else if (posting.getCountryType() == PostingCountryType.INCLUDED)
                    {
                        posting.setCountryType(PostingCountryType.PUBLIC);
                    }

                    refreshAdapter();
                }
                break;
            case 1003 :
                if (data != null)
                {
                    excludedCountries = data.getStringArrayListExtra("write_country_selected_list");// names

                    // Same rule as the INCLUDED branch: a non-empty list activates EXCLUDED, and
                    // an empty one reverts to PUBLIC only when EXCLUDED was active.
                    if (excludedCountries != null && !excludedCountries.isEmpty())
                    {
                        posting.setCountryType(PostingCountryType.EXCLUDED);
                    }
                    else if (posting.getCountryType() == PostingCountryType.EXCLUDED)
                    {
                        posting.setCountryType(PostingCountryType.PUBLIC);
                    }
                    refreshAdapter();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable("channel", channel);
        // The name lists are converted to codes before parceling, so onCreate can rebuild them
        // with codesToNames.
        posting.setTags(namesToCodes(includedCountries));
        posting.setFileNames(namesToCodes(excludedCountries));
        outState.putParcelable("postingData", posting);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuItem item = menu.add(R.string.vfan_write_done);

        item.setActionView(R.layout.vfan_view_actionitem_textview);
        doneButton = (TextView) item.getActionView();
        doneButton.setText(R.string.vfan_write_done);
        doneButton.setTextColor(getResources().getColor(R.color.vfan_point_color));
        doneButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The confirm dialog shows the selected channels and a country summary. The
                // channel line appears only when at least one selected board matches a known
                // channel.
                String channelSummary = joinChannelNames();
                String countrySummary = null;
                View dialogView = LayoutInflater.from(VfanShareOptionsActivity.this)
                        .inflate(R.layout.vfan_dialog_write_complete, null);

                if (StringUtility.isNotEmpty(channelSummary))
                {
                    TextView channelListBodyText = (TextView) dialogView
                            .findViewById(R.id.vfan_dialog_write_complete_ch_body);

                    channelListBodyText.setText(Html.fromHtml(
                            getResources().getString(R.string.vfan_write_upload_confirm_body_ch, channelSummary)));
                }

                switch (posting.getCountryType())
                {
                    case PUBLIC :
                        countrySummary = getResources().getString(R.string.vfan_write_upload_confirm_body_public);
                        break;
                    case INCLUDED :
                        countrySummary = joinNames(includedCountries);
                        if (StringUtility.isNotEmpty(countrySummary))
                        {
                            countrySummary = getResources().getString(
                                    R.string.vfan_write_upload_confirm_body_included, countrySummary);
                        }
                        else
                        {
                            countrySummary = null;
                        }
                        break;
                    case EXCLUDED :
                        countrySummary = joinNames(excludedCountries);
                        if (StringUtility.isNotEmpty(countrySummary))
                        {
                            countrySummary = getResources().getString(
                                    R.string.vfan_write_upload_confirm_body_excluded, countrySummary);
                        }
                        break;
                }

                // The country line stays hidden unless a summary was built. For INCLUDED with no
                // usable names the summary is set to null, so nothing is shown.
                if (StringUtility.isNotEmpty(countrySummary))
                {
                    TextView countryText = (TextView) dialogView.findViewById(
                            R.id.vfan_dialog_write_complete_country_body);
                    countryText.setVisibility(View.VISIBLE);
                    countryText.setText(Html.fromHtml(countrySummary));
                }
                new VDialogBuilder(VfanShareOptionsActivity.this).setCustomView(dialogView)
                        .setNegativeButton(R.string.vfan_dialog_no, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton2(R.string.vfan_dialog_yes, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                // Sets the flag before finish() so that finish() saves the posting
                                // and returns RESULT_OK.
                                finishWithSelection();
                            }
                        })
                        .show();
            }
        });

        // The done button starts disabled when no board is selected. It is re-evaluated on every
        // checkbox change.
        updateDoneButton(posting.getTargetIds().isEmpty());

        item.setActionView(doneButton);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Disabled means 0.6 alpha and not clickable; enabled means 0.9 alpha.
     */
    private void updateDoneButton(boolean disable)
    {
        if (doneButton != null)
        {
            if (disable)
            {
                doneButton.setAlpha(0.6f);
                doneButton.setEnabled(false);
            }
            else
            {
                doneButton.setAlpha(0.9f);
                doneButton.setEnabled(true);
            }
        }
    }

    /**
     * Every exit path passes through here, including back navigation, and each one writes the
     * country codes onto the posting. Only an exit through the dialog's yes button (finished ==
     * true) clears the unused filter list, saves through PostingService and returns RESULT_OK. Any
     * other exit returns RESULT_CANCELED with the posting attached.
     */
    @Override
    public void finish()
    {
        if (posting == null)
        {
            super.finish();
            return;
        }
        posting.setTags(namesToCodes(includedCountries)); // always convert names to codes for internal
        posting.setFileNames(namesToCodes(excludedCountries));

        Intent data = new Intent();
        data.putExtra("postingData", posting);
        if (finished)
        {
            // Only the list matching the active country type is kept. INCLUDED clears the excluded
            // list, EXCLUDED clears the included list, and PUBLIC clears both.
            if (posting.getCountryType() == PostingCountryType.INCLUDED)
            {
                posting.setFileNames(null); // drop other type of filtering

                applyCountrySelection(ListCacheManager.CacheType.COUNTRY_INCLUDED);
            }

            if (posting.getCountryType() == PostingCountryType.EXCLUDED)
            {
                posting.setTags(null); // drop other type of filtering
                applyCountrySelection(ListCacheManager.CacheType.COUNTRY_EXCLUDED);
            }

            if (posting.getCountryType() == PostingCountryType.PUBLIC)
            {
                posting.setFileNames(null); // drop other type of filtering
                posting.setTags(null);
            }

            PostingHelper.startPosting(this, posting);

            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, data);
        }
        super.finish();
    }

    private class OptionsAdapter extends RecyclerView.Adapter<VfanShareOptionsActivity.OptionsAdapter.OptionViewHolder>
    {
        List<BaseShareOptionItem> items;

        public OptionsAdapter()
        {
            items = new ArrayList<>();
        }

        abstract class OptionViewHolder extends RecyclerView.ViewHolder
        {
            public OptionViewHolder(View itemView)
            {
                super(itemView);
            }

            public abstract void bind(BaseShareOptionItem option);
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            OptionViewHolder holder;

            // The view type is an ordinal of BaseShareOptionItem.Type, set in getItemViewType, so the
            // two must use the same enum. TITLE also serves as the default.
            switch (BaseShareOptionItem.Type.values()[viewType])
            {
                case CHECK_CHANNEL :
                    holder = new ChannelViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.vfan_view_share_options_select_channel_item, parent, false)
                    );
                    break;
                case RADIO_COUNTRY :
                    holder = new CountryViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.vfan_view_share_options_select_country_item, parent, false)
                    );
                    break;
                default :
                case TITLE :
                    holder = new TitleViewHolder(
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.vfan_view_share_options_select_title_item, parent, false)
                    );
                    break;
            }


            return holder;
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position)
        {
            BaseShareOptionItem option = getItem(position);
            if (option != null)
            {
                // Non-title rows get the bottom divider background. Title rows are left with
                // whatever background their layout defines.
                if (getItem(position) != null && getItem(position).getType() != BaseShareOptionItem.Type.TITLE)
                {
                    holder.itemView.setBackground(
                            getResources().getDrawable(R.drawable.vfan_divider_dddddd_line_bottom_background)
                    );
                }
                holder.bind(option);
            }
        }

        @Override
        public int getItemViewType(int position)
        {
            return getItem(position).getType().ordinal();
        }

        @Override
        public int getItemCount()
        {
            return items == null ? 0 : items.size();
        }

        /**
         * Returns null instead of throwing when the position is past the end of the list.
         */
        public BaseShareOptionItem getItem(int position)
        {
            return (items == null || items.isEmpty() || items
                    .size() - 1 < position) ? null : items.get(position);
        }

        public void setItems(List<BaseShareOptionItem> options)
        {
            // A null list becomes an empty list, so getItemCount and getItem never see a null
            // after this call.
            this.items = options == null ? new ArrayList<BaseShareOptionItem>() : options;
            notifyDataSetChanged();
        }

        class CountryViewHolder extends OptionViewHolder
        {
            private TextView countryName;
            private TextView countryNameList;
            private VfanCheckBoxImageView radioButton;
            private ImageView gotoButton;

            /**
             * Shared by the whole row and its goto arrow. Both have the RadioCountryShareOptionItem set as their
             * tag in bind().
             */
            private View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    RadioCountryShareOptionItem option = (RadioCountryShareOptionItem) view.getTag();

                    PostingCountryType updatedType = option.getCountryType();
                    List<String> updatedCountryNameList = option.getCountries();

                    // A filtered option that has no countries yet, or a tap on the goto arrow,
                    // opens the country search. Tapping a PUBLIC row, or a filtered row that
                    // already has countries, only makes that type active and redraws the rows.
                    if (updatedType != PostingCountryType.PUBLIC
                            && (updatedCountryNameList == null // not selected
                            || updatedCountryNameList.isEmpty() // not selected
                            || view.getId() == R.id.vfan_share_options_country_goto_iv)) // click goto button
                    {
                        openCountrySearch(option);
                    }
                    else
                    {
                        posting.setCountryType(updatedType);
                        notifyDataSetChanged();
                    }
                }
            };

            /**
             * Nothing is opened for a null option or for PUBLIC. The current names are passed as a
             * copied ArrayList, and the country type is sent as the toolbar-title extra. The
             * request code comes from the type so that onActivityResult can tell INCLUDED from
             * EXCLUDED.
             */
            public void openCountrySearch(RadioCountryShareOptionItem option)
            {
                if (option != null)
                {
                    PostingCountryType type = option.getCountryType();
                    if (type != PostingCountryType.PUBLIC)
                    {
                        List<String> names = option.getCountries();
                        names = names == null ? new ArrayList<String>() : names;

                        Intent intent = new Intent(VfanShareOptionsActivity.this, CountrySearchActivity.class);
                        intent.putStringArrayListExtra("write_country_selected_list", new ArrayList<>(names));
                        intent.putExtra("channel", channel);
                        intent.putExtra("write_country_toolbar_title", option.getCountryType());
                        startActivityForResult(intent, type.getParamConstant());
                    }
                }
            }

            public CountryViewHolder(View itemView)
            {
                super(itemView);
                countryName = (TextView) itemView.findViewById(R.id.vfan_share_options_country_name_tv);
                countryNameList = (TextView) itemView.findViewById(R.id.vfan_share_options_country_name_list_tv);
                radioButton = (VfanCheckBoxImageView) itemView.findViewById(R.id.vfan_share_options_country_radio_iv);
                // The radio only shows state; taps go to the row's listener.
                radioButton.setClickable(false);
                gotoButton = (ImageView) itemView.findViewById(R.id.vfan_share_options_country_goto_iv);
                gotoButton.setOnClickListener(clickListener);
                itemView.setOnClickListener(clickListener);
            }

            @Override
            public void bind(BaseShareOptionItem option)
            {
                if (option instanceof RadioCountryShareOptionItem)
                {
                    RadioCountryShareOptionItem countryOption = (RadioCountryShareOptionItem) option;

                    itemView.setTag(countryOption);
                    gotoButton.setTag(countryOption);

                    countryName.setText(option.getTitle());

                    PostingCountryType type = countryOption.getCountryType();

                    // A row without a type is drawn as PUBLIC, which means no goto arrow.
                    if (type == null) type = PostingCountryType.PUBLIC;

                    gotoButton.setVisibility(type == PostingCountryType.PUBLIC ? View.GONE : View.VISIBLE);

                    // The radio is checked, and the name list uses the point color, only for the
                    // row whose type matches the posting's active country type.
                    radioButton.setChecked(type == posting.getCountryType());

                    if (countryOption.getCountries() != null && !countryOption.getCountries().isEmpty())
                    {
                        countryNameList.setVisibility(View.VISIBLE);
                        countryNameList.setText(joinNames(countryOption.getCountries()));
                        countryNameList.setTextColor((type == posting.getCountryType()) ? getResources()
                                .getColor(R.color.vfan_point_color) : getResources().getColor(R.color.GR13));
                    }
                    else
                    {
                        countryNameList.setVisibility(View.GONE);
                    }
                }
            }
        }

        class ChannelViewHolder extends OptionViewHolder
        {
            private ProfileImageView profileImage;
            private TextView nameText;
            private VfanCheckBoxImageView checkBox;

            public ChannelViewHolder(View itemView)
            {
                super(itemView);
                profileImage = (ProfileImageView) itemView.findViewById(R.id.channel_profile_iv);
                nameText = (TextView) itemView.findViewById(R.id.channel_name_tv);
                checkBox = (VfanCheckBoxImageView) itemView.findViewById(R.id.channel_check_box_iv);
                checkBox.setCheckBoxImageViewListener(new VfanCheckBoxImageView.VfanCheckBoxImageViewListener()
                {
                    @Override
                    public boolean confirmChange(boolean willCheck, View view)
                    {
                        // A checkbox with no board tag refuses every change.
                        boolean isOk = true;
                        if (view.getTag() == null)
                        {
                            isOk = false;
                        }
                        else
                        {
                            int clickedBoardId = (int) view.getTag();

                            // When willCheck is false, the change is refused if it would leave no
                            // board selected: the user is shown an alert and the box keeps its
                            // state. Otherwise, the change is refused if the board is already in
                            // the list.
                            if (!willCheck)
                            { // trying uncheck
                                if (posting.getTargetIds().size() <= 1)
                                {
                                    new VDialogBuilder(VfanShareOptionsActivity.this).setMessage(
                                            R.string.vfan_share_channel_select_cant_uncheck_alert).setPositiveButton2(
                                            R.string.vfan_common_confirm, new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    dialog.dismiss();
                                                }
                                            }
                                    ).show();
                                    return false;
                                }
                            }
                            else
                            {
                                if (posting.getTargetIds().contains(clickedBoardId))
                                { // has already checked
                                    isOk = false;
                                }
                            }
                        }
                        return isOk;
                    }

                    @Override
                    public void onCheckedChanged(boolean checked, View view)
                    {
                        if (view.getTag() != null)
                        {
                            int clickedBoardId = (int) view.getTag();

                            if (checked)
                            {
                                if (!posting.getTargetIds().contains(clickedBoardId))
                                {
                                    posting.getTargetIds().add(clickedBoardId);
                                }
                            }
                            else
                            {
                                if (posting.getTargetIds().contains(clickedBoardId))
                                {
                                    // The value is cast to Integer so that remove() deletes by
                                    // value rather than by index.
                                    posting.getTargetIds().remove((Integer) clickedBoardId);
                                }
                            }
                            updateDoneButton(posting.getTargetIds().isEmpty());
                        }
                    }
                });
            }

            @Override
            public void bind(BaseShareOptionItem option)
            {
                if (option instanceof CheckChannelShareOptionItem)
                {
                    CheckChannelShareOptionItem channelOption = (CheckChannelShareOptionItem) option;
                    profileImage.setImageUrl(channelOption.getProfileImg());
                    nameText.setText(channelOption.getTitle());

                    // The badge is scaled to 31 x 16.5 dp. Only bitmap drawables can be resized
                    // this way, so any other drawable is used at its own size.
                    if (channelOption.isPlusChannel())
                    {
                        Drawable d = getResources().getDrawable(R.drawable.vfan_ico_badge_notice_chplus);

                        if (d instanceof BitmapDrawable)
                        {
                            Bitmap b = ((BitmapDrawable) d).getBitmap();
                            Bitmap bitmapResized = Bitmap.createScaledBitmap(
                                    b, DimenCalculator.dpToPx(31.0f), DimenCalculator.dpToPx(16.5f), false);
                            d = new BitmapDrawable(getResources(), bitmapResized);
                        }
                        nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                    }
                    else
                    {
                        // Clears a badge left over from a recycled plus-channel row.
                        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    // The channel id doubles as the board id. It is stored as the checkbox tag
                    // that the listener reads back.
                    int boardId = channelOption.getBoardId();

                    checkBox.setTag(boardId);
                    checkBox.setChecked(posting.getTargetIds().contains(boardId));
                }
            }
        }

        class TitleViewHolder extends OptionViewHolder
        {
            private TextView titleText;
            private TextView subTitleText;

            public TitleViewHolder(View itemView)
            {
                super(itemView);

                titleText = (TextView) itemView.findViewById(R.id.vfan_share_options_title_item_title);
                subTitleText = (TextView) itemView.findViewById(R.id.vfan_share_options_title_item_sub_title);
            }

            @Override
            public void bind(BaseShareOptionItem option)
            {
                if (option instanceof TitleShareOptionItem)
                {
                    TitleShareOptionItem titleOption = (TitleShareOptionItem) option;
                    titleText.setText(titleOption.getTitle());
                    subTitleText.setText(titleOption.getSubtitle());
                }
            }
        }
    }
}
