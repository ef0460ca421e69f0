package tv.vlive.ui.live.model;

public enum ScreenOrientation {
    Portrait,
    Landscape,
    ReversePortrait,
    ReverseLandscape;

    /**
     * Rotation in degrees clockwise from portrait, in steps of 90: Portrait 0, Landscape 90,
     * ReversePortrait 180, ReverseLandscape 270.
     */
    public int getDegrees() {
        switch (this) {
            case Landscape:
                return 90;
            case ReversePortrait:
                return 180;
            case ReverseLandscape:
                return 270;
            case Portrait:
            default:
                return 0;
        }
    }

    public boolean isLandscape() {
        return this == Landscape || this == ReverseLandscape;
    }

    public boolean isPortrait() {
        return this == Portrait || this == ReversePortrait;
    }

    /**
     * Both portrait variants map to "VERTICAL", both landscape variants to "HORIZONTAL".
     */
    public String getOrientationName() {
        return (this == Portrait || this == ReversePortrait) ? ("VERTICAL") : ("HORIZONTAL");
    }
}
