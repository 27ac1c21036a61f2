/*
 * Dialog button handler that calls the number given at construction by starting an ACTION_CALL
 * intent with a tel: URI, showing a long failure toast if the start throws.
 */
package ixlanex.gmc.ddau.place;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ixlanex.gmc.ddau.R;

final class CallPhoneClickListener implements DialogInterface.OnClickListener {
	final PlaceDetailActivity activity;
	private final String phoneNumber;
	
	
	CallPhoneClickListener(PlaceDetailActivity activity, final String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		try {
			// The number is used as given, so 0123 becomes tel:0123 with no trimming or checks.
			String number = "tel:" + phoneNumber;
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri
					.parse(number));
			activity.startActivity(callIntent);
		} catch (Exception e) {
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getResources().getString(R.string.str_call_failed),
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}

	}

}
