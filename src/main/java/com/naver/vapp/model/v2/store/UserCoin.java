package com.naver.vapp.model.v2.store;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 채널플러스 회차 기준으로 코인보유량 API 넘어오는 모델 클래스
 */
public class UserCoin implements Cloneable, Parcelable {
    public String userType;
    public String userId;
    public String rightType;
    public int totalAmount;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        sb.append("userType: ").append(this.userType);
        sb.append(", ");
        sb.append("userId: ").append(this.userId);
        sb.append(", ");
        sb.append("rightType: ").append(this.rightType);
        sb.append(", ");
        sb.append("totalAmount: ").append(this.totalAmount);
        sb.append(" }");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userType);
        dest.writeString(this.userId);
        dest.writeString(this.rightType);
        dest.writeInt(this.totalAmount);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public UserCoin() {
    }

    protected UserCoin(Parcel in) {
        this.userType = in.readString();
        this.userId = in.readString();
        this.rightType = in.readString();
        this.totalAmount = in.readInt();
    }

    public static final Parcelable.Creator<UserCoin> CREATOR = new Parcelable.Creator<UserCoin>() {
        @Override
        public UserCoin createFromParcel(Parcel source) {
            return new UserCoin(source);
        }

        @Override
        public UserCoin[] newArray(int size) {
            return new UserCoin[size];
        }
    };

    @Override
    public UserCoin clone() throws CloneNotSupportedException {
        return (UserCoin) super.clone();
    }
}
