package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.navercorp.vtech.facedetectionlib.FaceInfo;
import com.navercorp.vtech.util.OrientationUtil;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.math.Quaternion;
import com.navercorp.vtech.util.opengl.math.Vector3;
import com.navercorp.vtech.util.opengl.math.Vector4;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

/**
 * Warps a texture into its own frame buffer by moving a 50x50 grid of texture coordinates around
 * up to 20 face-anchored distortions.
 */
public class DistortionRenderer {
    private FloatBuffer vertexBuffer;
    private int program;

    private int textureLoc;
    private int aspectRatioLoc;
    private int centerLoc;
    private int radiusLoc;
    private int scaleLoc;
    private int angleLoc;
    private int minLoc;
    private int maxLoc;
    private int typesLoc;
    private int countLoc;
    private int progressLoc;
    private int positionLoc;

    private float[] radii = new float[20*2];
    private float[] centers = new float[20*2];
    private float[] scales = new float[20];
    private float[] angles = new float[20];
    private float[] minValues = new float[20];
    private float[] maxValues = new float[20];
    private int[] types = new int[20];

    private float scale = 0.04f;

    private GLFrameBuffer frameBuffer = new GLFrameBuffer();

    public DistortionRenderer(){
        int gridDivide = 50;
        // Each cell is two triangles of three vec2 vertices, 12 floats, so 50*50*12 floats and
        // 15000 vertices drawn in render.
        float[] vertices = new float[gridDivide * gridDivide * 12];
        int index = 0;

        // each grid cell spans 0.998 / 50 of the texture, starting at 0.001
        float step = 0.019960001f;
        for (int i = 0; i < gridDivide; i++) {
            for (int j = 0; j < gridDivide; j++) {
                float l = i * step + 0.001f, b = j * step + 0.001f, r = l + step,
                        t = step + b;
                int iter = 0;
                vertices[index + iter++] = l;
                vertices[index + iter++] = b;
                vertices[index + iter++] = r;
                vertices[index + iter++] = b;
                vertices[index + iter++] = l;
                vertices[index + iter++] = t;

                vertices[index + iter++] = r;
                vertices[index + iter++] = b;
                vertices[index + iter++] = l;
                vertices[index + iter++] = t;
                vertices[index + iter++] = r;
                vertices[index + iter++] = t;
                index += 12;
            }
        }
        vertexBuffer = GLUtil.createFloatBuffer(vertices);

        program = GLUtil.createProgram("#define MAXPOINTS 20\nattribute vec2 a_texCoord;\nvarying vec2 v_texCoord;\n\nuniform float aspectRatio;\n\nuniform vec2 center[MAXPOINTS];\nuniform vec2 radius[MAXPOINTS];\nuniform float scale[MAXPOINTS];\nuniform float angle[MAXPOINTS];\nuniform float u_min[MAXPOINTS];\nuniform float u_max[MAXPOINTS];\nuniform int types[MAXPOINTS];\n\nuniform int count;\nuniform float progress;\n\nvoid main()\n{\n  vec2 uv = a_texCoord;\n  gl_Position = vec4(uv * 2.0 - 1.0, 0.0, 1.0);\n  for (int i = 0; i < count; i++)\n\t {\n\n    if(scale[i] == 0.0 || types[i] == 0) {\n      continue;\n    }\n\n    vec2 textureCoordinateToUse = uv;\n\n    float e1 =  ( textureCoordinateToUse.x - center[i].x ) / ( radius[i].x );\n    float e2 =  ( textureCoordinateToUse.y - center[i].y ) / ( radius[i].y / aspectRatio );\n    float d  = (e1 * e1) + (e2 * e2);\n\n    if (d < 1.0)\n    {\n      if(types[i] == 1) {\n        // bulge\n        vec2 dist = vec2(d * radius[i].x, d * radius[i].y);\n\t\t\t\t textureCoordinateToUse -= center[i];\n\n\t\t\t\t vec2 delta = ((radius[i] - dist) / radius[i]);\n\t\t\t\t float deltaScale = scale[i];\n\t\t\t\t if(deltaScale > 0.0) {\n\t\t\t\t\t deltaScale = smoothstep(u_min[i], u_max[i], deltaScale);\n\t\t\t\t }\n\n\t\t\t\t vec2 percent = 1.0 - ((delta * deltaScale) * progress);\n\t\t\t\t textureCoordinateToUse = textureCoordinateToUse * percent;\n\t\t\t\t uv = textureCoordinateToUse + center[i];\n\t\t\t } else if(types[i] == 2) {\n\t\t\t\t // shift\n\t\t\t\t float dist = 1.0 - d;\n\t\t\t\t float delta = scale[i] * dist * progress;\n\n\t\t\t\t float deltaScale = smoothstep(u_min[i], u_max[i], dist);\n\t\t\t\t float directionX = cos(angle[i]) * deltaScale;\n\t\t\t\t float directionY = sin(angle[i]) * deltaScale / (3.0/4.0 * aspectRatio);\n\n\t\t\t\t uv = vec2(textureCoordinateToUse.x - (delta * directionX), textureCoordinateToUse.y - (delta * directionY));\n\t\t\t }\n\t\t }\n\t }\n\t v_texCoord = uv;\n}\n",
                "#ifdef GL_FRAGMENT_PRECISION_HIGH\nprecision highp float;\n#else\nprecision mediump float;\n#endif\n\nvarying vec2 v_texCoord;\nuniform sampler2D u_texture;\n\nvoid main()\n{\n\t gl_FragColor = texture2D(u_texture, v_texCoord);\n}");
        positionLoc = GLES20.glGetAttribLocation(program, "a_texCoord");

        textureLoc = GLES20.glGetUniformLocation(program, "u_texture");
        aspectRatioLoc = GLES20.glGetUniformLocation(program, "aspectRatio");
        centerLoc = GLES20.glGetUniformLocation(program, "center");
        radiusLoc = GLES20.glGetUniformLocation(program, "radius");
        scaleLoc  = GLES20.glGetUniformLocation(program, "scale");
        angleLoc  = GLES20.glGetUniformLocation(program, "angle");
        minLoc = GLES20.glGetUniformLocation(program, "u_min");
        maxLoc = GLES20.glGetUniformLocation(program, "u_max");
        typesLoc = GLES20.glGetUniformLocation(program, "types");
        countLoc = GLES20.glGetUniformLocation(program, "count");
        progressLoc = GLES20.glGetUniformLocation(program, "progress");
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        program = -1;
    }

