/*
 * Binds activity-log entries to list rows that show a formatted date, a point count and a title
 * whose quoted or $-marked part is bold. It also opens the detail screens for news, tutorial and
 * talk entries. getView inflates or recycles a row, caches its views in an ActivityLogViewHolder
 * and stores the row position as a tag on each view. ActivityLogClickListener later reads that tag
 * back through getLog to pick the screen to open. The constructor keeps the list by reference, so
 * addLogs and replaceLogs also change the caller's list.
 */
package ixlanex.gmc.adapter3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ixlanex.gmc.util.FormatUtils;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.talk.TalkDetailActivity;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.dto.ActivityLogDTO;

public final class ActivityLogAdapter extends BaseAdapter {
    private List<ActivityLogDTO> items;
    /**
     * Package-private so ActivityLogClickListener can build intents and start activities from it.
     */
    Activity activity;

    public ActivityLogAdapter(List<ActivityLogDTO> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * Builds the title as firstText + secondText + equals, with only secondText in bold. For the
     * parts "Commented on ", "Pho" and " today", the bold span runs from index 13 to 16. An empty
     * secondText gives a zero-length span, so nothing is bold.
     */
    private static void setBoldTitle(ActivityLogViewHolder holder, String firstText, String secondText, String equals) {
        SpannableString spanStringEqual = new SpannableString(firstText + secondText + equals);
        spanStringEqual.setSpan(new StyleSpan(Typeface.BOLD), firstText.length(), firstText.length() + secondText.length(), 0);
        // text view label
        holder.title.setText(spanStringEqual);
    }

    /**
     * Open news details
     *
     * @param newsId : news id
     */
    void openNewsDetail(int newsId) {
        Intent newsDetailIntent = new Intent(activity, NewsDetailActivity.class);
        newsDetailIntent.putExtra("EXTRA_NEWS_ID", newsId);
        // Request code 10 sends the result to the hosting activity's onActivityResult; talk
        // details use 9, and tutorial details expect no result.
        activity.startActivityForResult(newsDetailIntent, 10);
    }

    /**
     * Open tutorial cooking details
     *
     * @param tutorialCookingId: tutorial cooking id
     */
    final void openTutorialDetail(int tutorialCookingId) {
        Intent tutorialDetailIntent = new Intent(activity, TutorialCookingDetailActivity.class);
        tutorialDetailIntent.putExtra("EXTRA_ID_TUTORIAL_COOKING", tutorialCookingId);
        activity.startActivity(tutorialDetailIntent);
    }

    /**
     * Open talk details
     *
     * @param talkId : talk id
     */
    final void openTalkDetail(int talkId) {
        Intent talkDetailIntent = new Intent(activity, TalkDetailActivity.class);
        talkDetailIntent.putExtra("EXTRA_TALK_ID", talkId);
        activity.startActivityForResult(talkDetailIntent, 9);
    }

    public final ActivityLogDTO getLog(int position) {
        return items.get(position);
    }

    /**
     * Appends and refreshes the rows; when either list is null nothing is added, but observers are
     * still notified.
     */
    public final void addLogs(List<ActivityLogDTO> newItems) {
        if (items != null && newItems != null)
            items.addAll(newItems);
        this.notifyDataSetChanged();
    }

    /**
     * Clears before adding, so a null newItems leaves an empty list rather than the old entries.
     */
    public final void replaceLogs(List<ActivityLogDTO> newItems) {
        if (items != null)
            items.clear();
        addLogs(newItems);
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getLog(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row IDs come from the entry's own ID, not from its position.
        return items.get(position).getID();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ActivityLogViewHolder holder;
        if (view == null) {
            // Inflate view from layout
            view = activity.getLayoutInflater().inflate(R.layout.item_user_mark_log_detail, parent, false);
            holder = new ActivityLogViewHolder();

            // Get view and set tag, event handler
            holder.container = (LinearLayout) view.findViewById(R.id.ll_item_user_mark_log_detail);
            // One listener is created per inflated row and survives recycling. It finds its entry
            // only through the position tag, which is why every bind below resets the tags.
            holder.container.setOnClickListener(new ActivityLogClickListener(this));
            holder.container.setTag(Integer.valueOf(position));

            holder.date = (TextView) view.findViewById(R.id.tv_item_user_mark_log_detail_date);
            holder.date.setTag(Integer.valueOf(position));

            holder.title = (TextView) view.findViewById(R.id.tv_item_user_mark_log_detail_title);
            holder.title.setTag(Integer.valueOf(position));

            holder.point = (TextView) view.findViewById(R.id.tv_item_user_mark_log_detail_point);
            holder.point.setTag(Integer.valueOf(position));

            view.setTag(holder);
        } else {
            holder = (ActivityLogViewHolder) view.getTag();
        }

        // A recycled row still carries the tags of the position it showed before; overwriting them
        // keeps clicks tied to the entry now displayed.
        holder.container.setTag(Integer.valueOf(position));
        holder.date.setTag(Integer.valueOf(position));
        holder.title.setTag(Integer.valueOf(position));
        holder.point.setTag(Integer.valueOf(position));

        if (((Integer) holder.date.getTag()).intValue() == position) {
            String date = getLog(position).getDate();
            holder.date.setText(FormatUtils.formatDateTime(FormatUtils.parseJsonDate(date)));
            // The point count is followed by a fixed unit suffix, e.g. 5 becomes "5 điểm".
            holder.point.setText(new StringBuilder(String.valueOf(getLog(position).getPoint())).append(" điểm").toString());
            String[] mesg;
            // Entries without an object show the action message as it is
            if (getLog(position).getObject() == null) {
                if (getLog(position).getAction() != null)
                    holder.title.setText(getLog(position).getAction().Message);
            } else {
                if (getLog(position).getAction() != null) {
                    // The part between quotes or $ markers is shown in bold
                    if (getLog(position).getAction().Message.contains("\"")) {
                        // Splitting on a quote gives the text before, inside and after the first
                        // quoted part; any $ inside the quoted part is dropped.
                        mesg = getLog(position).getAction().Message.split("\"");
                        if (mesg.length > 1)
                            mesg[1] = mesg[1].replaceAll("\\$", "");
                    } else if (getLog(position).getAction().Message.contains("$")) {
                        // The $ is escaped because split takes a regular expression. For "Earned
                        // $10$ points" this gives "Earned ", "10" and " points".
                        mesg = getLog(position).getAction().Message.split(("\\$"));
                    } else {
                        // With no marker, the empty second part leaves the title unbolded.
                        mesg = new String[]{getLog(position).getAction().Message, ""};
                    }
                    // Remove remaining $ markers
                    mesg[0] = mesg[0].replaceAll("\\$", "");
                    // String.split drops trailing empty strings, so a message ending in its
                    // closing marker yields two parts, not three; parts after the third are not
                    // shown.
                    if (mesg.length == 1) {
                        setBoldTitle(holder, mesg[0], "", "");
                    } else if (mesg.length == 2) {
                        setBoldTitle(holder, mesg[0], mesg[1], "");
                    } else if (mesg.length > 2) {
                        setBoldTitle(holder, mesg[0], mesg[1], mesg[2]);
                    }
                }
            }

        }
        return view;
    }

}
