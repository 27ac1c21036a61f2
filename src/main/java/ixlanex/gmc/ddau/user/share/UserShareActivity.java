/*
 * Lets the user share one item (a place, review, tip, news entry or tutorial, chosen by the
 * SHARE_TYPE extra) with a message and optionally with chosen friends. onCreate inflates a preview
 * of the item and wires the helpers: ShareTextWatcher turns typing into searchFriends calls,
 * FriendSearchCallback fills suggestionList, onItemClick adds a friend and rewrites the bubble
 * field, and BubbleRemoveCallback drops one. The share button submits directly or first asks when
 * the people field is empty. submitShare sends the request and ShareResultCallback closes the
 * screen on success.
 */
package ixlanex.gmc.ddau.user.share;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jess.ui.TwoWayGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import ixlanex.gmc.adapter.UserAvatarNameAdapter;
import ixlanex.gmc.adapter2.ChecksumCalculator;
import ixlanex.gmc.adapter2.ServicePhotoGridAdapter;
import ixlanex.gmc.bus.request.UserFetcher;
import ixlanex.gmc.bus.request2.ShareObjectSubmitter;
import ixlanex.gmc.customview.customedittext.BubbleEditText;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TrackedActivity;
import ixlanex.gmc.dto.NewsDTO;
import ixlanex.gmc.dto.PlaceBasicDTO;
import ixlanex.gmc.dto.PlaceDTO;
import ixlanex.gmc.dto.ServicePhotoDTO;
import ixlanex.gmc.dto.TutorialDTO;
import ixlanex.gmc.dto.UserBasicDTO;
import ixlanex.gmc.dto.UserShareObjectDTO;
import ixlanex.gmc.dto.place.ReviewDetailDTO;
import ixlanex.gmc.dto.place.TipDTO;
import ixlanex.gmc.util.AppManager;
import ixlanex.gmc.util.CommentTypeManager;
import ixlanex.gmc.util.DialogHelper;
import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.RatingFormatter;
import ixlanex.gmc.util.ScreenUtils;
import ixlanex.gmc.util.UserAccountHelper;

/**
 * Serves as its own click listener: onClick handles the cancel and share buttons, onItemClick
 * handles taps on suggestion rows.
 */
