package tv.vlive.api.parser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * BasisParser 구현체에서 Method Return Type을 명시적으로 선언하기 위한 Annotation
 */

@SuppressWarnings("rawtypes")
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@interface TargetModel {
	/**
	 * The key BasisParser uses in place of the method's return type.
	 */
	Class value();
}
