package com.naver.vapp.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.activity.FacebookLoginActivity;
import com.naver.vapp.auth.activity.LineLoginActivity;
import com.naver.vapp.auth.activity.NaverLoginActivity;
import com.naver.vapp.auth.activity.TwitterLoginActivity;
import com.naver.vapp.auth.activity.WeChatLoginActivity;
import com.naver.vapp.auth.activity.WeiboLoginActivity;
import com.naver.vapp.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.base.auth.snshelper.tencentqq.TencentQQoAuthActivity;
import com.naver.vapp.utils.NetworkUtil;
import tv.vlive.login.LoginUtil;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.ServiceAgreementActivity;

import java.util.List;

import com.naver.vapp.shared.V;

/**
 * SNS 로그인 수단을 선택하는 액티비티.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tags log output from this screen; the shown code never reads it.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * All provider screens share this one request code, so onActivityResult can't tell which
     * provider returned and instead checks LoginManager.isLoggedIn().
     */
    private static final int INTENT_REQUEST_AUTH = 240;
    private LoginAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Read before the adapter exists; the list is handed to it only after the layout manager,
        // decoration and adapter are attached.
        List<NeoIdIdProvier> list = LoginUtil.getLoginProviders(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);

        // The agreement view and the extra bottom height are shown only while the service terms
        // are not yet agreed.
        boolean needAgreement = !LoginUtil.isAgreementEnabled(this);
        adapter = new LoginAdapter(needAgreement);

        if (needAgreement) {
            // 서리스 약관 동의 받는 뷰를 노출하도록 한다.
            int bottomHeight = getResources().getDimensionPixelSize(R.dimen.activity_login_bottom_height_agreement);
            // Resizing this placeholder to the agreement height keeps the bottom text from
            // overlapping the login list.
            View dummyView = findViewById(R.id.bottom_view_dummy);
            dummyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomHeight));
            TextView agreement = (TextView)findViewById(R.id.login_agreement);
            agreement.setVisibility(View.VISIBLE);

            String agreeAll = getResources().getString(R.string.login_agree);
            String underline = getResources().getString(R.string.login_agree_underline);
            SpannableString ss = new SpannableString(agreeAll);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(LoginActivity.this,
                            ServiceAgreementActivity.class);
                    intent.putExtra("com.naver.vapp.serviceAgreementActivity.EXTRA_NO_CHECK", true);
                    startActivity(intent);
                }
            };

            // Only the underline substring is meant to be clickable. If it isn't found, the whole
            // sentence becomes the link instead. End is clamped so setSpan never gets a range past
            // the text.
            int start = agreeAll.indexOf(underline);
            int end = start + underline.length();
            if (start < 0) {
                start = 0;
                end = agreeAll.length();
            }
            if (end > agreeAll.length()) {
                end = agreeAll.length();
            }
            ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan gets no touch events and the link does
            // nothing.
            agreement.setMovementMethod(LinkMovementMethod.getInstance());
            agreement.setText(ss);
        }


        // Horizontal row of providers; LoginItemDecoration centres it when it is narrower than the
        // screen.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new LoginItemDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setItems(list);
        adapter.setOnItemClickListener(new LoginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(NeoIdIdProvier type) {
                startLogin(type);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.sendScreen("login");
    }

    @Override
    public void onClick(View v) {
        // Only btn1 and btn2 are handled; their tag must hold the login type, and a missing tag
        // fails loudly rather than doing nothing.
        switch (v.getId()) {
        case R.id.btn1:
        case R.id.btn2:
            Object type = v.getTag();
            if (type == null) {
                throw new IllegalStateException("tag is mandatory");
            }

            startLogin(type);
            break;
        default:
            break;
        }
    }

    /**
     * With no network, a retry dialog reruns this same call with the same type, so each retry
     * checks the network again. The login type is stored after the provider screen is launched. A
     * type matching no branch does nothing.
     */
    private void startLogin(final Object type) {
        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorDialog(this, R.string.retry,
                    new Runnable() {
                        @Override
                        public void run() {
                            startLogin(type);
                        }
                    }, null).show();
        } else if (NeoIdIdProvier.NAVER.equals(type)) {
            startNaverLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.NAVER.name());
        } else if (NeoIdIdProvier.FACEBOOK.equals(type)) {
            startFacebookLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.FACEBOOK.name());
        } else if (NeoIdIdProvier.LINE.equals(type)) {
            startLineLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.LINE.name());
        } else if (NeoIdIdProvier.TWITTER.equals(type)) {
            startTwitterLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.TWITTER.name());
        } else if (NeoIdIdProvier.WEIBO.equals(type)) {
            startWeiboLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.WEIBO.name());
        } else if (NeoIdIdProvier.QQ.equals(type)) {
            startQqLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.QQ.name());
        } else if (NeoIdIdProvier.WECHAT.equals(type)) {
            startWeChatLogin();
            V.Preference.IdProvider.set(this, NeoIdIdProvier.WECHAT.name());
        }
    }

    private void startFacebookLogin() {
        Intent item = new Intent(this, FacebookLoginActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    private void startNaverLogin() {
        // launch Login Activity
        Intent item = new Intent(this, NaverLoginActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    private void startTwitterLogin() {
        Intent item = new Intent(this, TwitterLoginActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    private void startLineLogin() {
        Intent item = new Intent(this, LineLoginActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    private void startWeiboLogin() {
        Intent item = new Intent(this, WeiboLoginActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    private void startQqLogin() {
        Intent item = new Intent(this, TencentQQoAuthActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    /**
     * Debug builds show a toast and launch nothing. The same happens, via a dialog, when the
     * WeChat helper reports it is not available. In both cases startLogin still records WECHAT as
     * the login type.
     */
    private void startWeChatLogin() {
        if (VApplication.isDebugBuild()) {
            Toast.makeText(this, "Debug 버전에서는 WeChat 로그인을 지원하지 않습니다.", Toast.LENGTH_LONG).show();
            return;
        }

        if (!WeChatAuthWrapper.getInstance().isInstalled()) {
            new VDialogBuilder(this)
                    .setMessage(R.string.wechat_error)
                    .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
            return;
        }

        Intent item = new Intent(this, WeChatLoginActivity.class);
        startActivityForResult(item, INTENT_REQUEST_AUTH);
    }

    /**
     * Only non-cancelled results that actually left a logged-in session log the join event and
     * close this screen. Any other result keeps the screen open so another provider can be picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == INTENT_REQUEST_AUTH) {
            if (resultCode != RESULT_CANCELED) {
                if (LoginManager.isLoggedIn()) {
                    GAClientManager.INSTANCE.sendEvent(
                            new Event("membership", "join", null, 1L, null, null),
                            true);
                    finish();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Notifies LoginManager of the cancel only if the screen isn't already closing, such as
        // after a successful login.
        if (!isFinishing()) {
            LoginManager.notifyLoginCancelled();
        }
        super.onBackPressed();

    }

    /**
     * Adds the side margins and spacing between items, and on the first item a left offset that
     * centres the whole row when it fits in the RecyclerView.
     */
    private class LoginItemDecoration extends RecyclerView.ItemDecoration {

        private final int horizontalMargin;

        private final int itemSpacing;

        /**
         * -1 means not yet computed. The offset is worked out once and then cached, so later
         * changes in width or item count are not reflected.
         */
        private int firstItemOffset = -1;

        LoginItemDecoration() {
            this.horizontalMargin = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.login_recycler_margin_left_right);
            this.itemSpacing = VApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.login_recycler_item_spacing);

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Exceptions here are swallowed, for example when no adapter is set yet.
            // firstItemOffset then stays -1 and is tried again on the next call.
            try {
                int totalWidth;
                int itemCount = parent.getAdapter().getItemCount();

                if (firstItemOffset == -1) {
                    // 첫번째 벤더 아이템 컨텐츠 패딩 계산
                    int itemWidth = getResources().getDimensionPixelSize(R.dimen.login_recycler_item_width);
                    // Example: 3 items 100px wide, spacing 10, margin 20 gives 300 + 20 + 40 =
                    // 360. In a 500px parent that leaves an offset of (500 - 360) / 2 = 70.
                    totalWidth = itemWidth * itemCount + itemSpacing * (itemCount - 1) + horizontalMargin * 2;

                    if (totalWidth < parent.getWidth()) {
                        firstItemOffset = (parent.getWidth() - totalWidth) / 2;
                    } else {
                        firstItemOffset = 0;
                    }
                }
            } catch (Exception exception) {
                // 회피 목적으로 예외만 잡음.
            }

            int itemPosition = parent.getChildAdapterPosition(view);
            // A single item gets only the first-item rule, with no right margin.
            if (itemPosition == 0) {
                outRect.set(firstItemOffset + horizontalMargin, 0, 0, 0);
            } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                outRect.set(itemSpacing, 0, horizontalMargin, 0);
            } else {
                outRect.set(itemSpacing, 0, 0, 0);
            }
        }
    }
}
