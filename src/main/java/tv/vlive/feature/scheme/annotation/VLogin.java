package tv.vlive.feature.scheme.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so scheme handling can read the login requirement by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface VLogin {
    // True when the scheme needs a signed-in user before its action runs.
    boolean necessary();
}
