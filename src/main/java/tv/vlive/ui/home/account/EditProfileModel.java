package tv.vlive.ui.home.account;

public class EditProfileModel {
    /**
     * -1 marks that no position was given.
     */
    public int position = -1;

    public EditProfileModel() {

    }

    public EditProfileModel(int position) {
        this.position = position;
    }
}
