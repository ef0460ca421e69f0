package com.navercorp.vtech.broadcast.record.filter.ar.particle;

import android.content.Context;
import android.opengl.GLES20;

import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.EmitterProperty;
import com.navercorp.vtech.broadcast.record.filter.arfilter.particle.property.ParticleSpriteProperty;
import com.navercorp.vtech.broadcast.record.filter.particle.system.sprite.ParticleAnimation;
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
 * Renders each live particle as a camera-facing quad of four vertices and six indices, with one
 * draw call per animation frame so each call binds that frame's texture.
 */
public class BillboardParticleRenderer implements ParticleEffect {
    private static final int FLOATS_PER_VERTEX = 3;
    private static final int FLOATS_PER_PARTICLE = FLOATS_PER_VERTEX * 4;
    private static final float PARTICLE_SIZE = 0.5f;
    /**
     * Passed to the program as the stride-like value for the texture coordinate stream; the buffer
     * layout is decided by ParticleAnimation.
     */
    private static final int VERTICES_PER_PARTICLE = 8;

    private Context context;
    private ParticleEmitHelper emissionHelper;
    private ParticleEmitter emitter;

    private ParticleAnimation particleBuffer;
    private ParticleSpriteProperty particleProperty;

    private ShortBuffer indexBuffer;
    private short[] indexData;

    private FloatBuffer vertexBuffer;
    private float[] vertexData;
    private FloatBuffer positionBuffer;
    private float[] positionData;
    private FloatBuffer colorBuffer;
    private boolean colored;

    private int particleCount;
    private Texture2dProgram program;
    private ParticleSpriteProperty.BlendMode blendMode;
    private GLCamera camera;

    private final Vector3 cameraRight = new Vector3();
    private final Vector3 upVector = new Vector3(0f, 1f, 0f);
    private final Vector3 billboardRight = new Vector3();
    private final Vector3 billboardUp = new Vector3();
    private Vector3[] corners = new Vector3[4];
    private Vector3 cornerTemp = new Vector3(0f, 0f, 0f);

    public BillboardParticleRenderer(Context context, EmitterProperty emitterProperty,
                                     ParticleEmitter emitter, ParticleEmitHelper emissionHelper, GLCamera camera) {
        this.context = context;
        // The max count sizes every per-particle array, so the emitter must never report more
        // active particles than this.
        this.particleCount = (int) emitterProperty.getParticleCountMax();
        this.emitter = emitter;
        this.emissionHelper = emissionHelper;
        this.colored = emitterProperty.hasTransparency();
        this.particleProperty = emitterProperty.getSprite();
        // Must run before the buffers below, because it creates particleBuffer, whose size they
        // depend on.
        start();

        vertexBuffer = GLUtil.createFloatBuffer(particleBuffer.getBufferSize());
        positionData = new float[particleCount * FLOATS_PER_PARTICLE];
        positionBuffer = GLUtil.createFloatBuffer(particleCount * FLOATS_PER_PARTICLE);
        blendMode = emitterProperty.getSprite().getBlendMode();

        if (colored) {
            // Four vertices per particle, four color floats per vertex.
            colorBuffer = GLUtil.createFloatBuffer(particleCount * 4 * 4);
        }

        buildIndices(particleCount);
        initVertexData(particleCount);
    }

    /**
     * The buffer is reused each frame; put writes from its current position, so position is reset
     * to 0 here for the draw.
     */
    private void uploadVertices() {
        vertexBuffer.put(vertexData);
        vertexBuffer.position(0);
    }

    @Override
    public void update(long elapsedTimeMillis, GLCamera camera) {
        // For example, 16 ms gives 0.016 s; particles get both values.
        final float elapsedTimeSeconds = elapsedTimeMillis / 1000.0f;
        final Particle[] particles = emitter.getParticles();
        final int activeCount = emitter.getActiveCount();

        for (int i = 0; i < activeCount; i++) {
            particles[i].update(false, elapsedTimeMillis, elapsedTimeSeconds);
        }

        // Runs after every particle has advanced, so particles that die during this step are
        // culled in the same frame.
        emitter.removeDead();

        // Kept for draw, which has no camera parameter; until the first update it is null and
        // nothing is drawn.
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
        // Frame count and frame textures used by draw come from this object.
        particleBuffer = new ParticleAnimation(context, particleCount, particleProperty);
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

        // Indices are shorts, so vertex numbers wrap once particleCount * 4 passes 32767, that is,
        // above 8191 particles.
        indexData = new short[numParticles * indicesPerParticle];

        for (int i = 0; i < numParticles; i++) {
            for (int j = 0; j < indicesPerParticle; j++) {
                // Particle i uses vertices 4i to 4i+3; for example, particle 2 gives 8, 9, 10, 10,
                // 11, 8, two triangles sharing the 8-10 diagonal.
                indexData[i * indicesPerParticle + j] = (short) (template[j] + (i * 4));
            }
        }

        indexBuffer = GLUtil.createShortBuffer(indexData.length);
        indexBuffer.put(indexData);
        indexBuffer.position(0);
    }

    @Override
    public void draw(float[] mvpMatrix, GLFrameBuffer glFrameBuffer) {
        // release nulls positionBuffer, so a draw after release does nothing.
        if (positionBuffer == null || indexBuffer == null) {
            return;
        }

        // Set blend mode
        switch (blendMode) {
            case ADDITIVE:
                glEnable(GL_BLEND);
                // Additive blending: source and destination are summed with no alpha weighting,
                // which brightens overlaps.
                glBlendFunc(GL_ONE, GL_ONE);
                break;

            case NORMAL:
            case TRANSPARENT:
                glEnable(GL_BLEND);
                // Uses ONE rather than SRC_ALPHA for the source, so it assumes the texture colors
                // already carry their alpha.
                glBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA);
                break;

            case MULTIPLIED:
                glEnable(GL_BLEND);
                // The result is destination times source color, which darkens the target.
                glBlendFunc(GL_ZERO, GL_SRC_COLOR);
                break;

            default:
                break;
        }

