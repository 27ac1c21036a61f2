/*
 * Fragment that shows a list of tutorials in a ListView, using the place-list fragment layout and
 * a TutorialCookingListAdapter.
 */
package ixlanex.gmc.ddau.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.TutorialCookingBasicDTO;
import ixlanex.gmc.tutorial.TutorialCookingListAdapter;

public final class TutorialListFragment extends Fragment {
	private ListView listView;

	private TutorialCookingListAdapter adapter;
	private List<TutorialCookingBasicDTO> tutorials;

	/**
	 * Must be called before onCreateView. The adapter is built there from the reference held at
	 * that moment, and a later call does not update an adapter that already exists.
	 */
	public final void setTutorials(final List<TutorialCookingBasicDTO> result) {
		tutorials = result;
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.place_list_place_fragment,
						container, false);
		listView = (ListView) rootView.findViewById(R.id.lv_list_place);
		adapter = new TutorialCookingListAdapter(tutorials,
				this.getActivity());
		listView.setAdapter(adapter);

		return rootView;
	}
}
