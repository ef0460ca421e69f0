package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;

public class LookupColorFilter extends ColorFilter {

    public LookupColorFilter(final Context context, final String shaderData, final boolean fromAsset) {
        super(context, shaderData, fromAsset);
    }

    @Override
    public String getFragmentShader() {
        // The lookup image is read as an 8x8 grid of tiles, with offsets in units of 1/512. Blue
        // picks two neighbouring tiles and red/green pick the position inside each. For example, b
        // = 0.5 gives 31.5. The lower tile is 31 (row 3, column 7) and the upper tile is 32 (row
        // 4, column 0), mixed 50/50. The half-texel inset keeps samples inside a tile. mixPercent
        // 0 keeps the source and 1 gives the full lookup.
        return "precision mediump float;\n" +
                "uniform sampler2D sTexture0;\n" +
                "uniform sampler2D sTexture1;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "uniform float mixPercent;\n" +
                "void main() {\n" +
                "    lowp vec4 srcColor = texture2D(sTexture0, vTextureCoord);\n" +
                "    mediump float blueColor = srcColor.b * 63.0;\n" +
                "    mediump vec2 quad1;\n" +
                "    quad1.y = floor(floor(blueColor) / 8.0);\n" +
                "    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n" +
                "    mediump vec2 quad2;\n" +
                "    quad2.y = floor(ceil(blueColor) / 8.0);\n" +
                "    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n" +
                "    highp vec2 texPos1 = (quad1 * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * srcColor.rg);\n" +
                "    highp vec2 texPos2 = (quad2 * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * srcColor.rg);\n" +
                "    lowp vec4 newColor1 = texture2D(sTexture1, texPos1);\n" +
                "    lowp vec4 newColor2 = texture2D(sTexture1, texPos2);\n" +
                "    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n" +
                "    gl_FragColor = mix(srcColor, newColor, mixPercent);\n" +
                "}";
    }
}
