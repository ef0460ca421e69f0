package tv.vlive.ui.model;

/**
 * One year of the channel search year picker (0 is the all-years entry) and whether it is the
 * checked one; enabled picks the channel+ colours of the row.
 */
public class CheckYear {
    public final int year;
    public final boolean enabled;
    private boolean checked;

    public CheckYear(int year, boolean checked, boolean enabled) {
        this.year = year;
        this.checked = checked;
        this.enabled = enabled;
    }

    public boolean getChecked() {
        return checked;
    }

    public void toggle() {
        checked = !checked;
    }
}
