/*
 * Connects a CouponDetailActivity to the views of its inflated layout. bind looks up each id in
 * source through the finder, casts it to the field's type and stores it on the target; unbind sets
 * the same fields back to null. Three groups of ids also get click listeners that forward to the
 * target: the top image and the more-info row go to click(View), and the two exchange buttons go
 * to onExchangeClick(). bind has to run before the activity reads any of these fields, and after
 * unbind any such read hits null.
 */
package com.belvenix.act;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvenix.basic.R;

/**
 * T lets one binder serve CouponDetailActivity or a subclass, since every field written here is
 * declared in that class with package access.
 */
public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Walks the ids in a fixed order, reusing the local view for each lookup. A missing id or a view
   * of the wrong type stops binding with an exception from the finder, leaving every field after
   * it unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the finder's failure message
    // tells which binding needed this id.
    view = finder.findRequiredView(source, R.id.imageViewTopImg, "field 'imageViewTopImg' and method 'click'");
    target.imageViewTopImg = finder.castView(view, R.id.imageViewTopImg, "field 'imageViewTopImg'");
    // The listener is attached right after the cast because the local view is reassigned by the
    // next lookup; attaching it later would put it on the wrong view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so click can tell the top image from the more-info row
          // by id.
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textViewName, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textViewName, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.imageViewDivider1, "field 'imageViewDivider1'");
    target.imageViewDivider1 = finder.castView(view, R.id.imageViewDivider1, "field 'imageViewDivider1'");
    view = finder.findRequiredView(source, R.id.textViewTips1, "field 'textViewTips1'");
    target.textViewTips1 = finder.castView(view, R.id.textViewTips1, "field 'textViewTips1'");
    view = finder.findRequiredView(source, R.id.textViewScore, "field 'textViewScore'");
    target.textViewScore = finder.castView(view, R.id.textViewScore, "field 'textViewScore'");
    view = finder.findRequiredView(source, R.id.textViewStore, "field 'textViewStore'");
    target.textViewStore = finder.castView(view, R.id.textViewStore, "field 'textViewStore'");
    // Both buy bar copies route to onExchangeClick, so they behave identically.
    view = finder.findRequiredView(source, R.id.buttonExchange, "field 'buttonExchange' and method 'onExchangeClick'");
    target.buttonExchange = finder.castView(view, R.id.buttonExchange, "field 'buttonExchange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // onExchangeClick takes no arguments, so the clicked view is not passed on.
          target.onExchangeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.textViewPriceTips, "field 'textViewPriceTips'");
    target.textViewPriceTips = finder.castView(view, R.id.textViewPriceTips, "field 'textViewPriceTips'");
    view = finder.findRequiredView(source, R.id.textViewPrice, "field 'textViewPrice'");
    target.textViewPrice = finder.castView(view, R.id.textViewPrice, "field 'textViewPrice'");
    view = finder.findRequiredView(source, R.id.textViewEndTimeTips, "field 'textViewEndTimeTips'");
    target.textViewEndTimeTips = finder.castView(view, R.id.textViewEndTimeTips, "field 'textViewEndTimeTips'");
    view = finder.findRequiredView(source, R.id.textViewEndTime, "field 'textViewEndTime'");
    target.textViewEndTime = finder.castView(view, R.id.textViewEndTime, "field 'textViewEndTime'");
    view = finder.findRequiredView(source, R.id.textViewLeftTimeTips, "field 'textViewLeftTimeTips'");
    target.textViewLeftTimeTips = finder.castView(view, R.id.textViewLeftTimeTips, "field 'textViewLeftTimeTips'");
    view = finder.findRequiredView(source, R.id.textViewLeftTime, "field 'textViewLeftTime'");
    target.textViewLeftTime = finder.castView(view, R.id.textViewLeftTime, "field 'textViewLeftTime'");
    view = finder.findRequiredView(source, R.id.imageViewPosLogo, "field 'imageViewPosLogo'");
    target.imageViewPosLogo = finder.castView(view, R.id.imageViewPosLogo, "field 'imageViewPosLogo'");
    view = finder.findRequiredView(source, R.id.textViewPos, "field 'textViewPos'");
    target.textViewPos = finder.castView(view, R.id.textViewPos, "field 'textViewPos'");
    // The id and the field name are spelled differently here, rl_pos goes to rlPos. Renaming the
    // field means changing both lines of this pair.
    view = finder.findRequiredView(source, R.id.rl_pos, "field 'rlPos'");
    target.rlPos = finder.castView(view, R.id.rl_pos, "field 'rlPos'");
    // rlbuy is the inline buy bar that onScrolled hides once the page has scrolled past its top.
    view = finder.findRequiredView(source, R.id.rlbuy, "field 'rlbuy'");
    target.rlbuy = finder.castView(view, R.id.rlbuy, "field 'rlbuy'");
    view = finder.findRequiredView(source, R.id.textViewTips2, "field 'textViewTips2'");
    target.textViewTips2 = finder.castView(view, R.id.textViewTips2, "field 'textViewTips2'");
    view = finder.findRequiredView(source, R.id.textViewContent, "field 'textViewContent'");
    target.textViewContent = finder.castView(view, R.id.textViewContent, "field 'textViewContent'");
    view = finder.findRequiredView(source, R.id.imageViewDivider2, "field 'imageViewDivider2'");
    target.imageViewDivider2 = finder.castView(view, R.id.imageViewDivider2, "field 'imageViewDivider2'");
    view = finder.findRequiredView(source, R.id.textViewMoreInfoTips, "field 'textViewMoreInfoTips'");
    target.textViewMoreInfoTips = finder.castView(view, R.id.textViewMoreInfoTips, "field 'textViewMoreInfoTips'");
    view = finder.findRequiredView(source, R.id.imageViewArrow, "field 'imageViewArrow'");
    target.imageViewArrow = finder.castView(view, R.id.imageViewArrow, "field 'imageViewArrow'");
    // rlMoreInfo shares the click handler with the top image; the switch on view id in click tells
    // them apart.
    view = finder.findRequiredView(source, R.id.rl_MoreInfo, "field 'rlMoreInfo' and method 'click'");
    target.rlMoreInfo = finder.castView(view, R.id.rl_MoreInfo, "field 'rlMoreInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    // The field is declared as a plain View, so the found view is stored directly with no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // castView checks the view against MyScrollView, the type the activity needs in order to
    // register itself as the scroll listener.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // From here the _top ids fill the ...Top fields. These are a second copy of the tips, score,
    // stock, buy button, price, time and position views, kept apart from the inline ones.
    view = finder.findRequiredView(source, R.id.textViewTips1_top, "field 'textViewTips1Top'");
    target.textViewTips1Top = finder.castView(view, R.id.textViewTips1_top, "field 'textViewTips1Top'");
    view = finder.findRequiredView(source, R.id.textViewScore_top, "field 'textViewScoreTop'");
    target.textViewScoreTop = finder.castView(view, R.id.textViewScore_top, "field 'textViewScoreTop'");
    view = finder.findRequiredView(source, R.id.textViewStore_top, "field 'textViewStoreTop'");
    target.textViewStoreTop = finder.castView(view, R.id.textViewStore_top, "field 'textViewStoreTop'");
    // buttonExchangeTop gets its own listener and keeps its own enabled state, so the activity has
    // to enable or disable both buttons separately.
    view = finder.findRequiredView(source, R.id.buttonExchange_top, "field 'buttonExchangeTop' and method 'onExchangeClick'");
    target.buttonExchangeTop = finder.castView(view, R.id.buttonExchange_top, "field 'buttonExchangeTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onExchangeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.textViewPriceTips_top, "field 'textViewPriceTipsTop'");
    target.textViewPriceTipsTop = finder.castView(view, R.id.textViewPriceTips_top, "field 'textViewPriceTipsTop'");
    view = finder.findRequiredView(source, R.id.textViewPrice_top, "field 'textViewPriceTop'");
    target.textViewPriceTop = finder.castView(view, R.id.textViewPrice_top, "field 'textViewPriceTop'");
    view = finder.findRequiredView(source, R.id.textViewEndTimeTips_top, "field 'textViewEndTimeTipsTop'");
    target.textViewEndTimeTipsTop = finder.castView(view, R.id.textViewEndTimeTips_top, "field 'textViewEndTimeTipsTop'");
    view = finder.findRequiredView(source, R.id.textViewEndTime_top, "field 'textViewEndTimeTop'");
    target.textViewEndTimeTop = finder.castView(view, R.id.textViewEndTime_top, "field 'textViewEndTimeTop'");
    view = finder.findRequiredView(source, R.id.textViewLeftTimeTips_top, "field 'textViewLeftTimeTipsTop'");
    target.textViewLeftTimeTipsTop = finder.castView(view, R.id.textViewLeftTimeTips_top, "field 'textViewLeftTimeTipsTop'");
    view = finder.findRequiredView(source, R.id.textViewLeftTime_top, "field 'textViewLeftTimeTop'");
    target.textViewLeftTimeTop = finder.castView(view, R.id.textViewLeftTime_top, "field 'textViewLeftTimeTop'");
    view = finder.findRequiredView(source, R.id.imageViewPosLogo_top, "field 'imageViewPosLogoTop'");
    target.imageViewPosLogoTop = finder.castView(view, R.id.imageViewPosLogo_top, "field 'imageViewPosLogoTop'");
    view = finder.findRequiredView(source, R.id.textViewPos_top, "field 'textViewPosTop'");
    target.textViewPosTop = finder.castView(view, R.id.textViewPos_top, "field 'textViewPosTop'");
    view = finder.findRequiredView(source, R.id.rl_pos_top, "field 'rlPosTop'");
    target.rlPosTop = finder.castView(view, R.id.rl_pos_top, "field 'rlPosTop'");
    // rlbuyTop is the container that onScrolled shows in place of rlbuy, so both must be bound
    // before scrolling starts.
    view = finder.findRequiredView(source, R.id.rlbuy_top, "field 'rlbuyTop'");
    target.rlbuyTop = finder.castView(view, R.id.rlbuy_top, "field 'rlbuyTop'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order. The click listeners stay on the
   * views and still hold target, so the views keep a path back to the activity until they are
   * released.
   */
  @Override public void unbind(T target) {
    target.imageViewTopImg = null;
    target.textViewName = null;
    target.imageViewDivider1 = null;
    target.textViewTips1 = null;
    target.textViewScore = null;
    target.textViewStore = null;
    target.buttonExchange = null;
    target.textViewPriceTips = null;
    target.textViewPrice = null;
    target.textViewEndTimeTips = null;
    target.textViewEndTime = null;
    target.textViewLeftTimeTips = null;
    target.textViewLeftTime = null;
    target.imageViewPosLogo = null;
    target.textViewPos = null;
    target.rlPos = null;
    target.rlbuy = null;
    target.textViewTips2 = null;
    target.textViewContent = null;
    target.imageViewDivider2 = null;
    target.textViewMoreInfoTips = null;
    target.imageViewArrow = null;
    target.rlMoreInfo = null;
    target.view = null;
    target.scrollView = null;
    target.textViewTips1Top = null;
    target.textViewScoreTop = null;
    target.textViewStoreTop = null;
    target.buttonExchangeTop = null;
    target.textViewPriceTipsTop = null;
    target.textViewPriceTop = null;
    target.textViewEndTimeTipsTop = null;
    target.textViewEndTimeTop = null;
    target.textViewLeftTimeTipsTop = null;
    target.textViewLeftTimeTop = null;
    target.imageViewPosLogoTop = null;
    target.textViewPosTop = null;
    target.rlPosTop = null;
    target.rlbuyTop = null;
  }
}
