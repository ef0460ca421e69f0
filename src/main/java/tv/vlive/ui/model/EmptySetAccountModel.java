package tv.vlive.ui.model;

/**
 * Row model of the profile edit screens (birthdate, email, gender): it carries no data, the
 * presenter bound to it shows and saves the field itself.
 */
public class EmptySetAccountModel {
}