public class UserShareActivity extends TrackedActivity implements
                                                       View.OnClickListener,
                                                       AdapterView.OnItemClickListener {
    /**
     * Created in submitShare before the request is sent and dismissed by ShareResultCallback when
     * the reply arrives.
     */
    ProgressDialog progressDialog;
    /**
     * Read from the SHARE_TYPE extra; values 1 to 5 select place, review, tip, news or tutorial,
     * and any other value inflates no preview.
     */
    private int shareType;
    private EditText contentInput;
    private TextView cancelButton;
    private TextView shareButton;
    private LinearLayout shareLayout;
    private LayoutInflater inflater;
    ListView suggestionList;
    /**
     * Null until FriendSearchCallback receives the first search result; onItemClick, searchFriends
     * and ShareTextWatcher read it afterwards.
     */
    UserAvatarNameAdapter friendAdapter;
    /**
     * True while onItemClick rewrites the people field, so ShareTextWatcher ignores those
     * programmatic edits instead of searching on them.
     */
    boolean suppressSearch = false;
    private UserFetcher friendSearcher;
    /**
     * Friends chosen so far, in the same order as the bubbles; entries are unique by id because
     * onItemClick skips an id already present.
     */
    List<SharedFriend> selectedFriends = new ArrayList<SharedFriend>();
    /**
     * Part of the people field typed after the bubble names, set by ShareTextWatcher.
     */
    String searchText = null;
    /**
     * Shared with the helpers: holds bubbles for chosen friends followed by the search text being
     * typed.
     */
    BubbleEditText peopleInput;
    //PlaceShare
    private PlaceDTO place;
    private ImageView placeLogo;
    private TextView placeName;
    private RatingBar placeRating;
    private TextView placeAddress;
    //ReviewShare
    private ReviewDetailDTO review;
    private ImageView avatar;
    private TextView titleText;
    private TextView timePost;
    private UserBasicDTO reviewUser;
    private PlaceBasicDTO reviewPlace;
    private TextView reviewTitle;
    private RatingBar reviewRating;
    private TextView ratingText;
    private TextView reviewContent;
    private List<ServicePhotoDTO> reviewPhotos;
    private TwoWayGridView reviewImages;
    //TipShare
    private TipDTO tip;
    private ImageView tipImage; 
    private TextView tipContent;
    //NewsShare
    private NewsDTO news;
    private ImageView newsImage;
    private TextView newsTitle;
    private TextView newsTime;
    //TutorialShare
    private TutorialDTO tutorial;
    private ImageView tutorialImage;
    private TextView tutorialName;
    private TextView tutorialLevel;
    private TextView tutorialTime;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_share_activity);
        
        // A null AppManager means the shared singletons are not set up, so they are initialised
        // here before ImageLoader and AppManager are used below and in searchFriends or
        // submitShare.
        if(AppManager.getInstance() == null){
            ScreenUtils.initScreenSize(this);
            ChecksumCalculator.getInstance().computeValue(this);
            AppManager.getOrCreate(getApplicationContext());
            ImageLoaderConfig.getInstance(getApplicationContext());
        }
        
        
        // getExtras must be non-null here; the share type is also re-read from the intent in
        // submitShare.
        shareType = getIntent().getExtras().getInt("SHARE_TYPE");
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        shareButton = (TextView) findViewById(R.id.tv_share);
        peopleInput = (BubbleEditText) findViewById(R.id.et_share_to_people);
        contentInput = (EditText) findViewById(R.id.et_share_content);
        shareLayout = (LinearLayout) findViewById(R.id.ll_layout_share);
        suggestionList = (ListView) findViewById(R.id.lv_suggestion);
        // Focus starts on the message field rather than the people field.
        contentInput.requestFocus();
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bindedView = null;
        // Each case inflates the preview layout for its type, binds its views, then loads the
        // object from the intent, falling back to the saved state when the intent lacks it.
        switch (shareType) {
        case 1:
            //Init View
            bindedView = inflater.inflate(R.layout.item_share_place, (ViewGroup) findViewById(R.layout.item_share_place));
            placeLogo = (ImageView) bindedView.findViewById(R.id.iv_place_logo);
            placeName = (TextView) bindedView.findViewById(R.id.tv_place_name);
            placeRating = (RatingBar) bindedView.findViewById(R.id.rb_rating);
            placeAddress = (TextView) bindedView.findViewById(R.id.tv_place_address);
            //Init Data
            place = (PlaceDTO) getIntent().getSerializableExtra("OBJECT_PLACE");
            if (place == null && savedInstanceState != null) {
                place = (PlaceDTO) savedInstanceState.getSerializable("OBJECT_PLACE");
            }
            ImageLoader.getInstance().displayImage(place.getPlacePhoto(), placeLogo, ImageLoaderConfig.squareOptions);
            placeName.setText(place.getName());
            placeRating.setRating((float)place.getAvgRating());
            placeAddress.setText(place.getFullAddress());
            break;
        case 2:
            //Init View
            bindedView = inflater.inflate(R.layout.item_share_review, (ViewGroup) findViewById(R.layout.item_share_review));
            avatar = (ImageView) bindedView.findViewById(R.id.iv_avatar_avatar_object);
            titleText = (TextView) bindedView.findViewById(R.id.tv_title);
            timePost = (TextView) bindedView.findViewById(R.id.tv_time_post);
            reviewTitle = (TextView)bindedView.findViewById(R.id.tv_review_title);
            reviewRating = (RatingBar)bindedView.findViewById(R.id.rb_review_rating);
            ratingText = (TextView)bindedView.findViewById(R.id.tv_rating);
            reviewContent = (TextView)bindedView.findViewById(R.id.tv_review_content);
            reviewImages = (TwoWayGridView) bindedView.findViewById(R.id.gv_image_review);
            //Init Data
            review = (ReviewDetailDTO) getIntent().getSerializableExtra("OBJECT_REVIEW");
            if (review == null && savedInstanceState != null) {
                review = (ReviewDetailDTO) savedInstanceState.getSerializable("OBJECT_REVIEW");
            }
            reviewUser = review.getUserInfo();
            reviewPlace = review.getPlaceBasicInfo();
            reviewPhotos = review.getListPhoto();
            ImageLoader.getInstance().displayImage(reviewUser.getUserAvatar(), avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
            // titleText was bound just above; showPostedLine writes to it, so the binding must
            // come first.
            showPostedLine(reviewUser.getName(), getResources().getString(R.string.str_posted_a_review_to), reviewPlace.getName());
            timePost.setText(FormatUtils.timeAgo(review.getReviewInfo().getCreateDate()));
            reviewTitle.setText(review.getReviewInfo().getTitle());
            reviewRating.setRating(review.getReviewInfo().getAvgRating());
            RatingFormatter.bindRating(ratingText, review.getReviewInfo().getAvgRating(), getResources());
            reviewContent.setText(review.getReviewInfo().getText()); 
            // The photo grid is shown only when the review has at least one photo; otherwise it is
            // removed from the layout.
            if (reviewPhotos != null && reviewPhotos.size() > 0) {
                reviewImages.setAdapter(new ServicePhotoGridAdapter(reviewPhotos, UserShareActivity.this, ImageLoaderConfig.squareOptions, 0));
            }
            else {
                reviewImages.setVisibility(View.GONE);
            }
            break;
        case 3:
            //Init View
            bindedView = inflater.inflate(R.layout.item_share_tip, (ViewGroup) findViewById(R.layout.item_share_tip));
            avatar = (ImageView) bindedView.findViewById(R.id.iv_avatar_avatar_object);
            titleText = (TextView) bindedView.findViewById(R.id.tv_title);
            timePost = (TextView) bindedView.findViewById(R.id.tv_time_post);
            tipImage = (ImageView) bindedView.findViewById(R.id.iv_tip_image); 
            tipContent = (TextView) bindedView.findViewById(R.id.tv_tip_content);
            //Init Data
            tip = (TipDTO) getIntent().getSerializableExtra("OBJECT_TIP");
            if (tip == null && savedInstanceState != null) {
                tip = (TipDTO) savedInstanceState.getSerializable("OBJECT_TIP");
            }
            ImageLoader.getInstance().displayImage(tip.getUserBasicInfo().getUserAvatar(), avatar, ImageLoaderConfig.circleCorner300FallbackOptions);
            showPostedLine(tip.getUserBasicInfo().getName(), getResources().getString(R.string.str_posted_a_tip_to), tip.getPlaceBasicInfo().getName());
            timePost.setText(FormatUtils.timeAgo(tip.getCreateDate()));
            // The tip image needs both a photo object and a non-empty link; the thumbnail link is
            // what gets loaded.
            if (tip.getPhoto() != null && tip.getPhoto().getMyImageLink().length() > 0) {
                ImageLoader.getInstance().displayImage(tip.getPhoto().getMyImageLinkThumb(), tipImage, ImageLoaderConfig.squareOptions);
            }       
            else {
                tipImage.setVisibility(View.GONE);
            }
            tipContent.setText(tip.getText());
            break;
        case 4:
            //Init View
            bindedView = inflater.inflate(R.layout.item_share_news, (ViewGroup) findViewById(R.layout.item_share_news));
            newsImage = (ImageView) bindedView.findViewById(R.id.iv_news_sub_photo);
            newsTitle = (TextView) bindedView.findViewById(R.id.tv_news_sub_title);
            newsTime = (TextView) bindedView.findViewById(R.id.tv_news_sub_time);
            //Init Data
            news = (NewsDTO) getIntent().getSerializableExtra("OBJECT_NEWS");
            if (news == null && savedInstanceState != null) {
                news = (NewsDTO) savedInstanceState.getSerializable("OBJECT_NEWS");
            }
            ImageLoader.getInstance().displayImage(news.getNewsPhoto(), newsImage, ImageLoaderConfig.squareOptions);
            newsTitle.setText(news.getTitle());
            // The news date is parsed from its JSON form and shown as day.month.year in the
            // device's time zone.
            newsTime.setText(FormatUtils.formatTimestamp(FormatUtils.parseJsonDate(news.getCreateDate()), "dd.MM.yyyy", false, TimeZone.getDefault()));
            break;
        case 5:
            //Init View
            bindedView = inflater.inflate(R.layout.item_share_tutorial, (ViewGroup) findViewById(R.layout.item_share_tutorial));
            tutorialImage = (ImageView) bindedView.findViewById(R.id.iv_tutorial_image);
            tutorialName = (TextView) bindedView.findViewById(R.id.tv_tutorial_name);
            tutorialLevel = (TextView) bindedView.findViewById(R.id.tv_tutorial_hard_level);
            tutorialTime = (TextView) bindedView.findViewById(R.id.tv_tutorial_detail_time);
            //Init Data
            tutorial = (TutorialDTO) getIntent().getSerializableExtra("OBJECT_TUTORIAL");
            if (tutorial == null && savedInstanceState != null) {
                tutorial = (TutorialDTO) savedInstanceState.getSerializable("OBJECT_TUTORIAL");
            }
            ImageLoader.getInstance().displayImage(tutorial.getDishRecipe().getPhotoLink(), tutorialImage, ImageLoaderConfig.squareOptions);
            tutorialName.setText(tutorial.getDishRecipe().getName());
            // The difficulty value is turned into a display name by CommentTypeManager; the finish
            // time gets a fixed text suffix.
            tutorialLevel.setText( CommentTypeManager.getDifficultyName(tutorial.getDishRecipe().getDifficulty()));
            tutorialTime.setText(tutorial.getDishRecipe().getFinishTime() + 
                         " phút");
            break;
        default:
            break;
        }
        shareLayout.addView(bindedView);
        // The fetcher is created once; searchFriends swaps its listener on every search.
        if (friendSearcher == null) {
            friendSearcher = new UserFetcher(this);
        }
        //AddListener
        cancelButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        suggestionList.setOnItemClickListener(this);
        // Bubble taps go to BubbleRemoveCallback, which updates selectedFriends before removing
        // the bubble.
        peopleInput.setOnBubbleClickListener(new BubbleRemoveCallback(this));
        peopleInput.setBubbleDrawableRight(android.R.drawable.presence_offline);
        // From here on every edit of the people field reaches ShareTextWatcher, which decides
        // whether to search.
        peopleInput.addTextChangedListener(new ShareTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_cancel:
            finish();
            break;
        case R.id.tv_share:
            // With an empty people field the user is warned before the share goes out without
            // friends; otherwise it is submitted at once.
            if(peopleInput.getText().toString().equals("")){
                String title = getResources().getString(R.string.str_warning);
                String message = getResources().getString(R.string.str_do_you_want_to_share_this_public);
                String yesConfirm = getResources().getString(R.string.str_yes);
                String noConfirm = getResources().getString(R.string.str_no);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The positive button carries the no label and leads to ShareConfirmListener,
                // which returns to the people field; the negative button carries the yes label and
                // leads to ShareAnywayListener, which submits.
                builder.setTitle(title)
                        .setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton(noConfirm, new ShareConfirmListener(this))
                        .setNegativeButton(yesConfirm, new ShareAnywayListener(this));
                builder.create().show();
            }
            else{
                submitShare();
            }
            break;
        default:
            break;
        }
    }
 
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        suppressSearch = true;
        // A tap is handled only when the adapter has rows; position indexes the adapter's users.
        if (friendAdapter.getCount() > 0) {
            String test = friendAdapter.getUser(position).getName();
            // A friend who is already selected is not added again.
            boolean alreadySelected = false;
            // The id comparison decides membership; even when the friend is already present, the
            // field below is still rebuilt.
            for (int i = 0; i < selectedFriends.size(); i++) {
                if (selectedFriends.get(i).id == friendAdapter.getUser(position).getID()) {
                    alreadySelected = true;
                }
            }
            if (!alreadySelected) {
                selectedFriends.add(new SharedFriend(friendAdapter.getUser(position).getID(), test));
            }
            // The field is rebuilt from scratch: each friend becomes a bubble and its name plus
            // one space is appended to the text, the layout ShareTextWatcher relies on to find
            // where typing starts. Example: Al then Bea gives "Al Bea ".
            peopleInput.clearBubbles();
            for (int i = 0; i < selectedFriends.size(); i++) {
                peopleInput.addBubble(selectedFriends.get(i).name);
                peopleInput.setText(peopleInput.getText() + selectedFriends.get(i).name + " ");
            }
            // Suggestions are cleared once a friend is picked, and searching resumes for later
            // typing.
            friendAdapter.clear();
            suppressSearch = false;
        }
    }
    
    /**
     * Entry point for sending, reached from the share button and from ShareAnywayListener.
     */
    final void submitShare(){
        final String title = contentInput.getText().toString();
        // A trimmed message over 255 characters shows a message dialog and nothing is sent.
        if (title.trim().length() < 0 || title.trim().length() > 255) {
            DialogHelper.showMessageDialog(UserShareActivity.this, "", "Nội dung chia sẻ từ 0 đến 255 kí tự.");
        }
        else{
            // The progress dialog is assigned before the request, because ShareResultCallback
            // dismisses it when the reply comes.
            progressDialog = ProgressDialog.show(UserShareActivity.this, null, getResources().getString(R.string.str_processing), true);
            progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.anim.anim_loading));
            UserShareObjectDTO shareObjectDTO = new UserShareObjectDTO();
            shareObjectDTO.setUserID(UserAccountHelper.getInstance(getApplicationContext()).userId);
            shareObjectDTO.setContent(contentInput.getText().toString().trim());
            int type;
            // The type is read from the intent extras again rather than from shareType.
            type = getIntent().getExtras().getInt("SHARE_TYPE");
            // Each share type sends its object's ID plus a server object type, e.g. a review (type
            // 2) sends its review info ID with object type 3; a tutorial sends its dish recipe ID.
            switch (type) {
            case 1:
                shareObjectDTO.setObjectID(place.getID());
                shareObjectDTO.setObjectTypeID(1);
                break;
            case 2:
                shareObjectDTO.setObjectID(review.getReviewInfo().getID());
                shareObjectDTO.setObjectTypeID(3);
                break;
            case 3:
                shareObjectDTO.setObjectID(tip.getID());
                shareObjectDTO.setObjectTypeID(6);
                break;
            case 4:
                shareObjectDTO.setObjectID(news.getID());
                shareObjectDTO.setObjectTypeID(12);
                break;
            case 5:
                shareObjectDTO.setObjectID(tutorial.getDishRecipe().getID());
                shareObjectDTO.setObjectTypeID(8);
                break;
            default:
                break;
            }
            // Friend IDs are joined with commas and no trailing comma: IDs 4 and 9 give "4,9";
            // with no friends the value is an empty string.
            String listFriendShare = "";
            for (int i = 0; i < selectedFriends.size(); i++) {
                listFriendShare += selectedFriends.get(i).id + (i == selectedFriends.size()-1 ? "" : ",");
            }
            if(listFriendShare.equals(""))
            {
                shareObjectDTO.setListFriendShareIDs("");
            }
            else{
                shareObjectDTO.setListFriendShareIDs(listFriendShare);
            }
            // The result is delivered to ShareResultCallback; the request carries the AppManager
            // secure key.
            ShareObjectSubmitter postSubmitter = new ShareObjectSubmitter(getApplicationContext());
            postSubmitter.setListener(new ShareResultCallback(this));
            postSubmitter.submitShareObject(shareObjectDTO, AppManager.getInstance().getSecureKey());
        }
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        contentInput.setText(savedInstanceState.getString("ISShareContent"));
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("SHARE_TYPE", shareType);
        outState.putSerializable("OBJECT_PLACE", place);
        outState.putSerializable("OBJECT_REVIEW", review);
        outState.putSerializable("OBJECT_TIP", tip);
        outState.putSerializable("OBJECT_TUTORIAL", tutorial);
        outState.putSerializable("OBJECT_NEWS", news);
        outState.putString("ISShareContent", contentInput.getText().toString());
    }
    
    /**
     * Builds the posted-line header "name action target" with name and target in bold and the
     * user-name colour.
     */
    private void showPostedLine(String name, String action, String target){
        SpannableString spannable = new SpannableString(name + " " + action + " " + target);
        spannable.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.name_user)),
                0, name.length(), 0);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                0, name.length(), 0);
        // The second span starts right after the action, so it also covers the space before the
        // target. Example: name length 2, action length 18, target length 4 give a 26-character
        // line, spans 0 to 2 and 21 to 26.
        spannable.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.name_user)),
                (name + " " + action).length(), spannable.length(), 0);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                (name + " " + action).length(), spannable.length(), 0);
        titleText.setText(spannable);
    }
    
    @SuppressLint("DefaultLocale")
    protected final void searchFriends(String s) {
        // The query is trimmed, passed through fixEncoding and lowercased before it is sent.
        final String toSearchString = FormatUtils.fixEncoding(s.trim()).toLowerCase();
        Log.e("people", toSearchString);
        if (toSearchString != "" && toSearchString.length() != 0) {
            // A new FriendSearchCallback is set on each search, and results arrive there rather
            // than here.
            friendSearcher.setListener(new FriendSearchCallback(this));
            friendSearcher.loadUsers("", "", "", toSearchString, UserAccountHelper
                    .getInstance(getApplicationContext()).userId, AppManager
                    .getInstance().getSecureKey());
        } else {
            // friendAdapter may still be null if no search has returned yet, hence the check.
            if(friendAdapter != null){
                friendAdapter.clear();
            }
        }
    }
}
