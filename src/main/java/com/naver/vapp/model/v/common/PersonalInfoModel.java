package com.naver.vapp.model.v.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tv.vlive.model.AuthenticationForPurchase;
import tv.vlive.model.RequiredAuthType;
import tv.vlive.ui.home.account.Password;

/**
 * Response model for the account's personal information; it is filled from a JSON object and can
 * also be copied or sent through a Parcel.
 */
@Keep
public class PersonalInfoModel extends VResponseModel implements Parcelable {

    private static final String TAG = PersonalInfoModel.class.getSimpleName();

    private static final String JSON_NAME = "name";
    private static final String JSON_BIRTHDAY = "birthday";
    private static final String JSON_GENDER = "gender";
    private static final String JSON_ADDRESS = "address";
    private static final String JSON_EMAIL = "email";
    private static final String JSON_PHONE = "phone";
    private static final String JSON_TERMS = "personalTerms";
    private static final String JSON_ACCOUNT_PRIVACY_AGREE = "accountPrivacyAgree";
    private static final String JSON_PASSWORD_STATUS = "passwordStatus";
    private static final String JSON_AGE_PRIVACY_POLICY = "agePrivacyPolicyFree";
    private static final String JSON_PURCHASE_PRIVACY_AGREE = "purchasePrivacyAgree";
    private static final String JSON_AUTHENTICATION_TYPE = "authenticatedType";
    private static final String JSON_AUTHKEY = "authKey";
    private static final String JSON_AUTHENTICATED = "authenticated";
    private static final String JSON_PURCHASE_PRIVACY_AGREE_FANSHIP = "purchasePrivacyAgreeFanship";
    private static final String JSON_REQUIRED_AUTH_TYPE = "requiredAuthType";

