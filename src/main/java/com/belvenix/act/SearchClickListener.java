/*
 * Debounced click on the search view holder's button starts its search through onSearch. This is
 * the same entry point the Enter key listener calls, so both paths search the same way.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

              class SearchClickListener extends DebouncingOnClickListener {
                final SearchActivity$SearchViewHolder$$ViewBinder binder;
                final SearchActivity.SearchViewHolder holder;
                SearchClickListener(SearchActivity$SearchViewHolder$$ViewBinder binder, com.belvenix.act.SearchActivity.SearchViewHolder holder) {
                  this.binder = binder;
                  this.holder = holder;
                }

                @Override
                public void doClick(View view) {
                  holder.onSearch();
                }
              }
