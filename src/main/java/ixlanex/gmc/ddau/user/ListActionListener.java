/*
 * Callback pair for list actions: one takes a row position, one doesn't.
 */
package ixlanex.gmc.ddau.user;

public interface ListActionListener {
    void onActionAt(int position);
    void onAction();
}
