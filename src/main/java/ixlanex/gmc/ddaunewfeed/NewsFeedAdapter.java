/*
 * Binds a list of DTO_Object items to rows that show an image and a title, reusing row views
 * through an ItemHolder stored as the view's tag. The title comes from each item's extra-info
 * JSON, which Gson parses into DTO_Extra_List_News. The image link is read from the object itself
 * and loaded through the shared ImageLoader. Each newly inflated row gets a DtoObjectClickListener
 * built with this adapter, and openNewsDetail starts the news detail screen for an id.
 */
package ixlanex.gmc.ddaunewfeed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;

import java.util.List;

import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Extra_List_News;
import ixlanex.gmc.ddaunewfeed.dto.DTO_Object;
import ixlanex.gmc.util.ImageLoaderConfig;

/**
 * Adapter to renders news feed items.
 */
public final class NewsFeedAdapter extends BaseAdapter {
    /** Activity. */
    private Activity activity;

    /** Json mapper. */
    private Gson gson;

    /** Layout inflater. */
    private LayoutInflater inflater;

    /** Item layout id. */
    private int itemLayoutId;

    /** News feed items. */
    List<DTO_Object> items;

    /**
     * Constructs NewsFeedAdapter.
     *
     * @param newsItems list of news items.
     * @param anActivity parent activity.
     */
    public NewsFeedAdapter(final List<DTO_Object> newsItems, final Activity anActivity) {
        this.items = newsItems;
        this.activity = anActivity;
        inflater = LayoutInflater.from(activity);
        itemLayoutId = R.layout.newfeed_item_list_news;

        // A single Gson instance is kept and reused for every row bind.
        gson = new Gson();
    }

    /**
     * Opens the news detail activity.
     *
     * @param id news id.
     */
    public final void openNewsDetail(final int id) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra("EXTRA_NEWS_ID", id);
        activity.startActivity(intent);
    }

    @Override
    public final int getCount() {
        // The row count follows the list passed in; the adapter keeps that list itself, so later
        // changes to it show up after notifyDataSetChanged.
        return items.size();
    }

    @Override
    public final Object getItem(final int index) {
        // Returns the position itself, boxed, instead of the DTO; getItemId likewise returns the
        // position.
        return index;
    }

    @Override
    public final long getItemId(final int index) {
        return index;
    }

    @Override
    public final View getView(final int index, View view, final ViewGroup parentVg) {
        ItemHolder holder;
        if (view == null) {
            // The row is inflated against the parent with attach set to false, so its XML layout
            // params are resolved without adding it to the parent.
            view = inflater.inflate(itemLayoutId, parentVg, false);
            holder = new ItemHolder((byte) 0);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_news_image);
            holder.titleView = (TextView) view.findViewById(R.id.tv_news_title);
            holder.layout = (LinearLayout) view.findViewById(R.id.ll_newfeed_item_list_news);

            // The click listener is attached only when a row is inflated; recycled rows keep it,
            // and only holder.position is updated on rebind.
            holder.layout.setOnClickListener(new DtoObjectClickListener(this));
        } else {
            holder = (ItemHolder) view.getTag();
        }

        view.setTag(holder);

        DTO_Object dtoItem = items.get(index);
        // The extra-info JSON is parsed again on every bind; only the title of the parsed object
        // is used.
        DTO_Extra_List_News theNews = gson.fromJson(dtoItem.getExtraInfo(),
                DTO_Extra_List_News.class);

        if (dtoItem.getPhotoLink() != null) {
            // The image is requested again only when the link differs from the one this holder
            // last showed, or the view has no drawable. For example, rebinding a row to the same
            // link that already shows an image skips the request.
            if (holder.photoLink == null ||
                    !holder.photoLink.equals(dtoItem.getPhotoLink()) || holder.imageView.getDrawable() == null) {
                holder.photoLink = dtoItem.getPhotoLink();
                ImageLoader.getInstance().displayImage(dtoItem.getPhotoLink(), holder.imageView,
                        ImageLoaderConfig.squareOptions);
            }
        } else {
            // When there is no link, the pending load for this view is cancelled before the view
            // is cleared, so a late download for the previous item cannot fill a row that should
            // be empty.
            holder.photoLink = null;
            ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        holder.titleView.setText(theNews.getTitle());

        // Records which position the row now shows, because the row's listener is shared across
        // rebinds.
        holder.position = index;

        return view;
    }
}
