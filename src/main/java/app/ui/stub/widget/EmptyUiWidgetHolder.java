package app.ui.stub.widget;

/**
 * Holds no fields or methods.
 */
public class EmptyUiWidgetHolder {
}
