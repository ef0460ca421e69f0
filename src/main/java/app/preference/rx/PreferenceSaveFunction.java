package app.preference.rx;

import com.naver.vapp.shared.util.PreferenceManager;

import io.reactivex.functions.Function;

/**
 * Applies the incoming string to the held preference, then emits that same preference object
 * downstream.
 */
public final class PreferenceSaveFunction implements Function<String, PreferenceManager.Preference> {

    public final PreferenceManager.Preference preference;

    public PreferenceSaveFunction(PreferenceManager.Preference preference) {
        this.preference = preference;
    }

    @Override
    public PreferenceManager.Preference apply(String value) {
        preference.checkedSelf(value);
        return preference;
    }
}
