package com.naver.support.analytics;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.utils.LogManager;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Metadata;

import com.naver.vapp.shared.V;

/**
 * Analytics interface declared through annotations; Builder.create turns an annotated interface
 * into a proxy that sends screen or event calls to the handlers.
 */
public interface Geeay {
    int NO_INDEX = -1;

    /**
     * Declare custom dimension by adding indices.
     *
     * <pre>
     * interface Log {
     *   &#064;Event("category")
     *   void onEvent(CharSequence eventString);
     * }
     *
     * Geeay.Builder builder = new Geeay.Builder();
     * builder.setDefaultDimensionParser(o -> DimensionValues.of(0, handleIndexValue(o)));
     * Log log = builder.create(Log.class);
     * </pre>
     */
    class Builder {
        /**
         * Keyed by dimension index; the NO_INDEX key holds the default parser used for unannotated
         * parameters.
         */
        private SparseArray<Parser<DimensionValues>> dimensionParsers;
        private SparseArray<Parser<MetricValues>> metricParsers;
        private EventHandler eventHandler;
        private ScreenHandler screenHandler;

        /**
         * Add custom dimension by index directly. It will add a default {@link Parser} and change its index and key.
         *
         * @param dimensionIndex dimension index
         * @param parser         parser to parse value
         */
        public Builder addDimension(int dimensionIndex, @Nullable Parser<String> parser) {
            if (parser == null) return this;
            // Wraps a string parser so its result lands under dimensionIndex; a null parse result
            // gives null DimensionValues and the argument is dropped.
            return setDimensionParser(dimensionIndex, (value -> DimensionValues.of(dimensionIndex, parser.parse(value))));
        }

        /**
         * Add a custom dimension parser with the index. You should handle return value's
         * {@link DimensionValues#keyAt(int)} with index directly.
         *
         * @param dimensionIndex dimension index
         * @param parser         parser to parse value
         */
        public Builder setDimensionParser(int dimensionIndex, @Nullable Parser<DimensionValues> parser) {
            if (parser == null) return this;
            if (dimensionParsers == null) dimensionParsers = new SparseArray<>();
            // A second parser for the same index replaces the first.
            dimensionParsers.put(dimensionIndex, parser);
            return this;
        }

        /**
         * Add custom metric by index directly. It will add a default {@link Parser} and change its index and key.
         *
         * @param metricIndex metric index
         * @param parser      parser to parse value
         */
        public Builder addMetric(int metricIndex, @Nullable Parser<Float> parser) {
            if (parser == null) return this;
            return setMetricParser(metricIndex, (value -> MetricValues.of(metricIndex, parser.parse(value))));
        }

        /**
         * Add a custom metric parser with the index. You should handle return value's
         * {@link MetricValues#keyAt(int)} with index directly.
         *
         * @param metricIndex metric index
         * @param parser      parser to parse value
         */
        public Builder setMetricParser(int metricIndex, @Nullable Parser<MetricValues> parser) {
            if (parser == null) return this;
            if (metricParsers == null) metricParsers = new SparseArray<>();
            metricParsers.put(metricIndex, parser);
            return this;
        }

        public Builder setDefaultDimensionParser(Parser<DimensionValues> parser) {
            return setDimensionParser(NO_INDEX, parser);
        }

        public Builder setEventHandler(EventHandler eventHandler) {
            this.eventHandler = eventHandler;
            return this;
        }

        public Builder setScreenHandler(ScreenHandler screenHandler) {
            this.screenHandler = screenHandler;
            return this;
        }

        public Builder setDefaultMetricParser(Parser<MetricValues> parser) {
            return setMetricParser(NO_INDEX, parser);
        }

        /**
         * The parser maps are passed by reference, so builder calls made after create still affect
         * proxies already created.
         */
        public <T> T create(@NonNull Class<T> service) {
            if (!service.isInterface()) {
                throw new IllegalArgumentException("GA declarations must be interfaces.");
            }
            // Only methods declared directly on the service are parsed, so inherited interfaces
            // are rejected.
            if (service.getInterfaces().length > 0) {
                throw new IllegalArgumentException("GA interfaces must not extend other interfaces.");
            }

            //noinspection unchecked
            return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new ProxyService(dimensionParsers, metricParsers, eventHandler, screenHandler));
        }

