package com.belvenix.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for {@link ListView} and {@link GridView}.
 */
public abstract class BaseListAdapter<T, H extends ViewHolder> extends BaseAdapter {

    protected static final String TAG = BaseListAdapter.class.getSimpleName();

    protected final List<T> items;
    protected final Context context;

    protected int layoutId;

    /**
     * When true, one extra row after the last item shows a progress spinner.
     */
    protected boolean hasFooter = false;

    protected ItemTypeSupport<T> multiTypeSupport;

    /**
     * Initialize the adapter with a list and layout id.
     *
     * @param context the context
     * @param layoutId the layout id which the item used.
     * @param list the items will show in the list or gridview.
     */
    public BaseListAdapter(Context context, int layoutId, List<T> list) {
        // Copies the list, so later changes to the caller's list do not reach the adapter. A null
        // list starts empty.
        items = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        this.context = context;
        this.layoutId = layoutId;
    }


    /**
     * Initialize the adapter with a list and layout id.
     *
     * @param context the context
     * @param layoutId the layout id which the item used.
     */
    public BaseListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    @Override
    public int getCount() {
        // For example, 10 items with the footer give 11 rows.
        int footer = hasFooter ? 1 : 0;
        return items.size() + footer;
    }

    /**
     * Get the item of the list at the <code>position</code>.
     *
     * @param position the index of the item.
     * @return T the item.
     * @see BaseAdapter#getItem(int)
     */
    @Override
    public T getItem(int position) {
        // The footer row has no item, so it returns null.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is reserved for the footer. With multi-type support, item types must therefore
        // run from 1 up to its count. Without it there are two types: 1 for items and 0 for the
        // footer.
        return multiTypeSupport != null ? multiTypeSupport.getViewTypeCount() + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter) {
            if (multiTypeSupport != null) {
                if (position >= items.size()) {
                    return 0;
                } else
                    return multiTypeSupport.getItemViewType(position, items.get(position));
            }

        } else if (multiTypeSupport != null) {
            // Without a footer every position is a real item, so get() stays in range.
            return multiTypeSupport.getItemViewType(position, items.get(position));
        }
        // 1 for item rows, 0 for the footer row.
        return position < items.size() ? 1 : 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // The footer row cannot be clicked or selected.
        return position < items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);

        View result;

        // Type 0 always gets the spinner; a type-0 id from multi-type support would be drawn as
        // the spinner too.
        if (viewType == 0) {
            result = createLoadingView(convertView, parent);
        } else {
            // The tag is set before binding, so bindViewHolder can read the item from the holder.
            H holder = createViewHolder(position, convertView, parent);
            T item = getItem(position);
            holder.setTag(item);
            bindViewHolder(holder, item);
            result = holder.getConvertView();
        }
        return result;
    }

    /**
     * ListView recycles views by type, so a non-null convertView here is already a spinner frame.
     */
    private View createLoadingView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            FrameLayout loadingView = new FrameLayout(context);
            loadingView.setForegroundGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context);
            loadingView.addView(progressBar);
            convertView = loadingView;
        }
        return convertView;
    }


    /**
     * Create a view holder with a certain layout id. In order to reuse the code, the method implemented with asset the holder is the type of {@link ViewHolder}.
     *
     * @param position    the position of the holder.
     * @param convertView The old view to reuse, if possible.
     * @param parent      The parent that this view will eventually be attached to
     * @return H the holder of item.
     * @see {@link BaseAdapter#getView(int, View, ViewGroup)}.
     */
    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    /**
     * Fill data to the holder.
     *
     * @param holder the view holder.
     * @param item   The data of the item.
     */
    protected abstract void bindViewHolder(H holder, T item);

    /**
     * Add an item to the adapter.
     */
    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Add a list of data to the adapter.
     */
    public void addItems(List<T> newItems) {
        // Null or empty input changes nothing and does not notify.
        if (newItems == null || newItems.size() == 0) {
            return;
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Remove an item from the data adapter. {@link BaseAdapter#notifyDataSetChanged()} will be invoked.
     *
     * @param item Specified object.
     * @see List#remove(Object)
     */
    public void removeItem(T item) {
        // Removes only the first equal item. Notifies even when nothing matched.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Remove all elements from the data. {@link BaseAdapter#notifyDataSetChanged()} will be invoked.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

}
