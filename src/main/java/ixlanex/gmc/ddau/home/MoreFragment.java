/*
 * Builds the More tab: it inflates a layout of tappable rows and attaches one small click listener
 * to each row. Each listener calls back into a method here that starts the matching screen. A
 * single shared instance is kept in a static field, created lazily by getInstance and cleared in
 * onDestroy. Adding a place and quick check-in first pass through isLoggedIn, which shows a toast
 * and blocks the action when no user id is stored. The feedback row instead opens a system chooser
 * for an email app.
 */
package ixlanex.gmc.ddau.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import ixlanex.gmc.ddau.HelpActivity;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.more.AddReviewActivity;
import ixlanex.gmc.ddau.more.InviteFriendActivity;
import ixlanex.gmc.ddau.more.PromotionActivity;
import ixlanex.gmc.ddau.more.RecentViewActivity;
import ixlanex.gmc.ddau.more.SettingActivity;
import ixlanex.gmc.ddau.more.TopUserActivity;
import ixlanex.gmc.ddau.more.WebViewActivity;
import ixlanex.gmc.ddau.news.NewsActivity;
import ixlanex.gmc.ddau.talk.TalkActivity;
import ixlanex.gmc.ddau.user.UserTrophyInfoActivity;

public final class MoreFragment extends Fragment
{

	public MoreFragment()
	{
	}

	/**
	 * Returns the cached fragment, creating it on the first call or after onDestroy has cleared
	 * it. HomePagerAdapter and other callers therefore share one object.
	 */
	public static MoreFragment getInstance()
	{
		if (instance == null)
		{
			Log.d("createfragmetn", ">>> new fragment >>> TabMoreFragment");
			instance = new MoreFragment();
		}
		return instance;
	}

	/**
	 * A userId of -1 from UserAccountHelper counts as logged out: a short toast is shown and false
	 * is returned. Any other id returns true with no message.
	 */
	final boolean isLoggedIn()
	{
	boolean flag;
		if (ixlanex.gmc.util.UserAccountHelper.getInstance(getActivity()).userId == -1)
		{
			Toast.makeText(this.getActivity(), this.getResources().getString(R.string.str_you_need_logging_in_to_use_this_function), Toast.LENGTH_SHORT).show();
			flag = false;
		} else
		{
			flag = true;
		}
		return flag;
	}

	protected final void openTrophyInfo()
	{
		Intent intent = new Intent(getActivity(), UserTrophyInfoActivity.class);
		startActivity(intent);
	}

	protected final void openAddReview()
	{
		Intent intent = new Intent(getActivity(), AddReviewActivity.class);
		startActivity(intent);
	}

	protected final void openGames()
	{
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		// The title and address go to WebViewActivity as the TITLE_BAR and URL extras, the same
		// keys openForum uses.
		intent.putExtra("TITLE_BAR", "Games");
		intent.putExtra("URL", "http://site.example/game");
		startActivity(intent);
	}

	protected final void openInviteFriend()
	{
		Intent intent = new Intent(getActivity(), InviteFriendActivity.class);
		startActivity(intent);
	}

	protected final void openHelp()
	{
		Intent intent = new Intent(getActivity(), HelpActivity.class);
		startActivity(intent);
	}

	protected final void openPromotion()
	{
		Intent intent = new Intent(getActivity(), PromotionActivity.class);
		startActivity(intent);
	}

	protected final void openTopUsers()
	{
		Intent intent = new Intent(getActivity(), TopUserActivity.class);
		startActivity(intent);
	}

	protected final void sendFeedbackEmail()
	{
		// ACTION_SEND with the message/rfc822 type offers apps that handle email-style messages.
		// Only the recipient list is filled in, with one address.
		Intent intent = new Intent("android.intent.action.SEND");
		intent.putExtra("android.intent.extra.EMAIL", (new String[] {
			"feedback@mail.example"
		}));
		intent.setType("message/rfc822");
		// If no app can take the intent, the ActivityNotFoundException is caught and a long toast
		// is shown instead.
		try
		{
			startActivity(Intent.createChooser(intent, "Choose an Email client: "));
		}
		catch (android.content.ActivityNotFoundException activitynotfoundexception)
		{
			Toast.makeText(getActivity(), this.getResources().getString(R.string.str_no_email_client_is_installed_on_this_device), Toast.LENGTH_LONG).show();
		}
	}

