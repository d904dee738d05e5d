package com.belvenix.adapter.base;

/**
 * {@link ListView} and {@link GridView} support different types of item, which can be specified with {@link ItemTypeSupport}.
 *
 * @param <T> the type of data.
 * @see BaseListAdapter
 */
public interface ItemTypeSupport<T> {

    /**
     * @return The number of types in the whole data set.
     */
    int getViewTypeCount();

    /**
     * @param position The position of the item.
     * @return The type id of the item.
     */
    int getItemViewType(int position, T item);

    /**
     * @param item     The data of the item.
     * @param position The position of the item.
     * @return The layout of the item.
     */
    int getLayoutId(int position, T item);
}
