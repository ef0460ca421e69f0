package tv.vlive.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.support.util.Reflection;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import io.reactivex.functions.Function4;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/***
 * parseObject() 구현으로 모델을 직접 파싱한다.
 *
 * 일반적인 데이터 구조(기본형, 리스트)는 직접 처리한다.
 */
@Keep
public class ModelCompat extends VResponseModel {
    /**
     * Creates a new instance by its no-arg constructor; returns null on any failure rather than
     * throwing.
     */
    public static <T> T parse(JsonParser parser, Class<T> clazz) {
        try {
            T t = clazz.newInstance();

            // Models with their own parsing handle the whole object themselves.
            if (t instanceof VResponseModel) {
                ((VResponseModel) t).parseObjectResult(parser);
                return t;
            }

            String name;
            JsonToken token = parser.nextToken();
            // The parser must be positioned on START_OBJECT when called.
            while (token != JsonToken.END_OBJECT) {
                name = parser.getCurrentName();
                token = parser.nextToken();
                // A token with no name, or a field that is not a simple type, is skipped like an
                // unknown field rather than left half-read.
                if (TextUtils.isEmpty(name) || !parsePrimitiveType(t, name, token, parser)) {
                    JsonModel.ignoreUnknownField(parser, token);
                }
            }

            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<Integer> parseIntegerList(JsonParser parser) {
        if (parser == null) return null;
        List<Integer> list = new ArrayList<>();

        JsonToken state;
        try {
            // Stops at the array end or when input runs out; an IOException keeps the items read
            // so far.
            while ((state = parser.nextToken()) != JsonToken.END_ARRAY && state != JsonToken.NOT_AVAILABLE) {
                if (state == JsonToken.VALUE_NUMBER_INT) {
                    list.add(parser.getIntValue());
                } else if (state == JsonToken.VALUE_NUMBER_FLOAT) {
                    // Fractions are truncated toward zero, e.g. 2.9 becomes 2.
                    list.add((int) parser.getFloatValue());
                } else {
                    JsonModel.ignoreUnknownField(parser, state);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * String and Integer element types use the dedicated list readers.
     */
    public static <T> List<T> parseList(JsonParser parser, Class<T> clazz) {
        if (parser == null) return null;
        if (clazz == String.class) {
            return (List<T>) parseStringList(parser);
        } else if (clazz == Integer.class) {
            return (List<T>) parseIntegerList(parser);
        }

        List<T> list = new ArrayList<>();

        JsonToken token;
        try {
            while ((token = parser.nextToken()) != JsonToken.END_ARRAY && token != JsonToken.NOT_AVAILABLE) {
                // Only object elements are parsed; null, scalar or nested array elements are
                // skipped, and objects that fail to parse are dropped.
                if (token == JsonToken.START_OBJECT) {
                    T item = ModelCompat.parse(parser, clazz);
                    if (item != null) {
                        list.add(item);
                    }
                } else {
                    JsonModel.ignoreUnknownField(parser, token);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /***
     * @param t 파싱할 모델. 모델 관련된 이슈가 있을 수 있으니 파싱 후 처리에 관해서 null 처리 잘하자.
     * @param parser 파싱할 data.
     * @param <T> 파싱할 모델 타입.
     * @return t
     * @throws IOException Parsing 관련 예외 처리 필요.
     *
     */
    public static <T> T parseObject(T t, JsonParser parser) throws IOException {
        return parseObject(t, parser, null);
    }

    /**
     * Fills a List<String> or List<Integer> field from a JSON array; other element types return
     * false with the array unread.
     */
    public static boolean parsePrimitiveListType(Object t, String name, JsonToken token, JsonParser parser) {
        try {
            // Only fields declared on the runtime class itself are found, not inherited ones.
            Field field = t.getClass().getDeclaredField(name);

            if (!List.class.isAssignableFrom(field.getType())) return false;
            if (token != JsonToken.START_ARRAY) return false;

            final Type genericType = field.getGenericType();
            if (!(genericType instanceof ParameterizedType)) return false;
            final Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
            if (types.length != 1) return false;
            final Type type = types[0];

            if (type == String.class) {
                final List<String> list = parseStringList(parser);
                if (list != null) field.set(t, list);

                return true;
            } else if (type == Integer.class) {
                final List<Integer> list = parseIntegerList(parser);
                if (list != null) field.set(t, list);

                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Returns true only when the token was consumed into the field; on false the caller must skip
     * the value.
     */
    public static boolean parsePrimitiveType(Object t, String name, JsonToken token, JsonParser parser) {
        try {
            Field field = t.getClass().getDeclaredField(name);
            final Class<?> type = field.getType();

            if (type == long.class || type == Long.class) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    field.set(t, parser.getLongValue());
                    return true;
                } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                    // Fractional values are truncated into long fields.
                    field.set(t, (long) parser.getDoubleValue());
                    return true;
                }
            } else if (type == int.class || type == Integer.class) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    field.set(t, parser.getIntValue());
                    return true;
                } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                    field.set(t, (int) parser.getFloatValue());
                    return true;
                }
            } else if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                // Float fields receive a Float and double fields a Double.
                boolean isDouble = type == double.class || type == Double.class;
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    field.set(t, isDouble ? (Object) (double) parser.getIntValue() : (Object) (float) parser.getIntValue());
                    return true;
                } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                    field.set(t, isDouble ? (Object) parser.getDoubleValue() : (Object) parser.getFloatValue());
                    return true;
                }
            } else if (type == String.class) {
                if (token == JsonToken.VALUE_STRING) {
                    field.set(t, parser.getText());
                    return true;
                }
            } else if (type.isEnum()) {
                if (token == JsonToken.VALUE_STRING) {
                    Method method = null, methods[];
                    // getMethods never returns null, so this check always passes.
                    if ((methods = type.getMethods()) != null || methods.length > 0) {
                        for (Method target : methods) {
                            if (target.getAnnotation(JsonCreator.class) != null) {
                                method = target;
                                break;
                            }
                        }
                    }
                    // Lookup order: any JsonCreator method, then safeParsing, then
                    // safeParseString, then valueOf.
                    if (method == null &&
                            ((method = Reflection.findMethod(type, "safeParsing", String.class)) == null) &&
                            ((method = Reflection.findMethod(type, "safeParseString", String.class)) == null)) {
                        method = Reflection.findMethod(type, "valueOf", String.class);
                    }

                    if (method == null) return false;
                    // valueOf throws on unknown text; the catch turns that into false.
                    Object enumValue = method.invoke(null, parser.getText());
                    if (enumValue == null) return false;

                    field.set(t, enumValue);
                    return true;
                }
            } else if (type == boolean.class || type == Boolean.class) {
                if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                    // JSON null leaves a boolean field at its current value.
                    field.set(t, token == JsonToken.VALUE_TRUE);
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static List<String> parseStringList(JsonParser parser) {
        if (parser == null) return null;
        List<String> list = new ArrayList<>();

        JsonToken token;
        try {
            while ((token = parser.nextToken()) != JsonToken.END_ARRAY && token != JsonToken.NOT_AVAILABLE) {
                if (token == JsonToken.VALUE_STRING) {
                    list.add(parser.getText());
                } else {
                    JsonModel.ignoreUnknownField(parser, token);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void parseObjectResult(JsonParser parser) throws IOException {
        if (parser == null) {
            return;
        }
        JsonToken token;
        String name;
        // Name tokens and value tokens both arrive here; only names with a following value are
        // handled.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            if (TextUtils.isEmpty(name = parser.getCurrentName())) {
                continue;
            }

            token = parser.nextToken();
            // Subclasses get the value through onParseField only after the primitive attempt
            // fails.
            if (!parsePrimitiveType(this, name, token, parser)
                    && !onParseField(parser, name, token)) {
                JsonModel.ignoreUnknownField(parser, token);
            }
        }
    }

    /***
     * @param function 호출되었으나 처리되지 않은 코드는 이걸로 호출된다.
     *                 모델에 따라서 예외 케이스 따로 분기 없이, JSON 파싱하는 것을 함수 하나로 해결한다.
     */
    public static <T> T parseObject(
            final T t,
            JsonParser parser,
            final Function4<T, JsonParser, String, JsonToken, Boolean> function) throws IOException {
        // Returns null if either argument is null; otherwise returns the same object filled in.
        if (t == null || parser == null) return null;
        JsonToken token;
        String name;

        while (parser.nextToken() != JsonToken.END_OBJECT) {
            if (TextUtils.isEmpty(name = parser.getCurrentName())) continue;

            token = parser.nextToken();
            // Primitive fields first, then primitive lists, before any custom handler.
            if (parsePrimitiveType(t, name, token, parser) ||
                    parsePrimitiveListType(t, name, token, parser))
                continue;

            if (function != null) {
                boolean ignore;
                try {
                    ignore = function.apply(t, parser, name, token);
                } catch (Exception e) {
                    // Handler errors are rethrown as IOException so callers see a single exception
                    // type.
                    throw new IOException(e);
                }
                // True from the handler means it consumed the value; false sends it to be skipped.
                if(ignore) continue;
            }
            JsonModel.ignoreUnknownField(parser, token);
        }

        return t;
    }

    /***
     * @return true if known field. false return do ignoreUnknownField if needed.
     */
    protected boolean onParseField(JsonParser parser, String name, JsonToken token) throws IOException {
        return false;
    }
}
