package tv.vlive.ui.home.account;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.navercorp.vlive.uisupport.utils.RxBus;

import tv.vlive.ui.agreement.RequiredInformationFragment;
import tv.vlive.ui.agreement.RequiredInformationType;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.EmptySetAccountModel;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EditBirthdateProfilePresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Screen for editing the birthdate. When a parent fragment implements OnResultListener, results go
 * to that parent; otherwise the screen publishes the change on RxBus and navigates back itself.
 */
public class EditBirthdateProfileFragment extends HomeFragment implements OnBirthdateResultListener {

    private PresenterAdapter adapter;
    private FragmentBackTitleAccountBinding binding;
    private PersonalInfoModel personalInfo;
    private long birthdateMillis;
    private OnResultListener resultListener;
    private boolean fromFanshipRequired;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is only adopted when it implements OnResultListener, so resultListener stays
        // null for standalone use and every later branch depends on that null check.
        if(getParentFragment() instanceof OnResultListener) {
            resultListener = (OnResultListener) getParentFragment();
        }
        if(LoginManager.getPersonalInfo() != null){
            personalInfo = LoginManager.getPersonalInfo();
            // An empty or missing birthday gives 0, and 0 is also used when no personal info is
            // loaded, so the presenter gets 0 as "no date set".
            birthdateMillis = !TextUtils.isEmpty(personalInfo.birthday) ?
                    ProfileArguments.toCalendarMillis(
                            personalInfo.birthday) : 0;
        }else{
            birthdateMillis = 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater,container,false);
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null){
            fromFanshipRequired = bundle.getBoolean("job.from_fanship_required");
        }
        binding.titleLayout.titleTextView.setText(getString(R.string.edit_birth));
        binding.titleLayout.backButton.setOnClickListener(this::onBackClick);
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        // The presenter is built after the arguments are read, so it receives the current
        // fromFanshipRequired flag.
        adapter.addPresenter(new EditBirthdateProfilePresenter(birthdateMillis,getActivity(),this, fromFanshipRequired));
        adapter.addObject(new EmptySpace(48f));
        adapter.addObject(new EmptySetAccountModel());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBirthdateResult(int code, Object resultObject) {
        // With a parent listener, RESULT_OK is passed to onError and any other code ends the flow
        // with onFinished. The mapping is inverted compared with the standalone branch, so change
        // both together.
        if(resultListener != null){
            if(code == Activity.RESULT_OK) {
                resultListener.onError(code, resultObject);
            }else{
                resultListener.onFinished();
            }
        }else{
            // Standalone mode broadcasts the new birthday only on RESULT_OK. Both outcomes pop the
            // screen afterwards.
            if(code == Activity.RESULT_OK) {
                RxBus.get(getContext()).send(new RequiredInformationFragment.RequiredInfoChangedEvent(RequiredInformationType.BIRTHDAY, resultObject));
                Screen.onBackPressed(getActivity());
                return;
            }
            Screen.onBackPressed(getActivity());
        }
    }

    public void onBackClick(View view){
        if(resultListener != null){
            resultListener.onFinished();
        }else {
            Screen.onBackPressed(getActivity());
        }
    }
}
