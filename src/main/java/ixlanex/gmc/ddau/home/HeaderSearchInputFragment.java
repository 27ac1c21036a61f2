/*
 * Runs the search-input header: a keyword field, a location field with an autocomplete list of
 * provinces and districts, and buttons to cancel, search, clear either field or trigger a
 * ProvinceListener action. The chosen location is kept in selection, which applySelection fills
 * from a list tap, the current-province row or the device's province; submitSearch and
 * loadSearchResults read it together with the trimmed keyword. cancelSearch, submitSearch and
 * filterLocations first remove searchRunnable from handler when a handler is set, so a delayed
 * search cannot run after the user has acted.
 */
package ixlanex.gmc.ddau.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixlanex.gmc.bus.fetch2.PlaceFilterBus;
import ixlanex.gmc.database.DistrictDao;
import ixlanex.gmc.database.ProvinceDao;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewCreate_EditReviewActivity;
import ixlanex.gmc.dto.DDAUDistrictDTO;
import ixlanex.gmc.dto.DDAUProvinceDTO;
import ixlanex.gmc.dto.Distric_ProvinceDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.location.adapter.DistrictProvinceAdapter;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.LocationHelper;

@SuppressLint("InflateParams")
public class HeaderSearchInputFragment extends Fragment implements OnClickListener {
	
	private View rootView;
	private TextView cancelButton;
	private TextView titleText;
	private TextView searchButton;
	EditText findEditText;
	ImageView clearFindIcon;
	private Button voiceButton;
	EditText nearEditText;
	ImageView clearNearIcon;

	LinearLayout currentProvinceLayout;
	private TextView currentProvinceText;
	private View detectView;
	ListView autoCompleteList;
	
	List<PlaceBasicDTO> placeList;
	
	private List<DDAUProvinceDTO> provinceList;
    private List<DDAUDistrictDTO> districtList;

    List<Distric_ProvinceDTO> filteredList;
    Distric_ProvinceDTO selection;
    PlaceFilterBus searchService;

    Handler handler;
    ProvinceListener listener;

    /**
     * provinceChosen is raised by applySelection and lowered by provinceSelectionFinished;
     * searchPending is lowered by autoCompleteFinished.
     */
    boolean provinceChosen = false;
    boolean searchPending = false;
    Runnable searchRunnable = new SearchDelayRunnable(this);

