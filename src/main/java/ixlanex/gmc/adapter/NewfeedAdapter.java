/*
 * Renders a feed of posts, each kept as a raw JSONObject. On every bind the post is wrapped in a
 * NewfeedFacebookDTO to read its author, time, text, picture, attachment, and like, comment and
 * share counts. Rows are inflated from newfeed_facebook_item with a NewfeedViewHolder as tag; the
 * holder records the row's current position and is also set as the play icon's tag. The adapter
 * itself listens for play icon taps. On a tap it reparses the post at that position and, when the
 * attachment type mentions video, hands the post's source link to the VideoPlayListener set by the
 * owner.
 */
package ixlanex.gmc.adapter;

import android.app.Activity;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.nostra13.universalimageloader.core.ImageLoader;
import ixlanex.gmc.bus.dto.NewfeedFacebookDTO;
import ixlanex.gmc.bus.dto.NewfeedFacebookDTO.Attachments;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.util.ImageLoaderConfig;

import org.json.JSONObject;

public final class NewfeedAdapter extends BaseAdapter implements View.OnClickListener {

    private Activity activity;

    private LayoutInflater inflater;

    /**
     * Posts as JSON; getCount treats a null list as empty, and getItems returns this same list
     * rather than a copy.
     */
    private List<JSONObject> items;

    /**
     * Layout used for every row, fixed in the constructor.
     */
    private int layoutResId;

    /**
     * Holder of the row most recently bound, overwritten on each getView call; onClick takes the
     * holder from the tapped icon's tag instead.
     */
    private NewfeedViewHolder holder;

    /**
     * Receives play requests; while it is null, taps on the play icon do nothing.
     */
    private VideoPlayListener listener;

    public NewfeedAdapter(Activity activity, List<JSONObject> items) {
        this.activity = activity;
        this.inflater = this.activity.getLayoutInflater();
        this.items = items;

        layoutResId = R.layout.newfeed_facebook_item;

        selectedIndex = -1;
    }

    public List<JSONObject> getItems() {
        return items;
    }

    public void setListener(VideoPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private int selectedIndex;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            // A new row gets its holder and its play listener once; later binds only update the
            // holder's position.
            holder = new NewfeedViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_from_avatar);
            holder.playIcon = (ImageView) convertView.findViewById(R.id.iv_play);
            holder.fromName = (TextView) convertView.findViewById(R.id.tv_from_name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.description = (TextView) convertView.findViewById(R.id.tv_attachments_description);
            holder.descriptionUrl = (TextView) convertView.findViewById(R.id.tv_attachments_description_url);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_full_picture);
            holder.attachmentTitle = (TextView) convertView.findViewById(R.id.tv_attachments_title);
            holder.caption = (TextView) convertView.findViewById(R.id.tv_caption);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.ll_like);
            holder.likeCount = (TextView) convertView.findViewById(R.id.tv_like);
            holder.shareCount = (TextView) convertView.findViewById(R.id.tv_share);
            holder.commentCount = (TextView) convertView.findViewById(R.id.tv_comment);

            // The adapter handles the tap itself and dispatches on the view id in onClick.
            holder.playIcon.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (NewfeedViewHolder) convertView.getTag();
        }

        holder.position = position;
        // Tagging the icon with its holder lets onClick find the position bound last to this
        // recycled row.
        holder.playIcon.setTag(holder);

        // The JSON is wrapped anew on each bind, so nothing parsed is cached between binds.
        NewfeedFacebookDTO dto = new NewfeedFacebookDTO(items.get(position));
        Attachments attachments = dto.getAttachments();
        String fullPicture = dto.getFull_picture();
        String caption = dto.getCaption();
        String message = dto.getMessage();

        holder.fromName.setText(dto.getFromName());
        holder.time.setText(dto.getTime());
        holder.description.setText(message);
        holder.descriptionUrl.setText(message);
        // Scroll is reset so a recycled row does not keep the scroll offset of its earlier post.
        holder.description.scrollTo(0, 0);
        holder.descriptionUrl.scrollTo(0, 0);
        holder.attachmentTitle.setText(attachments.title);
        holder.caption.setText(caption);

        // indexOf below zero means the attachment type does not contain video. For example, photo
        // gives -1 and shows the picture with plain text, while video_inline gives 0 and takes the
        // video branch.
        if (attachments.type.indexOf("video") < 0) {
            holder.playIcon.setVisibility(View.GONE);
            holder.picture.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.VISIBLE);
            holder.descriptionUrl.setVisibility(View.GONE);
        } else {
            // video posts show the message with clickable web links
            holder.playIcon.setVisibility(View.VISIBLE);
            holder.description.setVisibility(View.GONE);
            holder.descriptionUrl.setVisibility(View.VISIBLE);
            holder.descriptionUrl.setClickable(true);
            // Linkify scans the text already set and turns web URLs into clickable spans, so it
            // must run after setText on this bind.
            Linkify.addLinks(holder.descriptionUrl, Linkify.WEB_URLS);
            holder.descriptionUrl.setLinksClickable(true);
        }

        // The full picture is loaded in both branches, with the square options.
        ImageLoader.getInstance().displayImage(fullPicture, holder.picture, ImageLoaderConfig.squareOptions);
        // Counts are joined to fixed English suffixes; a like count of 12 shows as 12 like.
        holder.likeCount.setText(dto.getLike() + " like");
        holder.commentCount.setText(dto.getComment() + " comment");
        holder.shareCount.setText(dto.getShare() + " share");

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Only the play icon is registered with this listener; the switch ignores any other id.
        switch (v.getId()) {
            case R.id.iv_play:
                if (listener != null) {
                    try {
                        // The holder tag gives the position last bound to this row. If the cast,
                        // lookup or parse throws, the error is logged under the tag ddaue and the
                        // tap is dropped.
                        int position = ((NewfeedViewHolder) v.getTag()).position;

                        NewfeedFacebookDTO dto = new NewfeedFacebookDTO(items.get(position));
                        Attachments attachments = dto.getAttachments();

                        // The video check is repeated on the post at click time, so a tap plays
                        // only when that post's attachment type contains video.
                        if (attachments.type.indexOf("video") >= 0) {
                            // The link from getScr is what the listener receives.
                            listener.onPlayVideo(dto.getScr());
                        }
                    } catch (Exception ex) {
                        Log.e("ddaue", ex.toString());
                    }
                }
            break;
            default:
            break;
        }
    }
}
