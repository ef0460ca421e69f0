package tv.vlive.ui.home.account;

import android.app.Activity;
import android.os.Bundle;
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
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.navercorp.vlive.uisupport.utils.RxBus;

import tv.vlive.ui.agreement.RequiredInformationFragment;
import tv.vlive.ui.agreement.RequiredInformationType;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.EmptySetAccountModel;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EditGenderProfilePresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Screen for editing gender. In embedded mode the starting value comes from the parent's result
 * data; in standalone mode it comes from LoginManager.
 */
public class EditGenderProfileFragment extends HomeFragment implements OnGenderResultListener {

    private FragmentBackTitleAccountBinding binding;
    private PresenterAdapter adapter;
    private PersonalInfoModel personalInfo;
    private Gender gender;
    private OnResultListener resultListener;
    private boolean fromFanshipRequired;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getParentFragment() instanceof OnResultListener) {
            resultListener = (OnResultListener) getParentFragment();
            // With no result data from the parent, onCreate returns early and gender stays null.
            // resultListener is already set, so the embedded-mode branches still apply.
            if(resultListener.getResultData() == null) return;
            // The parent's result data is assumed to be a PersonalInfoModel. Any other type throws
            // ClassCastException here.
            personalInfo = (PersonalInfoModel) resultListener.getResultData();
            if(personalInfo.gender != null) {
                gender = personalInfo.gender;
            }else {
                gender = null;
            }
        }else {
            personalInfo = LoginManager.getPersonalInfo();
            if (personalInfo != null) {
                if (personalInfo.gender != null) {
                    gender = personalInfo.gender;
                } else {
                    gender = null;
                }
            }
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
        binding.titleLayout.titleTextView.setText(getString(R.string.edit_gender));
        binding.titleLayout.backButton.setOnClickListener(this::onBackClick);
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new EditGenderProfilePresenter(gender,getActivity(),this, fromFanshipRequired));
        adapter.addObject(new EmptySpace(48f));
        adapter.addObject(new EmptySetAccountModel());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public void onBackClick(View view){
        if(resultListener != null){
            // In embedded mode, back pops the enclosing fragment manager's stack rather than
            // notifying the parent.
            getFragmentManager().popBackStack();
        }else {
            Screen.onBackPressed(getActivity());
        }
    }

    @Override
    public void onGenderResult(int code, Object resultObject) {
        // Standalone mode broadcasts regardless of the result code. An exception thrown while
        // sending is swallowed, and the screen is always popped.
        if(resultListener == null){
            try {
                RxBus.get(getContext()).send(new RequiredInformationFragment.RequiredInfoChangedEvent(RequiredInformationType.GENDER, resultObject));
                Screen.onBackPressed(getActivity());
            }catch (Exception e) {
                Screen.onBackPressed(getActivity());
            }
        }else {
            if(code == Activity.RESULT_OK) {
                // onFinished is called before onSuccess2, so the parent closes this screen before
                // it receives the new value.
                resultListener.onFinished();
                resultListener.onSuccess2(code, resultObject);
            }else {
                resultListener.onFinished();
            }
        }
    }
}
