package tv.vlive.ui.agreement;

/**
 * List model for one editable field row.
 */
public class RequiredInformationItem {

    public RequiredInformationType type;

    public RequiredInformationItem(RequiredInformationType type) {
        this.type = type;
    }
}
