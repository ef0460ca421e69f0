package tv.vlive.ui.home.account;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.Gender;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.UserInfoModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds editable profile fields; personalInfo is a private copy made in setPersonalInfo, so edits
 * here never reach the caller's model until it is read back with getPersonalInfo.
 */
public final class ProfileArguments {

    private String nickname;
    private String profileImg;
    private PersonalInfoModel personalInfo;

    /**
     * Shared static formatter pinned to GMT; SimpleDateFormat is not thread-safe, so it must not
     * be used from several threads at once.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Expects "yyyy-MM-dd"; a null or malformed string throws from parseCalendar rather than
     * returning a default.
     */
    public static String formatDisplayDate(String date) {
        return DateUtils.formatDateTime(VApplication.getContext(), parseCalendar(date).getTimeInMillis(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR |
                        DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Parses "2001-3-9" as March 9, 2001 in the default time zone; Calendar months are zero-based,
     * hence the minus one. Hour, minute and second keep the current time of day, so two calls give
     * different millis.
     */
    public static Calendar parseCalendar(String date) {
        String[] fields = date.split("-");
        int year = Integer.valueOf(fields[0]);
        int month = Integer.valueOf(fields[1]) - 1;
        int day = Integer.valueOf(fields[2]);
        Calendar calendar = new GregorianCalendar();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * Returns 0 for empty or unparsable input, so 0 doubles as "no date"; the result is local
     * midnight of that day.
     */
    public static long parseDateToMillis(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            sdf.setTimeZone(TimeZone.getDefault());
            Date date = sdf.parse(dateString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Unlike parseDateToMillis this keeps the current time of day and throws on bad input.
     */
    public static long toCalendarMillis(String date) {
        Calendar calendar = parseCalendar(date);
        return calendar.getTimeInMillis();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email)
                && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Null resets everything, leaving personalInfo non-null so the getters below can dereference
     * it.
     */
    public ProfileArguments setUserInfo(@Nullable UserInfoModel userInfo) {
        if (userInfo == null) {
            nickname = null;
            profileImg = null;
            personalInfo = new PersonalInfoModel();
        } else {
            nickname = userInfo.getNickname();
            profileImg = userInfo.getProfileImg();
            setPersonalInfo(userInfo.getPersonal());
        }
        return this;
    }

    public String getAddress() {
        return getAddress((String) null);
    }

    public String getAddress(String defValue) {
        return personalInfo.address != null ? personalInfo.address : defValue;
    }

    public String getBirthday() {
        return getBirthday((String) null);
    }

    public long getBirthdayMillis() {
        return getBirthdayMillis(0);
    }

    /**
     * A birthday that fails to parse, or that lands exactly on the epoch, also yields defValue.
     */
    public long getBirthdayMillis(long defValue) {
        String dateMillis = getBirthday();
        if (dateMillis == null) {
            return defValue;
        }
        long millis = parseDateToMillis(dateMillis);
        if (millis == 0) {
            return defValue;
        }
        return millis;
    }

    public String getBirthday(String defValue) {
        return personalInfo.birthday != null ? personalInfo.birthday : defValue;
    }

    public EmailModel getEmail() {
        return personalInfo.email;
    }

    public String getEmailAddress() {
        return getEmailAddress(null);
    }

    /**
     * Throws if personalInfo.email is null; nothing here creates an EmailModel.
     */
    public String getEmailAddress(String defValue) {
        return personalInfo.email.address != null ?
                personalInfo.email.address : defValue;
    }

    public EmailModel.Status getEmailStatus() {
        return getEmailStatus((EmailModel.Status) null);
    }

    public Gender getGender() {
        return getGender((Gender) null);
    }

    public Gender getGender(Gender defValue) {
        return personalInfo.gender != null ?
                personalInfo.gender : defValue;
    }

    public EmailModel.Status getEmailStatus(EmailModel.Status defValue) {
        return personalInfo.email.status != null ?
                personalInfo.email.status : defValue;
    }

    public String getName() {
        return getName(null);
    }

    public String getName(String defValue) {
        return personalInfo.name != null ?
                personalInfo.name : defValue;
    }

    public String getNickname() {
        return getNickname(null);
    }

    public String getNickname(String defValue) {
        return nickname != null ? nickname : defValue;
    }

    public PersonalInfoModel getPersonalInfo() {
        return personalInfo;
    }

    public String getPhone() {
        return getPhone(null);
    }

    public String getPhone(String defValue) {
        return personalInfo.phone != null ?
                personalInfo.phone : defValue;
    }

    public String getProfileImg() {
        return getProfileImg(null);
    }

    public String getProfileImg(String defValue) {
        return profileImg != null ? profileImg : defValue;
    }

    /**
     * Verified only when an address exists and its status is DONE.
     */
    public boolean isEmailVerified() {
        return getEmailAddress() != null &&
                getEmailStatus() == EmailModel.Status.DONE;
    }

    public boolean isPersonalTerms() {
        return personalInfo.personalTerms;
    }

    /**
     * Builds "2001-3-9" without zero padding, in the default time zone; 0 means unset and gives
     * null.
     */
    public static String millisToDateString(long millis) {
        if (millis == 0L) {
            return null;
        }

        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(year) +
                "-" +
                String.valueOf(month + 1) +
                "-" +
                String.valueOf(day);
    }

    public ProfileArguments setAddress(String address) {
        personalInfo.address = address;
        return this;
    }

    public ProfileArguments setBirthday(String birthday) {
        this.personalInfo.birthday = birthday;
        return this;
    }

    /**
     * Stores "yyyy-M-d" from millisToDateString, so parseCalendar and parseDateToMillis can read
     * it back.
     */
    public ProfileArguments setBirthday(long birthdayMillis) {
        return setBirthday(millisToDateString(birthdayMillis));
    }

    public ProfileArguments setEmailAddress(String address) {
        personalInfo.email.address = address;
        return this;
    }

    public ProfileArguments setEmailStatus(EmailModel.Status status) {
        personalInfo.email.status = status;
        return this;
    }

    public ProfileArguments setGender(Gender gender) {
        personalInfo.gender = gender;
        return this;
    }

    public ProfileArguments setName(String name) {
        this.personalInfo.name = name;
        return this;
    }

    public ProfileArguments setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * Copies the given model so later edits stay inside this object; null becomes an empty model.
     */
    public ProfileArguments setPersonalInfo(@Nullable PersonalInfoModel personalInfo) {
        if (personalInfo == null) {
            this.personalInfo = new PersonalInfoModel();
        } else {
            this.personalInfo = new PersonalInfoModel(personalInfo);
        }
        return this;
    }

    public ProfileArguments setPersonalTerms(boolean personalTerms) {
        this.personalInfo.personalTerms = personalTerms;
        return this;
    }

    public ProfileArguments setPhone(String phone) {
        this.personalInfo.phone = phone;
        return this;
    }

    public ProfileArguments setProfileImg(String profileImg) {
        this.profileImg = profileImg;
        return this;
    }
}