    /**
     * One shared formatter for "yyyy-MM-dd" birthdays, so "1990-05-01" parses to midnight of that
     * day.
     */
    private static SimpleDateFormat sBirthdayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    static {
        // Birthdays are read as GMT+9 midnight, so the millisecond value does not depend on the
        // device time zone.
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
     * The email object is created up front so that email.address can be read on a fresh model.
     */
    public PersonalInfoModel() {
        email = new EmailModel();
    }

    /**
     * Copy constructor: a null source gives an empty model with a fresh email object, as the
     * no-arg constructor does.
     */
    public PersonalInfoModel(PersonalInfoModel model) {
        if(model != null) {
            name = model.name;
            birthday = model.birthday;
            gender = model.gender;
            address = model.address;
            // The email is wrapped in a new EmailModel instead of sharing the source's object; the
            // other fields are assigned directly.
            email = new EmailModel(model.email);
            phone = model.phone;
            personalTerms = model.personalTerms;
            accountPrivacyAgree = model.accountPrivacyAgree;
            passwordStatus = model.passwordStatus;
            agePrivacyPolicyFree = model.agePrivacyPolicyFree;
            purchasePrivacyAgree = model.purchasePrivacyAgree;
            authenticatedType = model.authenticatedType;
            authKey = model.authKey;
            authenticated = model.authenticated;
            purchasePrivacyAgreeFanship = model.purchasePrivacyAgreeFanship;
            requiredAuthType = model.requiredAuthType;
        }else{
            email = new EmailModel();
        }
    }

    /**
     * Builds the model straight from a parser that is positioned inside the object to read.
     */
    public PersonalInfoModel(JsonParser jp) throws IOException {
        loadJson(jp);
    }

    /**
     * Returns the birthday as epoch milliseconds, or 0 when it is empty or does not parse.
     */
    public long getBirthdayTime() {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        try {
            Date date = sBirthdayFormat.parse(birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the birthday year. An empty birthday gives 0, but an unparseable one gives 1900, so
     * callers see two different fallbacks.
     */
    public int getBirthdayYear() {
        if (TextUtils.isEmpty(birthday)) {
            return 0;
        }
        try {
            Date date = sBirthdayFormat.parse(birthday);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar.get(Calendar.YEAR);
        } catch (Exception e) {
            return 1900;
        }
    }

    /**
     * Returns null, never an empty string, when there is no email address.
     */
    public String getEmail() {
        return isEmailEmpty() ? null : email.address;
    }

    public boolean isEmailEmpty() {
        return email == null || TextUtils.isEmpty(email.address);
    }

    /**
     * Counts as verified only when an address exists and its status is DONE.
     */
    public boolean isEmailVerified() {
        return !TextUtils.isEmpty(getEmail()) && email.status == EmailModel.Status.DONE;
    }

    /**
     * Verification is in progress only when an address exists and its status is set to something
     * other than DONE. A null status counts as not in progress.
     */
    public boolean isProcessingEmailVerify() {
        if (!TextUtils.isEmpty(getEmail()) && email.status != null) {
            return email.status != EmailModel.Status.DONE;
        }
        return false;
    }

    @Override
    public void loadJson(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }

    /**
     * Reads fields until the closing END_OBJECT. A null parser leaves the model unchanged.
     */
    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }

        JsonToken token;
        String field;

        while (jp.nextToken() != JsonToken.END_OBJECT) {
            field = jp.getCurrentName();
            // Tokens without a field name are skipped before the value token is read.
            if (TextUtils.isEmpty(field)) {
                continue;
            }
            // Advances to the value token. Each branch that reads a matching token continues. A
            // type mismatch or an unknown name falls through to ignoreUnknownField, which skips
            // that value.
            token = jp.nextToken();
            if (JSON_NAME.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    name = jp.getText();
                    continue;
                }
            } else if (JSON_BIRTHDAY.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    birthday = jp.getText();
                    continue;
                }
            } else if (JSON_GENDER.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    // Unknown gender text maps to null rather than failing.
                    gender = Gender.safeParse(jp.getText(), null);
                    continue;
                }
            } else if (JSON_ADDRESS.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    address = jp.getText();
                    continue;
                }
            } else if (JSON_EMAIL.equals(field)) {
                if (token == JsonToken.START_OBJECT) {
                    email = new EmailModel(jp);
                    continue;
                }
            } else if (JSON_PHONE.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    phone = jp.getText();
                    continue;
                }
            } else if (JSON_TERMS.equals(field)) {
                // Only literal true or false is accepted here; any other token is skipped and the
                // previous value is kept.
                if (token == JsonToken.VALUE_TRUE) {
                    personalTerms = true;
                    continue;
                } else if (token == JsonToken.VALUE_FALSE) {
                    personalTerms = false;
                    continue;
                }
            } else if (JSON_ACCOUNT_PRIVACY_AGREE.equals(field)) {
                if (token == JsonToken.VALUE_TRUE) {
                    accountPrivacyAgree = true;
                    continue;
                } else if (token == JsonToken.VALUE_FALSE) {
                    accountPrivacyAgree = false;
                    continue;
                }
            } else if (JSON_PASSWORD_STATUS.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    passwordStatus = Password.parseOrDefault(jp.getText(), null);
                    continue;
                }
            } else if (JSON_AGE_PRIVACY_POLICY.equals(field)) {
                // Unlike personalTerms, any token other than true, including null or a string,
                // sets this flag to false.
                if (token == JsonToken.VALUE_TRUE) {
                    agePrivacyPolicyFree = true;
                    continue;
                } else {
                    agePrivacyPolicyFree = false;
                    continue;
                }
            } else if (JSON_PURCHASE_PRIVACY_AGREE.equals(field)) {
                if (token == JsonToken.VALUE_TRUE) {
                    purchasePrivacyAgree = true;
                    continue;
                } else {
                    purchasePrivacyAgree = false;
                    continue;
                }
            } else  if (JSON_AUTHENTICATION_TYPE.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    authenticatedType = AuthenticationForPurchase.safeParse(jp.getText(), null);
                    continue;
                }
            } else  if (JSON_AUTHKEY.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    authKey = jp.getText();
                    continue;
                }
            }  else if (JSON_AUTHENTICATED.equals(field)) {
                if (token == JsonToken.VALUE_TRUE) {
                    authenticated = true;
                    continue;
                } else {
                    authenticated = false;
                    continue;
                }
            }  else if (JSON_PURCHASE_PRIVACY_AGREE_FANSHIP.equals(field)) {
                if (token == JsonToken.VALUE_TRUE) {
                    purchasePrivacyAgreeFanship = true;
                    continue;
                } else {
                    purchasePrivacyAgreeFanship = false;
                    continue;
                }
            } else if (JSON_REQUIRED_AUTH_TYPE.equals(field)) {
                if (token == JsonToken.VALUE_STRING) {
                    requiredAuthType = RequiredAuthType.safeParsing(jp.getText(),null);
                    continue;
                }
            }
            // Reached for unknown fields and for known fields with an unexpected token type.
            JsonModel.ignoreUnknownField(jp, token);
        }
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("name: ").append(name);
        sb.append(", birthday: ").append(birthday);
        sb.append(", gender: ").append(gender);
        sb.append(", address: ").append(address);
        sb.append(", email: ").append(email);
        sb.append(", phone: ").append(phone);
        sb.append(", personalTerms: ").append(personalTerms);
        sb.append(", accountPrivacyAgree: ").append(accountPrivacyAgree);
        sb.append(", passwordStatus: ").append(passwordStatus);
        sb.append(", agePrivacyPolicyFree : ").append(agePrivacyPolicyFree);
        sb.append(", purchasePrivacyAgree : ").append(purchasePrivacyAgree);
        sb.append(", authkey : ").append(authKey);
        sb.append(", authenticated : ").append(authenticated);
        sb.append(", purchasePrivacyAgreeFanship : ").append(purchasePrivacyAgreeFanship);
        sb.append("}");
        return sb.toString();
    }

    private int getDayUptoToday(long time) {
        long now = System.currentTimeMillis();
        long t = Math.abs(now - time);
        return (int) (t / 1000 / 3600 / 24);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.birthday);
        dest.writeString(this.gender.name());
        dest.writeString(this.address);
        dest.writeString(this.phone);
        dest.writeInt((this.personalTerms ? 1 : 0));
        dest.writeInt((this.accountPrivacyAgree ? 1 : 0));
        dest.writeString(this.passwordStatus.name());
        dest.writeInt((this.agePrivacyPolicyFree ? 1 : 0));
        dest.writeInt((this.purchasePrivacyAgree ? 1 : 0));
        dest.writeString(this.authenticatedType.name());
        dest.writeString(this.authKey);
        dest.writeInt((this.authenticated ? 1 : 0));
        dest.writeInt((this.purchasePrivacyAgreeFanship ? 1 : 0));
        // Only requiredAuthType writes a null string when it is unset.
        dest.writeString(this.requiredAuthType != null ? this.requiredAuthType.name() : null);
    }

    /**
     * Reads fields back in the same order that writeToParcel writes them.
     */
    protected PersonalInfoModel(Parcel in) {
        this.name = in.readString();
        this.birthday = in.readString();
        this.gender = Gender.valueOf(in.readString());
        this.address = in.readString();
        this.phone = in.readString();
        this.personalTerms = in.readByte() != 0;
        this.accountPrivacyAgree = in.readByte() != 0;
        this.passwordStatus = Password.valueOf(in.readString());
        this.agePrivacyPolicyFree = in.readByte() != 0;
        this.purchasePrivacyAgree = in.readByte() != 0;
        this.authenticatedType = AuthenticationForPurchase.valueOf(in.readString());
        this.authKey = in.readString();
        this.authenticated = in.readByte() != 0;
        this.purchasePrivacyAgreeFanship = in.readByte() != 0;
        String requiredAuthTypeName = in.readString();
        this.requiredAuthType = requiredAuthTypeName != null ? RequiredAuthType.valueOf(requiredAuthTypeName) : null;
    }

    public static final Parcelable.Creator<PersonalInfoModel> CREATOR = new Parcelable.Creator<PersonalInfoModel>() {
        @Override
        public PersonalInfoModel createFromParcel(Parcel source) {
            return new PersonalInfoModel(source);
        }

        @Override
        public PersonalInfoModel[] newArray(int size) {
            return new PersonalInfoModel[size];
        }
    };
}
