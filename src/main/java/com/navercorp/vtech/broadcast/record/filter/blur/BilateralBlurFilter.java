package com.navercorp.vtech.broadcast.record.filter.blur;

import android.content.Context;
import android.opengl.GLES20;

import com.navercorp.vtech.broadcast.record.filter.Renderer2;
import com.navercorp.vtech.broadcast.record.filter.ShaderFilter2;
import com.navercorp.vtech.util.opengl.GLUtil;

/**
 * Edge-preserving blur along one axis. Each output pixel averages five neighbours in a row or
 * column. Each neighbour is weighted by its distance and by how close its colour is to the centre
 * pixel's colour. Two instances, one per direction, are needed for a 2-D blur.
 */
public class BilateralBlurFilter extends ShaderFilter2 implements Renderer2 {

    /**
     * location of the spatial kernel uniform
     */
    private int spatialKernelLocation;

    /**
     * the kernel size
     */
    private final int KERNEL_SIZE = 5;

    /**
     * kernel sigma
     */
    private final float KERNEL_SIGMA = 13;

    /**
     * kernel array
     */
    private float[] spatialKernel;

    /**
     * range sigma
     */
    private final float RANGE_SIGMA = (float)0.1;

    private int rangeSigmaLocation;

    /**
     * Values above 0 step vertically (along y); 0 or below step horizontally.
     */
    private int direction;

    private int directionLocation;

    private int widthLocation;

    private int heightLocation;

    /**
     * Half of the size given to setSize. The shader receives this as width/height, so one offset
     * step is one texel of the halved target.
     */
    private int width2;

    private int height2;

    public BilateralBlurFilter(Context context, final int direction) {
        // MSIZE in the fragment shader must equal KERNEL_SIZE. Every uniform looked up below must
        // stay referenced in the shader; otherwise the GLSL compiler may drop it and
        // glGetUniformLocation returns -1.
        super("uniform mat4 uMVPMatrix;\n" +
                "uniform mat4 uTexMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "    gl_Position = uMVPMatrix * aPosition;\n" +
                "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                "}\n",
                "#define MSIZE 5\n" +
                "precision mediump float;\n" +
                "precision mediump int;\n" +
                "\n" +
                "uniform int direction;\n" +
                "uniform float rangeSigma;\n" +
                "uniform float spatialKernel[MSIZE];\n" +
                "uniform int width;\n" +
                "uniform int height;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "float normpdf3(in vec3 v, in float sigma)\n" +
                "{\n" +
                "   return 0.39894*exp(-0.5*dot(v,v)/(sigma*sigma))/sigma;\n" +
                "}\n" +
                "\n" +
                "void main() {\n" +
                "        vec2 sketchSize = vec2(width, height);\n" +
                "        vec3 c = texture2D(inputImageTexture, vTextureCoord).rgb;\n" +
                "\n" +
                "        //declare stuff\n" +
                "        vec3 final_colour = vec3(0.0);\n" +
                "\n" +
                "        //create the 1-D kernel\n" +
                "        float Z = 0.0;\n" +
                "        vec3 cc;\n" +
                "        float factor;\n" +
                "        float bZ = 0.25066426;\n" +
                "        //read out the texels\n" +
                "        vec2 offset = direction > 0 ? vec2(0.0, 1.0 / sketchSize.y) :vec2(1.0 / sketchSize.x, 0.0);\n" +
                "\n" +
                "\n" +
                "            //Loop Unrolling   \n" +
                "            cc = texture2D(inputImageTexture, vTextureCoord + float(-2) * offset).rgb;\n" +
                "            factor = normpdf3(cc-c, rangeSigma)*bZ*spatialKernel[0];\n" +
                "            Z += factor;\n" +
                "            final_colour += factor*cc;\n" +
                "\n" +
                "            cc = texture2D(inputImageTexture, vTextureCoord + float(-1) * offset).rgb;\n" +
                "            factor = normpdf3(cc-c, rangeSigma)*bZ*spatialKernel[1];\n" +
                "            Z += factor;\n" +
                "            final_colour += factor*cc;\n" +
                "\n" +
                "            cc = texture2D(inputImageTexture, vTextureCoord + float(0) * offset).rgb;\n" +
                "            factor = normpdf3(cc-c, rangeSigma)*bZ*spatialKernel[2];\n" +
                "            Z += factor;\n" +
                "            final_colour += factor*cc;\n" +
                "\n" +
                "            cc = texture2D(inputImageTexture, vTextureCoord + float(1) * offset).rgb;\n" +
                "            factor = normpdf3(cc-c, rangeSigma)*bZ*spatialKernel[3];\n" +
                "            Z += factor;\n" +
                "            final_colour += factor*cc;\n" +
                "\n" +
                "            cc = texture2D(inputImageTexture, vTextureCoord + float(2) * offset).rgb;\n" +
                "            factor = normpdf3(cc-c, rangeSigma)*bZ*spatialKernel[4];\n" +
                "            Z += factor;\n" +
                "            final_colour += factor*cc;\n" +
                "\n" +
                "        gl_FragColor = vec4(final_colour/Z, 1.0);\n" +
                "    }\n");

