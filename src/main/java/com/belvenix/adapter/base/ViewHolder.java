/*
 * Caches an item layout and the views inside it for list adapters. get either inflates a new
 * holder or takes the one stored as the recycled view's tag. It inflates afresh when that holder's
 * layout differs from the one requested. The setters look up views through findView, which calls
 * findViewById once per id and then serves the cached view, and each setter returns the holder so
 * calls can be chained.
 */
package com.belvenix.adapter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvenix.util.ImageLoaderHelper;

/**
 * A convenience class to cache view lookups. Use it in implementations of {@link android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)}.
 */
public class ViewHolder {

    /**
     * Maps view ids to views found in convertView. Because the views belong to this holder's own
     * inflated layout, the entries stay valid for as long as convertView is reused.
     */
    private final SparseArray<View> views;
    private final Context context;
    private View convertView;

    private int position;

    public int layoutId;
    /**
     * Holds the item that the adapter's getView passes in through setTag.
     */
    Object tag;

    protected ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<>();
        // With attachToRoot false, parent only supplies layout params and the list adds the
        // returned view itself. Storing the holder as the view's tag is what lets get find it
        // again on reuse.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }


    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view from another layout cannot be reused. For example, a holder of
            // layout A offered for layout B is replaced by a freshly inflated holder of B.
            if (holder.layoutId != layoutId) {
                holder = new ViewHolder(context, parent, layoutId, position);
            } else {
                holder.position = position;
            }
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) findView(viewId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public ViewHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = findView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String imageUrl) {
        ImageView view = findView(viewId);
        ImageLoaderHelper.displayImageWithHolder(imageUrl, view);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visibility) {
        View view = findView(viewId);
        // Passing false uses GONE, so the hidden view also gives up its space in the layout.
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
