package com.naver.vapp.shared.analytics.google;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.squareup.moshi.JsonClass;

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

/**
 * Turns a plain interface into an analytics sender: each method call becomes a screen hit or an
 * event, built from the method's annotations and its argument values.
 */
public interface Geeay {
    /**
     * Key under which the fallback parsers are stored; those parsers are used for arguments that
     * carry no annotation.
     */
    int NO_INDEX = -1;

    /**
     * Collects parsers and handlers, then builds a dynamic proxy for an annotated interface.
     * Parsers put under an index that is already taken replace the earlier ones.
     */
    class Builder {

        private SparseArray<Parser<DimensionValues>> dimensionParsers;
        private SparseArray<Parser<MetricValues>> metricParsers;

        private EventHandler eventHandler;
        private ScreenHandler screenHandler;

        public Builder() {
            super();
        }

        /* *******************************************************************************************
         * Dimension Parser
         ******************************************************************************************* */
        public Builder addDimension(int index, Parser<String> parser) {
            if (parser == null) {
                return this;
            }

            // Wraps a string parser so its result is stored under the given index. If the string
            // parser returns null, no dimension is recorded, because of() returns null for a null
            // value.
            return putDimensionParser(index, arg -> DimensionValues.of(index, parser.parse(arg)));
        }

        public Builder putDimensionParser(int index, Parser<DimensionValues> parser) {
            if (parser == null) {
                return this;
            }

            if (dimensionParsers == null) {
                dimensionParsers = new SparseArray<>();
            }

            dimensionParsers.put(index, parser);
            return this;
        }

        /* *******************************************************************************************
         * Metric Parser
         ******************************************************************************************* */
        public Builder addMetric(int index, Parser<Float> parser) {
            if (parser == null) {
                return this;
            }

            // Same as for dimensions: a null Float from the parser yields no metric, because of()
            // returns null.
            return putMetricParser(index, arg -> MetricValues.of(index, parser.parse(arg)));
        }

        public Builder putMetricParser(int index, Parser<MetricValues> parser) {
            if (parser == null) {
                return this;
            }

            if (metricParsers == null) {
                metricParsers = new SparseArray<>();
            }

            metricParsers.put(index, parser);
            return this;
        }

        /* *******************************************************************************************
         * Build Instance
         ******************************************************************************************* */
        @SuppressWarnings("unchecked")
        public <T> T create(@NonNull Class<T> service, boolean isNewVersion) {
            // Proxy.newProxyInstance only accepts interfaces, so other types are rejected here
            // with a clearer message.
            if (!service.isInterface()) {
                throw new IllegalArgumentException("GA declarations must be interfaces.");
            }
            // Only methods that the interface declares itself are expected. Methods inherited from
            // a parent interface would carry their annotations on another class.
            if (service.getInterfaces().length > 0) {
                throw new IllegalArgumentException("GA interfaces must not extend other interfaces.");
            }

            // The parser arrays are passed by reference, not copied. Parsers added to this builder
            // after create() are therefore also seen by proxies that already exist.
            return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new ProxyService(dimensionParsers, metricParsers, eventHandler, screenHandler, isNewVersion));
        }

        public Builder setEventHandler(EventHandler eventHandler) {
            this.eventHandler = eventHandler;
            return this;
        }

        public Builder setScreenHandler(ScreenHandler screenHandler) {
            this.screenHandler = screenHandler;
            return this;
        }

        // for Dimension Defaults
        public Builder setDefaultDimensionParser(Parser<DimensionValues> parser) {
            return putDimensionParser(Geeay.NO_INDEX, parser);
        }

        // for Metric Default
        public Builder setDefaultMetricParser(Parser<MetricValues> parser) {
            return putMetricParser(Geeay.NO_INDEX, parser);
        }

        /* *********************************************************************************************
         * Internal Class
         ********************************************************************************************* */
        public static class ProxyService implements InvocationHandler {
            private final SparseArray<Parser<DimensionValues>> dimensionParsers;
            private final SparseArray<Parser<MetricValues>> metricParsers;

            private EventHandler eventHandler;
            private ScreenHandler screenHandler;
            private boolean newVersion;

            private final Map<Method, ProxyMethod> methodCache = new HashMap<>();

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // toString, equals and hashCode run against this handler, so the proxy never
                // treats them as tracking calls.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }

                final ProxyMethod proxyMethod = getProxyMethod(method);
                String screenName = proxyMethod.screenName;
                String category = proxyMethod.category;
                String action = proxyMethod.action;
                String label = proxyMethod.label;
                Long value = null;
                DimensionValues dimensions = null;
                MetricValues metrics = null;

