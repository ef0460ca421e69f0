package com.navercorp.android.vgx.lib.filter;

import com.navercorp.android.vgx.lib.resource.manager.VgxResourceManager;

/**
 * Draws from a GL_TEXTURE_EXTERNAL_OES source, such as a camera or video SurfaceTexture, which
 * needs samplerExternalOES instead of sampler2D.
 */
public class ExternalOesFilter extends VgxFilter {

    /**
     * Texture coordinates outside 0..1 give transparent pixels instead of clamped edge colours.
     */
    public final static String[] fragmentShader = {
            "DEFAULT_EXTERNAL_FRAGMENT_SHADER",
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;\n" +
                    "varying vec2 vTextureCoord;\n" +
                    "uniform samplerExternalOES uSampler0;\n" +
                    "void main() {\n" +
                    "    if(vTextureCoord.x < 0.0 ||\n" +
                    "        vTextureCoord.y < 0.0 ||\n" +
                    "        vTextureCoord.x > 1.0 ||\n" +
                    "        vTextureCoord.y > 1.0) {\n" +
                    "        gl_FragColor = vec4(0, 0, 0, 0); // transparent\n" +
                    "    } else {\n" +
                    "        gl_FragColor = texture2D(uSampler0, vTextureCoord);\n" +
                    "    }\n" +
                    "}"};

    @Override
    public void load(VgxResourceManager resourceManager) {
        loadFromSources(resourceManager, defaultVertexShader, fragmentShader);
    }

}
