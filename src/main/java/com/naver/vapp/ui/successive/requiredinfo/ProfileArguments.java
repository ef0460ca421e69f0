package com.naver.vapp.ui.successive.requiredinfo;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.EmailModel;
import com.naver.vapp.model.Gender;
import com.naver.vapp.model.PersonalInfoModel;
import com.naver.vapp.model.UserInfoModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Mutable holder for profile fields, with chained setters. Most fields live in a private
 * PersonalInfoModel, and the getters fall back to a caller default when a field is null.
 */
public final class ProfileArguments {
    private String nickname;
    private String profileImage;
    /**
     * Must be set through setPersonalInfo or setUserInfo before any personal getter or setter is
     * used. Until then it is null and those calls throw.
     */
    private PersonalInfoModel personalInfo;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Null and "" both return false before the pattern is tried.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public String getAddress(String defaultValue) {
        return this.personalInfo.address != null ? this.personalInfo.address : defaultValue;
    }

    public boolean isPersonalTerms() {
        return this.personalInfo.personalTerms;
    }

    public boolean hasVerifiedEmail() {
        // Verified means an address is present and the status is exactly DONE. A null status
        // counts as unverified.
        return getEmailAddress() != null && getEmailStatus() == EmailModel.Status.DONE;
    }

    /**
     * Keeps its own copy, so later edits here do not change the caller's model, and null becomes
     * an empty model.
     */
    public ProfileArguments setPersonalInfo(@Nullable PersonalInfoModel personalInfoModel) {
        if (personalInfoModel == null) {
            this.personalInfo = new PersonalInfoModel();
        } else {
            this.personalInfo = new PersonalInfoModel(personalInfoModel);
        }
        return this;
    }

    /**
     * Null clears nickname and image and resets personal info to an empty model.
     */
    public ProfileArguments setUserInfo(@Nullable UserInfoModel userInfoModel) {
        if (userInfoModel == null) {
            this.nickname = null;
            this.profileImage = null;
            this.personalInfo = new PersonalInfoModel();
        } else {
            this.nickname = userInfoModel.getNickname();
            this.profileImage = userInfoModel.getProfileImg();
            setPersonalInfo(userInfoModel.getPersonal());
        }
        return this;
    }

    public PersonalInfoModel getPersonalInfo() {
        return this.personalInfo;
    }

    public ProfileArguments setAddress(String address) {
        this.personalInfo.address = address;
        return this;
    }

    public ProfileArguments setPersonalTerms(boolean agreed) {
        this.personalInfo.personalTerms = agreed;
        return this;
    }

    public ProfileArguments setBirthdayMillis(long timeMillis) {
        return setBirthday(birthdayMillisToString(timeMillis));
    }

    public ProfileArguments setBirthday(String birthday) {
        this.personalInfo.birthday = birthday;
        return this;
    }

    public ProfileArguments setEmailAddress(String emailAddress) {
        // Assumes personalInfo.email is non-null, and the same holds for every email accessor
        // below.
        this.personalInfo.email.address = emailAddress;
        return this;
    }

    public ProfileArguments setEmailStatus(EmailModel.Status status) {
        this.personalInfo.email.status = status;
        return this;
    }

