/*
 * Single-method click callback, taking no arguments and returning nothing.
 */
package id.telberix.orderPopup;

public interface FancyGifDialogListener {

    void OnClick();
}
