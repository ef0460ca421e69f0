package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import android.content.Context;
import android.opengl.GLES20;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.broadcast.record.filter.particle.system.sprite.ParticleTexture;
import com.navercorp.vtech.broadcast.record.gles.GLCamera;
import com.navercorp.vtech.util.opengl.GLFrameBuffer;
import com.navercorp.vtech.util.opengl.GLUtil;
import com.navercorp.vtech.util.opengl.Texture2dProgram;
import com.navercorp.vtech.util.opengl.math.Vector3;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import static android.opengl.GLES20.GL_BLEND;
import static android.opengl.GLES20.GL_FRAMEBUFFER;
import static android.opengl.GLES20.GL_ONE;
import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_COLOR;
import static android.opengl.GLES20.GL_TRIANGLES;
import static android.opengl.GLES20.GL_ZERO;
import static android.opengl.GLES20.glBindFramebuffer;
import static android.opengl.GLES20.glBlendFunc;
import static android.opengl.GLES20.glEnable;

/**
 * Draws all active particles in a single call with one texture, rebuilding the buffers from the
 * emitter on every draw.
 */
public class BatchBillboardRenderer implements ParticleEffect {
    private static final int FLOATS_PER_VERTEX = 3;
    private static final int FLOATS_PER_PARTICLE = FLOATS_PER_VERTEX * 4;
    private static final float PARTICLE_SIZE = 0.5f;
    private static final int VERTICES_PER_PARTICLE = 8;

    private Context context;
    private ParticleEmitHelper emissionHelper;
    private ParticleEmitter emitter;

    private ParticleTexture particleBuffer;
    private ParticleSpriteProperty particleProperty;

    private ShortBuffer indexBuffer;
    private short[] indexData;

    private FloatBuffer vertexBuffer;
    private float[] positionData;
    private FloatBuffer positionBuffer;
    private FloatBuffer colorBuffer;
    private boolean colored;

    private int particleCount;
    private int drawCount;
    private Texture2dProgram program;
    private ParticleSpriteProperty.BlendMode blendMode;
    private GLCamera camera;

    private final Vector3 cameraRight = new Vector3();
    private final Vector3 upVector = new Vector3(0f, 1f, 0f);
    private final Vector3 billboardRight = new Vector3();
    private final Vector3 billboardUp = new Vector3();
    private Vector3[] corners = new Vector3[4];
    private Vector3 cornerTemp = new Vector3(0f, 0f, 0f);

    public BatchBillboardRenderer(Context context, EmitterProperty emitterProperty,
                                  ParticleEmitter emitter, ParticleEmitHelper emissionHelper, GLCamera camera) {
        this.context = context;
        // The max count sizes every array, so the active count must stay at or below it.
        this.particleCount = (int) emitterProperty.getParticleCountMax();
        this.emitter = emitter;
        this.emissionHelper = emissionHelper;
        this.colored = emitterProperty.hasTransparency();
        this.particleProperty = emitterProperty.getSprite();

        // Must run before the buffers below, because it creates particleBuffer.
        start();

        vertexBuffer = GLUtil.createFloatBuffer(particleBuffer.getBufferSize());

        positionData = new float[particleCount * FLOATS_PER_PARTICLE];
        positionBuffer = GLUtil.createFloatBuffer(particleCount * FLOATS_PER_PARTICLE);
        blendMode = emitterProperty.getSprite().getBlendMode();

        if (colored) {
            colorBuffer = GLUtil.createFloatBuffer(particleCount * 4 * 4);
        }

        this.camera = camera;

        buildIndices(particleCount);

        // Initial update
        updateBuffers(camera);
    }

    private void uploadColors() {
        if (colorBuffer == null) {
            return;
        }

        // Zero-filled on each call, so color slots for particles that died are cleared.
        float[] colorData = new float[particleCount * 4 * 4];
        final int activeCount = emitter.getActiveCount();
        final Particle[] particles = emitter.getParticles();

        for (int i = 0; i < activeCount; i++) {
            final float[] particleColor = particles[i].getColor();

            for (int v = 0; v < 4; v++) {
                // Slot (i * 4 + v) * 4 is vertex v of particle i, the same order as positionData.
                System.arraycopy(particleColor, 0, colorData, (i * 4 + v) * 4, particleColor.length);
            }
        }

        colorBuffer.put(colorData);
        colorBuffer.position(0);
    }

