package com.naver.support.presenteradapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Decides whether a presenter handles a given model at a given position; all conditions must hold.
 */
public class Filter<Model> {
    private Class<Model> supportedClass;

    public static <Model> Builder<Model> cls(Class<Model> cls) {
        return new Builder<>(cls);
    }

    /**
     * Class check only, with no position or model conditions.
     */
    public static <Model> Filter<Model> atClass(Class<Model> cls) {
        return Filter.cls(cls).set();
    }

    private List<PositionCondition> positionConditions;
    private List<ModelCondition<Model>> modelConditions;

    private Filter() {
    }

    public boolean isSupported(int position, Object model) {
        // A null model or one of the wrong class is never supported, so the cast below cannot
        // fail.
        if (supportedClass == null || !supportedClass.isInstance(model)) return false;

        for (PositionCondition condition : positionConditions) {
            if (!condition.check(position)) {
                return false;
            }
        }

        for (ModelCondition<Model> condition : modelConditions) {
            if (!condition.check((Model)model)) {
                return false;
            }
        }

        return true;
    }

    public static class Builder<Model> {
        private Class<Model> supportedClass;
        private List<PositionCondition> positionConditions;
        private List<ModelCondition<Model>> modelConditions;

        private Builder(Class<Model> cls) {
            this.supportedClass = cls;
            positionConditions = new ArrayList<>();
            modelConditions = new ArrayList<>();
        }

        public Builder<Model> at(PositionCondition condition) {
            this.positionConditions.add(condition);
            return this;
        }

        public Builder<Model> when(ModelCondition<Model> condition) {
            this.modelConditions.add(condition);
            return this;
        }

        /**
         * The built filter shares the builder's lists, so conditions added to the builder later
         * also apply to this filter.
         */
        public Filter<Model> set() {
            Filter<Model> filter = new Filter<>();
            filter.supportedClass = this.supportedClass;
            filter.positionConditions = this.positionConditions;
            filter.modelConditions = modelConditions;
            return filter;
        }
    }

    public interface PositionCondition {
        boolean check(int position);
    }

    public interface ModelCondition<Model> {
        boolean check(Model model);
    }

}
