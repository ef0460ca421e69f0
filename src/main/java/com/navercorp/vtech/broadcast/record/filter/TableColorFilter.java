package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;

public class TableColorFilter extends ColorFilter {

    public TableColorFilter(final Context context, final String shaderData, final boolean fromAsset) {
        super(context, shaderData, fromAsset);
    }

    @Override
    public String getFragmentShader() {
        // Red and green together address a 2D table for the new red/green. Blue is looked up
        // separately along the row at y = 0.0. Alpha is forced to 1.0 before the mix with the
        // source.
        return "precision mediump float;\n" +
                "uniform sampler2D sTexture0;\n" +
                "uniform sampler2D sTexture1;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "uniform float mixPercent;\n" +
                "void main() {\n" +
                "    lowp vec4 srcColor = texture2D(sTexture0, vTextureCoord);\n" +
                "    lowp vec2 newColorRG = texture2D(sTexture1, srcColor.rg).rg;\n" +
                "    lowp float newColorB = texture2D(sTexture1, vec2(srcColor.b, 0.0)).b;\n" +
                "    vec4 resultVec = vec4(newColorRG, newColorB, 1.0);\n" +
                "    gl_FragColor = mix(srcColor, resultVec, mixPercent);\n" +
                "}";
    }

}
