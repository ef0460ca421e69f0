package com.naver.vapp.ui.common;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.profile.BirthdayFragment;
import com.naver.vapp.ui.common.profile.EmailFragment;
import com.naver.vapp.ui.common.profile.ProfileHost.ProfileCallback;
import com.naver.vapp.ui.common.profile.ProfileInfo;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import tv.vlive.api.core.Callback;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.ui.agreement.RequiredInformationJob;

/**
 * Collects the essential profile details, email and birthday, on one screen. The result is
 * RESULT_OK only when LoginManager reports the essential info complete on "continue"; every other
 * exit returns RESULT_CANCELED.
 */
public class EssentialCheckingActivity extends BaseActivity implements ProfileCallback {
    private ProfileNavigator actions;
    private ViewHolder views;
    private ProfileViewUpdater viewUpdater;
    private UserInfoBinder userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the ViewHolder is built, because findViews looks up views
        // in it.
        setContentView(R.layout.activity_essential_checking);
        // Setup is skipped when the activity is already finishing, so no views are bound and no
        // user request is sent.
        if ( !isFinishing() ) {
            actions = new ProfileNavigator();
            // Order matters: ProfileViewUpdater binds into views in its constructor, and
            // UserInfoBinder calls viewUpdater. Both must exist before refreshUser can deliver a
            // result.
            views = new ViewHolder();
            viewUpdater = new ProfileViewUpdater();
            userInfo = new UserInfoBinder();
            // This is the default result, so back or any early exit reports cancellation.
            setResult( RESULT_CANCELED );
            refreshUser();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if ( !isFinishing() ) {
            // The screen name is split by locale, matching the different rules local users get.
            if ( ModelManager.INSTANCE.getInitModel().isKorea() ) {
                AnalyticsLogger.sendScreen("required_local");
            } else {
                AnalyticsLogger.sendScreen("required_foreign");
            }
        }

    }

