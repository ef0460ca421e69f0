package com.navercorp.vtech.opengl;

import android.opengl.GLES20;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Wraps a linked GL program and caches its active vertex attributes and uniforms by name at
 * creation, so lookups never query GL again.
 */
public class GLProgram implements GLObject {
    private static final String TAG = "GLProgram";
    /**
     * Matches an active-uniform name reported for an array, e.g. "colors[0]", capturing the base
     * name "colors" and the index digits.
     */
    private final static Pattern ARRAY_PATTERN = Pattern.compile("^(\\w+)\\[(\\d+)\\]$");

    public static class Uniform {
        private final String mName;
        private final int mLocation;
        private final int mSize;
        private final int mType;

        private Uniform(String name, int location, int size, int type) {
            mName = name;
            mLocation = location;
            mSize = size;
            mType = type;
        }

        public int getLocation() {
            return mLocation;
        }

        public String getName() {
            return mName;
        }

        public int getSize() {
            return mSize;
        }

        public int getType() {
            return mType;
        }
    }

    public static class VertexAttribute {
        private final String mName;
        private final int mLocation;
        private final int mSize;
        private final int mType;

        private VertexAttribute(String name, int location, int size, int type) {
            mName = name;
            mLocation = location;
            mSize = size;
            mType = type;
        }

        public int getLocation() {
            return mLocation;
        }

        public String getName() {
            return mName;
        }

        public int getSize() {
            return mSize;
        }

        public int getType() {
            return mType;
        }
    }

    /**
     * Volatile so a release on one thread is seen by checks on another; GL calls themselves still
     * need the owning context's thread.
     */
    private volatile boolean mReleased = false;
    private final int mProgram;
    private final Map<String, VertexAttribute> mVertexAttribs;
    private final Map<String, Uniform> mUniforms;

    private GLProgram(int program, Map<String, VertexAttribute> vertexAttribs, Map<String, Uniform> uniforms) {
        mProgram = program;
        mVertexAttribs = vertexAttribs;
        mUniforms = uniforms;
    }

