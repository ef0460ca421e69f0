package com.nhn.android.navernotice;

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
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhn.android.baseapi.CommonBaseFragmentActivity;
import com.nhn.android.log.Logger;
import com.nhn.android.serviceapi.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen listing archived notices. Opening it loads the archive through NaverNoticeArchiveManager
 * behind a cancellable progress dialog, and a successful load records the current time as the new
 * "NEW" reference point.
 */
public class NaverNoticeArchiveActivity extends CommonBaseFragmentActivity
        implements NaverNoticeArchiveManager.CompletedNaverNoticeArchive, DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener {

    /**
     * Adapter over the filtered notice list. Expanded or collapsed state lives in the outer
     * activity's mOpenedNoticeList, not in the rows, so a recycled row is redrawn from that list
     * on every bind.
     */
    public class NoticeListAdapter extends BaseAdapter {

        private Context mContext;
        private int mLayout;
        private LayoutInflater mInflater;
        private List<NaverNoticeData> mNoticeItems;

        /**
         * Reference time passed to NaverNoticeUtil.isNewNotice to decide which titles get the NEW
         * marker. It is read once, before this visit stores a new time.
         */
        private long lastNoticeCountUpdateTime;

        /**
         * One listener shared by all title cards. It works only because bindView tags each card
         * with its notice and its body view.
         */
        public View.OnClickListener mItemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (view == null)
                    return;

                NaverNoticeData noticeData = (NaverNoticeData) view.getTag(R.string.key_notice_data);
                ViewGroup vgBodyView = (ViewGroup) view.getTag(R.string.key_body_view);

                if (noticeData == null || vgBodyView == null)
                    return;

                // The checkbox acts only as an open/closed indicator. It is flipped by hand here
                // because the click lands on the title card, not on the checkbox.
                CheckBox cb = (CheckBox) view.findViewById(R.id.naver_notice_show_button);
                cb.setChecked(!cb.isChecked());

                setShowButton(cb.isChecked(), vgBodyView, noticeData);

            }
        };

        private NoticeListAdapter(Context context, int layout, List<NaverNoticeData> notice_items,
                long noticeCountUpdateTime) {

            mContext = context;
            mLayout = layout;
            mNoticeItems = notice_items;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.lastNoticeCountUpdateTime = noticeCountUpdateTime;
        }

        /**
         * Fills a row for the given position. Positions past the end and null entries leave the
         * row as it was.
         */
        public void bindView(View view, int position) {

            if (mNoticeItems == null || position >= mNoticeItems.size())
                return;

            NaverNoticeData noticeData = mNoticeItems.get(position);

            if (noticeData == null)
                return;

            // 형식
            TextView tvType = (TextView) view.findViewById(R.id.naver_notice_type);

            String noticeType = getNoticeTypeString(noticeData.getType());
            if (noticeType != null) {
                tvType.setText(noticeType);
            } else {
                // Clears the type label for unknown types, so a recycled row doesn't keep the
                // previous notice's label.
                tvType.setText("");
            }

            // Title
            TextView tvTitle = (TextView) view.findViewById(R.id.naver_notice_title);

            if (NaverNoticeUtil.isNewNotice(mContext, noticeData, lastNoticeCountUpdateTime)) {
                tvTitle.setText(makeTitleTextWithNEW(noticeData.getTitle()));
            } else {
                tvTitle.setText(noticeData.getTitle());
            }

            // Start Date
            TextView tvDate = (TextView) view.findViewById(R.id.naver_notice_date);
            String startDate = noticeData.getExpsStartDate();
            // Example: "2014-03-05" is shown as "2014.03.05". A null date clears the field.
            tvDate.setText(startDate != null ? startDate.replace('-', '.') : "");

            // Body
            setNoticeBody(view, noticeData);

            // Show button
            boolean isShowContent = mOpenedNoticeList.contains(noticeData) ? true : false;

            CheckBox cb = (CheckBox) view.findViewById(R.id.naver_notice_show_button);
            ViewGroup vgBodyView = (ViewGroup) view.findViewById(R.id.naver_notice_body_area);
            cb.setChecked(isShowContent);
            setShowButton(isShowContent, vgBodyView, noticeData);

            // 접히는 부분 Click 관련
            ViewGroup vgTitleArea = (ViewGroup) view.findViewById(R.id.naver_notice_title_card);
            vgTitleArea.setTag(R.string.key_body_view, view.findViewById(R.id.naver_notice_body_area));
            vgTitleArea.setTag(R.string.key_notice_data, noticeData);
            vgTitleArea.setOnClickListener(mItemClickListener);
        }

        @Override
        public int getCount() {
            return mNoticeItems != null ? mNoticeItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the title rather than the data object, and assumes the list is not null and
            // the position is in range.
            return mNoticeItems.get(position).getTitle();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Types 3 and 4 share the event label. Any other type, or a missing context, gives null.
         */
        public String getNoticeTypeString(int noticeType) {

            if (mContext == null)
                return null;

            final Resources resource = mContext.getResources();
            String result = null;

            switch (noticeType) {
                case 1:
                    result = resource.getString(R.string.notice_type_normal);
                    break;
                case 2:
                    result = resource.getString(R.string.notice_type_update);
                    break;
                case 3:
                case 4:
                    result = resource.getString(R.string.notice_type_event);
                    break;
                default:
            }

            return result;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            if (view == null) {
                view = mInflater.inflate(mLayout, parent, false);
            }

            bindView(view, position);
            return view;
        }

        /**
         * Appends three spaces with the NEW icon on the last one, so two spaces separate it from
         * the title. An empty title gives null, which clears the title view.
         */
        public SpannableStringBuilder makeTitleTextWithNEW(String title) {

            if (TextUtils.isEmpty(title))
                return null;

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(title);
            SpannableString ss = new SpannableString("   ");
            ss.setSpan(new ImageSpan(mContext, R.drawable.ic_new4), ss.length() - 1, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);

            return ssb;
        }

        /**
         * Shows a details button that opens the URL stored in its tag. Reading the URL from the
         * tag means a recycled button opens the current notice's link.
         */
        public void setShowMoreButton(Button btn, String linkURL) {

            if (btn == null || TextUtils.isEmpty(linkURL))
                return;

            Resources resource = mContext.getResources();
            String btnText = resource.getString(R.string.notice_list_show_details);

            btn.setText(btnText);
            btn.setTag(linkURL);
            btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String linkURL = (String) view.getTag();
                    NaverNoticeUtil.showLink(NaverNoticeArchiveActivity.this, linkURL);
                }
            });
            btn.setVisibility(View.VISIBLE);
            btn.setEnabled(true);
            btn.setTextColor(COLOR_BUTTON_TEXT_ENABLED);
        }

        /**
         * Fills the body text and sets up the action button for the notice type. Every branch sets
         * visibility, because the row may be reused.
         */
        private void setNoticeBody(View view, NaverNoticeData noticeData) {

            if (view == null || noticeData == null)
                return;

            int type = noticeData.getType();

            TextView tvBody = (TextView) view.findViewById(R.id.naver_notice_body_text);
            String bodyChild = null;

            // Type 4 never shows its own text and always points the user to the button instead.
            if (type == 4) {
                bodyChild = mContext.getResources().getString(R.string.notice_list_check_details_by_button);
                tvBody.setText(bodyChild);
            } else {

                String body = noticeData.getBody();
                String content = noticeData.getContent();

                if (!TextUtils.isEmpty(body)) {
                    tvBody.setText(body);
                } else {
                    tvBody.setText(content);
                }
            }

            /* 상세 Button */
            Button btn = (Button) view.findViewById(R.id.naver_notice_body_button);
            String linkURL = noticeData.getLinkURL();

            // The literal string "null" is treated the same as a missing link.
            if (TextUtils.isEmpty(linkURL) || "null".equalsIgnoreCase(linkURL)) {
                btn.setVisibility(View.GONE);
            } else {
                switch (type) {

                    case 1:

                        // provide 가 Y 인 공지는 유효한 경우에만 상세보기 버튼 노출.
                        boolean showMoreButton = !TextUtils.isEmpty(linkURL)
                                && "Y".equalsIgnoreCase(noticeData.getProvide())
                                && !NaverNoticeUtil.isValidNotice(noticeData)
                                || TextUtils.isEmpty(linkURL) ? false : true;

                        if (showMoreButton) {
                            setShowMoreButton(btn, linkURL);
                        } else {
                            btn.setTag(null);
                            btn.setVisibility(View.GONE);
                        }

                        break;

                    case 2:

                        boolean isNeedUpdate = !NaverNoticeUtil.isLatestVersion(mContext, noticeData);
                        // For type 2, the button shows whether an update is needed: enabled to
                        // start an update, or disabled as an "already latest" note.
                        btn.setEnabled(isNeedUpdate);

                        if (isNeedUpdate) {
                            String buttonText = mContext.getResources().getString(
                                    R.string.notice_list_upadte_latest_version);
                            btn.setText(buttonText);
                            btn.setEnabled(true);
                            btn.setTextColor(COLOR_BUTTON_TEXT_ENABLED);
                            btn.setTag(noticeData);
                            btn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {

                                    NaverNoticeData data = (NaverNoticeData) view.getTag();
                                    NaverNoticeUtil.updateApp(NaverNoticeArchiveActivity.this, data);
                                }
                            });
                        } else {
                            String buttonText = mContext.getResources().getString(
                                    R.string.notice_list_using_latest_version);
                            btn.setText(buttonText);
                            btn.setEnabled(false);
                            btn.setTextColor(COLOR_BUTTON_TEXT_DISABLED);
                            btn.setTag(null);
                        }

                        // The global flag can hide the button after its text and state are set.
                        // Both branches still set state, so a later bind stays consistent.
                        btn.setVisibility(NaverNoticeManager.sNeedUpdateBtnHidden ? View.GONE : View.VISIBLE);
                        break;

                    default:

                        if (!TextUtils.isEmpty(linkURL)) {
                            setShowMoreButton(btn, linkURL);
                        } else {
                            btn.setTag(null);
                            btn.setVisibility(View.GONE);
                        }
                        break;
                }
            }

        }

        /*
         * Body View 를 show/hide
         */
        private void setShowButton(boolean bShow, ViewGroup vgBodyView, NaverNoticeData noticeData) {

            // Adds or removes the notice in the shared open list and shows or hides the body to
            // match. Adding checks for duplicates, so the list holds each notice at most once.
            if (vgBodyView == null || noticeData == null)
                return;

            if (bShow) {
                if (!mOpenedNoticeList.contains(noticeData)) {
                    mOpenedNoticeList.add(noticeData);
                }
                vgBodyView.setVisibility(View.VISIBLE);
            } else {
                mOpenedNoticeList.remove(noticeData);
                vgBodyView.setVisibility(View.GONE);
            }
        }

    }

    private static final int COLOR_BACKGROUND = Color.rgb(220, 220, 221);

    private static final int COLOR_BUTTON_TEXT_ENABLED = Color.rgb(46, 46, 46);
    private static final int COLOR_BUTTON_TEXT_DISABLED = Color.rgb(171, 171, 171);

    private static final float LIST_FOOTER_HEIGHT_IN_DP = 4f;

    private static final float LIST_HEADER_HEIGHT_IN_DP = 7f;

    /**
     * At most this many entries of the received list are examined. Invalid ones among them are
     * dropped, so fewer may show.
     */
    private static final int NOTICE_MAX_SIZE = 30;
    private List<NaverNoticeData> mNoticeList;
    private List<NaverNoticeData> mOpenedNoticeList;

    private ProgressDialog mProgressDialog;

    private View.OnClickListener mFinishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Dismissing can throw if the window is already gone. The dialog reference is cleared either
     * way, so it is never dismissed twice.
     */
    private void hideLoadingDialog() {

        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            Logger.e("dialog exception:", e.toString());
            mProgressDialog = null;
        }
    }

    /**
     * The handler must be registered before the request, or the result will have nowhere to go.
     * The manager clears it after one delivery.
     */
    private void init() {
        try {

            NaverNoticeArchiveManager manager = NaverNoticeArchiveManager.getInstance();
            manager.setCompletedNaverNoticeHandler(this); // 이 핸들러 안꼭 있어야 한다.
            manager.requestNaverNotice(this);

            showLoadingDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initTitleArea() {
        FrameLayout flBackArea = (FrameLayout) findViewById(R.id.naver_notice_title_back_button);
        flBackArea.setOnClickListener(mFinishListener);
    }

    /**
     * An empty or null list shows the empty message instead of the list. A non-empty list whose
     * entries are all invalid still shows an empty ListView.
     */
    private void processLayout(List<NaverNoticeData> noticeLists) {

        mNoticeList = new ArrayList<NaverNoticeData>();

        TextView tvEmpty = (TextView) findViewById(R.id.naver_notice_empty_msg);
        ListView lvNotice = (ListView) findViewById(R.id.naver_notice_listview);

        if (noticeLists != null && noticeLists.size() > 0) {

            tvEmpty.setVisibility(View.GONE);

            // 신규(NEW) 기준 시간(타임스탬프)
            final long readFromLocal = NaverNoticeUtil.getNewNoticeCountUpdateTime(this);

            int itemCount = Math.min(noticeLists.size(), NOTICE_MAX_SIZE);

            for (int i = 0; i < itemCount; i++) {

                NaverNoticeData notice = noticeLists.get(i);

                // Keeps only entries marked valid by NaverNoticeArchiveManager.filterNoticeList,
                // which currently checks only the OS version.
                if (notice.getValidNotice())
                    mNoticeList.add(notice);

            }
            // ListView 하단 margin
            View footerView = new View(this);
            int height_footer = NaverNoticeUtil.dp2px(this, LIST_FOOTER_HEIGHT_IN_DP);
            footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height_footer));
            footerView.setBackgroundColor(COLOR_BACKGROUND);
            // Non-selectable spacer at the bottom of the list in the background color.
            lvNotice.addFooterView(footerView, null, false);

            NoticeListAdapter listAdapter = new NoticeListAdapter(this, R.layout.naver_notice_archive_list_item,
                    mNoticeList, readFromLocal);

            lvNotice.setAdapter(listAdapter);

        } else {

            lvNotice.setVisibility(View.GONE);

            String emptyMessage = getResources().getString(R.string.notice_msg_no_items);
            tvEmpty.setText(emptyMessage);
            tvEmpty.setVisibility(View.VISIBLE);
        }

    }

    // 로컬(사용자) Notice 보관함 리스트를 가져온 시간 기록.
    private void setNewNoticeCountUpdateTime() {

        Context context = this;
        // The current time in milliseconds, saved as the threshold for later NEW checks.
        long now = Calendar.getInstance().getTime().getTime();

        // 신규(NEW) 기준 시간(타임스탬프)
        NaverNoticeUtil.setNewNoticeCountUpdateTime(context, now);

        // 실시간 업데이트
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Lets the manager refresh the new-notice count now that the archive has been
                // seen.
                NaverNoticeManager.getInstance().checkNewNoticeCountFinished();
            }
        });

    }

    private void showLoadingDialog() {

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.notice_msg_please_wait));
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setOnCancelListener(this);
        mProgressDialog.show();
    }

    /**
     * Cancelling the loading dialog, for example with back, closes the screen.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

        finish();
    }

    /**
     * Handles the error alert button, which closes the screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        finish();
    }

    @Override
    public void onCompletedNaverNotice(Long result, List<NaverNoticeData> noticeLists) {

        // The dialog is dismissed before the finishing check, so it never outlives a closing
        // activity.
        hideLoadingDialog();

        if (isFinishing()) {
            return;
        }

        // Any non-null list counts as success, whatever the result code. With a null list and a
        // code other than network or server error, nothing is shown.
        if (noticeLists != null) {

            processLayout(noticeLists);
            setNewNoticeCountUpdateTime();

        } else if (result.longValue() == NaverNoticeArchiveManager.EXCUTE_ERROR_NETWORK) {

            String message = getResources().getString(R.string.notice_popup_error_network);
            NaverNoticeUtil.showAlertDialog(message, this, this);

        } else if (result.longValue() == NaverNoticeArchiveManager.EXCUTE_ERROR_SERVER) {

            String message = getResources().getString(R.string.notice_popup_error_server_api);
            NaverNoticeUtil.showAlertDialog(message, this, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Must be called before setContentView, or requesting the window feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.naver_notice_archive_activity);

        mOpenedNoticeList = new ArrayList<NaverNoticeData>();

        initTitleArea();
        init();
    }

    @Override
    public void onDestroy() {
        if (mOpenedNoticeList != null)
            mOpenedNoticeList.clear();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        NaverNoticeUtil.restoreImportantBundleState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        NaverNoticeUtil.saveImportantBundleState(outState);
    }
}
