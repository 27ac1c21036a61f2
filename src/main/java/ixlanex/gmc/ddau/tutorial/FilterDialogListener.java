package ixlanex.gmc.ddau.tutorial;

import android.content.DialogInterface;

final class FilterDialogListener implements DialogInterface.OnClickListener {

    final TutorialFilterActivity activity;

    FilterDialogListener(TutorialFilterActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The 'which' argument contains the index position
		// of the selected item
		activity.categoryId = activity.typeIds[which];
		// set the text
		for (int i = 0; i < activity.typeOptions.length; i++) {

			// The loop only finds the label at index which. The first match ends it.
			if (i == which) {
				activity.typeTextView.setText(activity.typeOptions[i]);
				break;
			}
		}
	}
}
