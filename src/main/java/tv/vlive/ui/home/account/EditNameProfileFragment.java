package tv.vlive.ui.home.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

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
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EditNameProfilePresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Screen for editing the real name. It shares OnNameResultListener with the nickname screen;
 * EditProfileModel(1) marks this row as the name variant.
 */
public class EditNameProfileFragment extends HomeFragment implements OnNameResultListener{
    private PresenterAdapter adapter;
    private FragmentBackTitleAccountBinding binding;
    private PersonalInfoModel personalInfo;
    private String name;
    private OnResultListener resultListener;
    private InputMethodManager inputMethodManager;
    private EditText editText;
    private LinearLayoutManager layoutManager;
    private boolean fromFanshipRequired;

    /**
     * This can set a listener from outside, but onCreate overwrites it whenever the parent
     * implements OnResultListener.
     */
    public void setResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getParentFragment() instanceof OnResultListener) {
            resultListener = (OnResultListener) getParentFragment();
            // With no parent result data, name stays null and the presenter starts empty.
            if(resultListener.getResultData() == null) return;
            personalInfo = (PersonalInfoModel) resultListener.getResultData();
            if(personalInfo.name != null) {
                name = personalInfo.name;
            }else {
                name = null;
            }
        }else {
            personalInfo = LoginManager.getPersonalInfo();
            if (personalInfo != null) {
                if (personalInfo.name != null) {
                    name = personalInfo.name;
                } else {
                    name = null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater,container,false);
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.account_background));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null){
            // The flag defaults to false when the argument key is absent.
            fromFanshipRequired = bundle.getBoolean("job.from_fanship_required", false);
        }
        binding.titleLayout.titleTextView.setText(getString(R.string.edit_name));
        binding.titleLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new EditNameProfilePresenter(name, getActivity(), this, fromFanshipRequired));
        adapter.addObject(new EmptySpace(48f));
        adapter.addObject(new EditProfileModel(1));
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onNameResult(int result, Object resultData) {
        if(resultListener != null){
            // In embedded mode success is checked against the literal 1, while standalone mode
            // checks Activity.RESULT_OK. Any other value is reported through onFailure.
            if(result == 1){
                resultListener.onFinished();
            }else{
                resultListener.onFailure(result, resultData);
            }
        }else {
            if(result == Activity.RESULT_OK) {
                // A failure to broadcast is swallowed so that the screen still closes.
                try {
                    RxBus.get(getContext()).send(new RequiredInformationFragment.RequiredInfoChangedEvent(RequiredInformationType.NAME, resultData));
                    Screen.onBackPressed(getActivity());
                }catch (Exception e){
                    Screen.onBackPressed(getActivity());
                }
            }else{
                Screen.onBackPressed(getActivity());
            }
        }
    }

    @Override
    public void onNameFieldReady(final EditText editText) {
        this.editText = editText;
        binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void onKeyboardHidden(InputMethodManager manager) {
        inputMethodManager = manager;
    }

    public void onBackClick(View view){
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if(resultListener != null){
            resultListener.onFinished();
        }else {
            Screen.onBackPressed(getActivity());
        }
    }
}