    private void checkIsNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("This object has been released");
        }
    }

    /**
     * Create program with {@code vertexShader} and {@code fragmentShader}.
     *
     * @param vertexShader   vertex shader
     * @param fragmentShader fragment shader
     * @return new program instance
     */
    public static GLProgram create(String vertexShader, String fragmentShader) {
        // GLUtils.createProgram returns 0 on compile or link failure after logging and cleanup, so
        // 0 is the only failure signal checked here.
        final int program = GLUtils.createProgram(vertexShader, fragmentShader);
        if (program == 0) {
            throw new GLException(0, "Could not create program");
        }
        // Both maps are wrapped unmodifiable so callers of the cached descriptors cannot add or
        // remove entries after creation.
        final Map<String, VertexAttribute> vertexAttribs = Collections.unmodifiableMap(getVertexAttribMap(program));
        final Map<String, Uniform> uniforms = Collections.unmodifiableMap(getUniformMap(program));
        return new GLProgram(program, vertexAttribs, uniforms);
    }

    /**
     * Builds the name-to-uniform map; an array uniform is stored under its base name and under
     * every indexed name.
     */
    private static Map<String, Uniform> getUniformMap(int program) {
        Map<String, Uniform> uniformMap = new HashMap<>();
        // length receives the element count of the active uniform, which is stored as the Uniform
        // size, and type the GL type enum.
        int[] size = new int[1], length = new int[1], type = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_UNIFORMS, size, 0);
        final int numUniforms = size[0];
        for (int i = 0; i < numUniforms; i++) {
            // GL reports an array uniform as "name[0]"; a uniform with no match is stored under
            // its name as reported.
            final String name = GLES20.glGetActiveUniform(program, i, length, 0, type, 0);
            final Matcher m = ARRAY_PATTERN.matcher(name);
            boolean matched = m.matches();
            final String baseName = matched ? m.group(1) : name;
            // The location of the base name equals the location of element 0, so the base entry
            // can be used to upload the whole array.
            int location = GLES20.glGetUniformLocation(program, baseName);
            uniformMap.put(baseName, new Uniform(baseName, location, length[0], type[0]));
            if (matched) {
                // Register each array element under its own indexed name
                for (int j = 0; j < length[0]; j++) {
                    // For "colors[0]" with length 3 this registers "colors[0]", "colors[1]" and
                    // "colors[2]", each with size 1; the "colors[0]" entry written here replaces
                    // none, as only the base name was stored before.
                    String elemName = baseName + "[" + j + "]";
                    // Elements are not guaranteed to have consecutive locations, so each one is
                    // queried rather than computed from the base location.
                    location = GLES20.glGetUniformLocation(program, elemName);
                    uniformMap.put(elemName, new Uniform(elemName, location, 1, type[0]));
                }
            }
        }
        return uniformMap;
    }

    /**
     * Builds the name-to-attribute map; attribute names are stored as reported, with no array
     * splitting as done for uniforms.
     */
    private static Map<String, VertexAttribute> getVertexAttribMap(int program) {
        Map<String, VertexAttribute> vertexAttribMap = new HashMap<>();
        int[] size = new int[1], length = new int[1], type = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_ATTRIBUTES, size, 0);
        final int numAttributes = size[0];
        for (int i = 0; i < numAttributes; i++) {
            final String name = GLES20.glGetActiveAttrib(program, i, length, 0, type, 0);
            // Location is queried by name because the active-attribute index i is not the binding
            // location.
            int location = GLES20.glGetAttribLocation(program, name);
            vertexAttribMap.put(name, new VertexAttribute(name, location, length[0], type[0]));
        }
        return vertexAttribMap;
    }

    /**
     * Test if this program has uniform variable named {@code name}.
     *
     * @param name uniform name
     * @return {@code true} if and only if uniform {@code name} exists, otherwise {@code false}.
     */
    public boolean containsUniform(String name) {
        checkIsNotReleased();
        return mUniforms.containsKey(name);
    }

    /**
     * Test if this program has vertex attribute named {@code name}.
     *
     * @param name attribute name
     * @return {@code true} if and only if attribute {@code name} exists, otherwise {@code false}.
     */
    public boolean containsVertexAttrib(String name) {
        checkIsNotReleased();
        return mVertexAttribs.containsKey(name);
    }

    /**
     * Disable current using program by {@code glUseProgram(0)}.
     */
    public void disable() {
        // Unbinds whatever program is current, not just this one, and works even after release.
        GLES20.glUseProgram(0);
    }

    /**
     * Enable this program as a part of current rendering state.
     *
     * @return The handle of previous program. 0 if there's no using program.
     */
    public int enable() {
        checkIsNotReleased();
        // The previous program is read before switching so the caller can restore it from the
        // returned handle.
        int oldProgram = GLUtils.getCurrentProgram();
        GLES20.glUseProgram(mProgram);
        return oldProgram;
    }

    @Override
    public int getHandle() {
        checkIsNotReleased();
        return mProgram;
    }

    /**
     * Get uniform descriptor by uniform name.
     *
     * @param name uniform name
     * @return uniform descriptor. ({@link Uniform})
     */
    public Uniform getUniform(String name) {
        // Throws rather than returning null, so a misspelt or optimized-out uniform fails at
        // lookup time.
        checkIsNotReleased();
        // Inactive uniforms removed by the GLSL linker are absent from the map and are rejected
        // here too.
        if (!mUniforms.containsKey(name)) {
            throw new IllegalArgumentException("Invalid uniform name specified: " + name);
        }
        return mUniforms.get(name);
    }

    /**
     * Get uniform location by uniform name.
     * @param name uniform variable name describes in GLSL source code.
     * @return uniform location
     */
    public int getUniformLocation(String name) {
        return getUniform(name).getLocation();
    }

    /**
     * Get vertex attribute descriptor by vertex attribute name.
     *
     * @param name vertex attribute name
     * @return vertex attribute descriptor.
     */
    public VertexAttribute getVertexAttrib(String name) {
        checkIsNotReleased();
        if (!mVertexAttribs.containsKey(name)) {
            throw new IllegalArgumentException("Inavlid vertex attribute name specified: " + name);
        }
        return mVertexAttribs.get(name);
    }

    /**
     * Get vertex attribute location by vertex attribute name.
     *
     * @param name vertex attribute name
     * @return attribute location
     */
    public int getVertexAttribLocation(String name) {
        return getVertexAttrib(name).getLocation();
    }

    /**
     * Release underlying resource.
     * This method does nothing if the underlying program object is already released.
     */
    public void release() {
        // Deleting only once keeps repeated release calls from deleting a handle GL may have
        // reused for another program.
        if (!mReleased) {
            GLES20.glDeleteProgram(mProgram);
        }
        mReleased = true;
    }

    /**
     * Use {@code r} as a part of the program using state.
     * @param r The function interested in using the program
     */
    public void use(Runnable r) {
        checkIsNotReleased();
        // Saves and restores the current program so nested use calls leave the outer program
        // bound.
        int oldProgram = GLUtils.getCurrentProgram();
        GLES20.glUseProgram(mProgram);
        try {
            r.run();
        } finally {
            // Restores in finally so the previous program is bound again even when r throws.
            GLES20.glUseProgram(oldProgram);
        }
    }
}
