package app.zenrorex;

import androidx.annotation.NonNull;

import com.naver.support.zenrorex.UkeCondition;

/**
 * The returned condition ignores position and length. A null item never matches, because
 * isInstance(null) is false.
 */
public final class UkeConditions {
    @NonNull
    public static UkeCondition instanceOf(@NonNull Class<?> klass) {
        return (data, position, length) -> klass.isInstance(data);
    }
}
