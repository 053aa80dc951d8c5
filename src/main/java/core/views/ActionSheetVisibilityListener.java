/*
 * Pair of callbacks signalling that an action sheet was shown or hidden.
 */
package core.views;

public interface ActionSheetVisibilityListener {
    void onShown();

    void onHidden();
}
