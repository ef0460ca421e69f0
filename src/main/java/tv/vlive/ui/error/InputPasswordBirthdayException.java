package tv.vlive.ui.error;

public class InputPasswordBirthdayException extends Exception {
}