    @Override
    public void onProfileAction(int code, Object value) {
        // Profile actions go only to the email or birthday fragment currently in the container.
        // With any other fragment, or none, they are dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof EmailFragment) {
            ((EmailFragment) fragment).onProfileAction(code, value);
        } else if (fragment instanceof BirthdayFragment) {
            ((BirthdayFragment) fragment).onProfileAction(code, value);
        }
    }

    @Override
    public void onBackPressed() {
        GAClientManager.INSTANCE.sendEvent(new Event("required", "click_close"));
        super.onBackPressed();
    }

    public void refreshUser() {
        loadUser(null);
    }

    /**
     * The optional callback runs once the request ends, whether it succeeded or failed, and after
     * the progress indicator is hidden.
     */
    public void loadUser(final Runnable callback) {
        showProgress();
        enqueue(ApiManager.from(this).getUserService().getUser(PushHelperLeftover.getDeviceId(), true).map(response -> response.result).toObservable(), new Callback() {
            @Override
            public void onSuccess(Object result) {
                onUserLoaded((UserInfoModel) result);
            }

            public void onUserLoaded(UserInfoModel user) {
                // This is stored in LoginManager before binding, because checkPersonalTerms reads
                // the agreement flag from there rather than from this screen.
                LoginManager.setUserInfo(false, user);
                userInfo.updateUserInfo(user);
                hideProgress();
                if ( callback != null )callback.run();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the views keep whatever was last bound, the empty state on a first
                // load.
                actions.reset();
                hideProgress();
                if ( callback != null )callback.run();
            }
        });
    }

    // Delivers the request's result to the callback on the main thread, until the screen is destroyed.
    private <T> void enqueue(Observable<T> request, final Callback<T> callback) {
        addDisposables(request.subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribe(callback::onSuccess, callback::onError));
    }

    private void hideProgress() {
        dismissProgress();
    }

    /**
     * Valid only after a load has succeeded; until then userInfo.userInfo is null.
     */
    public PersonalInfoModel getPersonalInfo() {
        return userInfo.userInfo.getPersonal();
    }



    // Local users must agree to the personal information terms before editing their profile.
    private void checkPersonalTerms(final Runnable callback)
    {
        // The callback runs at once for non-local users or users who already agreed. Otherwise it
        // runs only after the agreement is saved on the server. Cancel or a failed save closes the
        // dialog without running it.
        PersonalInfoModel personalInfo = LoginManager.getPersonalInfo();
        if ( !ModelManager.INSTANCE.getInitModel().isKorea() )
        {
            callback.run();
        } else
        if ( ( personalInfo != null && personalInfo.personalTerms ) )
        {
            callback.run();
        } else
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialog_personal_view = inflater.inflate(R.layout.dialog_personal_terms_agreement, null);
            ((TextView) dialog_personal_view.findViewById(R.id.agreement)).setMovementMethod( new ScrollingMovementMethod() );

            final VDialogBuilder alertDialogBuilder = new VDialogBuilder( this );
            alertDialogBuilder
                .setTitle( R.string.profile_agreement )
                .setCustomView( dialog_personal_view )
                .setCancelable( false )
                .setPositiveButton2( R.string.agreement_btn_str_agree, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    showProgress();
                    // The agreement is saved with the playback language and region.
                    String language = AntiSingletonCompat.getPlaybackLocale( EssentialCheckingActivity.this );
                    String country = AntiSingletonCompat.getPlaybackRegion( EssentialCheckingActivity.this );
                    enqueue( ApiManager.from( EssentialCheckingActivity.this )
                        .getContentService()
                        .putUserPersonalTerms( true, language, country ), new Callback() {
                            @Override
                            public void onSuccess(Object response) {
                                onTermsSaved( response );
                            }

                            public void onTermsSaved(Object termsResponse ) {
                                dialog.dismiss();
                                hideProgress();
                                callback.run();
                            }

                            @Override
                            public void onError(Throwable e) {
                                dialog.dismiss();
                                hideProgress();
                            }
                        } );

                    // This is sent as soon as the request is queued, before the server answers.
                    GAClientManager.INSTANCE.sendEvent(new Event("required", "pop_personal_ok"));
                }
                } )
                .setNegativeButton( R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        GAClientManager.INSTANCE.sendEvent(new Event("required", "pop_personal_cancel"));
                    }
                } )
                .setOnCancelListener( new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        dialog.dismiss();
                        GAClientManager.INSTANCE.sendEvent(new Event("required", "pop_personal_cancel"));
                    }
                } ).show();

            // Logged each time the agreement dialog is shown.
            GAClientManager.INSTANCE.sendEvent(new Event("required", "pop_personal"));

        }
    }


    /**
     * Opens the edit fragments, gated by the personal terms check, and ends the screen.
     */
    private class ProfileNavigator {
        void showEmailFragment() {
            checkPersonalTerms( new Runnable() {
                @Override
                public void run() {
                    EmailFragment fragment = EmailFragment.newInstance( userInfo.profileInfo.getEmailAddress(), userInfo.profileInfo.getEmailStatus() );

                    // The callback may run after an asynchronous save, possibly after the state
                    // was saved. A commit then throws IllegalStateException, which is only logged,
                    // so the fragment simply does not open.
                    try {
                        // The replace is added to the back stack, so back returns to the summary
                        // instead of closing the activity.
                        getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations( R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim
                                .slide_out_right )
                            .replace( views.fragmentContainer.getId(), fragment ).addToBackStack( null )
                            .commit();

                    } catch ( Exception e ) {
                        LogManager.debug( "FragmentTransactionError", "EssentialCheckingActivity.onEmailActionClicked", e );
                    }
                }
            });

        }

        void showBirthFragment() {
            checkPersonalTerms( new Runnable() {
                @Override
                public void run() {
                    BirthdayFragment fragment = BirthdayFragment.newInstance(
                        userInfo.profileInfo.getBirthday()
                    );
                    try {
                        getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations( R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim
                                .slide_out_right )
                            .replace( views.fragmentContainer.getId(), fragment ).addToBackStack( null )
                            .commit();
                    } catch ( Exception e ) {
                        LogManager.debug( "FragmentTransactionError", "EssentialCheckingActivity.onBirthActionClicked", e );
                    }
                }
            });

        }

        void finishWithResult() {
            if ( !isFinishing() ) {
                // Only LoginManager's view of completeness decides the result, not the confirm
                // button state. The isFinishing guard prevents a second setResult and finish.
                setResult( !new RequiredInformationJob( false ).isRequired() ? RESULT_OK : RESULT_CANCELED );
                finish();
            }
        }

        void reset() {
        }
    }

    /**
     * Renders the profile rows and the confirm button from the loaded user.
     */
    private class ProfileViewUpdater {
        ProfileViewUpdater() {
            bindAll();
        }

        /**
         * Starts every row in its empty state before any user is loaded. The birthday row and its
         * description are hidden for non-local users and never shown again.
         */
        void bindAll() {
            bindEmail( (EmailModel)null );
            bindBirthday( (String)null );
            if ( !ModelManager.INSTANCE.getInitModel().isKorea() )
            {
                views.birthLayout.setVisibility(View.GONE);
                views.birthDescText.setVisibility(View.GONE);
            }
        }

        void bindEmail(EmailModel email) {
            // The email icon is highlighted only for a DONE email. The caution icon shows only
            // while it is WAITING; a null email shows neither and empty text.
            boolean selected = ((email != null) && (email.status == EmailModel.Status.DONE));
            views.emailImage.setImageResource(selected ? R.drawable.profile_email_f : R.drawable.profile_email);
            views.emailText.setText( email != null ? email.address : "");
            views.emailCautionImage.setVisibility( ( email != null ) && ( email.status == EmailModel.Status.WAITING ) ? View.VISIBLE : View.GONE );
        }

        void bindBirthday(String birthday) {
            boolean selected = !TextUtils.isEmpty(birthday);
            // userInfo is still null when bindAll runs from the constructor, hence the guard. When
            // verification is required, only a verified birthday counts as set, even if a date is
            // present.
            if(userInfo != null && userInfo.profileInfo != null && userInfo.profileInfo.needsBirthdayVerification()){
                selected = userInfo.profileInfo.isBirthdayVerified();
            }
            views.birthImage.setImageResource(selected ? R.drawable.profile_birthday_f : R.drawable.profile_birthday);
            views.birthText.setText(!TextUtils.isEmpty(birthday) ? birthday : "");
            // This hides the confirm row on every birthday bind. updateUserInfo must call
            // setConfirmVisible afterwards or the row stays hidden.
            views.confirmLayout.setVisibility(View.GONE);
            // Caution shows only for an entered but not accepted birthday, i.e. present yet
            // unverified when verification is required.
            views.birthCautionImage.setVisibility(( selected || TextUtils.isEmpty(birthday) ) ? View.GONE : View.VISIBLE);

        }

        void setConfirmVisible(boolean visible) {
            views.confirmLayout.setVisibility( visible ? View.VISIBLE : View.GONE );
        }

        void setConfirmEnabled(boolean enabled) {
            views.actionText.setBackgroundColor( enabled ? Color.parseColor("#1ecfff") : Color.parseColor("#4d999999") );
            views.actionText.setEnabled( enabled );
        }
    }

    private class UserInfoBinder {
        UserInfoModel userInfo = null;
        ProfileInfo profileInfo;

        /**
         * Requires a non-null user; a null personal part is bound as no email and no birthday.
         */
        void updateUserInfo(UserInfoModel newUser) {
            userInfo = newUser;
            // profileInfo must be replaced before binding, since bindBirthday reads verification
            // state from it.
            profileInfo = new ProfileInfo(newUser);

            viewUpdater.bindEmail( newUser.getPersonal() == null ? null : newUser.getPersonal().email );
            viewUpdater.bindBirthday( newUser.getPersonal() != null ?  newUser.getPersonal().birthday : null );
            // Called after bindBirthday so it overrides the hide done there.
            viewUpdater.setConfirmVisible( true );
            if(ModelManager.INSTANCE.getInitModel().isKorea()){
                // Local users also need a verified birthday when verification is required.
                boolean emailConfirmed = true;
                if(profileInfo.needsBirthdayVerification()){
                    emailConfirmed = profileInfo.isBirthdayVerified();
                }
                viewUpdater.setConfirmEnabled(emailConfirmed && profileInfo.hasEssentialInfo() );
            }else{
                viewUpdater.setConfirmEnabled(profileInfo.hasEssentialInfo());
            }
        }
    }

    /**
     * Caches the layout's views and wires their clicks; built once in onCreate after
     * setContentView.
     */
    private class ViewHolder {
        TextView titleText;
        TextView descText;
        LinearLayout emailLayout;
        ImageView emailImage;
        TextView emailText;
        TextView emailDescText;
        LinearLayout birthLayout;
        ImageView birthImage;
        TextView birthText;
        TextView birthDescText;
        FrameLayout fragmentContainer;
        TextView actionText;
        LinearLayout confirmLayout;
        ImageView emailCautionImage;
        ImageView birthCautionImage;

        ViewHolder() {
            findViews();
            setClickListeners();
        }

        void findViews() {
            titleText = findView( R.id.title_text_view, TextView.class );
            descText = findView( R.id.desc_text_view, TextView.class );
            emailLayout = findView( R.id.email_layout, LinearLayout.class );
            emailImage = findView( R.id.email_image_view, ImageView.class );
            emailText = findView( R.id.email_text_view, TextView.class );
            emailDescText = findView( R.id.email_desc_text_view, TextView.class );
            birthLayout = findView( R.id.birth_layout, LinearLayout.class );
            birthImage = findView( R.id.birth_image_view, ImageView.class );
            birthText = findView( R.id.birth_text_view, TextView.class );
            birthDescText = findView( R.id.birth_desc_text_view, TextView.class );
            fragmentContainer = findView( R.id.fragment, FrameLayout.class );
            actionText = findView( R.id.action_text_view, TextView.class );
            confirmLayout = findView( R.id.confirm_layout, LinearLayout.class );
            emailCautionImage = findView( R.id.email_caution_image_view, ImageView.class );
            birthCautionImage = findView( R.id.birth_caution_image_view, ImageView.class );
        }

        void setClickListeners() {
            emailLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.showEmailFragment();
                    GAClientManager.INSTANCE.sendEvent(new Event("required", "click_email"));
                }
            } );
            birthLayout.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.showBirthFragment();
                    GAClientManager.INSTANCE.sendEvent(new Event("required", "click_birth"));
                }
            } );
            actionText.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actions.finishWithResult();
                    GAClientManager.INSTANCE.sendEvent(new Event("required", "click_continue"));
                }
            } );
        }

        <T extends View> T findView( int viewId, Class<T> viewClass ) {
            // Unchecked cast: a view of another type fails with ClassCastException at the
            // assigning field.
            return (T) findViewById( viewId );
        }
    }
}
