package tv.vlive.ui.error;

public class InputPasswordException extends Exception {
}
