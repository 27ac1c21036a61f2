/*
 * OK callback for the upload outcome dialog; it finishes the add/edit activity, reached through
 * the PlaceUploadCompleteListener that created it.
 */
package ixlanex.gmc.ddau.place.shareinfo;

import ixlanex.gmc.util.ConfirmCallback;

final class UploadDialogDismissListener implements ConfirmCallback {
    final PlaceUploadCompleteListener owner;

    UploadDialogDismissListener(PlaceUploadCompleteListener placeuploadcompletelistener) {
        owner = placeuploadcompletelistener;
    }

    @Override
    public final void onConfirm() {
        owner.activity.finish();
    }
}
