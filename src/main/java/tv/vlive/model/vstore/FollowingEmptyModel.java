package tv.vlive.model.vstore;

import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.VResponseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Maps the response code of a follow check to a FollowingState; anything other than SUCCESS or
 * NO_FOLLOWSHIP yields UNKNOWN rather than a guess.
 */
public class FollowingEmptyModel extends VEmptyModel {
    public static final int UNKNOWN = -1;
    public static final int FOLLOWED = 1;
    public static final int NOT_FOLLOW = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface FollowingState {}

    @FollowingState
    public int getFollowingState() {
        if (getVCode() != null && VResponseModel.VCode.SUCCESS.equals(getVCode())) {
            return FOLLOWED;
        } else if (getVCode() != null && VResponseModel.VCode.NO_FOLLOWSHIP.equals(getVCode())) {
            return NOT_FOLLOW;
        }

        // 에러가 발생한 경우 팔로잉 상태값을 정의할 수 없기 때문에 unknown리턴
        return UNKNOWN;
    }

    @Override
    public boolean isError() {
        // A missing code counts as an error, so a body without a code is never read as a follow
        // state.
        return isApiGatewayError() || code == null;
    }
}
