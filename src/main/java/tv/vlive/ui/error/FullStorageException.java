package tv.vlive.ui.error;

import java.io.IOException;

public class FullStorageException extends IOException {

}
