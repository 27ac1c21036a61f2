/*
 * Represents a facility chosen in the review form as its ID and name, and turns it into a JSON
 * object with the keys ID and Value.
 */
package ixlanex.gmc.ddau.place.fromuser;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectedFacility implements Serializable {
	final ReviewOtherInfoFragment owner;

	public SelectedFacility(
			ReviewOtherInfoFragment reviewOtherInfoFragment, int facilityId,
			String facilityName) {
		owner = reviewOtherInfoFragment;
		this.facilityId = facilityId;
		this.facilityName = facilityName;
	}

	private int facilityId;
	private String facilityName;

	public int getFacilityId() {
		return facilityId;
	}

	public JSONObject toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ID", facilityId);
			// JSONObject.put with a null value removes the key, so a null facilityName leaves out
			// Value instead of writing null.
			jsonObject.put("Value", facilityName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