	protected final void openSettings()
	{
		Intent intent = new Intent(getActivity(), SettingActivity.class);
		startActivity(intent);
	}

	protected final void openAddPlace()
	{
		// When no user is logged in, the toast from isLoggedIn is the only effect.
		if (isLoggedIn())
		{
			Intent intent = new Intent(getActivity(), ixlanex.gmc.ddau.place.shareinfo.PlaceAddActivity.class);
			intent.putExtra("EXTRA_TYPE", 1);
			startActivity(intent);
		}
	}

	protected final void openForum()
	{
		Intent intent = new Intent(getActivity(), WebViewActivity.class);
		intent.putExtra("TITLE_BAR", "Forum");
		intent.putExtra("URL", "http://forum.site.example");
		startActivity(intent);
	}

	protected final void openNews()
	{
		Intent intent = new Intent(getActivity(), NewsActivity.class);
		startActivity(intent);
	}

	protected final void openTutorial()
	{
		Intent intent = new Intent(getActivity(), ixlanex.gmc.ddau.tutorial.TutorialActivity.class);
		startActivity(intent);
	}

	public final void openTalk()
	{
		Intent intent = new Intent(getActivity(), TalkActivity.class);
		startActivity(intent);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clears the static reference only if it still points to this fragment, so a newer
		// instance from getInstance is kept when an older one is destroyed.
		if (instance == this)
		{
			instance = null;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		// Inflates with a null parent, so the root's layout parameters from more_fragment are not
		// applied by a container.
		rootView = layoutinflater.inflate(R.layout.more_fragment, null);
		// Each id below must exist in more_fragment, because the lookup result is used without a
		// null check. Each row gets its own listener that holds this fragment.
		LinearLayout linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_add_review);
		linearlayout.setOnClickListener(new AddReviewClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_invite_friend);
		linearlayout.setOnClickListener(new InviteFriendClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_talk);
		linearlayout.setOnClickListener(new TalkClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_feedback);
		linearlayout.setOnClickListener(new FeedbackClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_setting);
		linearlayout.setOnClickListener(new SettingClickListener(this));
		// The ll_topic row is wired to the tutorial screen.
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_topic);
		linearlayout.setOnClickListener(new TutorialClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_news);
		linearlayout.setOnClickListener(new NewsClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_recent_view);
		linearlayout.setOnClickListener(new RecentViewClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_topuser);
		linearlayout.setOnClickListener(new TopUserClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_promotion);
		linearlayout.setOnClickListener(new PromotionClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_game);
		linearlayout.setOnClickListener(new GamesClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_forum);
		linearlayout.setOnClickListener(new ForumClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_help);
		linearlayout.setOnClickListener(new HelpClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_add_place);
		linearlayout.setOnClickListener(new AddPlaceClickListener(this));
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_trophy_info);
		linearlayout.setOnClickListener(new TrophyInfoClickListener(this));
		// The quick check-in listener calls isLoggedIn itself before starting the nearby check-in
		// screen.
		linearlayout = (LinearLayout)rootView.findViewById(R.id.ll_quick_checkin);
		linearlayout.setOnClickListener(new QuickCheckinClickListener(this));
		return rootView;
	}

	public final void openRecentViews()
	{
		Intent intent = new Intent(getActivity(), RecentViewActivity.class);
		startActivity(intent);
	}

	/**
	 * Shared instance returned by getInstance. It is null before first use and after the current
	 * instance is destroyed.
	 */
	public static MoreFragment instance = null;
	/**
	 * Root of the layout inflated in onCreateView.
	 */
	public View rootView;
}
