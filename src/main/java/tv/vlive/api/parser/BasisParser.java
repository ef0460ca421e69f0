package tv.vlive.api.parser;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import tv.vlive.api.core.Parser;

/**
 * Parser의 기본 클래스
 * 파서 핸들러를 관리한다.
 *
 */
class BasisParser implements Parser {

  /**
   * Maps a target type to the handler method; filled lazily on the first parse call.
   */
  private Map<Type, Method> methodMap = new HashMap<Type, Method>();

  private ParserWatchDog watchDog;

  /**
   * 리플렉션 리소스를 캐시한다.
   *
   * @see Parser#parse(Type, ResponseBody)
   */
  @SuppressWarnings("unchecked")
  private void buildMethodMap() {
    Class clazz = getClass();
    Method[] methods = clazz.getDeclaredMethods();

    for (Method method : methods) {
      TargetModel targetAnnotation = method.getAnnotation(TargetModel.class);

      if (targetAnnotation != null) {
        methodMap.put(targetAnnotation.value(), method);
      } else {
        methodMap.put(method.getReturnType(), method);
      }
    }
  }

  private void checkWatchDog() {
    if (watchDog == null) {
      watchDog = new ParserWatchDog();
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public final Object parse(Type type, ResponseBody body) {
    if (methodMap.isEmpty()) {
      buildMethodMap();
    }

    Method method = methodMap.get(type);

    if (method == null) {
      return null;
    }

    try {
      return method.invoke(this, body.string());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }
}