        private static class ProxyService implements InvocationHandler {
            private final Map<Method, ProxyMethod> methodCache = new HashMap<>();
            private final SparseArray<Parser<DimensionValues>> dimensionParsers;
            private final SparseArray<Parser<MetricValues>> metricParsers;
            private EventHandler eventHandler;
            private ScreenHandler screenHandler;

            private ProxyService(@Nullable SparseArray<Parser<DimensionValues>> dimensionParsers, @Nullable SparseArray<Parser<MetricValues>> metricParsers,
                                 @Nullable EventHandler eventHandler, @Nullable ScreenHandler screenHandler) {
                this.dimensionParsers = dimensionParsers;
                this.metricParsers = metricParsers;
                this.eventHandler = eventHandler;
                this.screenHandler = screenHandler;
            }

            /**
             * Annotations and parameters are parsed once per Method; the lock covers concurrent
             * first calls from several threads.
             */
            private ProxyMethod getProxyMethod(Method method) {
                ProxyMethod parsedMethod;
                synchronized (methodCache) {
                    parsedMethod = methodCache.get(method);
                    if (parsedMethod == null) {
                        parsedMethod = new ProxyMethod(method);
                        methodCache.put(method, parsedMethod);
                    }
                }
                return parsedMethod;
            }

            @Override
            public Object invoke(Object proxy, final Method method, @Nullable Object[] args) throws Throwable {
                // equals, hashCode and toString are answered by this handler rather than treated
                // as log calls.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                ProxyMethod proxyMethod = getProxyMethod(method);

                DimensionValues dimensionValues = null;
                MetricValues metricValues = null;
                // Values from method annotations are defaults that annotated parameters below
                // override.
                String screenName = proxyMethod.screenName;
                String category = proxyMethod.category;
                String action = proxyMethod.action;
                String label = proxyMethod.label;
                Long valueLong = null;

                if (args != null) {
                    for (int i = 0; i < args.length; i++) {
                        Object input = args[i];
                        // Assumes parameters matches args in length, which holds because both come
                        // from the same Method.
                        Parameter parameter = proxyMethod.parameters[i];
                        Annotation annotation = parameter.annotation;
                        if (annotation instanceof Screen) {
                            screenName = parameter.asString(input);
                        } else if (annotation instanceof Category) {
                            category = parameter.asString(input);
                        } else if (annotation instanceof Action) {
                            action = parameter.asString(input);
                        } else if (annotation instanceof Label) {
                            label = parameter.asString(input);
                        } else if (annotation instanceof Value) {
                            valueLong = parameter.asLong(input);
                        } else if (annotation instanceof Dimension) {

                            Dimension dimension = (Dimension) annotation;
                            Parser<DimensionValues> parser = findParser(dimensionParsers, dimension.value());
                            DimensionValues dv;
                            if (parser == null) {
                                // With no parser for this index the argument's toString is used; a
                                // null argument yields no dimension.
                                dv = DimensionValues.of(dimension.value(), parameter.asString(input));
                            } else {
                                dv = parser.parse(input);
                            }
                            if (dv != null) {
                                // The filter checks the value under the declared index only; a
                                // custom parser that puts it under another key leaves value null,
                                // so the check fails.
                                if (dimension.filter().length > 0) {
                                    String value = dv.get(dimension.value());
                                    boolean filterPass = false;
                                    for (String f : dimension.filter()) {
                                        if (f.equals(value)) {
                                            filterPass = true;
                                            break;
                                        }
                                    }
                                    if (!filterPass) {
                                        throw new IllegalArgumentException("Value '" + dv + "' must be included in the filter list: " + Arrays.toString(dimension.filter()));
                                    }
                                }
                                if (dimensionValues == null) {
                                    dimensionValues = dv;
                                } else {
                                    // Later parameters overwrite earlier ones that share an index.
                                    dimensionValues.putAll(dv);
                                }
                            }

                        } else if (annotation instanceof Metric) {
                            Metric metric = (Metric) annotation;
                            Parser<MetricValues> parser = findParser(metricParsers, metric.value());
                            MetricValues mv;
                            if (parser == null) {
                                // Without a parser only Number arguments are accepted; the value
                                // is stored as float, so a long larger than about 2^24 loses
                                // precision.
                                if (!(input instanceof Number)) {
                                    throw new IllegalArgumentException("Metric must be 'float': " + input);
                                }
                                mv = new MetricValues();
                                mv.put(metric.value(), ((Number) input).floatValue());
                            } else {
                                mv = parser.parse(input);
                            }
                            if (mv != null) {
                                if (metricValues == null) {
                                    metricValues = mv;
                                } else {
                                    metricValues.putAll(mv);
                                }
                            }

                        } else if (parameter.isUnannotated()) {
                            boolean handled = false;
                            Parser<DimensionValues> dimensionParser = findParser(dimensionParsers, NO_INDEX);
                            DimensionValues dv;
                            // An unannotated argument goes to the default dimension parser first;
                            // the default metric parser is tried only when that parser is missing
                            // or returns null.
                            if (dimensionParser != null && (dv = dimensionParser.parse(input)) != null) {
                                if (dimensionValues == null) dimensionValues = dv;
                                else dimensionValues.putAll(dv);
                                handled = true;
                            }
                            Parser<MetricValues> metricParser = findParser(metricParsers, NO_INDEX);
                            MetricValues mv;
                            if (!handled && metricParser != null && (mv = metricParser.parse(input)) != null) {
                                if (metricValues == null) metricValues = mv;
                                else metricValues.putAll(mv);
                                handled = true;
                            }
                            // An argument neither default parser can handle is a declaration
                            // error, thrown even in release builds.
                            if (!handled) {
                                throw new IllegalArgumentException("Unknown parameter: " + method +
                                        ", " + parameter.type);
                            }
                        }
                    }
                }
                // screen log
                if (!TextUtils.isEmpty(screenName)) {
                    if (screenHandler != null) {
                        screenHandler.onScreen(screenName, dimensionValues, metricValues);
                    }
                    return null;
                }

                // event log
                if (TextUtils.isEmpty(category)) {
                    // A missing category throws in non-release builds, while release builds log
                    // the error and drop the event.
                    if (!V.Config.isRelease()) {
                        throw new IllegalArgumentException("Category should not be null");
                    } else {
                        LogManager.error("Geeay", "Category shoud not be null", new Throwable());
                        return null;
                    }
                }
                if (eventHandler != null) {
                    eventHandler.onEvent(category, action, label, valueLong, dimensionValues, metricValues);
                }

                return null;
            }