                // Argument values override the annotation values of the method. Arguments are
                // processed left to right, so when an index appears twice, the later dimension or
                // metric wins.
                if (args != null) {
                    for (int i = 0; i < args.length; i++) {
                        final Object object = args[i];
                        final Parameter parameter = proxyMethod.parameters[i];
                        final Annotation annotation = parameter.annotation;

                        if (annotation instanceof Screen) {
                            screenName = parameter.toStringOrNull(object);
                        } else if (annotation instanceof Category) {
                            category = parameter.toStringOrNull(object);
                        } else if (annotation instanceof Action) {
                            action = parameter.toStringOrNull(object);
                        } else if (annotation instanceof Label) {
                            label = parameter.toStringOrNull(object);
                        } else if (annotation instanceof Value) {
                            value = parameter.toLong(object);
                        } else if (annotation instanceof Dimension) {
                            Dimension dim = (Dimension) annotation;

                            Parser<DimensionValues> parser = getParser(dimensionParsers, dim.value());
                            DimensionValues values;
                            if (parser == null) {
                                values = DimensionValues.of(dim.value(), parameter.toStringOrNull(object));
                            } else {
                                values = parser.parse(object);
                            }

                            if (values != null) {
                                // A filter only checks the entry stored under this annotation's
                                // own index. If a custom parser returns other keys, those are not
                                // checked. A value outside the filter throws even in release
                                // builds.
                                if (dim.filter().length > 0) {
                                    String value1 = values.get(dim.value());
                                    boolean found = false;
                                    for (String key : dim.filter()) {
                                        if (key.equals(value1)) {
                                            found = true;
                                            break;
                                        }
                                    }

                                    if (!found) {
                                        throw new IllegalArgumentException("Value '" + values + "' must be included in the filter list: " + Arrays.toString(dim.filter()));
                                    }
                                }

                                // The first parsed result becomes the shared collection, and later
                                // results are merged into it, so the parser's returned object is
                                // modified.
                                if (dimensions == null) {
                                    dimensions = values;
                                } else {
                                    dimensions.putAll(values);
                                }
                            }
                        } else if (annotation instanceof Metric) {
                            Metric metric = (Metric) annotation;

                            Parser<MetricValues> parser = getParser(metricParsers, metric.value());
                            MetricValues values = null;
                            if (parser == null) {
                                // Without a parser, a metric argument must be a Number. A null
                                // argument or a non-number throws.
                                if (object instanceof Number) {
                                    values = new MetricValues();
                                    values.put(metric.value(), ((Number) object).floatValue());
                                } else {
                                    throw new IllegalArgumentException("Metric must be 'float': " + object);
                                }
                            } else {
                                values = parser.parse(object);
                            }

                            if (values != null) {
                                if (metrics == null) {
                                    metrics = values;
                                } else {
                                    metrics.putAll(values);
                                }
                            }
                        } else if (parameter.isUnannotated()) {
                            // An argument without an annotation goes first to the default
                            // dimension parser. The default metric parser is tried only if the
                            // dimension parser returned null. If both give nothing, the call
                            // fails.
                            boolean parsed = false;

                            Parser<DimensionValues> dimParser = getParser(dimensionParsers, NO_INDEX);
                            if (dimParser != null) {
                                DimensionValues values = dimParser.parse(object);
                                if (values != null) {
                                    if (dimensions == null) {
                                        dimensions = values;
                                    } else {
                                        dimensions.putAll(values);
                                    }
                                    parsed = true;
                                }
                            }

                            Parser<MetricValues> metricParser = getParser(metricParsers, NO_INDEX);
                            if (!parsed && metricParser != null) {
                                MetricValues values = metricParser.parse(object);
                                if (values != null) {
                                    if (metrics == null) {
                                        metrics = values;
                                    } else {
                                        metrics.putAll(values);
                                    }
                                    parsed = true;
                                }
                            }

                            if (!parsed) {
                                throw new IllegalArgumentException("Unknown parameter: " + method + ", " + parameter.type);
                            }
                        }
                    }
                }

                // A non-empty screen name makes this a screen hit, and category is ignored.
                // Without a screen name, a missing category throws outside the real config and is
                // only logged in the real config.
                if (!TextUtils.isEmpty(screenName)) {
                    if (screenHandler != null && newVersion) {
                        screenHandler.onScreen(screenName, dimensions, metrics);
                    }
                } else if (TextUtils.isEmpty(category)) {
                    if (!V.Config.isReal()) {
                        throw new IllegalArgumentException("Category should not be null");
                    } else {
                        LogManager.e("Geeay", "Category shoud not be null", new Throwable());
                    }
                } else {
                    if (eventHandler != null && newVersion) {
                        eventHandler.onEvent(category, action, label, value, dimensions, metrics);
                    }
                }
                return null;
            }

