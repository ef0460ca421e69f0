package com.naver.support.presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Matches an item when it is an instance of the supported class and every position and model
 * condition holds. With no conditions, only the class test applies.
 */
public class Filter<Model> {

    private Class<Model> supportedClass;
    private List<PositionCondition> positionConditions;
    private List<ModelCondition<Model>> modelConditions;

    private Filter() {
    }

    public boolean isSupported(int position, Object object) {
        // A null class rejects every item, and isInstance rejects null objects, so the cast to
        // Model below only runs on instances of the supported class.
        if(supportedClass == null || supportedClass.isInstance(object) == false) return false;

        for(PositionCondition condition : positionConditions) {
            if(condition.check(position) == false) return false;
        }

        for(ModelCondition<Model> condition : modelConditions) {
            if(condition.check((Model)object) == false) return false;
        }

        return true;
    }

    public interface PositionCondition {
        boolean check(int position);
    }

    public interface ModelCondition<Model> {
        boolean check(Model model);
    }

    public static <Model> Builder<Model> cls(Class<Model> cls) {
        return new Builder<Model>(cls);
    }

    public static <Model> Filter<Model> atClass(Class<Model> cls) {
        Builder<Model> builder = new Builder<Model>(cls);
        // Filter with no conditions, matching by class only.
        return builder.set();
    }

    public static class Builder<Model> {
        private Class<Model> supportedClass;
        private List<PositionCondition> positionConditions;
        private List<ModelCondition<Model>> modelConditions;

        private Builder(Class<Model> model) {
            this.supportedClass = model;
            this.positionConditions = new ArrayList<PositionCondition>();
            this.modelConditions = new ArrayList<ModelCondition<Model>>();
        }

        public Builder<Model> at(PositionCondition condition) {
            this.positionConditions.add(condition);
            return this;
        }

        public Builder<Model> when(ModelCondition<Model> condition){
            this.modelConditions.add(condition);
            return this;
        }

        /**
         * The filter shares the builder's lists rather than copying them, so conditions added to
         * the builder after set() also change the filter.
         */
        public Filter<Model> set() {
            Filter<Model> filter = new Filter<Model>();
            filter.supportedClass = this.supportedClass;
            filter.positionConditions = this.positionConditions;
            filter.modelConditions = this.modelConditions;
            return filter;
        }
    }
}