            @Nullable
            private <T> Parser<T> findParser(@Nullable SparseArray<Parser<T>> parsers, int index) {
                // Null when no parser of that kind was ever registered.
                if (parsers == null) return null;
                return parsers.get(index);
            }

            private static class ProxyMethod {
                final Parameter[] parameters;
                String screenName;
                String category;
                String action;
                String label;

                ProxyMethod(Method method) {
                    // screen
                    Screen screenAnnotation = method.getAnnotation(Screen.class);
                    if (screenAnnotation != null) {
                        if (!TextUtils.isEmpty(screenAnnotation.value())) {
                            this.screenName = screenAnnotation.value();
                        }
                    }

                    // event
                    Event eventAnnotation = method.getAnnotation(Event.class);
                    if (eventAnnotation != null) {
                        // category and action attributes take priority over the positional value
                        // array, e.g. @Event(value={"a","b"}, action="x") gives category a and
                        // action x.
                        if (!TextUtils.isEmpty(eventAnnotation.category())) {
                            this.category = eventAnnotation.category();
                        }
                        if (!TextUtils.isEmpty(eventAnnotation.action())) {
                            this.action = eventAnnotation.action();
                        }
                        String[] values = eventAnnotation.value();
                        if (category == null && values.length > 0 && !TextUtils.isEmpty(values[0])) {
                            this.category = values[0];
                        }
                        if (action == null && values.length > 1 && !TextUtils.isEmpty(values[1])) {
                            this.action = values[1];
                        }
                    }

                    // category
                    Category categoryAnnotation = method.getAnnotation(Category.class);
                    // Method-level @Category and @Action are read after @Event, so they override
                    // it.
                    if (categoryAnnotation != null) {
                        if (!TextUtils.isEmpty(categoryAnnotation.value())) {
                            this.category = categoryAnnotation.value();
                        }
                    }

                    // action
                    Action actionAnnotation = method.getAnnotation(Action.class);
                    if (actionAnnotation != null) {
                        if (!TextUtils.isEmpty(actionAnnotation.value())) {
                            this.action = actionAnnotation.value();
                        }
                    }

                    // label
                    Label labelAnnotation = method.getAnnotation(Label.class);
                    if (labelAnnotation != null) {
                        if (!TextUtils.isEmpty(labelAnnotation.value())) {
                            this.label = labelAnnotation.value();
                        }
                    }

                    Type[] parameterTypes = method.getGenericParameterTypes();
                    // getGenericParameterTypes returns an empty array for no parameters; the null
                    // check is extra.
                    if (parameterTypes == null || parameterTypes.length == 0) {
                        this.parameters = new Parameter[0];
                        return;
                    }

                    this.parameters = new Parameter[parameterTypes.length];

                    Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
                    for (int p = 0, count = parameters.length; p < count; p++) {
                        Type parameterType = parameterTypes[p];
                        Annotation[] parameterAnnotations = parameterAnnotationsArray[p];
                        // Type variables and wildcards are rejected up front at first call, not
                        // per invocation.
                        if (hasTypeVariable(parameterType)) {
                            throw new IllegalArgumentException(
                                    "Parameter type must not include a type variable or wildcard: "
                                            + parameterType);
                        }
                        Annotation annotation = findParameterAnnotation(parameterType, parameterAnnotations);
                        parameters[p] = new Parameter(parameterType, annotation);
                    }
                }

