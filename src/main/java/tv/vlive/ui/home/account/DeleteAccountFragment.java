package tv.vlive.ui.home.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentDeleteAccountBinding;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.utils.NetworkUtil;

import tv.vlive.api.exception.VApiException;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.bo.VBizCenterAdminBO;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.Logger;

/**
 * Account deletion screen with a confirm dialog and a help-center link.
 */
public class DeleteAccountFragment extends HomeFragment {

    private static final Logger LOGGER = Logger.create(DeleteAccountFragment.class);
    private FragmentDeleteAccountBinding binding;
    private Dialog confirmDialog;

    /**
     * Notice for admin accounts, with only an OK button.
     */
    private void trackScreen() {
        VDialogBuilder builder = new VDialogBuilder(getContext());
        builder.setMessage(R.string.vbiz_center_admin_delete_account);
        builder.setPositiveButton2(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Network is checked here and again on confirm, since the connection can drop while the dialog
     * is open.
     */
    private void confirmDeleteAccount() {
        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorNoFinishDialog(getActivity());
            return;
        }
        VDialogBuilder builder = new VDialogBuilder(getContext());
        builder.setTitle(R.string.delete_vlive_confirm)
               .setMessage(R.string.alert_delete_account)
               .setPositiveButton2(R.string.delete_v, (dialog, which) -> {
                   dialog.dismiss();
                   if (!NetworkUtil.isNetworkAvailable()) {
                       Toast.makeText(getContext(),
                               R.string.no_network_connection,
                               Toast.LENGTH_SHORT).show();
                       return;
                   }
                   // On success every activity in the task is finished. getActivity is null once
                   // the fragment is detached.
                   LoginManager.leave(re -> {
                       if (re.isSuccess()) {
                           if (getActivity() != null) {
                               getActivity().finishAffinity();
                           }
                       } else {
                           Throwable e = re.getError();
                           // Admin auth error codes get their own notice. No network gets a toast,
                           // and anything else a generic error dialog.
                           if (e instanceof VApiException
                                   && VBizCenterAdminBO.isAdminAuthError(
                                           ((VApiException) e).getCode())) {
                               trackScreen();
                           } else if (e instanceof NoNetworkException) {
                               Toast.makeText(getContext(),
                                       R.string.no_network_connection,
                                       Toast.LENGTH_SHORT).show();
                           } else {
                               VDialogHelper.showTemporaryErrorNoFinishDialog(getActivity());
                           }
                       }
                   });
               })
               .setNegativeButton(R.string.cancel, (dialog, which)->{
                   // Cancel and back both close the stored dialog.
                   confirmDialog.dismiss();
               })
               .setOnCancelListener((DialogInterface.OnCancelListener) dialog->{
                   confirmDialog.dismiss();
               });
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_delete_account, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each line becomes one dotted row. split drops trailing empty strings, so a trailing
        // newline adds no row.
        String[] dotItems = getString(R.string.delete_description_02).split("\n");
        for (String item : dotItems) {
            AccountDottedTextView tv = new AccountDottedTextView(requireContext());
            tv.setTextView(item);
            binding.descriptionContainer.addView(tv);
        }

        String description = getString(R.string.delete_description_add);
        String descriptionHelpCenter = getString(R.string.delete_description_help);
        String text = description + " " + descriptionHelpCenter;
        SpannableString spannable = new SpannableString(text);
        // For example, "ab" plus "Help" gives "ab Help": start 3, end 7, covering just "Help".
        int startIndex = description.length() + 1;
        int endIndex = startIndex + descriptionHelpCenter.length();

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityUtils.openHelpWebPage(getActivity());
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The true flag makes 13 a dip size, not pixels.
        spannable.setSpan(new AbsoluteSizeSpan(13, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive clicks.
        binding.subscriptionHelp.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subscriptionHelp.setText(spannable);
        binding.subscriptionHelp.setLinkTextColor(ResourcesCompat.getColor(getResources(), R.color.black_opa50, null));

        binding.btnDelete.setOnClickListener(v -> {
            confirmDeleteAccount();
        });
        binding.toolbar.setBackBtnClickListener(v -> {
            Screen.onBackPressed(getActivity());
        });
    }
}
