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
import com.navercorp.vlive.uisupport.utils.RxBus;

import tv.vlive.ui.agreement.RequiredInformationFragment;
import tv.vlive.ui.agreement.RequiredInformationType;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.presenter.EditNickNameProfilePresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;

/**
 * Screen for editing the nickname. It reuses the name result callback; EditProfileModel(0) selects
 * the nickname variant.
 */
public class EditNickNameProfileFragment extends HomeFragment implements OnNameResultListener {
    private PresenterAdapter adapter;
    private FragmentBackTitleAccountBinding binding;
    private String nickname;
    private OnResultListener resultListener;
    private InputMethodManager inputMethodManager;
    private EditText editText;
    private boolean fromFanshipRequired;

    @Override
    public void onNameResult(int result, Object resultData) {
        // Only RESULT_OK and RESULT_CANCELED are handled. Any other code leaves the screen open
        // with no callback.
        switch(result){
            case Activity.RESULT_OK:
                if(resultListener == null){
                    try {
                        RxBus.get(getContext()).send(new RequiredInformationFragment.RequiredInfoChangedEvent(RequiredInformationType.NICKNAME, resultData));
                        Screen.onBackPressed(getActivity());
                    }catch (Exception e){
                        Screen.onBackPressed(getActivity());
                    }
                }else {
                    // In embedded mode success is reported to the parent through onCancel, not
                    // onSuccess.
                    resultListener.onCancel(result, resultData);
                }
                break;
            case Activity.RESULT_CANCELED:
                if(resultListener != null){
                    resultListener.onFinished();
                }else {
                    Screen.onBackPressed(getActivity());
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getParentFragment() instanceof OnResultListener) {
            resultListener = (OnResultListener) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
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
        // The fanship-required flow starts from the nickname with an empty default; otherwise it
        // starts from the display id. Both may be null, which is normalised to "" below so the
        // presenter never gets null.
        if(!fromFanshipRequired) {
            nickname = LoginManager.getDisplayId();
        }else {
            nickname = LoginManager.getNicknameOrDefault("");
        }
        if(nickname == null){ nickname = ""; }
        binding.titleLayout.titleTextView.setText(getString(R.string.edit_nickname));
        binding.titleLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        // Presenters are registered before items are added, and the adapter is attached first.
        // Items added afterwards still appear because they go through the same adapter.
        adapter.addPresenter(new EditNickNameProfilePresenter(nickname,getActivity(),this, fromFanshipRequired));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.addObject(new EmptySpace(48f));
        adapter.addObject(new EditProfileModel(0));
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
