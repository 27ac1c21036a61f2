/*
 * Feeds felicitation types from a list of CommentTypeDTO to a string picker wheel. Each row's text
 * is the type's getCommenStyle value, and getItemView adds the type's icon, loaded through
 * Universal Image Loader, into a row that the base adapter creates or reuses.
 */
package ixlanex.gmc.ddau.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import ixlanex.gmc.customview.stringpicker.StringPickerAdapter;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.dto.CommentTypeDTO;
import ixlanex.gmc.util.ImageLoaderConfig;

final class FelicitationTypeAdapter extends StringPickerAdapter {
    final UserDetailFelicitationActivity activity;

    /**
     * The list is kept as passed, and the count and rows are read from it on each call, so an
     * index must lie in 0 to size minus 1.
     */
    private List<CommentTypeDTO> items;

    protected FelicitationTypeAdapter(UserDetailFelicitationActivity activity, Context context, List<CommentTypeDTO> items) {
        super(context);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    protected final CharSequence getItemText(int index) {
        return this.items.get(index).getCommenStyle();
    }

    @Override
    public final View getItemView(int index, View convertView, ViewGroup parent) {
        // The base class creates or reuses the row; this method only fills the icon and name views
        // the row must contain.
        View view = super.getItemView(index, convertView, parent);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_felicitation_icon);
        // The icon is loaded from its URL with rounded-corner options, and a reused row gets its
        // image replaced by this request.
        ImageLoader.getInstance().displayImage(this.items.get(index).getIcon(), imageView, ImageLoaderConfig.squareCorner15Options);
        ((TextView) view.findViewById(R.id.tv_felicitation_name)).setText(this.items.get(index).getCommenStyle());
        return view;
    }
}
