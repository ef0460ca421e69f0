package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;

public class RemapColorFilter extends ColorFilter {

    public RemapColorFilter(final Context context, final String shaderData, final boolean fromAsset) {
        super(context, shaderData, fromAsset);
    }

    @Override
    public String getFragmentShader() {
        // Each channel is remapped through its own channel of a one-row curve texture, sampled at
        // y = 0.5. Alpha is set to 1.0 before mixing, so mixPercent also blends alpha toward
        // opaque.
        return "precision mediump float;\n" +
                "uniform sampler2D sTexture0;\n" +
                "uniform sampler2D sTexture1;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "uniform float mixPercent;\n" +
                "void main() {\n" +
                "    lowp vec4 srcColor = texture2D(sTexture0, vTextureCoord);\n" +
                "    vec3 newColor;\n" +
                "    newColor.r = texture2D(sTexture1, vec2(srcColor.r, 0.5)).r;\n" +
                "    newColor.g = texture2D(sTexture1, vec2(srcColor.g, 0.5)).g;\n" +
                "    newColor.b = texture2D(sTexture1, vec2(srcColor.b, 0.5)).b;\n" +
                "    vec4 resultVec = vec4(newColor, 1.0);\n" +
                "    gl_FragColor = mix(srcColor, resultVec, mixPercent);\n" +
                "}";
    }

}
