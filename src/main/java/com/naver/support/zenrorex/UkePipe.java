package com.naver.support.zenrorex;

import java.util.HashMap;

public class UkePipe {

    private final HashMap<String, Object> values = new HashMap<>();

    private UkePipe parent;

    private String name = null;

    //creator

    public static UkePipe create(String name){
        UkePipe pipe = new UkePipe();
        pipe.setName(name);
        return pipe;
    }

    public void setParent(UkePipe parent) {
        this.parent = parent;
    }

    //public

    public <T> T find(String path, Class<T> clz){
        // A stored value that is null or of the wrong type falls through to the parent. Lookup
        // continues up the chain until a match or the root.
        Object value = this.values.get(path);
        if( value != null && clz.isAssignableFrom(value.getClass()) ){
            return (T) value;
        }

        if( parent != null ){ return parent.find(path, clz); }

        return null;
    }

    public <T> T get(String key, Class<T> clz) {
        return find(key, clz);
    }

    //region Getter & Setter

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //endregion

    public String getPath(){
        return buildPath("/");
    }

    public String buildPath(String spliter){
        String name = this.name;
        // A null name contributes an empty segment. A child named "b" under an unnamed root gives
        // "/b".
        if(name == null){ name = ""; }
        if(parent != null){
            return parent.buildPath(spliter) + spliter + name;
        }
        return name;
    }


    //value

    public void put(String key, Object value) {
        values.put(key, value);
    }

}
