/*
 * Runs a one-to-one chat screen: it loads the conversation with targetUserId page by page, sends
 * new messages, polls for incoming ones and lets the user delete their own. In modes 1 and 3
 * onCreateView loads page 0 through HistoryLoadListener, which fills messages, builds the
 * ChatAdapter and starts a RepeatTimer; each timer finish calls pollNewMessages, whose
 * PollResultListener merges the result through appendMessages and starts a fresh 5 second timer.
 * In mode 2 the user first picks a recipient from search suggestions. The messages list is shared
 * with the listener classes, which read and write it directly, and is held in ascending ID order.
 */
package ixlanex.gmc.ddau.user.messagechat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ixlanex.gmc.adapter.ChatAdapter;
import ixlanex.gmc.adapter.UserAvatarNameAdapter;
import ixlanex.gmc.bus.request.MessageRequest;
import ixlanex.gmc.bus.request.UserFetcher;
import ixlanex.gmc.bus.request.UserMessageLoader;
import ixlanex.gmc.bus.request2.UserMessageBus;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.RepeatTimer;
import ixlanex.gmc.util.UserAccountHelper;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserMessageDTO;

/**
 * Acts as its own listener for the send and new-message buttons, for taps on search suggestions
 * and for long presses on chat rows.
 */
public final class MessageChatFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Package-visible so the listener classes can set its adapter and end the refresh.
     */
    PullToRefreshListView refreshList;
    private Button newMsgButton;
    private ImageView avatarView;
    private EditText inputEdit;
    private TextView sendText;
    /**
     * Null until page 0 arrives, or in mode 2 until the first send creates it.
     */
    ChatAdapter adapter;

    private RelativeLayout searchLayout;
    EditText searchEdit;
    private ImageView clearButton;
    ListView suggestionList;
    UserAvatarNameAdapter suggestionAdapter;

    /**
     * Shown only in modes 1 and 3 while page 0 loads; HistoryLoadListener dismisses it if it is
     * still showing.
     */
    ProgressDialog loadingDialog;

    public TitleCallback chatListener;
    public MessageCallback sendListener;
    /**
     * Replaced by each startPolling call; onPause stops only the timer held here.
     */
    public RepeatTimer pollTimer;

    /**
     * Created only in the mode 2 branch of onCreateView, so searchUsers depends on that mode.
     */
    private UserFetcher searchRequest;

    // 1 and 3: load the conversation; 2: choose the recipient by search
    private int mode = 1;

    /**
     * Single-button warning that cannot be cancelled; the user must press OK to close it.
     */
    private void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new DismissClickListener(this));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Replaced wholesale by the page-0 result; entries with ID -1 are local sends that
     * appendMessages drops from the tail before merging polled messages.
     */
    List<UserMessageDTO> messages = new ArrayList<UserMessageDTO>();

    private UserMessageLoader historyRequest;

    private int targetUserId;
    /**
     * Filled only by onItemClick and passed to sendListener with each outgoing text.
     */
    private UserBasicDTO targetUser = new UserBasicDTO();
    String targetAvatar;
    String targetName;
    /**
     * Mirrors the focus of searchEdit through SearchFocusListener and is set false once a
     * recipient is picked.
     */
    boolean inputFocused = true;

    /**
     * Page 0 holds the latest pageSize messages; any other index makes HistoryLoadListener prepend
     * older ones instead of replacing the list.
     */
    int pageIndex = 0;
    int pageSize = 10;
    boolean loading = false;

    /**
     * Reuses one loader and sets loading before the request; HistoryLoadListener clears the flag
     * when the page arrives.
     */
    final void loadMessages() {
        if (historyRequest == null) {
            historyRequest = new UserMessageLoader(getActivity());
        }

        loading = true;
        historyRequest.setListener(new HistoryLoadListener(this));
        historyRequest.loadPage(
                pageIndex,
                pageSize,
                UserAccountHelper.getInstance(getActivity()).userId,
                targetUserId,
                AppManager.getInstance().getSecureKey());
    }

    /**
     * Posting defers the scroll until the list has handled pending updates, such as a
     * notifyDataSetChanged just issued.
     */
    private void scrollToLatest() {
        refreshList.post(new ScrollToBottomTask(this));
    }

    public final int getTargetUserId() {
        return targetUserId;
    }

    public final void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public final void setTargetAvatar(String targetAvatar) {
        this.targetAvatar = targetAvatar;
    }

    /**
     * Drops entries from the tail of an older, ascending page whose ID is at or above the oldest
     * message already shown, so overlap between pages is not listed twice. For example, with
     * messages starting at ID 50 and loaded [45, 48, 50, 51], the loop removes 51 and 50 and
     * leaves [45, 48]. Requires messages to be non-empty, since it reads index 0.
     */
    protected final void trimNewerMessages(List<UserMessageDTO> loadedMessages) {
        int firstId = messages.get(0).getID();

        while (loadedMessages.size() > 0 && loadedMessages.get(loadedMessages.size() - 1).getID() >= firstId) {
            loadedMessages.remove(loadedMessages.size() - 1);
        }
    }

    public final void setSendListener(MessageCallback sendListener) {
        this.sendListener = sendListener;
    }

    public final void setChatListener(TitleCallback chatListener) {
        this.chatListener = chatListener;
    }

    /**
     * Empty text clears the chosen recipient by setting targetUserId to -1, so the send button
     * shows a warning, and empties the suggestions; otherwise it asks the server for users whose
     * name contains the text, with the other filter arguments empty, and UserListCallback handles
     * the reply.
     */
    protected final void searchUsers() {
        String nameContains = searchEdit.getText().toString();

        if (nameContains == "" || nameContains.length() == 0) {
            targetUserId = -1;

            if (suggestionAdapter != null) {
                suggestionAdapter.clear();
            }
        } else {
            searchRequest.setListener(new UserListCallback(this));
            searchRequest.loadUsers(
                    "",
                    "",
                    "",
                    nameContains,
                    UserAccountHelper.getInstance(getActivity()).userId,
                    AppManager.getInstance().getSecureKey());
        }
    }

    /**
     * Must be called before onCreateView, which reads mode once to choose between loading the
     * conversation and recipient search.
     */
    public final void setMode(int i) {
        mode = i;
    }

    public final void setTargetName(String name) {
        targetName = name;
    }

    public final void appendMessages(List<UserMessageDTO> newMessages) {
        // Reversing puts the polled page in the same ascending order as messages.
        Collections.reverse(newMessages);

        // Trailing ID -1 placeholders from local sends are removed so that whatever the poll
        // returns after the last real ID takes their place.
        while (messages.size() > 0 && messages.get(messages.size() - 1).getID() == -1) {
            messages.remove(messages.size() - 1);
        }

        if (messages.size() > 0) {
            int pos = messages.get(messages.size() - 1).getID();

            // Skips polled entries already shown: with a last real ID of 40 and polled [38, 40,
            // 41, 42], 38 and 40 are removed and 41 and 42 are appended.
            while (newMessages.size() > 0 && newMessages.get(0).getID() <= pos) {
                newMessages.remove(0);
            }
        }

        if (newMessages.size() > 0) {
            messages.addAll(newMessages);
            adapter.notifyDataSetChanged();

            // Only when the last item's view type is not 0 does it send the read request, whose
            // reply LoadMoreListener ignores.
            if (adapter.getItemViewType(adapter.getCount() - 1) != 0) {
                MessageRequest request = new MessageRequest(getActivity());
                request.setListener(new LoadMoreListener(this));
                request.requestMessages(
                        targetUserId,
                        UserAccountHelper.getInstance(getActivity()).userId,
                        AppManager.getInstance().getSecureKey());

                // If the user is more than eight rows above the end, the new-message button
                // appears instead of a jump; for example, with 30 items and last visible position
                // 20, 20 < 21 shows the button, while 21 or more scrolls down.
                if (refreshList.getRefreshableView().getLastVisiblePosition() < (adapter.getCount() - 1 - 8)) {
                    newMsgButton.setVisibility(View.VISIBLE);
                } else {
                    scrollToLatest();
                }
            }
        }
    }

    /**
     * Fetches page 0 with size 10 through a new loader each time, so a poll never replaces the
     * listener on historyRequest.
     */
    public final void pollNewMessages() {
        UserMessageLoader loader = new UserMessageLoader(getActivity());
        loader.setListener(new PollResultListener(this));
        loader.loadPage(0, 10, UserAccountHelper.getInstance(getActivity()).userId, targetUserId,
                AppManager.getInstance().getSecureKey());
    }

    /**
     * Each call builds a fresh timer with the same value for both constructor arguments and stores
     * it in pollTimer. The chain continues only through PollResultListener calling this again
     * after each poll result.
     */
    public final void startPolling(int period) {
        pollTimer = new RepeatTimer(period, period);
        pollTimer.listener = new PollTickListener(this);
        pollTimer.start();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_msg_new_msg:
                scrollToLatest();
                newMsgButton.setVisibility(View.GONE);
                break;
            case R.id.tv_msg_button_send:
                // A userId of -1 is treated as not logged in, so sending is refused with a
                // warning.
                if (UserAccountHelper.getInstance(getActivity()).userId == -1) {
                    showAlert(getResources().getString(R.string.str_warning), getResources().getString(
                            R.string.str_you_need_logging_in_to_use_this_function));
                    return;
                }
                // phan search gui tin nhan neu chon vao nguoi can nhan
                if (targetUserId != -1) {
                    // Accepts 1 to 254 characters; empty input or 255 or more characters shows the
                    // warning.
                    if (inputEdit.getText().toString().equals("") || inputEdit.getText().toString().length() >= 255) {
                        showAlert(getResources().getString(R.string.str_warning), "Nội dung tin nhắn từ 1 đến 255 kí tự.");
                        return;
                    }

                    // Built with ID -1 and appended at once, so the message shows before the
                    // server saves it; appendMessages later drops trailing -1 entries.
                    UserMessageDTO data = new UserMessageDTO();
                    data.setID(-1);
                    data.setFromUserID(UserAccountHelper.getInstance(getActivity()).userId);
                    data.setText(inputEdit.getText().toString());
                    data.setToUserID(targetUserId);

                    UserMessageBus bus = new UserMessageBus(getActivity());
                    bus.setListener(new BannedCallback(this));
                    bus.saveUserMessage(data, AppManager.getInstance().getSecureKey());

                    data.setID(-1);
                    messages.add(data);

                    // Mode 2 never loads history, so the first send creates the adapter here;
                    // otherwise notifyDataSetChanged below would run on a null adapter.
                    if (mode == 2 && adapter == null) {
                        adapter = new ChatAdapter(messages, getActivity());
                        adapter.setCurrentUserAvatar(targetAvatar);
                        adapter.setOtherUserName(targetName);
                        refreshList.setAdapter(adapter);
                    }

                    if (sendListener != null) {
                        sendListener.onTextReceived(data.getText());
                        sendListener.onUserMessageReceived(targetUser, data.getText());
                    }

                    adapter.notifyDataSetChanged();
                    scrollToLatest();
                    inputEdit.setText("");
                } else {
                    showAlert(getResources().getString(R.string.str_warning), getResources().getString(
                            R.string.str_please_enter_name_then_select_to_send_message));
                }

                break;
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.user_list_message_chat_fragment, container, false);

        refreshList = (PullToRefreshListView) fragmentView.findViewById(R.id.lv_msg_chat);
        newMsgButton = (Button) fragmentView.findViewById(R.id.bt_msg_new_msg);
        avatarView = (ImageView) fragmentView.findViewById(R.id.iv_msg_user_avatar);
        inputEdit = (EditText) fragmentView.findViewById(R.id.et_msg_input);
        sendText = (TextView) fragmentView.findViewById(R.id.tv_msg_button_send);
        searchLayout = (RelativeLayout) fragmentView.findViewById(R.id.rl_search);
        searchEdit = (EditText) fragmentView.findViewById(R.id.et_find_user);
        clearButton = (ImageView) fragmentView.findViewById(R.id.iv_button_clear);
        suggestionList = (ListView) fragmentView.findViewById(R.id.lv_suggestion);

        // Modes 1 and 3 show a progress dialog, which HistoryLoadListener dismisses, and load page
        // 0 at once; mode 3 also sends a read request for this conversation first, and its
        // listener ignores the reply.
        if (mode == 1 || mode == 3) {
            loadingDialog = ProgressDialog.show(getActivity(), null, getResources().getString(R.string.str_processing));
            loadingDialog.setIndeterminateDrawable(getResources().getDrawable(R.anim.anim_loading));

            if (mode == 3) {
                MessageRequest request = new MessageRequest(getActivity());
                request.setListener(new InitialLoadListener(this));

                request.requestMessages(targetUserId,
                        UserAccountHelper.getInstance(getActivity()).userId,
                        AppManager.getInstance().getSecureKey());
            }

            loadMessages();

            // The avatar view shows the logged-in user's own profile photo, not the target's.
            ImageLoader.getInstance().displayImage(
                    UserAccountHelper.getInstance(getActivity()).profile.getAvatarPhoto(),
                    avatarView,
                    ImageLoaderConfig.circleCorner300FallbackOptions);

        } else {
            // Mode 2 starts with no recipient; ChatTextWatcher is attached to searchEdit, and
            // clearButton empties it.
            targetUserId = -1;

            if (searchRequest == null) {
                searchRequest = new UserFetcher(getActivity());
            }

            suggestionList.setOnItemClickListener(this);

            searchLayout.setVisibility(View.VISIBLE);
            searchEdit.requestFocus();
            searchEdit.addTextChangedListener(new ChatTextWatcher(this));
            clearButton.setOnClickListener(new ClearSearchListener(this));
        }

        // These listeners are set in every mode, so search focus, sending, pull-to-refresh and
        // long-press deletion are wired whichever branch above ran.
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        sendText.setOnClickListener(this);
        refreshList.setOnRefreshListener(new ChatHistoryRefreshListener(this));
        refreshList.getRefreshableView().setOnItemLongClickListener(this);
        newMsgButton.setOnClickListener(this);

        return fragmentView;
    }

    /**
     * Turns the picked suggestion into the chat target: it copies the ID, name and avatar into the
     * target fields and targetUser, then clears the suggestions, hides the search bar and moves
     * focus to the message input. targetName is read back from searchEdit after setText, so it
     * equals the suggestion's name.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (chatListener != null) {
            chatListener.onTitleChanged(suggestionAdapter.getUser(position).getName());
        }

        targetUserId = (int) suggestionAdapter.getItemId(position);
        searchEdit.setText(suggestionAdapter.getUser(position).getName());
        targetAvatar = suggestionAdapter.getUser(position).getUserAvatar();
        targetName = searchEdit.getText().toString();

        targetUser.setID(targetUserId);
        targetUser.setName(targetName);
        targetUser.setUserAvatar(targetAvatar);

        inputFocused = false;

        suggestionAdapter.clear();

        inputEdit.requestFocus();
        searchLayout.setVisibility(View.GONE);
    }

    /**
     * Row positions are one more than the messages index, so row 1 is messages[0]. Only the sender
     * may delete: a confirmed dialog hands index position - 1 to DeleteConfirmListener and
     * returning true consumes the long press, while other rows show a toast and return false.
     */
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (messages.get(position - 1).getFromUserID() == UserAccountHelper.getInstance(getActivity()).userId) {
            showAlert(getResources().getString(R.string.str_warning), getResources().getString(
                    R.string.str_are_you_sure_you_want_to_delete_this_message),
                    new DeleteConfirmListener(this, position - 1));
            return true;
        } else {
            Toast.makeText(getActivity(),
                    getResources().getString(R.string.str_you_can_not_delete_message_you_not_owned),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Two-button confirm dialog: the negative button, labelled with str_agree, runs okListener,
     * while the positive one, labelled with str_cancel, only dismisses.
     */
    private void showAlert(String title, String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title).setMessage(message).setCancelable(true)
                .setNegativeButton(getResources().getString(R.string.str_agree), okListener)
                .setPositiveButton(getResources().getString(R.string.str_cancel), new DeleteCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stops polling when the fragment pauses; onResume does not start it again, so the timer
     * restarts only through a later startPolling call.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (pollTimer != null) {
            pollTimer.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