                private boolean isGaAnnotation(Annotation annotation) {
                    return annotation instanceof Screen
                            || annotation instanceof Category
                            || annotation instanceof Action
                            || annotation instanceof Value
                            || annotation instanceof Label
                            || annotation instanceof Dimension
                            || annotation instanceof Metric;
                }

                /**
                 * annotation 값이 null 이 아니더라도 GA 에서 사용하는 value, dimension, metric 등의 annotation 이 아닐 경우 하위 annotation을 검사
                 * ex)
                 * <pre>
                 *     &#064;Value
                 *     &#064;Nullable
                 *     void onScroll(Long value, Context context)
                 *
                 *     와 같이 필터링이 걸려야 하는 경우가 있기 때문에 아래와 같이 파라미터에 해당하는 annotation filtering 필요
                 * </pre>
                 *
                 * @param type        arg type
                 * @param annotations arg annotations
                 * @return ga 에서 사용하는 annotation 중에 처리할 수 있는 annotation
                 */
                private Annotation findParameterAnnotation(Type type, Annotation[] annotations) {
                    return findParameterAnnotation(type, annotations, new HashSet<>());
                }

                private Annotation findParameterAnnotation(Type type, Annotation[] annotations, Set<Class<?>> visited) {
                    // Only the first matching annotation on a parameter counts, and kinds are not
                    // combined.
                    if (annotations != null) {
                        for (Annotation annotation : annotations) {
                            // 코틀린 Metadata annotation 은 건너뛴다
                            if (annotation instanceof Metadata) {
                                continue;
                            }

                            if (isGaAnnotation(annotation)) {
                                return annotation;
                            }
                            // Looks through meta-annotations, so a custom annotation itself marked
                            // with @Dimension or @Metric acts as that annotation.
                            if (!visited.add(annotation.annotationType())) {
                                continue;
                            }
                            Annotation subAnnotation = findParameterAnnotation(null, annotation.annotationType().getAnnotations(), visited);
                            if (subAnnotation != null) {
                                return subAnnotation;
                            }
                        }
                    }
                    // When the parameter has no matching annotation, the annotations on the
                    // parameter's class are checked, e.g. a type marked @Dimension.
                    if (type instanceof Class<?>) {
                        return findParameterAnnotation(null, ((Class<?>) type).getAnnotations(), visited);
                    }
                    return null;
                }