    private void uploadVertices() {
        final int activeCount = emitter.getActiveCount();
        final Particle[] particles = emitter.getParticles();
        // Texture coordinates are generated per active particle, in emitter order.
        float[] vertices = particleBuffer.fillVertices(particles, activeCount);
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);
    }

    @Override
    public void update(long elapsedTimeMillis, GLCamera camera) {
        final float elapsedTimeSeconds = elapsedTimeMillis / 1000.0f;
        final Particle[] particles = emitter.getParticles();
        final int activeCount = emitter.getActiveCount();

        for (int i = 0; i < activeCount; i++) {
            particles[i].update(false, elapsedTimeMillis, elapsedTimeSeconds);
        }

        emitter.removeDead();

        // Used by the next draw; the buffers are rebuilt there, not here.
        this.camera = camera;
    }

    @Override
    public ParticleEmitHelper getHelper() {
        return emissionHelper;
    }

    @Override
    public void start() {
        if (colored) {
            // with particle tint
            program = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D_COLOR);

        } else {
            // no tint
            program = new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D);
        }

        particleBuffer = new ParticleTexture(context, particleCount, particleProperty);
        // The value returned here is passed to the program as the texture to draw with.
        drawCount = particleBuffer.getTexture();
    }

    @Override
    public void release() {
        program.release();
        particleBuffer.release();
        vertexBuffer = null;
        positionBuffer = null;
        colorBuffer = null;
    }

    private void buildIndices(int numParticles) {
        short[] template = new short[] { 0, 1, 2, 2, 3, 0 };
        int indicesPerParticle = 6;

        indexData = new short[numParticles * indicesPerParticle];

        for (int i = 0; i < numParticles; i++) {
            for (int j = 0; j < indicesPerParticle; j++) {
                // Particle i uses vertices 4i to 4i+3. The short index type limits this to 8191
                // particles.
                indexData[i * indicesPerParticle + j] = (short) (template[j] + (i * 4));
            }
        }

        indexBuffer = GLUtil.createShortBuffer(indexData.length);
        indexBuffer.put(indexData);
        indexBuffer.position(0);
    }

    @Override
    public void draw(float[] mvpMatrix, GLFrameBuffer glFrameBuffer) {
        if (positionBuffer == null || indexBuffer == null) {
            return;
        }

        // Read before updateBuffers, so the index count matches the particles packed in that same
        // call, unless the emitter changes in between.
        final int particleCount = emitter.getActiveCount();
        updateBuffers(camera);

        // Set blend mode
        switch (blendMode) {
            case ADDITIVE:
                glEnable(GL_BLEND);
                glBlendFunc(GL_ONE, GL_ONE);
                break;

            case NORMAL:
            case TRANSPARENT:
                glEnable(GL_BLEND);
                // Source is not multiplied by alpha, so textures are expected to have their alpha
                // already applied to color.
                glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
                break;

            case MULTIPLIED:
                glEnable(GL_BLEND);
                glBlendFunc(GL_ZERO, GL_SRC_COLOR);
                break;

            default:
                break;
        }

        glBindFramebuffer(GL_FRAMEBUFFER, glFrameBuffer.getFrameBuffer());
        program.draw(GL_TRIANGLES, mvpMatrix, positionBuffer, FLOATS_PER_VERTEX, FLOATS_PER_VERTEX * 4,
                GLUtil.IDENTITY_MATRIX, vertexBuffer, drawCount, VERTICES_PER_PARTICLE, colorBuffer, indexBuffer,
                particleCount * 6);

        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        GLES20.glDisable(GL_BLEND);
    }

    @Override
    public ParticleEmitter getEmitter() {
        return emitter;
    }

    /**
     * Synchronized so colors, positions and texture coordinates describe the same set of
     * particles.
     */
    private synchronized void updateBuffers(GLCamera camera) {
        if (camera == null) {
            return;
        }

        uploadColors();
        fillPositions(camera);
        uploadVertices();
    }

    private void fillPositions(GLCamera camera) {
        Vector3[] corners = computeQuadCorners(camera);
        final int particleCount = emitter.getActiveCount();
        final Particle[] particles = emitter.getParticles();
        int offset = 0;

        // Packs particles in emitter order. Slots past the active count keep stale data but are
        // not indexed.
        for (int i = 0; i < particleCount; i++) {
            final float[] particlePosition = particles[i].getPosition();
            final float particleSize = particles[i].getSize();

            // Replicate center position into 4 positions for the quad
            for (int v = 0; v < 4; v++) {
                positionData[offset++] = (particlePosition[0] + corners[v].x * particleSize);
                positionData[offset++] = (particlePosition[1] + corners[v].y * particleSize);
                positionData[offset++] = (particlePosition[2] + corners[v].z * particleSize);
            }
        }

        positionBuffer.put(positionData);
        positionBuffer.position(0);
    }

    private Vector3[] computeQuadCorners(GLCamera camera) {
        final float[] cameraMatrix = camera.getRotation();

        // Uses the first three floats of the rotation as the camera's right axis, then rebuilds up
        // at right angles to it and to the view direction.
        cameraRight.set(cameraMatrix);
        // billboardRight holds the view direction until the last cross product replaces it.
        Vector3.cross(cameraRight, upVector, billboardRight);
        Vector3.cross(billboardRight, cameraRight, billboardUp);
        billboardUp.normalize();
        Vector3.cross(billboardUp, billboardRight, billboardRight);
        billboardRight.normalize();

        // A new vector for each corner keeps the four array entries from aliasing one vector.
        cornerTemp = new Vector3(0f, 0f, 0f);

        cornerTemp.add(billboardRight);
        cornerTemp.subtract(billboardUp);
        // Corner order is right-bottom, left-bottom, left-top, right-top, which matches the index
        // template.
        corners[0] = cornerTemp;

        cornerTemp = new Vector3(0f, 0f, 0f); // Reset

        cornerTemp.subtract(billboardRight);
        cornerTemp.subtract(billboardUp);
        corners[1] = cornerTemp;

        cornerTemp = new Vector3(0f, 0f, 0f); // Reset

        cornerTemp.subtract(billboardRight);
        cornerTemp.add(billboardUp);
        corners[2] = cornerTemp;

        cornerTemp = new Vector3(0f, 0f, 0f); // Reset

        cornerTemp.add(billboardRight);
        cornerTemp.add(billboardUp);
        corners[3] = cornerTemp;

        for (int i = 0; i < 4; i++) {
            corners[i].scale(PARTICLE_SIZE);
        }

        return corners;
    }
}