            private <T> Parser<T> getParser(SparseArray<Parser<T>> parsers, int index) {
                return parsers == null ? null : parsers.get(index);
            }

            /**
             * The ProxyMethod is built once per Method and then reused. The lock lets concurrent
             * first calls build one safely.
             */
            private ProxyMethod getProxyMethod(Method method) {
                synchronized (methodCache) {
                    ProxyMethod proxyMethod = methodCache.get(method);
                    if (proxyMethod == null) {
                        proxyMethod = new ProxyMethod(method);
                        methodCache.put(method, proxyMethod);
                    }
                    return proxyMethod;
                }
            }

            private ProxyService(SparseArray<Parser<DimensionValues>> dimensionParsers,
                                 SparseArray<Parser<MetricValues>> metricParsers,
                                 EventHandler eventHandler, ScreenHandler screenHandler, boolean isNewVersion) {
                // Prevent external creation of this class
                this.dimensionParsers = dimensionParsers;
                this.metricParsers = metricParsers;
                this.eventHandler = eventHandler;
                this.screenHandler = screenHandler;
                this.newVersion = isNewVersion;
            }
        }

        /* *********************************************************************************************
         * Class
         ********************************************************************************************* */
        public static class ProxyMethod {

            public String screenName;
            public String category;
            public String action;
            public String label;
            public final Parameter[] parameters;

            public ProxyMethod(Method method) {
                /* Screen */
                final Screen screen = method.getAnnotation(Screen.class);
                if (screen != null && !TextUtils.isEmpty(screen.value())) {
                    this.screenName = screen.value();
                }

                /* Event */
                final Event event = method.getAnnotation(Event.class);
                if (event != null) {
                    if (!TextUtils.isEmpty(event.category())) {
                        this.category = event.category();
                    }
                    if (!TextUtils.isEmpty(event.action())) {
                        this.action = event.action();
                    }

                    final String[] texts = event.value();

                    if (this.category == null && (texts.length > 0) && !TextUtils.isEmpty(texts[0])) {
                        this.category = texts[0];
                    }
                    if (this.action == null && (texts.length > 1) && !TextUtils.isEmpty(texts[1])) {
                        this.action = texts[1];
                    }
                }

                /* Category */
                final Category category = method.getAnnotation(Category.class);
                if (category != null && !TextUtils.isEmpty(category.value())) {
                    this.category = category.value();
                }

                /* Action */
                final Action action = method.getAnnotation(Action.class);
                if (action != null && !TextUtils.isEmpty(action.value())) {
                    this.action = action.value();
                }

                /* Label */
                final Label label = method.getAnnotation(Label.class);
                if (label != null && !TextUtils.isEmpty(label.value())) {
                    this.label = label.value();
                }

                Type[] parameterTypes = method.getGenericParameterTypes();
                if (parameterTypes == null || parameterTypes.length == 0) {
                    this.parameters = new Parameter[0];
                    return;
                }

                this.parameters = new Parameter[parameterTypes.length];
                Annotation[][] parameterAnnotationsArray = method.getParameterAnnotations();
                for (int i = 0; i < parameterTypes.length; i++) {
                    Type parameterType = parameterTypes[i];
                    Annotation[] parameterAnnotations = parameterAnnotationsArray[i];

                    // Type variables and wildcards are rejected when the ProxyMethod is built,
                    // which happens on the first call of the method, not when create() is called.
                    if (hasTypeVariable(parameterType)) {
                        throw new IllegalArgumentException("Parameter type must not include a type variable or wildcard: " + parameterType);
                    }

                    Annotation annotation = findParameterAnnotation(parameterType, parameterAnnotations);
                    this.parameters[i] = new Parameter(parameterType, annotation);
                }
            }

            /**
             * Finds the first recognised annotation, searching in this order: directly on the
             * parameter, then one level of meta-annotation at a time, recursing into annotation
             * types, then on the parameter's class. If nothing is found, the argument is treated
             * as unannotated.
             */
            private Annotation findParameterAnnotation(Type type, Annotation[] annotations) {
                return findParameterAnnotation(type, annotations, new HashSet<>());
            }

            private Annotation findParameterAnnotation(Type type, Annotation[] annotations, Set<Class<?>> visited) {
                if (annotations != null) {
                    for (Annotation annotation : annotations) {
                        // Skipped so that the recursion does not walk into their meta-annotations.
                        if ((annotation instanceof Metadata) || (annotation instanceof JsonClass)) {
                            // ignore Kotlin metadata and Moshi annotations
                        } else if (isParameterAnnotation(annotation)) {
                            return annotation;
                        } else if (visited.add(annotation.annotationType())) {
                            annotation = findParameterAnnotation(null, annotation.annotationType().getAnnotations(), visited);
                            if (annotation != null) {
                                return annotation;
                            }
                        }
                    }
                }

                if (type instanceof Class) {
                    Annotation classAnnotation = findParameterAnnotation(null, ((Class<?>) type).getAnnotations(), visited);
                    if (classAnnotation != null) {
                        return classAnnotation;
                    }
                }

                return null;
            }

            private static boolean hasTypeVariable(Type type) {
                if (type instanceof Class<?>) {
                    return false;
                }
                if (type instanceof ParameterizedType) {
                    // Any parameterized type whose raw type is IVideoModel or one of its
                    // supertypes is accepted, whatever its type arguments are.
                    if (((Class<?>) ((ParameterizedType) type).getRawType()).isAssignableFrom(IVideoModel.class)) {
                        return false;
                    }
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
                // Reached only for a Type implementation outside the four standard kinds.
                String className = type == null ? "null" : type.getClass().getName();
                throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                        + "GenericArrayType, but <" + type + "> is of type " + className);
            }

            private boolean isParameterAnnotation(Annotation annotation) {
                return (annotation instanceof Screen) ||
                        (annotation instanceof Category) ||
                        (annotation instanceof Action) ||
                        (annotation instanceof Value) ||
                        (annotation instanceof Label) ||
                        (annotation instanceof Dimension) ||
                        (annotation instanceof Metric);
            }
        }

        public static class Parameter {
            public final Type type;

            public final Annotation annotation;

            public Parameter(Type type, Annotation annotation) {
                this.type = type;
                this.annotation = annotation;
            }

            public boolean isUnannotated() {
                return this.annotation == null;
            }

            /**
             * Non-numeric values, including null, give no value rather than failing.
             */
            public Long toLong(Object value) {
                if (value instanceof Number) {
                    return ((Number) value).longValue();
                }
                return null;
            }

            public String toStringOrNull(Object value) {
                return (value == null) ? null : value.toString();
            }
        }
    }

    /**
     * Event Annotation
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Event {
        String category() default "";

        String action() default "";

        String[] value() default {};
    }

    /**
     * Category Annotation
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Category {
        String value() default "";
    }

    /**
     * Action Annotation
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Action {
        String value() default "";
    }

    /**
     * Screen Annotation
     */
    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Screen {
        String value() default "";
    }

    /**
     * Value Annotation
     */
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Value {
        long value() default 0;
    }

    @Target({ElementType.PARAMETER, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Label {
        String value() default "";
    }

    /**
     * Dimension Annotation
     */
    @Target({ElementType.PARAMETER, ElementType.ANNOTATION_TYPE, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Dimension {
        int value();

        String[] filter() default {};
    }

    @Target({ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Metric {
        int value();
    }

    /* *********************************************************************************************
     *
     * Event Handler/Parser
     *
     ********************************************************************************************* */
    interface EventHandler {
        void onEvent(@NonNull String category, @Nullable String action, @Nullable String label, @Nullable Long value,
                     @Nullable DimensionValues dimensions, @Nullable MetricValues metrics);
    }

    interface ScreenHandler {
        void onScreen(@NonNull String name, @Nullable DimensionValues dimensions, @Nullable MetricValues metrics);
    }

    interface Parser<T> {
        T parse(Object o);
    }

    /* *********************************************************************************************
     *
     * Custom Dimension/Metric Values
     *
     ********************************************************************************************* */
    final class DimensionValues extends SparseArray<String> {

        /**
         * Returns null for a null value, so callers can drop the entry entirely instead of storing
         * a null.
         */
        public static DimensionValues of(int index, String value) {
            if (value == null) {
                return null;
            }

            DimensionValues values = new DimensionValues();
            values.put(index, value);
            return values;
        }

        public void putInt(int key, int value) {
            super.put(key, String.valueOf(value));
        }

        public void putLong(int key, long value) {
            super.put(key, String.valueOf(value));
        }

        public void putNumber(int key, long value) {
            putLong(key, value);
        }

        /**
         * Entries from appended overwrite entries with the same key; for example, {1:"a"} merged
         * with {1:"b"} gives {1:"b"}.
         */
        public void putAll(DimensionValues appended) {
            if (appended != null) {
                for (int i = 0; i < appended.size(); i++) {
                    put(appended.keyAt(i), appended.valueAt(i));
                }
            }
        }
    }

    final class MetricValues extends SparseArray<Float> {

        public static MetricValues of(int index, Float value) {
            if (value == null) {
                return null;
            }

            MetricValues values = new MetricValues();
            values.put(index, value);
            return values;
        }

        public void putAll(MetricValues appended) {
            if (appended != null) {
                for (int i = 0; i < appended.size(); i++) {
                    put(appended.keyAt(i), appended.valueAt(i));
                }
            }
        }
    }
}
