/*
 * Keeps the fragment's selectedFacilities list in step with one facility checkbox. Checking
 * appends a SelectedFacility built from the facility's ID and name, and unchecking removes the
 * first entry whose ID matches.
 */
package ixlanex.gmc.ddau.place.fromuser;

import android.widget.CompoundButton;

import ixlanex.gmc.dto.DDAUFacilityDTO;

final class FacilityCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ReviewOtherInfoFragment fragment;
	private final DDAUFacilityDTO facility;
	FacilityCheckListener(
			ReviewOtherInfoFragment reviewOtherInfoFragment, DDAUFacilityDTO facility) {
		this.fragment = reviewOtherInfoFragment;
		this.facility = facility;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			for (int i = 0; i < fragment.selectedFacilities.size(); i++) {
				if (fragment.selectedFacilities.get(i).getFacilityId() == facility
						.getID()) {
					// Only the first match is removed; the break stops the loop right after the
					// indexes shift, so any later duplicate stays in the list.
					fragment.selectedFacilities.remove(i);
					break;
				}
			}
		} else {
			fragment.selectedFacilities.add(new SelectedFacility(fragment, facility.getID(),
					facility.getName()));
		}
	}
}
