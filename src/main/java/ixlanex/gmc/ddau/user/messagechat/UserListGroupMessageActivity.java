package ixlanex.gmc.ddau.user.messagechat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ixlanex.gmc.adapter.MessageAdapter;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.bus.request.MessageBus;
import ixlanex.gmc.bus.request.MessageRequest;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.KeyboardUtils;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Shows one row per conversation partner, loaded from the server in pages. Opening or creating a
 * chat puts a MessageChatFragment into the list container and adds it to the back stack, so back
 * returns to the list.
 */
public class UserListGroupMessageActivity extends TrackedActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private View backButton;
	TextView titleView;
	private TextView createButton;
	View noDataView;
	PullToRefreshListView listView;
	ProgressDialog progressDialog;
	private MessageBus messageRequest;
	MessageChatFragment chatFragment;
	MessageAdapter messageAdapter;
	/**
	 * page counts from 0. Pull-to-refresh resets it to 0, and showing the last row raises it by
	 * one. Each request asks for pageSize rows.
	 */
	int page = 0;
	private int pageSize = 10;
	int totalCount;
	/**
	 * Stays true until a load returns at least one row. While true, a page-0 result builds a new
	 * adapter instead of replacing the rows.
	 */
	boolean firstPage = true;
	/**
	 * Set before each request and cleared when a page arrives, so reaching the last row cannot
	 * start a second request while one is pending.
	 */
	boolean loading = false;
	private boolean fromService;

	private BroadcastReceiver receiver = new ChatReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_group_message_activity);
		// A launch from a service sets up screen size, AppManager and the image loader here.
		// loadMessages below calls AppManager.getInstance(), so this setup must come first.
		fromService = getIntent().getBooleanExtra("EXTRA_START_FROM_SERVICE", false);
		if (fromService) {
			ScreenUtils.initScreenSize(this);
			ChecksumCalculator.getInstance().computeValue(this);
			AppManager.getOrCreate(getApplicationContext());
			ImageLoaderConfig.getInstance(getApplicationContext());
		}
		backButton = findViewById(R.id.v_button_back_user_listbadge);
		titleView = (TextView) findViewById(R.id.tv_title_header_user_message);
		createButton = (TextView) findViewById(R.id.tv_group_message_create);
		noDataView = findViewById(R.id.v_no_data);
		listView = (PullToRefreshListView) findViewById(R.id.lv_group_message);
		// The first page load dismisses this dialog, and so does the error callback. ErrorCallback
		// only reacts while the dialog is showing.
		progressDialog = ProgressDialog.show(this, null, getResources().getString(
				R.string.str_processing));
		progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.anim.anim_loading));
		backButton.setOnClickListener(this);
		createButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		loadMessages();
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnLastItemVisibleListener(new LastItemListener(this));
		listView.getRefreshableView().setOnItemLongClickListener(this);
		createButton.setVisibility(View.VISIBLE);
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("ixlanex.gmc.ddau.user.messagechat.RECEIVE_JSON");
		localBroadcastManager.registerReceiver(receiver, filter);
	}

	/**
	 * Reuses one MessageBus and sets fresh listeners on every call. page and pageSize must be set
	 * before calling.
	 */
	final void loadMessages() {
		if (messageRequest == null) {
			messageRequest = new MessageBus(this);
		}
		loading = true;
		messageRequest.setListener(new MessageLoadCallback(this));
		messageRequest.setListener(new ErrorCallback(this));
		messageRequest.loadPage(page, pageSize, UserAccountHelper.getInstance(
				getApplicationContext()).userId, AppManager.getInstance().getSecureKey());
	}

	/**
	 * Returns the adapter row whose user ID equals the given user's, or -1 if none matches. Needs
	 * messageAdapter, which exists only after the first page has loaded.
	 */
	protected final int indexOfUser(UserBasicDTO user) {
		for (int i = 0; i < messageAdapter.getCount(); i++) {
			if (messageAdapter.getMessage(i).getUserID() == user.getID()) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onBackPressed() {
		// From a service launch, back brings HomeActivity to the front instead of creating a new
		// one on top, and closes this screen.
		if (fromService) {
			Intent intent = new Intent(UserListGroupMessageActivity.this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			finish();
		} else {
			super.onBackPressed();
			// Once the last chat fragment is popped, the list header is restored: create button,
			// default title, keyboard hidden.
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
				createButton.setVisibility(View.VISIBLE);
				titleView.setText(getResources().getString(R.string.str_message));
				KeyboardUtils.hideKeyboard(this);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.v_button_back_user_listbadge:
				onBackPressed();
				break;
			case R.id.tv_group_message_create:
				createButton.setVisibility(View.INVISIBLE);
				chatFragment = new MessageChatFragment();
				chatFragment.setMode(2);
				chatFragment.setChatListener(new TitleUpdateCallback(this));
				chatFragment.setSendListener(new NewChatCallback(this));
				getSupportFragmentManager().beginTransaction().setCustomAnimations(
						R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_pop_enter,
						R.anim.anim_pop_exit).replace(R.id.fl_container_group_message, chatFragment)
						.addToBackStack(null).commit();
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the pull-to-refresh list counts its header as the first row
		position = position - 1;
		// From here on position is the adapter row. The callbacks keep it so they later update the
		// same row.
		createButton.setVisibility(View.INVISIBLE);
		// The profile's message total drops by one as soon as the request is sent, without waiting
		// for the reply. The row's own count is zeroed by UnreadClearCallback.
		if (messageAdapter.getMessage(position).getTotalUnRead() > 0) {
			MessageRequest readRequest = new MessageRequest(this);
			readRequest.setListener(new UnreadClearCallback(this, position));
			readRequest.requestMessages(messageAdapter.getMessage(position).getUserID(),
					UserAccountHelper.getInstance(getApplicationContext()).userId, AppManager
							.getInstance().getSecureKey());
			UserAccountHelper.getInstance(getApplicationContext()).profile.setMessageTotal(
					UserAccountHelper.getInstance(getApplicationContext()).profile.getMessageTotal() - 1);
		}
		titleView.setText(messageAdapter.getMessage(position).getUserBasicInfo().getName());
		chatFragment = new MessageChatFragment();
		chatFragment.setTargetUserId(messageAdapter.getMessage(position).getUserID());
		chatFragment.setTargetAvatar(messageAdapter.getMessage(position).getUserBasicInfo()
				.getUserAvatar());
		chatFragment.setTargetName(messageAdapter.getMessage(position).getUserBasicInfo().getName());
		chatFragment.setSendListener(new ItemMessageCallback(this, position));
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_enter,
				R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit).replace(
				R.id.fl_container_group_message, chatFragment).addToBackStack(null).commit();
	}

	/**
	 * position - 1 turns the list position into the adapter row, as in onItemClick. okText sits on
	 * the negative button and starts the delete; cancelText is on the positive button.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		String titleText = getResources().getString(R.string.str_warning);
		String messageText = getResources().getString(
				R.string.str_are_you_sure_you_want_to_delete_this_group_message);
		String okText = getResources().getString(R.string.str_agree);
		String cancelText = getResources().getString(R.string.str_cancel);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleText).setMessage(messageText)
				.setCancelable(true).setNegativeButton(okText, new DeleteClickListener(this, position - 1))
				.setPositiveButton(cancelText, new CancelClickListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
		return true;
	}
}
