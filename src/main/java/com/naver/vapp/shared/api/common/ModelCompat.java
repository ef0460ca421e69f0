package com.naver.vapp.shared.api.common;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.shared.util.Reflection;

import io.reactivex.functions.Function4;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 기존 객체 디시리얼라이징 방식과의 호환을 위한 클래스.
 */
@Keep
public class ModelCompat extends VResponseModel {

    /**
     * Expects the parser to be positioned just inside an array. It stops at END_ARRAY or
     * NOT_AVAILABLE. Only object elements are parsed, and objects that fail to parse are dropped.
     * On an IOException it returns the items gathered so far.
     */
    public static <T> List<T> parseList(JsonParser jp, Class<T> cls) {
        if (jp == null) {
            return null;
        }

        if (cls == String.class) {
            return (List<T>) parseStringList(jp);
        } else if (cls == Integer.class) {
            return (List<T>) parseIntegerList(jp);
        }

        JsonToken jt;
        List<T> itemList = new ArrayList<>();
        try {
            while ((jt = jp.nextToken()) != JsonToken.END_ARRAY && jt != JsonToken.NOT_AVAILABLE) {
                if (jt == JsonToken.START_OBJECT) {
                    T item = parse(jp, cls);
                    if (item != null) {
                        itemList.add(item);
                    }
                } else {
                    JsonModel.ignoreUnknownField(jp, jt);
                }
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        return itemList;
    }

    /**
     * Requires a public no-argument constructor, and is called with the parser on START_OBJECT.
     * Any failure, including during field reads, yields null instead of throwing.
     */
    public static <T> T parse(JsonParser jp, Class<T> cls) {
        try {
            T model = cls.newInstance();

            // VResponseModel subclasses parse themselves, so the reflection path below is skipped
            // for them.
            if (model instanceof VResponseModel) {
                ((VResponseModel) model).parseObjectResult(jp);
                return model;
            }

            String fieldName;
            JsonToken jt;
            while ((jt = jp.nextToken()) != JsonToken.END_OBJECT) {
                fieldName = jp.getCurrentName();

                // A token with no name, such as a nested value end, is skipped without advancing
                // past a value.
                if (TextUtils.isEmpty(fieldName)) {
                    continue;
                }
                // Moves from the field name onto its value token before dispatching.
                jt = jp.nextToken();

                if (!parsePrimitiveType(model, fieldName, jt, jp)) {
                    JsonModel.ignoreUnknownField(jp, jt);
                }
            }

            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<String> parseStringList(JsonParser jp) {
        if (jp == null) {
            return null;
        }

        JsonToken jt;
        List<String> stringList = new ArrayList<>();
        try {
            while ((jt = jp.nextToken()) != JsonToken.END_ARRAY && jt != JsonToken.NOT_AVAILABLE) {
                if (jt == JsonToken.VALUE_STRING) {
                    stringList.add(jp.getText());
                } else {
                    JsonModel.ignoreUnknownField(jp, jt);
                }
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        return stringList;
    }

    public static List<Integer> parseIntegerList(JsonParser jp) {
        if (jp == null) {
            return null;
        }

        JsonToken jt;
        List<Integer> aList = new ArrayList<>();
        try {
            while ((jt = jp.nextToken()) != JsonToken.END_ARRAY && jt != JsonToken.NOT_AVAILABLE) {
                if (jt == JsonToken.VALUE_NUMBER_INT) {
                    aList.add(jp.getIntValue());
                } else if (jt == JsonToken.VALUE_NUMBER_FLOAT) {
                    // Floats are truncated toward zero, so 2.9 becomes 2.
                    aList.add((int) jp.getFloatValue());
                } else {
                    JsonModel.ignoreUnknownField(jp, jt);
                }
            }
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        return aList;
    }

    public static <T> T parseObject(T result, JsonParser jp) throws IOException {
        return parseObject(result, jp, null);
    }

    /**
     * Per field, this tries primitives first, then String/Integer lists, then the callback. Fields
     * still not consumed have their value skipped so the parser stays aligned. Callback exceptions
     * are rethrown wrapped in an IOException.
     */
    public static <T> T parseObject(T result, JsonParser jp, Function4<T, JsonParser, String, JsonToken, Boolean> onParseField) throws IOException {
        if (result == null || jp == null) {
            return null;
        }

        String fieldName;
        JsonToken jt;
        while ((jt = jp.nextToken()) != JsonToken.END_OBJECT) {
            fieldName = jp.getCurrentName();

            if (TextUtils.isEmpty(fieldName)) {
                continue;
            }

            jt = jp.nextToken();
            if (parsePrimitiveType(result, fieldName, jt, jp)) {
                continue;
            }
            // List of 기본형 처리.
            if (parsePrimitiveListType(result, fieldName, jt, jp)) {
                continue;
            }
            boolean consumed;
            if (onParseField != null) {
                try {
                    consumed = onParseField.apply(result, jp, fieldName, jt).booleanValue();
                } catch (Exception e) {
                    throw new IOException(e);
                }
            } else {
                consumed = false;
            }
            if (!consumed) {
                JsonModel.ignoreUnknownField(jp, jt);
            }
        }

        return result;
    }

    /**
     * Looks only at fields declared on the runtime class itself, not inherited ones. It returns
     * false without consuming anything on a type mismatch or on any reflection error, leaving the
     * caller to skip the value.
     */
    public static boolean parsePrimitiveType(Object model, String fieldName, JsonToken token, JsonParser jp) {
        try {
            Field field = model.getClass().getDeclaredField(fieldName);
            Class fieldType = field.getType();

            if (fieldType == long.class || fieldType == Long.class) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    field.set(model, jp.getLongValue());
                    return true;
                } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                    // Fractional values are truncated when stored in a long field, so 3.7 becomes
                    // 3.
                    field.set(model, (long) jp.getDoubleValue());
                    return true;
                }
            } else if (fieldType == int.class || fieldType == Integer.class) {
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    field.set(model, jp.getIntValue());
                    return true;
                } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                    field.set(model, (int) jp.getFloatValue());
                    return true;
                }
            } else if (fieldType == float.class || fieldType == Float.class
                    || fieldType == double.class || fieldType == Double.class) {
                // The value is boxed as a Float for float fields and as a Double for double fields.
                boolean isDouble = fieldType == double.class || fieldType == Double.class;
                if (token == JsonToken.VALUE_NUMBER_INT) {
                    field.set(model, isDouble ? (Object) (double) jp.getIntValue() : (Object) (float) jp.getIntValue());
                    return true;
                } else if (token == JsonToken.VALUE_NUMBER_FLOAT) {
                    field.set(model, isDouble ? (Object) jp.getDoubleValue() : (Object) jp.getFloatValue());
                    return true;
                }
            } else if (fieldType == String.class) {
                if (token == JsonToken.VALUE_STRING) {
                    field.set(model, jp.getText());
                    return true;
                }
            } else if (fieldType.isEnum()) {
                if (token == JsonToken.VALUE_STRING) {
                    Method jsonCreator = null;

                    // Any public method carrying @JsonCreator takes priority, even an inherited
                    // one. After that, safeParsing, then safeParseString, then valueOf are tried.
                    for (Method method : fieldType.getMethods()) {
                        JsonCreator delegate = method.getAnnotation(JsonCreator.class);
                        if (delegate != null) {
                            jsonCreator = method;
                            break;
                        }
                    }

                    if (jsonCreator == null) {
                        jsonCreator = Reflection.getMethod(fieldType, "safeParsing", String.class);

                        if (jsonCreator == null) {
                            jsonCreator = Reflection.getMethod(fieldType, "safeParseString", String.class);
                            if (jsonCreator == null) {
                                jsonCreator = Reflection.getMethod(fieldType, "valueOf", String.class);
                            }
                        }
                    }

                    if (jsonCreator != null) {
                        // valueOf throws on unknown names. That exception is caught below, so the
                        // field is left unset and the value is skipped.
                        Object result = jsonCreator.invoke(null, jp.getText());
                        if (result != null) {
                            field.set(model, result);
                            return true;
                        }
                    }
                }
            } else if (fieldType == boolean.class || fieldType == Boolean.class) {
                if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                    field.set(model, token == JsonToken.VALUE_TRUE);
                    return true;
                }
            }
        } catch (Exception e) {
            // Nothing
        }
        return false;
    }

    public static boolean parsePrimitiveListType(Object model, String fieldName, JsonToken token, JsonParser jp) {
        try {
            Field field = model.getClass().getDeclaredField(fieldName);
            Class fieldType = field.getType();

            // Only List fields typed with exactly String or Integer are handled here. Other
            // element types fall through to the caller's callback.
            if (!List.class.isAssignableFrom(fieldType)) {
                return false;
            }

            if (token != JsonToken.START_ARRAY) {
                return false;
            }

            Type fType = field.getGenericType();
            if (fType instanceof ParameterizedType) {
                ParameterizedType pType = (ParameterizedType) fType;
                Type[] typeArgs = pType.getActualTypeArguments();

                if (typeArgs.length == 1) {
                    if (typeArgs[0] == String.class) {
                        List<String> stringList = parseStringList(jp);
                        if (stringList != null) {
                            field.set(model, stringList);
                        }
                        // Reports the array as consumed even when the parse returned null, so the
                        // caller does not try to skip it a second time.
                        return true;
                    } else if (typeArgs[0] == Integer.class) {
                        List<Integer> integerList = parseIntegerList(jp);
                        if (integerList != null) {
                            field.set(model, integerList);
                        }
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Nothing
        }
        return false;
    }

    /**
     * Hook for subclasses. Return true only after fully consuming the current value, otherwise it
     * is skipped.
     */
    public boolean onParseField(JsonParser jp, String fieldName, JsonToken jt) throws IOException {
        return false;
    }

    /**
     * Unlike the static parseObject, this does not auto-parse List fields. Such fields reach
     * onParseField or are skipped.
     */
    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }

        String fieldName;
        JsonToken jt;
        while ((jt = jp.nextToken()) != JsonToken.END_OBJECT) {
            fieldName = jp.getCurrentName();

            if (TextUtils.isEmpty(fieldName)) {
                continue;
            }

            jt = jp.nextToken();
            if (parsePrimitiveType(this, fieldName, jt, jp)) {
                continue;
            }

            if (onParseField(jp, fieldName, jt)) {
                continue;
            }

            JsonModel.ignoreUnknownField(jp, jt);
        }
    }
}
