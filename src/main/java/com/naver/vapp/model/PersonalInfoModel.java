package com.naver.vapp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class PersonalInfoModel implements Parcelable {
    /**
     * Shared formatter; SimpleDateFormat is not thread-safe, so parsing from several threads at
     * once can give wrong dates.
     */
    private static SimpleDateFormat sBirthdayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        // Birthdays are read as midnight in GMT+9, not in the device's zone.
        sBirthdayFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
    }

    public String name;
    public String birthday;
    public Gender gender;
    public String address;
    public EmailModel email;
    public String phone;
    public boolean personalTerms;
    public boolean accountPrivacyAgree;
    public Password passwordStatus;
    public boolean agePrivacyPolicyFree;
    public boolean purchasePrivacyAgree;
    public AuthenticationForPurchase authenticatedType;
    public String authKey;
    public boolean authenticated;
    public boolean purchasePrivacyAgreeFanship;
    public RequiredAuthType requiredAuthType;

    /**
     * Whole days between now and time in either direction, e.g. 36 hours ago gives 1.
     */
    private int getDayUptoToday(long time) {
        return (int) (Math.abs(System.currentTimeMillis() - time) / (1000 * 60 * 60 * 24));
    }

    /**
     * Starts with an empty email so the getters and toString need not check for null.
     */
    public PersonalInfoModel() {
        this.email = new EmailModel();
    }

    /**
     * Returns 0 both for a missing birthday and for one that fails to parse.
     */
    public long getBirthdayTime() {
        if (TextUtils.isEmpty(this.birthday)) {
            return 0;
        }

        try {
            Date date = sBirthdayFormat.parse(this.birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (Exception ignored) { }
        return 0;
    }

    /**
     * Returns 0 for a missing birthday but 1900 for one that fails to parse. The year comes from
     * the device's calendar, so it can differ from the GMT+9 date near midnight.
     */
    public int getBirthdayYear() {
        if (TextUtils.isEmpty(this.birthday)) {
            return 0;
        }
        try {
            Date date = sBirthdayFormat.parse(this.birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.YEAR);
        } catch (Exception ignored) {
        }
        return 1900;
    }

    public String getEmail() {
        if (isEmailEmpty()) {
            return null;
        }
        return this.email.address;
    }

    public boolean isEmailEmpty() {
        return this.email == null || TextUtils.isEmpty(this.email.address);
    }

    public boolean isEmailVerified() {
        return !TextUtils.isEmpty(getEmail()) && this.email.status == EmailModel.Status.DONE;
    }

    public boolean isProcessingEmailVerify() {
        // True while a nonempty address has any status other than DONE. A null status counts as
        // neither pending nor verified.
        return !TextUtils.isEmpty(getEmail()) && this.email.status != null && this.email.status != EmailModel.Status.DONE;
    }

    public boolean isSelfAuthComplete() {
        return requiredAuthType != null && requiredAuthType == RequiredAuthType.DONE;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("{name: ").append(name);
        result.append(", birthday: ").append(birthday);
        result.append(", gender: ").append(gender);
        result.append(", address: ").append(address);
        // Appends "null" if email has been set to null.
        result.append(", email: ").append(email);
        result.append(", phone: ").append(phone);
        result.append(", personalTerms: ").append(personalTerms);
        result.append(", accountPrivacyAgree: ").append(accountPrivacyAgree);
        result.append(", passwordStatus: ").append(passwordStatus);
        result.append(", agePrivacyPolicyFree : ").append(agePrivacyPolicyFree);
        result.append(", purchasePrivacyAgree : ").append(purchasePrivacyAgree);
        result.append(", authkey : ").append(authKey);
        result.append(", authenticated : ").append(authenticated);
        result.append(", purchasePrivacyAgreeFanship : ").append(purchasePrivacyAgreeFanship);
        result.append("}");

        return result.toString();
    }

    public static final Creator<PersonalInfoModel> CREATOR = new Creator<PersonalInfoModel>() {
        @Override
        public PersonalInfoModel createFromParcel(Parcel source) {
            return new PersonalInfoModel(source);
        }

        @Override
        public PersonalInfoModel[] newArray(int size) {
            return new PersonalInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * gender, passwordStatus and authenticatedType must be non-null or this throws. email is never
     * written. Order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(birthday);
        dest.writeString(gender.name());
        dest.writeString(address);
        dest.writeString(phone);
        // Booleans are written as ints, but the constructor reads them with readByte. The two
        // sides must be kept in step when changing either.
        dest.writeInt(personalTerms ? 1 : 0);
        dest.writeInt(accountPrivacyAgree ? 1 : 0);
        dest.writeString(passwordStatus.name());
        dest.writeInt(agePrivacyPolicyFree ? 1 : 0);
        dest.writeInt(purchasePrivacyAgree ? 1 : 0);
        dest.writeString(authenticatedType.name());
        dest.writeString(authKey);
        dest.writeInt(authenticated ? 1 : 0);
        dest.writeInt(purchasePrivacyAgreeFanship ? 1 : 0);
        // A null requiredAuthType is written as null and read back as null.
        dest.writeString(requiredAuthType != null ? requiredAuthType.name() : null);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. email is left null here.
     */
    public PersonalInfoModel(Parcel in) {
        name = in.readString();
        birthday = in.readString();
        gender = Gender.valueOf(in.readString());
        address = in.readString();
        phone = in.readString();
        personalTerms = in.readByte() != 0;
        accountPrivacyAgree = in.readByte() != 0;
        passwordStatus = Password.valueOf(in.readString());
        agePrivacyPolicyFree = in.readByte() != 0;
        purchasePrivacyAgree = in.readByte() != 0;
        authenticatedType = AuthenticationForPurchase.valueOf(in.readString());
        authKey = in.readString();
        authenticated = in.readByte() != 0;
        purchasePrivacyAgreeFanship = in.readByte() != 0;
        String requiredAuthTypeName = in.readString();
        requiredAuthType = requiredAuthTypeName != null ? RequiredAuthType.valueOf(requiredAuthTypeName) : null;
    }

    /**
     * Copy constructor: email is duplicated, and a null source gives an empty model with an empty
     * email.
     */
    public PersonalInfoModel(PersonalInfoModel personalInfoModel) {
        if (personalInfoModel != null) {
            this.name = personalInfoModel.name;
            this.birthday = personalInfoModel.birthday;
            this.gender = personalInfoModel.gender;
            this.address = personalInfoModel.address;
            this.email = new EmailModel(personalInfoModel.email);
            this.phone = personalInfoModel.phone;
            this.personalTerms = personalInfoModel.personalTerms;
            this.accountPrivacyAgree = personalInfoModel.accountPrivacyAgree;
            this.passwordStatus = personalInfoModel.passwordStatus;
            this.agePrivacyPolicyFree = personalInfoModel.agePrivacyPolicyFree;
            this.purchasePrivacyAgree = personalInfoModel.purchasePrivacyAgree;
            this.authenticatedType = personalInfoModel.authenticatedType;
            this.authKey = personalInfoModel.authKey;
            this.authenticated = personalInfoModel.authenticated;
            this.purchasePrivacyAgreeFanship = personalInfoModel.purchasePrivacyAgreeFanship;
            this.requiredAuthType = personalInfoModel.requiredAuthType;
        } else {
            this.email = new EmailModel();
        }
    }
}
