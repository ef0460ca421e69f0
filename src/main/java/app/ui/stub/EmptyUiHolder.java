package app.ui.stub;

/**
 * Holds no fields or methods.
 */
public class EmptyUiHolder {
}
