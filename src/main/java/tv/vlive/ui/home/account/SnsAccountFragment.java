package tv.vlive.ui.home.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.navercorp.vlive.uisupport.utils.RxBus;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.FacebookAuthWrapper;
import com.naver.vapp.auth.snshelper.TwitterAuthWrapper;
import com.naver.vapp.databinding.ViewSnsAccountConnectBinding;

import com.naver.vapp.shared.V;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.ActivityResultEvent;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Screen for linking Facebook and Twitter. The link state lives in V.Preference flags, and each
 * button's selected state mirrors its flag.
 */
public class SnsAccountFragment extends HomeFragment {

    private ViewSnsAccountConnectBinding binding;

    /**
     * Each wrapper is non-null only while its login is pending, so activity results reach only the
     * flow in progress.
     */
    private FacebookAuthWrapper facebookAuth;
    private TwitterAuthWrapper twitterAuth;

    private Dialog dialog;

    private RxBus rxBus;

    /**
     * Code 0 stores the connected flag and 1 shows a retry toast. Any other code changes nothing.
     * The wrapper is cleared in every case.
     */
    private void connectFacebook() {
        facebookAuth = FacebookAuthWrapper.getInstance();
        facebookAuth.login(getActivity(), (resultCode, entity) -> {
            if (resultCode == 0) {
                V.Preference.FACEBOOK_CONNECTED.set(getActivity(), true);
                refreshFacebookButton();
            } else if (resultCode == 1) {
                Toast.makeText(getActivity(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
            }
            facebookAuth = null;
        });
    }

    /**
     * Only success (0) stores the token, the secret and the connected flag; any other code leaves
     * preferences untouched.
     */
    private void connectTwitter() {
        twitterAuth = TwitterAuthWrapper.getInstance();
        twitterAuth.login(getActivity(), (resultCode, entity) -> {
            if (resultCode == 0) {
                String token = entity.accessToken;
                String secret = entity.tokenSecret;
                V.Preference.TWITTER_TOKEN.set(getActivity(), token);
                V.Preference.TWITTER_TOKEN_SECRET.set(getActivity(), secret);
                V.Preference.TWITTER_CONNECTED.set(getActivity(), true);
                refreshTwitterButton();
            }
            twitterAuth = null;
        });
    }

    /**
     * When Facebook is the current login provider, only the link flag is cleared and the SDK
     * logout is not called. Otherwise the flag is cleared only after the logout reports 0.
     */
    private void disconnectFacebook() {
        if (NeoIdIdProvier.FACEBOOK.equals(LoginManager.getNeoIdProvider())) {
            V.Preference.FACEBOOK_CONNECTED.set(getActivity(), false);
            refreshFacebookButton();
        } else {
            FacebookAuthWrapper.getInstance().logout((resultCode, entity) -> {
                if (resultCode == 0) {
                    V.Preference.FACEBOOK_CONNECTED.set(getActivity(), false);
                    refreshFacebookButton();
                } else {
                    Toast.makeText(getActivity(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Local only: removes the stored credentials and the flag without calling the Twitter wrapper.
     */
    private void disconnectTwitter() {
        V.Preference.TWITTER_TOKEN.remove(getActivity());
        V.Preference.TWITTER_TOKEN_SECRET.remove(getActivity());
        V.Preference.TWITTER_CONNECTED.set(getActivity(), false);
        refreshTwitterButton();
    }

    private void refreshFacebookButton() {
        if (V.Preference.FACEBOOK_CONNECTED.get(getActivity(), false)) {
            binding.facebookButton.setSelected(true);
            binding.facebookButton.setText(R.string.connect);
        } else {
            binding.facebookButton.setSelected(false);
            binding.facebookButton.setText(R.string.disconnect);
        }
    }

    /**
     * Results arriving on the bus are fed back through onActivityResult so a pending auth wrapper
     * receives them.
     */
    private void handleActivityResultEvent(ActivityResultEvent event) {
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    /**
     * Listens on the activity's bus for ActivityResultEvent only; other event types are filtered
     * out.
     */
    private void subscribeActivityResults() {
        rxBus = RxBus.get(getActivity());
        disposeOnDestroy(rxBus.filter(it -> (it instanceof ActivityResultEvent))
                .cast(ActivityResultEvent.class)
                .subscribe(this::handleActivityResultEvent));
    }

    private void refreshTwitterButton() {
        if (V.Preference.TWITTER_CONNECTED.get(getActivity(), false)) {
            binding.twitterButton.setSelected(true);
            binding.twitterButton.setText(R.string.connect);
        } else {
            binding.twitterButton.setSelected(false);
            binding.twitterButton.setText(R.string.disconnect);
        }
    }

    /**
     * Forwards to whichever wrapper has a login pending; outside a login both are null and nothing
     * is forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (facebookAuth != null) {
            facebookAuth.handleActivityResult(requestCode, resultCode, data);
        }
        if (twitterAuth != null) {
            twitterAuth.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed before any view exists, so results are handled even while the view is being
        // rebuilt.
        subscribeActivityResults();
        AnalyticsLogger.trackScreen("Connected_sns");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ViewSnsAccountConnectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The buttons must reflect the stored flags before any click, because the click handlers
        // branch on the selected state.
        refreshFacebookButton();
        refreshTwitterButton();

        binding.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means linked, so unlinking asks for confirmation first; otherwise the
                // login starts.
                if (binding.facebookButton.isSelected()) {
                    dialog = new VDialogBuilder(getActivity()).setMessage(getString(R.string.alert_disconnect_sns_account)).setPositiveButton2(R.string.disconnect, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            disconnectFacebook();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    connectFacebook();
                }
            }
        });

        binding.twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.twitterButton.isSelected()) {
                    dialog = new VDialogBuilder(getActivity()).setMessage(getString(R.string.alert_disconnect_sns_account)).setPositiveButton2(R.string.disconnect, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            disconnectTwitter();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    connectTwitter();
                }
            }
        });

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Screen.onBackPressed(getActivity());
            }
        });

    }

    public static class SnsAccountModel {

    }

}