    public int getOutputTexture() {
        return frameBuffer.getFrameBufferTexture();
    }

    public float getScale() {
        return scale;
    }

    /**
     * Must be called before render, since render uses the frame buffer's size for the viewport.
     */
    public void setSize(final int width, final int height) {
        frameBuffer.createFrameBuffer(width, height);
    }

    /**
     * Face roll rotated by a fixed offset per camera orientation; orientations other than 0, 90,
     * 180 and 270 give an angle of 0.
     */
    private float computeAngle(FaceInfo faceInfo, int orientation) {
        float angle = OrientationUtil.getNormalizedOrientation(faceInfo.getRawRoll());

        float offsetAngle = 0;
        switch(orientation) {
            case 0:   offsetAngle = 180; break;
            case 90:  offsetAngle = -90; break;
            case 180: offsetAngle = 0; break;
            case 270: offsetAngle = 90; break;
            default:  return 0;
        }

        return OrientationUtil.getNormalizedOrientation(angle + offsetAngle);
    }

    /**
     * Draws the texture with all distortions applied into the frame buffer, then unbinds the
     * program, texture and frame buffer.
     */
    public void render(int texture, FaceInfo faceInfo, List<Distortion> distortions, int cameraOrientation) {
        GLES20.glViewport(0, 0, frameBuffer.getWidth(), frameBuffer.getHeight());

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.getFrameBuffer());
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionLoc);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureLoc, 0);

        float aspectRatio;
        int width;
        int height;
        // For sideways cameras width and height are swapped, so the aspect ratio and eye spacing
        // follow the rotated image.
        if (cameraOrientation == 90 || cameraOrientation == 270) {
            aspectRatio = faceInfo.getImageWidth() / (float) faceInfo.getImageHeight();
            width = faceInfo.getImageHeight();
            height = faceInfo.getImageWidth();
        } else {
            aspectRatio = faceInfo.getImageHeight() / (float) faceInfo.getImageWidth();
            width = faceInfo.getImageWidth();
            height = faceInfo.getImageHeight();
        }
        GLES20.glUniform1f(aspectRatioLoc, aspectRatio);

        // At most 20 are sent, the size of the shader arrays. The loop below fills every sent
        // slot, and the shader reads only the first count slots.
        int numDistortions = Math.min(distortions.size(), 20);

        PointF right = FaceLandmark.RIGHT_EYE.getPoint(faceInfo);
        PointF left = FaceLandmark.LEFT_EYE.getPoint(faceInfo);
        // Radii scale with eye distance: half the eye spacing in image widths times 0.4, so eyes
        // 200 px apart in a 1000 px wide image give 0.04.
        float eyeLength = (float) (Math.hypot(right.x - left.x, right.y - left.y) / width * 0.5) * 0.4f;

        int index = 0;
        for(Distortion distortion : distortions) {
            // The shader arrays hold 20 entries, so further distortions are dropped.
            if(index >= 20) {
                break;
            }

            PointF converted = toTexCoord(distortion.getLandmark().getPoint(faceInfo), faceInfo);
            PointF radius = new PointF();
            radius.x = distortion.getRadiusX() * eyeLength;
            radius.y = distortion.getRadiusY() * eyeLength;

            PointF offset = new PointF();
            offset.x = radius.x * distortion.getOffsetX();
            offset.y = radius.y * distortion.getOffsetY();

            Vector4 offsets = new Vector4(offset.x, offset.y, 0.0f, 1.0f );
            float computedAngle = computeAngle(faceInfo, cameraOrientation);
            Quaternion q = new Quaternion(Vector3.unitZ(), (float) Math.toRadians(computedAngle));

            Vector3 offsetPoint = new Vector3(offset.x, offset.y, 0.0f);
            Vector3 rotatedOffset = new Vector3();
            q.rotatePoint(offsetPoint, rotatedOffset);

            converted.x += rotatedOffset.x;
            // Same vertical correction the shader applies to shift directions, keeping the offset
            // in step with the texture's aspect.
            converted.y += rotatedOffset.y / (3.0f/4.0f * aspectRatio);

            setPoint(radii, radius, index);
            // Bulge strength uses the adjustable global scale; shift strength is tied to eye
            // spacing instead.
            if(distortion.getDistortionType().isBulge()) {
                scales[index] = distortion.getScale() * this.scale;
            } else {
                scales[index] = distortion.getScale() * 0.5f * eyeLength;
            }
            setPoint(centers, converted, index);
            angles[index] = (float) Math.toRadians(distortion.getAngle() + computedAngle);
            types[index] = distortion.getDistortionType().getValue();
            minValues[index] = distortion.getMin();
            maxValues[index] = distortion.getMax();

            index++;
        }

        GLES20.glUniform2fv(centerLoc, numDistortions, centers, 0);
        GLES20.glUniform2fv(radiusLoc, numDistortions, radii, 0);
        GLES20.glUniform1fv(scaleLoc, numDistortions, scales, 0);
        GLES20.glUniform1fv(angleLoc, numDistortions, angles, 0);
        GLES20.glUniform1fv(minLoc, numDistortions, minValues, 0);
        GLES20.glUniform1fv(maxLoc, numDistortions, maxValues, 0);
        GLES20.glUniform1iv(typesLoc, numDistortions, types, 0);
        GLES20.glUniform1i(countLoc, numDistortions);
        GLES20.glUniform1f(progressLoc, 1.0f);

        ((Buffer) vertexBuffer).position(0);
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        // 15000 matches the 2500 cells times 6 vertices built in the constructor.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 15000);
        GLES20.glDisableVertexAttribArray(positionLoc);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Maps a face point through the face transform from clip space, -1..1, to texture space, 0..1;
     * the front camera flips x to mirror it. The passed point is modified and returned.
     */
    private PointF toTexCoord(PointF pointf, FaceInfo faceInfo) {
        float[] v = {
                pointf.x,
                pointf.y,
                0.0f,
                1.0f
        };

        Matrix.multiplyMV(v, 0, faceInfo.getTransformMatrix(), 0, v, 0);

        pointf.x = v[0];
        pointf.y = v[1];

        if(faceInfo.getIsFrontCamera()) {
            pointf.x = (1 - pointf.x)/2;
        } else {
            pointf.x = (1 + pointf.x)/2;
        }
        pointf.y = (pointf.y + 1)/2;

        return pointf;
    }

    private void setPoint(float[] arr, PointF pointf, int index) {
        arr[index*2 + 0] = pointf.x;
        arr[index*2 + 1] = pointf.y;
    }
}
