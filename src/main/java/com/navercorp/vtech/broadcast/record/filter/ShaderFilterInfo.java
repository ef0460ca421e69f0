package com.navercorp.vtech.broadcast.record.filter;

/**
 * Kinds of shader filter that can be put on the camera picture: none, the radio-mode picture,
 * and the three color lookup forms.
 */
public class ShaderFilterInfo {
    public enum ShaderTypes {
        None,
        Radio,
        Table,
        Remap,
        Lookup;

        /** Matches a type by name, ignoring case; an unknown or missing name is None. */
        public static ShaderTypes get(String name) {
            if (name != null) {
                for (ShaderTypes type : values()) {
                    if (type.name().equalsIgnoreCase(name)) {
                        return type;
                    }
                }
            }
            return None;
        }
    }
}