        // The kernel depends only on constants, so it is built once and re-uploaded on every draw.
        spatialKernel = buildSpatialKernel();
        this.direction = direction;

        rangeSigmaLocation = GLES20.glGetUniformLocation(program, "rangeSigma");
        GLUtil.checkLocation(rangeSigmaLocation, "rangeSigma");

        directionLocation = GLES20.glGetUniformLocation(program, "direction");
        GLUtil.checkLocation(directionLocation, "direction");

        spatialKernelLocation = GLES20.glGetUniformLocation(program, "spatialKernel");
        GLUtil.checkLocation(spatialKernelLocation, "spatialKernel");

        widthLocation = GLES20.glGetUniformLocation(program, "width");
        GLUtil.checkLocation(widthLocation, "width");

        heightLocation = GLES20.glGetUniformLocation(program, "height");
        GLUtil.checkLocation(heightLocation, "height");
    }

    /**
     * Gaussian weight for distance x; only ratios matter, because the shader divides by the summed
     * weights.
     */
    private double normalPdf(float x, float sigma) {
        return 0.39894 * Math.exp(-0.5 * x * x / (sigma * sigma)) / sigma;
    }

    /**
     * Fills the kernel symmetrically around index KERNEL_SIZE / 2. With size 5 the radius is 2:
     * kernel[2] = pdf(0), kernel[1] = kernel[3] = pdf(1), and kernel[0] = kernel[4] = pdf(2). With
     * sigma 13, pdf(2)/pdf(0) = exp(-4/338) ≈ 0.988, so the spatial part is nearly flat and the
     * range weight does most of the work.
     */
    private float[] buildSpatialKernel() {
        final float[] kernel = new float[KERNEL_SIZE];
        final int kernelRadius = KERNEL_SIZE / 2;
        for (int radius = 0; radius <= kernelRadius; radius += 1) {
            final float value = (float)normalPdf(radius, KERNEL_SIGMA);
            kernel[kernelRadius-radius] = value;
            kernel[kernelRadius+radius] = value;
        }

        return kernel;
    }

    @Override
    public void onBeforeDraw() {
        // glUniform* writes into the program currently in use, so these calls must run while this
        // filter's program is bound. The count must match MSIZE in the shader.
        GLES20.glUniform1fv(spatialKernelLocation, KERNEL_SIZE, spatialKernel, 0);
        GLUtil.checkGlError("glUniform1fv");

        GLES20.glUniform1i(directionLocation, direction);
        GLUtil.checkGlError("glUniform1i");

        // For colour channels in 0..1, a neighbour 0.1 away from the centre colour gets exp(-0.5)
        // ≈ 0.61 of the centre's weight. At 0.3 away it gets exp(-4.5) ≈ 0.011, so strong edges
        // are kept.
        GLES20.glUniform1f(rangeSigmaLocation, RANGE_SIGMA);
        GLUtil.checkGlError("glUniform1f");

        GLES20.glUniform1i(widthLocation, width2);
        GLUtil.checkGlError("glUniform1i");

        GLES20.glUniform1i(heightLocation, height2);
        GLUtil.checkGlError("glUniform1i");
    }

    @Override
    public void setSize(int width, int height) {
        // Integer halving: 1280x720 becomes 640x360, and an odd 1279 becomes 639. The parent gets
        // the halved size too, so it and the shader's texel step agree.
        width2 = width / 2;
        height2 = height / 2;

        super.setSize(width2, height2);
    }
}
