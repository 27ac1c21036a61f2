/*
 * Builds and fills feed rows for talk entries, and sends taps on them to other screens. obtainView
 * hands out a row from a private pool: it reuses a row whose recorded position has scrolled
 * outside the ListView's visible range, or else inflates, wires and pools a new one. bindTalkItem
 * must run after obtainView, because it reads the TalkItemHolder from the row's tag. It parses the
 * item's JSON extras with Gson into styled text whose click spans call openUserDetail or
 * openTalkActivity, or open a user list dialog. Row and avatar taps reach onClick, which reads the
 * ids that bindTalkItem stored in view tags.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.talk.TalkActivity;
import ixlanex.gmc.ddau.talk.TalkDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Talk;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_Title;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Newfeed_Extra_Info;
import ixlanex.gmc.ddaunewfeed.dto.NewFeedDTO;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.UserAccountHelper;

public final class NewFeedTalkViewBinder implements View.OnClickListener {
    /**
     * One instance parses every JSON extra field that bindTalkItem reads.
     */
    public Gson gson;
    /**
     * Package-private, because ActionDialogClickListener reads it to create its dialog; every
     * screen started here is launched from it too.
     */
    Activity activity;
    /**
     * Every row obtainView has inflated; nothing in this class removes an entry.
     */
    private List<View> views;
    private LayoutInflater inflater;
    /**
     * Supplies the first and last visible positions that decide which pooled rows may be reused.
     */
    private ListView listView;
    /**
     * Holds the feed item list indexed by holder.position, and the check used by openUserDetail.
     */
    private NewFeedListAdapter store;

    public NewFeedTalkViewBinder(ListView listView, LayoutInflater inflater, Activity activity, NewFeedListAdapter store) {
        this.activity = activity;
        this.inflater = inflater;
        this.listView = listView;
        this.store = store;
        gson = new Gson();
    }

    /**
     * Returns a row for position, preferring a pooled row that is not on screen. Reuse only
     * changes the holder's position, so the caller must still call bindTalkItem to replace the old
     * content.
     */
    public final View obtainView(final int position) {
        // kiểm tra null trước khi add
        if (views == null || views.size() == 0) {
            // A null or empty pool is replaced by a new empty list, so the loop below always has a
            // list to walk.
            views = new ArrayList<View>();
        }

        View view = null;
        Iterator<View> itr = views.iterator();
        while (itr.hasNext()) {
            view = itr.next();
            // Starting from the first visible position means a row without a holder counts as on
            // screen and is never picked.
            int pos = listView.getFirstVisiblePosition();
            TalkItemHolder holder = (TalkItemHolder) view.getTag();
            if (holder != null) {
                pos = holder.position;
            }
            // leftToTop hơn hoặc leftToBot hơn

            if (pos < listView.getFirstVisiblePosition() || pos > listView.getLastVisiblePosition()) {
                // A row is free when its last position lies outside the visible range. With
                // positions 5 to 12 on screen, a row last used for 3 or 14 is taken, while one at
                // 8 is not. Its holder then gets the new position, which later store lookups and
                // reuse checks read.
                holder.position = position;
                view.setTag(holder);
                // trả về view không dùng đến
                return view;
            }
        }
        Log.i("getitem", ">>>>>>>>>>>>LIST_REVIEW>>>" + views.size());
        view = new View(activity);
        // Inflated with no parent, so nothing is attached to the list here.
        view = inflater.inflate(R.layout.newfeed_item_talk, null);
        views.add(view);

        // The holder caches the child views so binds skip findViewById, and it keeps the position
        // used by the reuse check.
        TalkItemHolder holder = new TalkItemHolder(this);
        holder.position = position;
        holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_item_newfeed_talk);
        holder.titleLayout = (LinearLayout) view.findViewById(R.id.ll_newfeed_item_talk_extra_title);
        holder.titleText = (TextView) view.findViewById(R.id.tv_newfeed_item_talk_extra_title);
        holder.avatar = (ImageView) view.findViewById(R.id.iv_avatar_avatar_object);
        holder.nameText = (TextView) view.findViewById(R.id.tv_title);
        holder.timeText = (TextView) view.findViewById(R.id.tv_time_post);
        holder.optionButton = (ImageView) view.findViewById(R.id.iv_button_option);
        holder.contentText = (TextView) view.findViewById(R.id.tv_content);
        holder.commentCountText = (TextView) view.findViewById(R.id.tv_count_comment);
        view.setTag(holder);

        // Both taps go to onClick, which tells them apart by view id. The listeners are set once
        // per inflated row, and reused rows keep them.
        holder.itemLayout.setOnClickListener(this);
        holder.avatar.setOnClickListener(this);

        return view;
    }


    public final void openTalkActivity(int provinceId, int talkCategoryId) {
        Intent intent = new Intent(activity, TalkActivity.class);
        // province id
        intent.putExtra("EXTRA_PROVINCE_ID", provinceId);
        // topic category id
        intent.putExtra("EXTRA_TALK_CATEGORY_ID", talkCategoryId);
        activity.startActivity(intent);
    }

    /**
     * Fills a row produced by obtainView with one feed item, and does nothing when the row has no
     * holder or the item is null. Otherwise it sets the optional title line, the relative time,
     * the linked name line, the content preview, the comment count and the tags that onClick
     * reads.
     */
    public final void bindTalkItem(View view, NewFeedDTO feedObject) {

        //view
        TalkItemHolder holder = (TalkItemHolder) view.getTag();
        if (holder != null && feedObject != null) {
            //set view

            //extra_title
            if (feedObject.getExtraTitle().length() == 0) {
                // An empty extra title hides the title line, and the rest of the row is still
                // bound.
                holder.titleLayout.setVisibility(View.GONE);
            } else {
                holder.titleLayout.setVisibility(View.VISIBLE);
                String extraTitle = feedObject.getExtraTitle();
                // The title JSON carries the acting users, a count of further actors, an action
                // type and the action text.
                DTO_Extra_Title mTitle = gson.fromJson(extraTitle, DTO_Extra_Title.class);
                //Spannable spannable
                int countSpan = 0;
                // user
                SpannableStringBuilder titleBuilder = new SpannableStringBuilder("");

                if (mTitle != null && mTitle.getListUserID() != null) {
                    // Each user name gets color, bold and a UserNameClickListener over exactly its
                    // own characters, and countSpan marks where the next name starts. For names
                    // "A" and "Bc", the spans run from 0 to 1 and then, after the ", " separator,
                    // from 3 to 5.
                    for (int j = 0; j < mTitle.getListUserID().size(); j++) {
                        DTO_Extra_Title.User user = mTitle.getListUserID().get(j);

                        // user name
                        titleBuilder.append(user.getName());
                        // Span color and bold
                        titleBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), countSpan, titleBuilder.length(), 0);
                        titleBuilder.setSpan(new StyleSpan(Typeface.BOLD), countSpan, titleBuilder.length(), 0);

                        // add span listener link to userProfile
                        titleBuilder.setSpan(new UserNameClickListener(this, user.getID()), countSpan, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The separator goes only between names and is added before countSpan
                        // moves, so it stays outside every name span.
                        if (j < mTitle.getListUserID().size() - 1) {
                            titleBuilder.append(", ");
                        }

                        // update countSpan
                        countSpan = titleBuilder.length();
                    }

                    // and N others
                    if (mTitle.getTotalAction() > 0) {
                        // and
                        titleBuilder.append(" " + activity.getResources().getString(R.string.str_and) + " ");

                        // Start of the count text, placed after the joining word, so only the
                        // count and the word for others are styled and clickable.
                        int infoCountSpan = titleBuilder.length();


                        // The count shown is the title's total of further actors, followed by the
                        // localized word for others.
                        titleBuilder.append(mTitle.getTotalAction() + " " + activity.getResources().getString(R.string.str_others));

                        titleBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), infoCountSpan, titleBuilder.length(), 0);
                        titleBuilder.setSpan(new StyleSpan(Typeface.BOLD), infoCountSpan, titleBuilder.length(), 0);

                        //xem

                        DTO_Newfeed_Extra_Info objectInfo = gson.fromJson((store.getFeedItems().get(holder.position)).getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
                        // The dialog's object id comes from the first object-info entry of the
                        // store's item at holder.position, so that index must point at the item
                        // being bound.
                        int item_id = objectInfo.getListObjectInfo().get(0).getObjectID();

                        // Passes that id and the title's action type; ActionDialogClickListener
                        // loads users only for type 13.
                        titleBuilder.setSpan(new ActionDialogClickListener(this, item_id, mTitle.getExtraActionTypeId()), infoCountSpan, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // action_text
                    titleBuilder.append(" " + mTitle.getActionText());
                    // set text
                    holder.titleText.setText(titleBuilder);
                    // LinkMovementMethod delivers taps inside the text to its click spans; without
                    // it the names would be styled but would not respond.
                    holder.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    // A title that parses to null or has no user list hides the line as well.
                    holder.titleLayout.setVisibility(View.GONE);
                }
            }

            //time
            holder.timeText.setText(FormatUtils.timeAgo(feedObject.getCreateDate()));

            // The mobile extras hold the avatar object, the main object and a list whose entries 0
            // and 1 are read below.
            DTO_Newfeed_Extra_Info mInfo = gson.fromJson(feedObject.getExtraMobileInfo(), DTO_Newfeed_Extra_Info.class);
            if (mInfo != null) {
                final int userID = mInfo.getAvatarObjectInfo().getObjectID();
                int userIDs = UserAccountHelper.getInstance(activity).userId;
                // The option button is hidden on every talk row.
                holder.optionButton.setVisibility(View.GONE);


                //set name content
                String nameAvatar = mInfo.getAvatarObjectInfo().getName();
                String nameTalk = mInfo.getMainObjectInfo().getName();
                String nameTopicCategory = mInfo.getListObjectInfo().get(1).getName(); //0>> talk, 1>> category
                //display
                String nameContent = nameAvatar + " " + mInfo.getActionMessage() + " " + nameTalk + " " + activity.getResources().getString(R.string.str_at) + " " + nameTopicCategory;

                //load image
                SpannableString ssb = new SpannableString(nameContent);
                // The avatar photo loads with the circular display options each time the row is
                // bound.
                ImageLoader.getInstance().displayImage(mInfo.getAvatarObjectInfo().getPhotoLink(), holder.avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
                // The avatar's object id goes into its tag as an Integer, which onClick unboxes to
                // open that user's profile.
                holder.avatar.setTag(mInfo.getAvatarObjectInfo().getObjectID());


                // UserAvatar
                ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), 0, nameAvatar.length(), 0);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, nameAvatar.length(), 0);
                // add span listener link to userProfile
                ssb.setSpan(new TalkAvatarClickSpan(this, mInfo.getAvatarObjectInfo().getObjectID()), 0, nameAvatar.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Talk
                int indexContentTalk = Math.min(nameAvatar.length() + 2 + mInfo.getActionMessage().length(), ssb.length() - 1);

                // indexContentTalk is where the talk name starts: after the avatar name, a space,
                // the action message and a space. With a 3-character name and a 6-character
                // message it is 3 + 2 + 6 = 11. Math.min keeps it inside the text.
                ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), indexContentTalk, indexContentTalk + nameTalk.length(), 0);
                // The talk name's span passes the main object id, which TalkCategoryClickListener
                // opens as a category id with no province.
                ssb.setSpan(new StyleSpan(Typeface.BOLD), indexContentTalk, indexContentTalk + nameTalk.length(), 0);
                // add span listener link to talk list
                ssb.setSpan(new TalkCategoryClickListener(this, mInfo.getMainObjectInfo().getObjectID()), indexContentTalk, indexContentTalk + nameTalk.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Topic Category
                int indexTopicCategory = indexContentTalk + nameTalk.length() + 4;

                // The category span starts 4 characters past the talk name, which counts two
                // spaces and a two-character R.string.str_at, and runs to the end of the text. For
                // example, a talk start of 11 and a 5-character talk name give 20.
                ssb.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.name_user)), indexTopicCategory, ssb.length(), 0);
                // Entry 1's object id goes to ProvinceClickListener, which opens TalkActivity with
                // it as the province id.
                ssb.setSpan(new StyleSpan(Typeface.BOLD), indexTopicCategory, ssb.length(), 0);
                // add span listener link to talk list
                ssb.setSpan(new ProvinceClickListener(this, mInfo.getListObjectInfo().get(1).getObjectID()), indexTopicCategory, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // set name user span_click_link
                holder.nameText.setText(ssb);
                // Needed here as well, so the three name spans receive taps.
                holder.nameText.setMovementMethod(LinkMovementMethod.getInstance());

                // The preview text and the comment count come from entry 0's extra info, parsed as
                // DTO_Extra_Talk.
                if (mInfo.getListObjectInfo() != null) {
                    //get content
                    DTO_Extra_Talk extraTitle = gson.fromJson(mInfo.getListObjectInfo().get(0).getExtraInfo(), DTO_Extra_Talk.class);

                    holder.contentText.setText(FormatUtils.buildPreview(extraTitle.getContent(), activity));
                    //set count comment
                    holder.commentCountText.setText("" + extraTitle.getTotalComment());

                    // set tag id talk
                    if (mInfo.getListObjectInfo().size() > 0) {
                        // The row container's tag becomes the talk id that onClick sends to
                        // TalkDetailActivity.
                        holder.itemLayout.setTag(mInfo.getListObjectInfo().get(0).getObjectID());
                    }

                }
            }
        }
    }

    /**
     * The store's isUserDetailPosition check stops the current user from opening their own profile here.
     */
    public final void openUserDetail(int userID) {
        if (store.isUserDetailPosition(userID)) {
            return;
        }
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, userID);
        activity.startActivity(intent);
    }

    /**
     * Handles the two views wired in obtainView. Both cases unbox an Integer tag set by
     * bindTalkItem, so a row must be bound before it is tapped. The talk detail screen is started
     * for a result with request code 9.
     */
    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_avatar_avatar_object: {
                int tag = (Integer) view.getTag();
                openUserDetail(tag);
                break;
            }
            case R.id.ll_item_newfeed_talk: {
                int talkObjID = (Integer) view.getTag();
                Intent intentTalkDetail = new Intent(activity, TalkDetailActivity.class);
                intentTalkDetail.putExtra("EXTRA_TALK_ID", talkObjID);

                activity.startActivityForResult(intentTalkDetail, 9);
                break;
            }

            default:
                break;
        }

    }
}