    boolean nearbyRequested = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.header_search_input_fragment,
				null);
		cancelButton = (TextView) rootView
				.findViewById(R.id.tv_button_cancel);
		titleText = (TextView) rootView
				.findViewById(R.id.tv_header_bar_title);
		searchButton = (TextView) rootView
				.findViewById(R.id.tv_button_search);

		findEditText = (EditText) rootView
				.findViewById(R.id.et_find);
		clearFindIcon = (ImageView) rootView
				.findViewById(R.id.iv_clear_find);
		clearFindIcon.setVisibility(View.INVISIBLE);
		voiceButton = (Button) rootView
				.findViewById(R.id.bt_voice_search);
		nearEditText = (EditText) rootView
				.findViewById(R.id.et_near);
		clearNearIcon = (ImageView) rootView
				.findViewById(R.id.iv_clear_near);
		currentProvinceLayout = (LinearLayout) rootView
				.findViewById(R.id.ll_current_province);

		currentProvinceText = (TextView) rootView
				.findViewById(R.id.tv_current_province);

		detectView = rootView.findViewById(R.id.v_detect_click);

		autoCompleteList = (ListView) rootView
				.findViewById(R.id.lv_auto_complete);

		currentProvinceLayout.setVisibility(View.GONE);
		
		// hide the voice button when no speech recognizer is installed
		PackageManager pm = getActivity().getPackageManager(); 
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0); 
        if (activities.size() == 0) { 
        	voiceButton.setVisibility(View.GONE);
        } 

		cancelButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		clearFindIcon.setOnClickListener(this);
		clearNearIcon.setOnClickListener(this);
		voiceButton.setOnClickListener(this);
		
		detectView.setOnClickListener(this);
		currentProvinceLayout.setOnClickListener(this);

		// The keyword and location fields each get their own text and editor-action helpers, and
		// the location field also gets a focus helper; every helper is built with this fragment as
		// its target.
		findEditText.addTextChangedListener(new SearchTextWatcher(this));
		nearEditText.setOnFocusChangeListener(new SearchFocusListener(this));

		findEditText.setOnEditorActionListener(new SearchEditorListener(this));
		nearEditText.addTextChangedListener(new SearchClearWatcher(this));
		nearEditText.setOnEditorActionListener(new SearchSubmitListener(this));
		autoCompleteList.setOnItemClickListener(new SearchResultClickListener(this));

		return rootView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.tv_button_cancel:
		case R.id.v_detect_click:
			// Tapping the detect area outside the fields cancels in the same way as the cancel
			// button.
			cancelSearch();
			break;
		case R.id.tv_button_search:
			submitSearch();
			break;

		case R.id.iv_clear_find:
			findEditText.setText("");
			clearFindIcon.setVisibility(View.INVISIBLE);
			break;
		case R.id.bt_voice_search:
			// The voice button only forwards to the listener's onRefresh.
			if(listener!=null){
				listener.onRefresh();
			}
			break;
		case R.id.iv_clear_near:
			nearEditText.setText("");
			clearNearIcon.setVisibility(View.INVISIBLE);
			break;
		case R.id.ll_current_province:
			// Builds a selection from the province id that LocationHelper reports and applies it
			// the same way as a list pick.
			applySelection(Distric_ProvinceDTO.create(LocationHelper.getInstance(getActivity()).getProvinceId()));
			break;

		default:
			break;
		}

	}

	public final void requestNearby() {
		nearbyRequested = true;
	}

	final void autoCompleteFinished() {
		searchPending = false;
	}

	final void provinceSelectionFinished() {
		provinceChosen = false;
	}

	public final void openPlaceDetail(int placeId) {
		Intent intent = new Intent(getActivity(), PlaceDetailActivity.class);
		intent.putExtra("EXTRA_PLACE_ID", placeId);
		getActivity().startActivity(intent);
	}

	public final void openCreateReview(PlaceBasicDTO place) {
		Intent intent = new Intent(getActivity(), ReviewCreate_EditReviewActivity.class);
		// The place object goes into the intent under EXTRA_PLACE_INFO alongside Type 1, so
		// PlaceBasicDTO must be Parcelable or Serializable for this putExtra to compile.
		intent.putExtra("Type", 1);
		intent.putExtra("EXTRA_PLACE_INFO", place);
		getActivity().startActivity(intent);
	}

	public static void clearPlaceSuggestions() {
	}

	public static void clearProvinceSuggestions() {
	}

    /**
     * Rebuilds the location suggestions from the location field. Provinces whose ASCII name
     * contains the typed text come first, in list order, followed by districts whose ASCII name
     * contains it, with districts of the device's province moved to the front. Empty text matches
     * every row. The province and district lists are read from the DAOs once and then cached in
     * the fields.
     */
    public final void filterLocations(){
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
        }
        // typed location text without accents
        String searchString = FormatUtils.removeAccents(nearEditText
                .getText().toString().toLowerCase());

        if (provinceList == null) {
            provinceList = ProvinceDao.getAll();
        }

        // district
        if (districtList == null) {
            districtList = DistrictDao.getAll();
        }

        // result search
        filteredList = new ArrayList<Distric_ProvinceDTO>();

        // search in province list
        for (DDAUProvinceDTO province : provinceList) {
            // Both sides are compared in lowercase without accents: the typed text through
            // removeAccents, and the rows through their ASCII names.
            String result = province.getAsciiName().toLowerCase();

            // province search
            if (result.indexOf(searchString) >= 0) {
                // item
                Distric_ProvinceDTO item = new Distric_ProvinceDTO();

                // province
                item.setProvince(province);

                // district
                item.setDistrict(null);

                // add
                filteredList.add(item);

            }
        }

        // insert position for districts of the current province, which are listed first
        int currLocation = 0;

        // search in District List;
        for (DDAUDistrictDTO dis : districtList) {

            String search = dis.getAsciiName().toLowerCase();
            // district name matches
            if (search.indexOf(searchString) >= 0) {

                // item
                Distric_ProvinceDTO item = new Distric_ProvinceDTO();

                // district
                item.setDistrict(dis);

                // search get province
                for (DDAUProvinceDTO pro : provinceList) {

                    // province of this district
                    if (pro.getID() == dis.getProvinceID()) {
                        // set province

                        item.setProvince(pro);
                        // Stops at the first province whose ID matches the district's province ID.
                        break;
                    }
                }


                // Districts in the device's province are inserted at currLocation, which starts at
                // 0 and grows by one, so they keep their list order ahead of every province row;
                // other districts are appended. Example: a province match P, then districts A
                // (current province), B (other) and C (current) gives A, C, P, B.
                if (item.getProvince().getID() == LocationHelper
                        .getInstance(getActivity()).getProvinceId()) {
                    filteredList.add(currLocation, item);
                    currLocation++;
                } else {
                    filteredList.add(item);
                }
            }
        }

        DistrictProvinceAdapter adapter = new DistrictProvinceAdapter(
                getActivity(), filteredList);
        // The current-city row is shown on every filter pass; openSearchInput hides it again.
        currentProvinceLayout.setVisibility(View.VISIBLE);
        // The row shows the current-city label followed by the province name in parentheses.
        currentProvinceText.setText(getResources().getString(
                R.string.str_current_city)
                + " ("
                + LocationHelper.getInstance(getActivity())
                .getProvinceName() + ")");
        autoCompleteList.setAdapter(adapter);
    }

    /**
     * Setting the text fires the keyword field's text watcher before the search is submitted with
     * that text.
     */
    public final void setFindText(String s) {
        findEditText.setText(s);
        submitSearch();
    }

    public final void setListener(ProvinceListener provinceListener) {
        listener = provinceListener;
    }

    /**
     * Hides the current-city row, nudges the keyword field and makes sure a location is chosen
     * before the keyboard opens. When the keyword is non-empty, a trailing space is appended,
     * which changes the text and so fires its watcher. When there is no selection yet, the
     * device's province is applied.
     */
    public final void openSearchInput() {
        currentProvinceLayout.setVisibility(View.GONE);

        String text = findEditText.getText().toString();
        if (text.length() > 0) {
            findEditText.setText(findEditText.getText() + " ");
        }

        if (selection == null) {
            applySelection(Distric_ProvinceDTO.create(LocationHelper.getInstance(getActivity()).getProvinceId()));
        }
        KeyboardUtils.showKeyboard(getActivity(), findEditText);
    }


    public final void cancelSearch() {
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
        }

        // Hides the keyboard, then tells the listener to clear; the keyword and the selection are
        // left as they are.
        KeyboardUtils.hideKeyboard(getActivity());
        if (listener != null) {
            listener.onClear();
        }
    }

    public final void submitSearch() {
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
        }

        // The keyword is trimmed, so " pho " reaches onProvinceSelected as "pho", together with
        // the current selection, which may still be null.
        String findText = findEditText.getText().toString().trim();
        KeyboardUtils.hideKeyboard(getActivity());

        if (listener != null) {
            listener.onProvinceSelected(findText, selection);
        }
    }

    /**
     * Stores the selection and raises provinceChosen, then writes its label into the location
     * field: the province name alone, or "District - Province" when a district is present. Setting
     * that text fires the location field's watcher, and a null argument throws here.
     */
    public final void applySelection(Distric_ProvinceDTO sel) {
        provinceChosen = true;
        selection = sel;
        if (selection.getDistrict() == null) {
            nearEditText.setText(sel.getProvince().getName());
        } else {
            nearEditText.setText(sel.getDistrict().getName() + " - "
                    + sel.getProvince().getName());
        }
    }

    /**
     * Replaces the province only when its ID differs. It resets the district to
     * DDAUDistrictDTO.getDistricAll(), relabels the field and reports the keyword and the new
     * selection through onProvinceUpdated. The selection object is changed in place. Any
     * exception, including one from a null selection, is caught and ignored.
     */
    public final void changeProvince(DDAUProvinceDTO dAUProvinceDTO) {
        try {
            if (selection.getProvince().getID() != dAUProvinceDTO.getID()) {

                selection.setProvince(dAUProvinceDTO);
                selection.setDistrict(DDAUDistrictDTO.getDistricAll());

                applySelection(selection);

                if (listener != null) {

                    listener.onProvinceUpdated(findEditText.getText().toString().trim(), selection);
                }
            }
        } catch (Exception e) {

        }
    }

    public final void loadSearchResults() {
        // The bus is created once and reused, but its result listener is set again on every call.
        if (searchService == null) {
            searchService = new PlaceFilterBus(getActivity());
        }

        searchService.setListener(new PlaceSearchResultCallback(this));


        // Province and district IDs default to empty strings, so a missing selection, province or
        // district is sent as an empty filter.
        String provinceId = "";
        String districtId = "";
        // check valid search location
        if (selection != null) {
            DDAUProvinceDTO province = selection.getProvince();
            if (province != null) {
                provinceId = province.getID() + "";
            }

            // search district
            DDAUDistrictDTO district = selection.getDistrict();

            if (district != null) {
                districtId = district.getIDString() + "";
            }

        }

        // Only the district ID, province ID, trimmed keyword and the secure key from AppManager
        // are filled in; every other filter argument is an empty string or false.
        searchService.loadFilteredPlaces("",
                "",
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                districtId,
                provinceId,
                "",
                findEditText.getText().toString().trim(),
                AppManager.getOrCreate((Context) getActivity()).getSecureKey());


    }

}