    public ProfileArguments setGender(Gender gender) {
        this.personalInfo.gender = gender;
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

    public ProfileArguments setPhone(String phone) {
        this.personalInfo.phone = phone;
        return this;
    }

    public ProfileArguments setProfileImage(String profileImage) {
        this.profileImage = profileImage;
        return this;
    }

    public String getProfileImage(String defaultValue) {
        return this.profileImage != null ? this.profileImage : defaultValue;
    }

    public String getAddress() {
        return getAddress((String) null);
    }

    public String getBirthday() {
        return getBirthday((String) null);
    }

    public long getBirthdayMillis() {
        // 0 doubles as "no birthday", which matches what parseBirthdayMillis returns on failure.
        return getBirthdayMillis(0);
    }

    public long getBirthdayMillis(long defaultValue) {
        String birthday = getBirthday();
        if (birthday == null) {
            return defaultValue;
        }
        long parseBirthdayMillis = parseBirthdayMillis(birthday);
        // A parse failure yields 0, so both a bad string and a date exactly at epoch 0 fall back
        // to the default.
        if (parseBirthdayMillis == 0) {
            return defaultValue;
        }
        return parseBirthdayMillis;
    }

    public String getBirthday(String defaultValue) {
        return this.personalInfo.birthday != null ? this.personalInfo.birthday : defaultValue;
    }

    public EmailModel getEmail() {
        return this.personalInfo.email;
    }

    public String getEmailAddress() {
        return getEmailAddress((String) null);
    }

    public String getEmailAddress(String defaultValue) {
        return this.personalInfo.email.address != null ? this.personalInfo.email.address : defaultValue;
    }

    public EmailModel.Status getEmailStatus() {
        return getEmailStatus((EmailModel.Status) null);
    }

    public EmailModel.Status getEmailStatus(EmailModel.Status defaultValue) {
        return this.personalInfo.email.status != null ? this.personalInfo.email.status : defaultValue;
    }

    public Gender getGender() {
        return getGender((Gender) null);
    }

    public Gender getGender(Gender defaultValue) {
        return this.personalInfo.gender != null ? this.personalInfo.gender : defaultValue;
    }

    public String getName() {
        return getName((String) null);
    }

    public String getName(String defaultValue) {
        return this.personalInfo.name != null ? this.personalInfo.name : defaultValue;
    }

    public String getNickname() {
        return getNickname((String) null);
    }

    public String getNickname(String defaultValue) {
        return this.nickname != null ? this.nickname : defaultValue;
    }

    public String getPhone() {
        return getPhone((String) null);
    }

    public String getPhone(String defaultValue) {
        return this.personalInfo.phone != null ? this.personalInfo.phone : defaultValue;
    }

    public String getProfileImage() {
        return getProfileImage((String) null);
    }

    /**
     * Expects "year-month-day" with at least three dash parts. Fewer parts throw
     * ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException. The month is
     * shifted to 0-based, so "1990-03-07" sets March 7. Time of day stays at the current time.
     */
    public static Calendar toCalendar(String birthday) {
        String[] parts = birthday.split("-");
        String year = parts[0];
        String month = parts[1];
        String day = parts[2];
        GregorianCalendar calendar = new GregorianCalendar();
        // Calendar months start at 0, hence the -1.
        calendar.set(Integer.valueOf(year).intValue(), Integer.valueOf(month).intValue() - 1, Integer.valueOf(day).intValue());
        return calendar;
    }

    public static String formatBirthday(String birthday) {
        return DateUtils.formatDateTime(VApplication.getContext(), toCalendar(birthday).getTimeInMillis(), 65556);
    }

    public static long toBirthdayMillis(String birthday) {
        return toCalendar(birthday).getTimeInMillis();
    }

    /**
     * 0 means no birthday and gives null. The output is not zero-padded, so March 7, 1990 becomes
     * "1990-3-7".
     */
    public static String birthdayMillisToString(long birthdayMillis) {
        if (birthdayMillis == 0) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(birthdayMillis);
        // The indices 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, and the month comes
        // back 0-based.
        int year = calendar.get(1);
        int monthIndex = calendar.get(2);
        int day = calendar.get(5);
        return String.valueOf(year) + "-" + String.valueOf(monthIndex + 1) + "-" + String.valueOf(day);
    }

    /**
     * Returns 0 for an empty or unparseable string instead of throwing. The date is read at local
     * midnight in the device's default time zone.
     */
    public static long parseBirthdayMillis(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        try {
            // A new formatter is built on each call rather than the shared static one, so this
            // parse uses the default zone, not GMT.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            Date parse = simpleDateFormat.parse(birthday);
            Calendar instance = Calendar.getInstance();
            instance.setTime(parse);
            return instance.getTimeInMillis();
        } catch (Exception e) {
            return 0;
        }
    }
}
