package app.update;

/**
 * Told when the user taps the update button of the update dialog.
 */
public interface OnButtonClickListener {
    /**
     * @param id 0 for the update (download) button
     */
    void onButtonClick(int id);
}
