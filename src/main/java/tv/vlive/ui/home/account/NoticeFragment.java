package tv.vlive.ui.home.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentNoticeBinding;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.utils.NetworkUtil;
import com.nhn.android.log.Logger;
import com.nhn.android.navernotice.NaverNoticeArchiveManager;
import com.nhn.android.navernotice.NaverNoticeData;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.navernotice.NaverNoticeManagerCompat;
import com.nhn.android.navernotice.NaverNoticeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Shows the archived notice list in a ListView and receives the archive request result through
 * onCompletedNaverNotice.
 */
public class NoticeFragment extends HomeFragment implements NaverNoticeArchiveManager.CompletedNaverNoticeArchive {
    /**
     * Only the first 30 entries of the server list are examined; invalid ones among them are
     * dropped, so fewer than 30 rows may show.
     */
    private static final int MAX_NOTICE_COUNT = 30;
    private static final int COLOR_ACCENT = Color.parseColor("#00c5d4");
    private static final int COLOR_MUTED = Color.parseColor("#66464657");

    private FragmentNoticeBinding binding;
    private List<NaverNoticeData> checkedNotices;
    private List<NaverNoticeData> validNotices;

    private ProgressDialog progressDialog;

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Screen.onBackPressed(getActivity());
        }
    };

    /**
     * The dialog may belong to a window that is already gone, so dismiss can throw; the reference
     * is cleared either way so a later call does nothing.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.e("dialog exception:", e.toString());
            progressDialog = null;
        }
    }

    /**
     * With a network, the callback handler is registered before the request is sent so an early
     * result still reaches this fragment. Without one, the error view turns into a retry button
     * that calls this method again.
     */
    private void requestNotices() {
        try {
            if (NetworkUtil.isNetworkAvailable()) {
                binding.exceptionLayout.setVisibility(View.GONE);
                final NaverNoticeArchiveManager naverNoticeArchiveManager = NaverNoticeArchiveManager.getInstance();
                naverNoticeArchiveManager.setCompletedNaverNoticeHandler(this);
                naverNoticeArchiveManager.requestNaverNotice(getActivity());
                // The progress dialog is shown after the request starts; onCompletedNaverNotice
                // dismisses it first, before any other check.
                showProgressDialog();
            } else {
                binding.exceptionLayout.setVisibility(View.VISIBLE);
                TextView descText = (TextView) binding.getRoot().findViewById(R.id.desc_text_view);
                descText.setText(R.string.no_network_connection);

                AlphaPressedTextView actionText = (AlphaPressedTextView) binding.getRoot().findViewById(R.id.action_text_view);
                actionText.setText(R.string.retry);
                actionText.setBackgroundColor(Color.parseColor("#f1f1f4"));
                actionText.setOnClickListener(v -> NoticeFragment.this.requestNotices());
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.exceptionLayout.setVisibility(View.VISIBLE);
            AlphaPressedTextView actionText = (AlphaPressedTextView) binding.getRoot().findViewById(R.id.action_text_view);
            actionText.setOnClickListener(v -> NoticeFragment.this.requestNotices());
        }

    }

    private void bindListeners() {
        binding.imgBack.setOnClickListener(closeClickListener);
    }

    /**
     * Stores the current time as the point notices were last seen. Notices after this time count
     * as new on the next visit, and the new-notice count check is finished on the UI thread.
     */
    private void markNoticeCountChecked() {
        long time = Calendar.getInstance().getTime().getTime();
        NaverNoticeUtil.setNewNoticeCountUpdateTime(getActivity(), time);
        getActivity().runOnUiThread(NaverNoticeManagerCompat::checkNewNoticeCountFinished);
    }

    private void showProgressDialog() {
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage(getResources().getString(R.string.notice_msg_please_wait));
        this.progressDialog.setIndeterminate(true);
        // Cancelling the wait dialog, for example with the back key, leaves the screen instead of
        // staying on an empty list.
        this.progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Screen.onBackPressed(getActivity());
            }
        });
        this.progressDialog.show();
    }

    @Override
    public void onVisibilityChanged(boolean displayed) {
        super.onVisibilityChanged(displayed);
        if (displayed) AnalyticsLogger.logScreen("Notice");
    }

    /**
     * Called by the archive manager with either a notice list or null and a response code; codes
     * other than 1 and 2 with a null list show nothing.
     */
    @Override
    public void onCompletedNaverNotice(Long responseCode, List<NaverNoticeData> notices) {
        // The dialog is dismissed before the activity check so it never outlives a finishing
        // activity.
        dismissProgressDialog();

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // response code 1: network error, 2: server API error
        if (notices != null) {
            showNotices(notices);
            // The seen time is written after showNotices has read the previous value, so notices
            // newer than the last visit are still marked new in this pass.
            markNoticeCountChecked();
        } else if (responseCode == 1L) {
            NaverNoticeUtil.showAlertDialog(getString(R.string.notice_popup_error_network), NoticeFragment.this.getActivity(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Screen.onBackPressed(getActivity());
                }
            });
        } else if (responseCode == 2L) {
            NaverNoticeUtil.showAlertDialog(getString(R.string.notice_popup_error_server_api), NoticeFragment.this.getActivity(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Screen.onBackPressed(getActivity());
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNoticeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Expanded-row state is dropped with the fragment; it is not saved to the bundle.
     */
    @Override
    public void onDestroy() {
        if (this.checkedNotices != null) {
            this.checkedNotices.clear();
        }

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The notice library keeps state of its own that has to go through the instance bundle; it
        // is restored in onViewStateRestored.
        NaverNoticeUtil.saveImportantBundleState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Created before any request so that list binding and click handling always find a list to
        // read and change.
        this.checkedNotices = new ArrayList<NaverNoticeData>();
        bindListeners();
        requestNotices();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        NaverNoticeUtil.restoreImportantBundleState(savedInstanceState);
    }

    /**
     * An empty or null list shows the "no items" text. A list whose first 30 entries are all
     * invalid still gets an adapter with zero rows and no empty text.
     */
    private void showNotices(List<NaverNoticeData> notices) {
        validNotices = new ArrayList<>();

        boolean hasNotices = notices != null && notices.size() > 0;
        if (hasNotices) {
            this.binding.emptyTextView.setVisibility(View.GONE);
            // Read before the list is bound; rows whose notices are newer than this time get the
            // "new" badge in the title.
            long noticeCountUpdateTime = NaverNoticeUtil.getNewNoticeCountUpdateTime(getActivity());

            int count = Math.min(notices.size(), MAX_NOTICE_COUNT);
            for (int i = 0; i < count; i++) {
                NaverNoticeData noticeData = notices.get(i);
                if (noticeData.getValidNotice()) {
                    validNotices.add(noticeData);
                }
            }

            NoticeListAdapter adapter = new NoticeListAdapter(
                    getActivity(), R.layout.main_naver_notice_list_item, validNotices, noticeCountUpdateTime
            );
            binding.noticeListView.setAdapter(adapter);
        } else {
            this.binding.noticeListView.setVisibility(View.GONE);
            binding.emptyTextView.setText(getString(R.string.notice_msg_no_items));
            this.binding.emptyTextView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds notice rows. Which bodies are expanded is kept in the fragment's checkedNotices, not
     * in the recycled views, so a reused row shows the state of its own notice.
     */
    private class NoticeListAdapter extends BaseAdapter {
        private Context context;
        private int layoutResId;
        private List<NaverNoticeData> notices;
        private LayoutInflater inflater;
        private long lastUpdateTime;

        //getItem, getItemId are requirements

        @Override
        public int getCount() {
            return notices != null ? notices.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Gives the title, not the NaverNoticeData; rows are bound from the notices list by
            // position.
            return notices.get(position).getTitle();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewgroup){
            View view = convertView;
            if( view == null ) {
                view = inflater.inflate(layoutResId, viewgroup, false );
            }

            bindItem(view, position);

            return view;
        }

        private NoticeListAdapter(Context context, int layoutResId, List<NaverNoticeData> list, long lastUpdateTime) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.notices = list;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.lastUpdateTime = lastUpdateTime;
        }

        /**
         * Every field is set on every bind, including empty values, so a recycled view keeps
         * nothing from the row it showed before.
         */
        void bindItem(View view, int position) {
            if (notices == null || position >= notices.size()) {
                return;
            }
            NaverNoticeData noticeData = notices.get(position);
            if (noticeData == null) {
                return;
            }

            TextView noticeType = (TextView) view.findViewById(R.id.naver_notice_type);
            String typeName = getTypeLabel(noticeData.getType());
            if ( typeName != null ) {
                noticeType.setText(typeName);
            }else {
                noticeType.setText("");
            }

            TextView noticeTitle = (TextView) view.findViewById(R.id.naver_notice_title);
            if ( NaverNoticeUtil.isNewNotice(this.context, noticeData, this.lastUpdateTime) ) {
                noticeTitle.setText(buildTitle(noticeData.getTitle()));
            }else{
                noticeTitle.setText(noticeData.getTitle());
            }

            TextView noticeDate = (TextView) view.findViewById(R.id.naver_notice_date);
            String date = noticeData.getExpsStartDate();
            // A start date such as "2020-01-05" is shown as "2020.01.05"; a missing date clears
            // the field.
            noticeDate.setText(date != null ? date.replace('-', '.') : "");


            bindBody(view, noticeData);

            // Expansion follows membership in checkedNotices, which uses the notice's equals.
            boolean bodyVisible = checkedNotices.contains(noticeData);
            CheckBox showButton = (CheckBox)view.findViewById(R.id.naver_notice_show_button);
            ViewGroup bodyArea = (ViewGroup)view.findViewById(R.id.naver_notice_body_area);

            showButton.setChecked(bodyVisible);
            setBodyVisible(bodyVisible, bodyArea, noticeData);

            // The title card carries its body view and notice as tags so the one shared click
            // listener can work out which row was tapped.
            ViewGroup titleArea = (ViewGroup)view.findViewById(R.id.naver_notice_title_card);
            titleArea.setTag(R.string.key_body_view, view.findViewById(R.id.naver_notice_body_area));
            titleArea.setTag(R.string.key_notice_data, noticeData);
            titleArea.setOnClickListener(onCheckClickListener);
        }

        /**
         * Keeps checkedNotices in step with what is on screen; a notice is added at most once.
         */
        private void setBodyVisible(boolean checked, ViewGroup bodyArea, NaverNoticeData noticeData) {
            if (bodyArea == null || noticeData == null) {
                return;
            }
            if (checked) {
                if (!checkedNotices.contains(noticeData)) {
                    checkedNotices.add(noticeData);
                }
                bodyArea.setVisibility(View.VISIBLE);
            } else {
                checkedNotices.remove(noticeData);
                bodyArea.setVisibility(View.GONE);
            }
        }

        /**
         * Type 4 always shows a fixed "check details" text. Other types show the body, or the
         * content when the body is empty.
         */
        private void bindBody(View view, NaverNoticeData noticeData) {
            if (view == null || noticeData == null) {
                return;
            }

            int type = noticeData.getType();
            TextView bodyTextView = (TextView) view.findViewById(R.id.naver_notice_body_text);
            if (type == 4) {
                bodyTextView.setText(this.context.getString(R.string.notice_list_check_details_by_button));
            } else {
                String body = noticeData.getBody();
                String content = noticeData.getContent();
                if (!TextUtils.isEmpty(body)) {
                    bodyTextView.setText(body);
                } else {
                    bodyTextView.setText(content);
                }
            }

            TextView bodyButtonTextView = (TextView) view.findViewById(R.id.naver_notice_body_button);
            String linkUrl = noticeData.getLinkURL();
            // A link given as the literal text "null", in any case, counts as no link, and every
            // type then hides the button.
            boolean hasLink = !TextUtils.isEmpty(linkUrl) && !"null".equalsIgnoreCase(linkUrl);
            if (!hasLink) {
                bodyButtonTextView.setVisibility(View.GONE);
                return;
            }

            // By this point linkUrl is known to be non-empty, so the empty-link branches below
            // cannot run.
            switch (type) {
                case 1: {
                    boolean validNotice = !TextUtils.isEmpty(linkUrl);
                    // A provided notice that is no longer valid gets no link button
                    if (!TextUtils.isEmpty(linkUrl) && "Y".equalsIgnoreCase(noticeData.getProvide()) && !NaverNoticeUtil.isValidNotice(noticeData)) {
                        validNotice = false;
                    }
                    if (validNotice) {
                        bindDetailLink(bodyButtonTextView, linkUrl);
                    } else {
                        bodyButtonTextView.setTag(null);
                        bodyButtonTextView.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2: {
                    // Type 2 is an update notice. The button is active only when the installed app
                    // is older than the notice's version; otherwise it shows a disabled "latest
                    // version" label.
                    boolean needUpdate = !NaverNoticeUtil.isLatestVersion(this.context, noticeData);
                    bodyButtonTextView.setEnabled(needUpdate);
                    if (needUpdate) {
                        bodyButtonTextView.setText(this.context.getString(R.string.notice_type_update).toUpperCase());
                        bodyButtonTextView.setEnabled(true);
                        bodyButtonTextView.setTextColor(COLOR_ACCENT);
                        bodyButtonTextView.setTag(noticeData);
                        bodyButtonTextView.setOnClickListener(v -> {
                            NaverNoticeData data = (NaverNoticeData) v.getTag();
                            NaverNoticeUtil.updateApp(NoticeFragment.this.getActivity(), data);
                        });
                    } else {
                        bodyButtonTextView.setText(this.context.getString(R.string.notice_list_using_latest_version).toUpperCase());
                        bodyButtonTextView.setEnabled(false);
                        bodyButtonTextView.setTextColor(COLOR_MUTED);
                        bodyButtonTextView.setTag(null);
                    }

                    // A global flag in the notice library can hide the update button whatever the
                    // version check says.
                    bodyButtonTextView.setVisibility(!NaverNoticeManager.sNeedUpdateBtnHidden ? View.VISIBLE : View.GONE);

                    break;
                }
                default: {
                    if (!TextUtils.isEmpty(linkUrl)) {
                        bindDetailLink(bodyButtonTextView, linkUrl);
                    } else {
                        bodyButtonTextView.setTag(null);
                        bodyButtonTextView.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        }

        @Nullable
        String getTypeLabel(int type) {
            if (this.context == null) {
                return null;
            }
            String txtPopupType;
            Resources resources = this.context.getResources();
            switch(type) {
                case 1:
                    txtPopupType = resources.getString(R.string.notice_type_normal);
                    break;
                case 2:
                    txtPopupType = resources.getString(R.string.notice_type_update);
                    break;
                case 3:
                case 4:
                    txtPopupType = resources.getString(R.string.notice_type_event);
                    break;
                default:
                    txtPopupType = null;
            }
            return txtPopupType;
        }

        /**
         * Puts the "new" icon after the title using an ImageSpan over the last of three trailing
         * spaces, so the first two spaces act as a gap. Returns null for an empty title, which
         * leaves the title text empty.
         */
        @Nullable
        SpannableStringBuilder buildTitle(String title) {
            if (TextUtils.isEmpty(title)) {
                return null;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(title);
            final String newTagStr = "   ";
            SpannableString spannableString = new SpannableString(newTagStr);
            spannableString.setSpan(new ImageSpan(this.context, R.drawable.ic_new4), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannableString);
            return ssb;
        }

        /**
         * The URL is read back from the button's tag at click time, so a recycled button always
         * opens the link of its current row.
         */
        void bindDetailLink(TextView button, String url) {
            if (button == null || TextUtils.isEmpty(url)) {
                return;
            }
            button.setText(this.context.getResources().getString(R.string.notice_list_show_details));
            button.setTag(url);
            button.setOnClickListener(v -> {
                String tag = (String) v.getTag();
                NaverNoticeUtil.showLink(NoticeFragment.this.getActivity(), tag);
            });
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            button.setTextColor(COLOR_ACCENT);
        }

        /**
         * Flips the row's checkbox and shows or hides the body to match. The checkbox is looked up
         * inside the tapped title card.
         */
        private View.OnClickListener onCheckClickListener = v -> {
            if (v == null) {
                return;
            }
            NaverNoticeData noticeData = (NaverNoticeData) v.getTag(R.string.key_notice_data);
            ViewGroup bodyView = (ViewGroup) v.getTag(R.string.key_body_view);
            if (noticeData != null && bodyView != null) {
                CheckBox checkButton = (CheckBox) v.findViewById(R.id.naver_notice_show_button);
                checkButton.setChecked(!checkButton.isChecked());
                setBodyVisible(checkButton.isChecked(), bodyView, noticeData);
            }
        };
    }
}
