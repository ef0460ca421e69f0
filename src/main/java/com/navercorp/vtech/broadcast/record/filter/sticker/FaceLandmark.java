package com.navercorp.vtech.broadcast.record.filter.sticker;

import android.graphics.PointF;

import com.navercorp.vtech.facedetectionlib.FaceInfo;

import java.util.HashMap;

/**
 * Named face points, each given by one or two indexes into FaceInfo.getShape(), which stores x,y
 * pairs, so index n reads elements 2n and 2n+1.
 */
public enum FaceLandmark {
    LEFT_EYE(new Builder().setFirst(52).setSecond(55)),
    /**
     * Pairs are linked both ways: the constructor sets LEFT_EYE.parent back to RIGHT_EYE, so each
     * side resolves its point through the other.
     */
    RIGHT_EYE(new Builder().setFirst(58).setSecond(61).setParent(LEFT_EYE)),
    CENTER_OF_EYES(new Builder().setFirst(43)),

    NOSE(new Builder().setFirst(46)),

    LEFT_NOSTRIL(new Builder().setFirst(82)),
    RIGHT_NOSTRIL(new Builder().setFirst(83).setParent(LEFT_NOSTRIL)),

    LEFT_JAW(new Builder().setFirst(12)),
    RIGHT_JAW(new Builder().setFirst(20).setParent(LEFT_JAW)),

    LEFT_CHEEK(new Builder().setFirst(7)),
    RIGHT_CHEEK(new Builder().setFirst(25).setParent(LEFT_CHEEK)),

    TOP_MOUTH(new Builder().setFirst(87)),
    BOTTOM_MOUTH(new Builder().setFirst(93)),
    JAW(new Builder().setFirst(16)),
    MOUTH(new Builder().setFirst(98)),

    LEFT_EAR(new Builder().setFirst(2)),
    RIGHT_EAR(new Builder().setFirst(30).setParent(LEFT_EAR));

    /**
     * Keys are lower-case names with underscores removed, e.g. CENTER_OF_EYES becomes
     * "centereyes"... more exactly "centerofeyes".
     */
    public static HashMap<String, FaceLandmark> BY_NAME = new HashMap();

    static {
        for (final FaceLandmark v : FaceLandmark.values()) {
            BY_NAME.put(v.toString().toLowerCase().replaceAll("_", ""), v);
        }
    }

    /**
     * Linking back to the parent works because the parent constant is declared earlier and so
     * already exists when this one is built.
     */
    private FaceLandmark(FaceLandmark.Builder builder) {
        this.firstIndex = builder.getFirstIndex(builder);
        this.secondIndex = builder.getSecondIndex(builder);
        this.parent = builder.parent;
        // This overwrites the parent's own parent field, making the link mutual.
        if(this.parent != null){
            this.parent.parent = this;
        }
    }

    /**
     * A single index yields that point; two different indexes yield their midpoint, e.g. indexes
     * 52 and 55 average those two shape points.
     */
    private PointF computePoint(FaceInfo faceInfo){
        float x1 = faceInfo.getShape()[firstIndex*2];
        float y1 = faceInfo.getShape()[firstIndex*2+1];
        if(firstIndex == secondIndex){
            return new PointF(x1, y1);
        }else{
            float x2 = faceInfo.getShape()[secondIndex*2];
            float y2 = faceInfo.getShape()[secondIndex*2+1];
            return new PointF((x1+x2)/2f, (y1+y2)/2f);
        }
    }

	/**
	 * When a partner is set, the partner's point is returned instead of this one, so LEFT_EYE and
	 * RIGHT_EYE swap points.
	 */
	public PointF getPoint(FaceInfo faceInfo) {
		if(parent != null){
            return parent.computePoint(faceInfo);
		}

		return computePoint(faceInfo);
	}

    /**
     * Unknown names fall back to CENTER_OF_EYES instead of returning null; a null name throws from
     * toLowerCase().
     */
    public static FaceLandmark fromName(String name) {
        name = name.toLowerCase();
        FaceLandmark type = BY_NAME.get(name);
        if(type == null) {
            type = CENTER_OF_EYES;
        }
        return type;
    }

    public static final class Builder {
        private int first;
        private int second;
        public FaceLandmark parent;

        public static int getFirstIndex(FaceLandmark.Builder builder) {
            return builder.first;
        }

        public static int getSecondIndex(FaceLandmark.Builder builder) {
            return builder.second;
        }

        /**
         * Setting first also sets second to the same value, so a later setSecond is needed to
         * describe a two-point midpoint.
         */
        public FaceLandmark.Builder setFirst(int val) {
            this.first = val;
            return this.setSecond(val);
        }

        public FaceLandmark.Builder setSecond(int val) {
            this.second = val;
            return this;
        }

        public FaceLandmark.Builder setParent(FaceLandmark val) {
            this.parent = val;
            return this;
        }
    }

	public int firstIndex;
	public int secondIndex = -1;
	public FaceLandmark parent;
}
