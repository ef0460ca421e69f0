package tv.vlive.ui.error;

public class InputPasswordSameEmailException extends Exception {
}