                private static boolean hasTypeVariable(Type type) {
                    if (type instanceof Class<?>) {
                        return false;
                    }
                    if (type instanceof ParameterizedType) {
                        for (Type typeArgument : ((ParameterizedType) type).getActualTypeArguments()) {
                            if (hasTypeVariable(typeArgument)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    if (type instanceof GenericArrayType) {
                        return hasTypeVariable(((GenericArrayType) type).getGenericComponentType());
                    }
                    if (type instanceof TypeVariable) {
                        return true;
                    }
                    if (type instanceof WildcardType) {
                        return true;
                    }
                    // Any other Type implementation is unexpected and is treated as a declaration
                    // error.
                    String className = type == null ? "null" : type.getClass().getName();
                    throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                            + "GenericArrayType, but <" + type + "> is of type " + className);
                }
            }

            private static class Parameter {
                final Type type;
                final Annotation annotation;

                Parameter(Type type, Annotation annotation) {
                    this.type = type;
                    this.annotation = annotation;
                }

                boolean isUnannotated() {
                    return annotation == null;
                }

                String asString(Object input) {
                    // A null argument gives null, so an annotated null leaves the method-level
                    // default replaced by null.
                    if (input == null) return null;
                    return input.toString();
                }

                Long asLong(Object input) {
                    if (input instanceof Number) {
                        return ((Number) input).longValue();
                    }
                    // Anything that is not a Number, including null, gives no value.
                    return null;
                }
            }
        }
    }

    interface EventHandler {
        void onEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value, @Nullable DimensionValues dimensionValues, @Nullable MetricValues metricValues);
    }

    interface ScreenHandler {
        void onScreen(@NonNull String name, @Nullable DimensionValues dimensionValues, @Nullable MetricValues metricValues);
    }

    interface Parser<T> {
        T parse(@Nullable Object input);
    }

    final class DimensionValues extends SparseArray<String> {
        public static DimensionValues of(int dimensionIndex, String value) {
            // Returns null instead of an empty set so callers can treat null as nothing to merge.
            if (value == null) return null;
            DimensionValues dv = new DimensionValues();
            dv.put(dimensionIndex, value);
            return dv;
        }

        /**
         * Dimensions are always stored as strings, e.g. putInt(3, 42) stores "42" at key 3.
         */
        public void putInt(int dimensionIndex, int value) {
            put(dimensionIndex, String.valueOf(value));
        }

        public void putLong(int dimensionIndex, long value) {
            put(dimensionIndex, String.valueOf(value));
        }

        public void putAll(DimensionValues values) {
            if (values == null) return;
            for (int i = 0; i < values.size(); i++) {
                put(values.keyAt(i), values.valueAt(i));
            }
        }
    }

    final class MetricValues extends SparseArray<Float> {
        /**
         * The parameter is named dimensionIndex but is used as the metric index.
         */
        public static MetricValues of(int dimensionIndex, Float value) {
            if (value == null) return null;
            MetricValues mv = new MetricValues();
            mv.put(dimensionIndex, value);
            return mv;
        }

        public void putAll(MetricValues values) {
            if (values == null) return;
            for (int i = 0; i < values.size(); i++) {
                put(values.keyAt(i), values.valueAt(i));
            }
        }
    }

    /**
     * Annotate a method to declare it's a screen log.
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Screen {
        // An empty value on a method means no screen name, so the method is treated as an event.
        String value() default "";
    }

    /**
     * Annotate a method to declare it's an event log.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Event {
        /**
         * An alias of {@link Event#category()} and {@link Event#action()}, in that order
         */
        String[] value() default {};

        String category() default "";

        String action() default "";
    }

    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Category {
        String value() default "";
    }

    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Action {
        String value() default "";
    }

    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Label {
        String value() default "";
    }

    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Value {
        // Only the presence of this annotation is read; the argument supplies the value and this
        // default is never used.
        long value() default 0;
    }

    /**
     * Annotate a method parameter, an annotation or a type to declare it as a dimension.
     * Multiple dimensions are merged into one set.
     */
    @Target({ElementType.PARAMETER, ElementType.ANNOTATION_TYPE, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Dimension {
        // Index under which the parameter's value is reported, and the key the filter check reads.
        int value();

        // When non-empty, the parsed value must equal one of these strings or the call throws.
        String[] filter() default {};
    }

    /**
     * Annotate a method parameter or an annotation to declare it as a metric.
     * Multiple metrics are merged into one set.
     */
    @Target({ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Metric {
        int value();
    }
}
