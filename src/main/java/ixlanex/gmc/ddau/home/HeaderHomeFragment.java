/*
 * Drives the home screen's top bar, in which a title, a search hint and a province label share one
 * slot, plus a notification badge and option and menu buttons. showSearch, showProvince and
 * setTitle each leave exactly one of the three visible. Clicks become calls on the HeaderCallback
 * the host sets through setHeaderCallback; with no callback set, those clicks do nothing. Tapping
 * the province label opens a ProvinceListDialog, and onResume refreshes that label from
 * LocationHelper each time the fragment comes back.
 */
package ixlanex.gmc.ddau.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.popup.ProvinceListDialog;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.LocationHelper;
import ixlanex.gmc.util.UserAccountHelper;

public class HeaderHomeFragment extends Fragment implements OnClickListener {
	
	private View rootView;
	private RelativeLayout headerLayout;
	private ImageView optionButton;
	private View menuButton;
	private TextView titleText;

    TextView provinceText;
	private TextView searchText;
	private TextView notificationText;

	HeaderCallback listener;
    private ProvinceListDialog provinceDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.header_home_fragment, null);
		headerLayout = (RelativeLayout) rootView
				.findViewById(R.id.header_normal);
		optionButton = (ImageView) rootView.findViewById(R.id.v_button_option);
		menuButton = rootView
				.findViewById(R.id.v_button_open_menu_right);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);
        provinceText = (TextView) rootView.findViewById(R.id.tv_select_province);
		searchText = (TextView) rootView.findViewById(R.id.tv_select_search);
		notificationText = (TextView) rootView
				.findViewById(R.id.tv_count_notification);

		// Stays hidden until setNotificationCount finds a positive total.
		notificationText.setVisibility(View.GONE);

		optionButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		notificationText.setOnClickListener(this);
        provinceText.setOnClickListener(this);
		searchText.setOnClickListener(this);

		// Loads the option button's image through the shared ImageLoader, using
		// AppManager.deviceKey as the image URI and the square display options.
		ImageLoader.getInstance().displayImage(AppManager.deviceKey, optionButton, ImageLoaderConfig.squareOptions);

		return rootView;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.v_button_option:
			// The option button only reaches the callback when AppManager.deviceSecret is non-null
			// and non-empty; otherwise the click is ignored.
			if (listener != null && AppManager.deviceSecret != null
					&& AppManager.deviceSecret.length() > 0) {
				listener.onSearchClosed();
			}
			break;

		// The menu button and the notification badge share one action.
		case R.id.v_button_open_menu_right:
		case R.id.tv_count_notification:
			if (listener != null) {
				listener.onSearchOpened();
			}
			break;
        case R.id.tv_select_search:
            if(listener!=null){
                listener.onReset();
            }
            break;
        case R.id.tv_select_province:
            provinceDialog = ProvinceListDialog.getInstance(getActivity());
            provinceDialog.show();
            // The select listener is attached after show() and wraps this fragment.
            provinceDialog.setProvinceSelectListener(new ProvinceSelectListener(this));
            break;

		default:
			break;
		}

	}
	
	public final void showSearch() {
		titleText.setVisibility(View.GONE);
		searchText.setVisibility(View.VISIBLE);
        provinceText.setVisibility(View.GONE);
	}

    public final void showProvince(String s)
    {
        titleText.setVisibility(View.GONE);
        searchText.setVisibility(View.GONE);
        provinceText.setVisibility(View.VISIBLE);
        provinceText.setText(s);
    }
	/**
	 * Only the sign of the argument is used. A positive value makes the badge show the total from
	 * the user profile, and the badge stays hidden when either number is zero or less. For
	 * example, an argument of 3 with a profile total of 5 shows "5".
	 */
	public final void setNotificationCount(int notificationCount) {
		if (notificationCount > 0) {
			final int i = UserAccountHelper.getInstance(
					getActivity()).profile.getNotificationTotal();
			if (i > 0) {
				notificationText.setVisibility(View.VISIBLE);
				notificationText.setText(i + "");
			} else {
				notificationText.setVisibility(View.GONE);
			}
		} else {
			notificationText.setVisibility(View.GONE);
		}
	}
	
	public final void setHeaderCallback(HeaderCallback c) {
		listener = c;
	}
	
	public final void setTitle(String s) {
		titleText.setText(s);
		titleText.setVisibility(View.VISIBLE);
		searchText.setVisibility(View.GONE);
        provinceText.setVisibility(View.GONE);
	}

	/**
	 * false selects icon_menu_user_info and true selects icon_menu_user_info_normal. The fragment
	 * must be attached, because the resources are read through getActivity().
	 */
	public final void setMenuIcon(boolean flag) {
		if (!flag) {
			menuButton.setBackgroundDrawable(getActivity().getResources()
					.getDrawable(R.drawable.icon_menu_user_info));

		} else {

			menuButton
					.setBackgroundDrawable(getActivity()
							.getResources()
							.getDrawable(R.drawable.icon_menu_user_info_normal));
		}

	}

    @Override
    public void onResume() {
        super.onResume();
        // Any failure while reading the province name is swallowed, and the label keeps its
        // previous text.
        try {
            provinceText.setText(LocationHelper.getInstance(getActivity()).getProvinceName());
        } catch (Exception e) {
        }
    }
}