        glBindFramebuffer(GL_FRAMEBUFFER, glFrameBuffer.getFrameBuffer());

        // One draw call per animation frame, each with the particles currently showing that frame
        for (int frame = 0; frame < particleBuffer.getFrameCount(); frame++) {
            // Packs only the particles on this frame into the front of the shared buffers. These
            // buffers are overwritten on every loop pass, so each draw must happen before the next
            // fill. The value is -1 when there is no camera, and the check below then skips the
            // draw.
            int particleCount = updateParticles(frame, camera);
            int texture = particleBuffer.getFrameTexture(frame);

            if (particleCount > 0) {
                program.draw(GL_TRIANGLES, mvpMatrix, positionBuffer, FLOATS_PER_VERTEX, FLOATS_PER_VERTEX * 4,
                        GLUtil.IDENTITY_MATRIX, vertexBuffer, texture, VERTICES_PER_PARTICLE, colorBuffer, indexBuffer,
                        particleCount * 6);
            }
        }

        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        GLES20.glDisable(GL_BLEND);
    }

    @Override
    public ParticleEmitter getEmitter() {
        return emitter;
    }

    /**
     * Synchronized so the position, color and vertex buffers are filled as one set for a given
     * frame.
     */
    private synchronized int updateParticles(int animationFrameIndex, GLCamera camera) {
        if (camera == null) {
            return -1;
        }

        final int activeCount = emitter.getActiveCount();
        final Particle[] particles = emitter.getParticles();

        uploadColors(animationFrameIndex, activeCount, particles);
        int animationParticleCount = fillPositions(animationFrameIndex, activeCount, particles, camera);
        uploadVertices();

        return animationParticleCount;
    }

    private void uploadColors(int animationFrameIndex, int activeCount, Particle[] particles) {
        if (colorBuffer == null) {
            return;
        }

        // This is a fresh zeroed array each call, so slots left over from earlier frames are
        // cleared rather than left stale.
        float[] colorData = new float[particleCount * 4 * 4];
        int particleFrameIndex = 0;

        for (int i = 0; i < activeCount; i++) {
            // Only particles showing the current animation frame
            if (particles[i].getFrameIndex() != animationFrameIndex) {
                continue;
            }

            final float[] particleColor = particles[i].getColor();

            for (int v = 0; v < 4; v++) {
                // Slot (k * 4 + v) * 4 is vertex v of the k-th matched particle, so colors line up
                // with the packed positions from fillPositions.
                System.arraycopy(particleColor, 0, colorData, (particleFrameIndex * 4 + v) * 4, particleColor.length);
            }

            particleFrameIndex++;
        }

        colorBuffer.put(colorData);
        colorBuffer.position(0);
    }

    private int fillPositions(int animationFrameIndex, int activeCount, Particle[] particles, GLCamera camera) {
        Vector3[] corners = computeQuadCorners(camera);
        int particleFrameIndex = 0;
        // Positions are not cleared. Slots past the matched particles keep old data, but only
        // particleCount * 6 indices are drawn.
        int offset = 0;

        for (int i = 0; i < activeCount; i++) {
            // Only particles showing the current animation frame
            if (particles[i].getFrameIndex() != animationFrameIndex) {
                continue;
            }

            final float[] particlePosition = particles[i].getPosition();
            final float particleSize = particles[i].getSize();

            // Replicate center position into 4 positions for the quad
            for (int v = 0; v < 4; v++) {
                // Each corner is scaled by the particle's size on top of PARTICLE_SIZE. For
                // example, size 2 gives a quad of 2 units per side.
                positionData[offset++] = (particlePosition[0] + corners[v].x * particleSize);
                positionData[offset++] = (particlePosition[1] + corners[v].y * particleSize);
                positionData[offset++] = (particlePosition[2] + corners[v].z * particleSize);
            }

            particleFrameIndex++;
        }

        positionBuffer.put(positionData);
        positionBuffer.position(0);

        return particleFrameIndex;
    }

    private void initVertexData(int numParticles) {
        vertexData = particleBuffer.fillVertices(numParticles);
    }

    private Vector3[] computeQuadCorners(GLCamera camera) {
        final float[] cameraMatrix = camera.getRotation();

        // Takes the first three floats of the rotation matrix as the camera's right axis. The
        // cross products then build an up axis at right angles to it and to the view direction.
        cameraRight.set(cameraMatrix);
        Vector3.cross(cameraRight, upVector, billboardRight);
        Vector3.cross(billboardRight, cameraRight, billboardUp);
        billboardUp.normalize();
        billboardRight.set(cameraMatrix);
        billboardRight.normalize();

        // A fresh vector for each corner, so the four array entries never alias one vector.
        cornerTemp = new Vector3(0f, 0f, 0f);

        cornerTemp.add(billboardRight);
        cornerTemp.subtract(billboardUp);
        // Corner order is right-bottom, left-bottom, left-top, right-top, which matches the 0,1,2
        // / 2,3,0 index template.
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
            // A half-unit scale gives a unit-wide quad for a particle of size 1.
            corners[i].scale(PARTICLE_SIZE);
        }

        return corners;
    }
}
