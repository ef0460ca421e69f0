package tv.vlive.ui.home.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentAccountBinding;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.EmptySetAccountModel;
import tv.vlive.ui.presenter.EditEmailProfilePresenter;

/**
 * Screen for editing the email address. When the parent implements OnEmailResultListener, back
 * navigation pops the parent's child back stack instead of leaving the screen.
 */
public class EditEmailProfileFragment extends HomeFragment {

    private FragmentAccountBinding binding;
    private PersonalInfoModel personalInfo;
    private OnEmailResultListener emailListener;
    private PresenterAdapter adapter;
    private EmailModel email;

    public void onBackClick(View view) {
        // The keyboard is hidden before navigating, using the clicked view's window token, so it
        // does not stay open over the previous screen.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if(emailListener != null){
            getParentFragment().getChildFragmentManager().popBackStack();
        }else{
            Screen.onBackPressed(getActivity());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getParentFragment() instanceof OnEmailResultListener) {
            emailListener = (OnEmailResultListener) getParentFragment();
        }
        // If no personal info is loaded, email stays null and the presenter receives null.
        personalInfo = LoginManager.getPersonalInfo();
        if(personalInfo != null){
            if(personalInfo.email != null) {
                email = personalInfo.email;
            }else {
                email = null;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        adapter = new PresenterAdapter();
        // The title row is bound from a plain String item, so the String added below is rendered
        // with editprofile_email_title.
        adapter.addPresenter(new BindingPresenter(String.class, R.layout.editprofile_email_title ,this));
        adapter.addPresenter(new EditEmailProfilePresenter(email, emailListener));
        adapter.addObject(getString(R.string.email));
        adapter.addObject(new EmptySetAccountModel());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }
}
