/*
 * Receives the ID, not the row position, of a tapped compliment type.
 */
package ixlanex.gmc.ddau.usercomment;

public interface OnTypeSelectedListener {
    void onTypeSelected(int typeId);
}
