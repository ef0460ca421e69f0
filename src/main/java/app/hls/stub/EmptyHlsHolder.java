package app.hls.stub;

/**
 * Holds no fields or methods.
 */
public class EmptyHlsHolder {
}
