/*
 * Connects a ShipmentActivity to its inflated layout. When ButterKnife.bind(this) runs for the
 * activity, ButterKnife finds this binder. bind looks up each required view by resource id in the
 * source, casts it to the type of the matching field and stores it on the target. It also attaches
 * click handlers that forward to the activity's call, onRateFactor and onFloatingButton methods,
 * and unbind later clears the same fields. Binding must happen after setContentView and before any
 * field is read, and every listed id must exist in the layout or binding stops with an exception
 * naming the missing field.
 */
package com.dorvelia.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorvelia.R;

/**
 * T only has to extend ShipmentActivity, so a subclass can be bound the same way. Fields are
 * assigned directly, so each bound field in the activity must not be private.
 */
public class ShipmentActivity$$ViewBinder<T extends com.dorvelia.activity.ShipmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how ids are searched in source, which is why source is typed as Object.
   * Each id is found, cast and assigned before the next one, so a failure partway leaves the
   * earlier fields already set on the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The same reference is then cast and, for clickable
    // ids, given its listener, so the field and the listener always refer to the same view object.
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The quoted text is
    // only a description that appears in that error message.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    // castView converts to the declared field type, here MapView. If the layout holds a different
    // widget class under this id, the cast fails with a message that uses the same description.
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    // Pickup block: the title, icons, origin header and detail text, plus the clock row that
    // setData fills with the formatted start date or hides.
    view = finder.findRequiredView(source, R.id.tvPickupTitle, "field 'mTvPickupTitle'");
    target.mTvPickupTitle = finder.castView(view, R.id.tvPickupTitle, "field 'mTvPickupTitle'");
    view = finder.findRequiredView(source, R.id.img_picup, "field 'mImgPicup'");
    target.mImgPicup = finder.castView(view, R.id.img_picup, "field 'mImgPicup'");
    view = finder.findRequiredView(source, R.id.tvOriginHeader, "field 'mTvOriginHeader'");
    target.mTvOriginHeader = finder.castView(view, R.id.tvOriginHeader, "field 'mTvOriginHeader'");
    view = finder.findRequiredView(source, R.id.tvPickupDetail, "field 'mTvPickupDetail'");
    target.mTvPickupDetail = finder.castView(view, R.id.tvPickupDetail, "field 'mTvPickupDetail'");
    view = finder.findRequiredView(source, R.id.imgpicup1, "field 'mImgpicup1'");
    target.mImgpicup1 = finder.castView(view, R.id.imgpicup1, "field 'mImgpicup1'");
    view = finder.findRequiredView(source, R.id.tvClockHeader, "field 'mTvClockHeader'");
    target.mTvClockHeader = finder.castView(view, R.id.tvClockHeader, "field 'mTvClockHeader'");
    view = finder.findRequiredView(source, R.id.tvClockDetail, "field 'mTvClockDetail'");
    target.mTvClockDetail = finder.castView(view, R.id.tvClockDetail, "field 'mTvClockDetail'");
    // Delivery block mirrors the pickup block but for the destination. setData fills these fields
    // from the bean's destination values.
    view = finder.findRequiredView(source, R.id.tvDeliveryTitle, "field 'mTvDeliveryTitle'");
    target.mTvDeliveryTitle = finder.castView(view, R.id.tvDeliveryTitle, "field 'mTvDeliveryTitle'");
    view = finder.findRequiredView(source, R.id.imgDelivery, "field 'mImgDelivery'");
    target.mImgDelivery = finder.castView(view, R.id.imgDelivery, "field 'mImgDelivery'");
    view = finder.findRequiredView(source, R.id.tvDestinationHeader, "field 'mTvDestinationHeader'");
    target.mTvDestinationHeader = finder.castView(view, R.id.tvDestinationHeader, "field 'mTvDestinationHeader'");
    view = finder.findRequiredView(source, R.id.tvDestinationDetail, "field 'mTvDestinationDetail'");
    target.mTvDestinationDetail = finder.castView(view, R.id.tvDestinationDetail, "field 'mTvDestinationDetail'");
    // Contact block: three header/detail pairs for company, contact name and phone. setData hides
    // the enclosing relativeContact rows bound further down when a value is empty.
    view = finder.findRequiredView(source, R.id.tvContactTitle, "field 'mTvContactTitle'");
    target.mTvContactTitle = finder.castView(view, R.id.tvContactTitle, "field 'mTvContactTitle'");
    view = finder.findRequiredView(source, R.id.imgContact, "field 'mImgContact'");
    target.mImgContact = finder.castView(view, R.id.imgContact, "field 'mImgContact'");
    view = finder.findRequiredView(source, R.id.tvContactHeader1, "field 'mTvContactHeader1'");
    target.mTvContactHeader1 = finder.castView(view, R.id.tvContactHeader1, "field 'mTvContactHeader1'");
    view = finder.findRequiredView(source, R.id.tvContactDetail1, "field 'mTvContactDetail1'");
    target.mTvContactDetail1 = finder.castView(view, R.id.tvContactDetail1, "field 'mTvContactDetail1'");
    view = finder.findRequiredView(source, R.id.imgContact1, "field 'mImgContact1'");
    target.mImgContact1 = finder.castView(view, R.id.imgContact1, "field 'mImgContact1'");
    view = finder.findRequiredView(source, R.id.tvContactHeader2, "field 'mTvContactHeader2'");
    target.mTvContactHeader2 = finder.castView(view, R.id.tvContactHeader2, "field 'mTvContactHeader2'");
    view = finder.findRequiredView(source, R.id.tvContactDetails2, "field 'mTvContactDetails2'");
    target.mTvContactDetails2 = finder.castView(view, R.id.tvContactDetails2, "field 'mTvContactDetails2'");
    view = finder.findRequiredView(source, R.id.imgContact2, "field 'mImgContact2'");
    target.mImgContact2 = finder.castView(view, R.id.imgContact2, "field 'mImgContact2'");
    view = finder.findRequiredView(source, R.id.tvContactHeader3, "field 'mTvContactHeader3'");
    target.mTvContactHeader3 = finder.castView(view, R.id.tvContactHeader3, "field 'mTvContactHeader3'");
    // The description names both the field and the click method because one view serves both. A
    // missing id therefore reports both uses in the error.
    view = finder.findRequiredView(source, R.id.imageCall, "field 'mImageCall' and method 'call'");
    target.mImageCall = finder.castView(view, R.id.imageCall, "field 'mImageCall'");
    // The listener goes on the same view that was just cast. DebouncingOnClickListener filters
    // rapid repeat clicks before calling doClick, so a double tap does not start two dial intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is a final parameter, which lets the anonymous listener capture it. The listener
        // keeps that reference for as long as the view holds the listener.
        target.call();
      }
    });
    view = finder.findRequiredView(source, R.id.tvContactDetails3, "field 'mTvContactDetails3'");
    target.mTvContactDetails3 = finder.castView(view, R.id.tvContactDetails3, "field 'mTvContactDetails3'");
    // Distance block. setData writes the computed mileage into the header and the "origin to
    // destination" text into the detail.
    view = finder.findRequiredView(source, R.id.tvDistanceTitle, "field 'mTvDistanceTitle'");
    target.mTvDistanceTitle = finder.castView(view, R.id.tvDistanceTitle, "field 'mTvDistanceTitle'");
    view = finder.findRequiredView(source, R.id.imgDistance, "field 'mImgDistance'");
    target.mImgDistance = finder.castView(view, R.id.imgDistance, "field 'mImgDistance'");
    view = finder.findRequiredView(source, R.id.tvDistanceHeader, "field 'mTvDistanceHeader'");
    target.mTvDistanceHeader = finder.castView(view, R.id.tvDistanceHeader, "field 'mTvDistanceHeader'");
    view = finder.findRequiredView(source, R.id.tvDistanceDetails, "field 'mTvDistanceDetails'");
    target.mTvDistanceDetails = finder.castView(view, R.id.tvDistanceDetails, "field 'mTvDistanceDetails'");
    // Rate block. setData puts either "Call for Rate" or a dollar amount in the header.
    view = finder.findRequiredView(source, R.id.tvRateTitle, "field 'mTvRateTitle'");
    target.mTvRateTitle = finder.castView(view, R.id.tvRateTitle, "field 'mTvRateTitle'");
    view = finder.findRequiredView(source, R.id.imgRate, "field 'mImgRate'");
    target.mImgRate = finder.castView(view, R.id.imgRate, "field 'mImgRate'");
    view = finder.findRequiredView(source, R.id.tvRateHeader, "field 'mTvRateHeader'");
    target.mTvRateHeader = finder.castView(view, R.id.tvRateHeader, "field 'mTvRateHeader'");
    view = finder.findRequiredView(source, R.id.tvRateDetails, "field 'mTvRateDetails'");
    target.mTvRateDetails = finder.castView(view, R.id.tvRateDetails, "field 'mTvRateDetails'");
    // Load block: up to five header/detail pairs with icons. setData writes the equipment name,
    // load size and weight into headers 2, 3 and 4.
    view = finder.findRequiredView(source, R.id.tvLoadTitle, "field 'mTvLoadTitle'");
    target.mTvLoadTitle = finder.castView(view, R.id.tvLoadTitle, "field 'mTvLoadTitle'");
    view = finder.findRequiredView(source, R.id.imgLoad, "field 'mImgLoad'");
    target.mImgLoad = finder.castView(view, R.id.imgLoad, "field 'mImgLoad'");
    view = finder.findRequiredView(source, R.id.tvLoadHeader1, "field 'mTvLoadHeader1'");
    target.mTvLoadHeader1 = finder.castView(view, R.id.tvLoadHeader1, "field 'mTvLoadHeader1'");
    view = finder.findRequiredView(source, R.id.tvLoadDetails1, "field 'mTvLoadDetails1'");
    target.mTvLoadDetails1 = finder.castView(view, R.id.tvLoadDetails1, "field 'mTvLoadDetails1'");
    view = finder.findRequiredView(source, R.id.imgLoad1, "field 'mImgLoad1'");
    target.mImgLoad1 = finder.castView(view, R.id.imgLoad1, "field 'mImgLoad1'");
    view = finder.findRequiredView(source, R.id.tvLoadHeader2, "field 'mTvLoadHeader2'");
    target.mTvLoadHeader2 = finder.castView(view, R.id.tvLoadHeader2, "field 'mTvLoadHeader2'");
    view = finder.findRequiredView(source, R.id.tvLoadDetails2, "field 'mTvLoadDetails2'");
    target.mTvLoadDetails2 = finder.castView(view, R.id.tvLoadDetails2, "field 'mTvLoadDetails2'");
    view = finder.findRequiredView(source, R.id.imgLoad2, "field 'mImgLoad2'");
    target.mImgLoad2 = finder.castView(view, R.id.imgLoad2, "field 'mImgLoad2'");
    view = finder.findRequiredView(source, R.id.tvLoadHeader3, "field 'mTvLoadHeader3'");
    target.mTvLoadHeader3 = finder.castView(view, R.id.tvLoadHeader3, "field 'mTvLoadHeader3'");
    view = finder.findRequiredView(source, R.id.tvLoadDetails3, "field 'mTvLoadDetails3'");
    target.mTvLoadDetails3 = finder.castView(view, R.id.tvLoadDetails3, "field 'mTvLoadDetails3'");
    view = finder.findRequiredView(source, R.id.imgLoad3, "field 'mImgLoad3'");
    target.mImgLoad3 = finder.castView(view, R.id.imgLoad3, "field 'mImgLoad3'");
    view = finder.findRequiredView(source, R.id.tvLoadHeader4, "field 'mTvLoadHeader4'");
    target.mTvLoadHeader4 = finder.castView(view, R.id.tvLoadHeader4, "field 'mTvLoadHeader4'");
    view = finder.findRequiredView(source, R.id.tvLoadDetails4, "field 'mTvLoadDetails4'");
    target.mTvLoadDetails4 = finder.castView(view, R.id.tvLoadDetails4, "field 'mTvLoadDetails4'");
    view = finder.findRequiredView(source, R.id.imgLoad4, "field 'mImgLoad4'");
    target.mImgLoad4 = finder.castView(view, R.id.imgLoad4, "field 'mImgLoad4'");
    // factorCall is both a field and a click target, the same pattern as imageCall above.
    view = finder.findRequiredView(source, R.id.factorCall, "field 'mFactorCall' and method 'onRateFactor'");
    target.mFactorCall = finder.castView(view, R.id.factorCall, "field 'mFactorCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onRateFactor dials a fixed number taken from string resources, not a number from the
        // load.
        target.onRateFactor();
      }
    });
    view = finder.findRequiredView(source, R.id.tvLoadHeader5, "field 'mTvLoadHeader5'");
    target.mTvLoadHeader5 = finder.castView(view, R.id.tvLoadHeader5, "field 'mTvLoadHeader5'");
    view = finder.findRequiredView(source, R.id.tvLoadDetails5, "field 'mTvLoadDetails5'");
    target.mTvLoadDetails5 = finder.castView(view, R.id.tvLoadDetails5, "field 'mTvLoadDetails5'");
    // Layout containers and row wrappers. setData toggles the visibility of the relative rows
    // bound here, so these must be bound before setData runs.
    view = finder.findRequiredView(source, R.id.tvMainTitle, "field 'mTvMainTitle'");
    target.mTvMainTitle = finder.castView(view, R.id.tvMainTitle, "field 'mTvMainTitle'");
    view = finder.findRequiredView(source, R.id.nestedScroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.nestedScroll, "field 'mNestedScroll'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
    view = finder.findRequiredView(source, R.id.relativeDate, "field 'mRelativeDate'");
    target.mRelativeDate = finder.castView(view, R.id.relativeDate, "field 'mRelativeDate'");
    view = finder.findRequiredView(source, R.id.relativeContact1, "field 'mRelativeContact1'");
    target.mRelativeContact1 = finder.castView(view, R.id.relativeContact1, "field 'mRelativeContact1'");
    view = finder.findRequiredView(source, R.id.relativeContact2, "field 'mRelativeContact2'");
    target.mRelativeContact2 = finder.castView(view, R.id.relativeContact2, "field 'mRelativeContact2'");
    view = finder.findRequiredView(source, R.id.relativeContact3, "field 'mRelativeContact3'");
    target.mRelativeContact3 = finder.castView(view, R.id.relativeContact3, "field 'mRelativeContact3'");
    view = finder.findRequiredView(source, R.id.relativeWeight, "field 'mRelativeWeight'");
    target.mRelativeWeight = finder.castView(view, R.id.relativeWeight, "field 'mRelativeWeight'");
    // The favorite button is both a field and a click target. setData and setFavt change its icon
    // and tint.
    view = finder.findRequiredView(source, R.id.favoriteFloatingButton, "field 'mFavoriteFloatingButton' and method 'onFloatingButton'");
    target.mFavoriteFloatingButton = finder.castView(view, R.id.favoriteFloatingButton, "field 'mFavoriteFloatingButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // onFloatingButton adds or removes the favorite over the network, depending on the bean's
        // current flag.
        target.onFloatingButton();
      }
    });
    // factorRateCall has a click method but no field, so there is no cast. It is still looked up
    // with findRequiredView, so the layout must contain this id even though nothing stores it.
    view = finder.findRequiredView(source, R.id.factorRateCall, "method 'call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // This is the same handler as for imageCall. Two different views lead to one dial action
        // that uses the load's contact phone.
        target.call();
      }
    });
  }

  /**
   * Every field that bind assigns is set back to null here. factorRateCall never had a field, so
   * it has nothing to clear.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mTvPickupTitle = null;
    target.mImgPicup = null;
    target.mTvOriginHeader = null;
    target.mTvPickupDetail = null;
    target.mImgpicup1 = null;
    target.mTvClockHeader = null;
    target.mTvClockDetail = null;
    target.mTvDeliveryTitle = null;
    target.mImgDelivery = null;
    target.mTvDestinationHeader = null;
    target.mTvDestinationDetail = null;
    target.mTvContactTitle = null;
    target.mImgContact = null;
    target.mTvContactHeader1 = null;
    target.mTvContactDetail1 = null;
    target.mImgContact1 = null;
    target.mTvContactHeader2 = null;
    target.mTvContactDetails2 = null;
    target.mImgContact2 = null;
    target.mTvContactHeader3 = null;
    target.mImageCall = null;
    target.mTvContactDetails3 = null;
    target.mTvDistanceTitle = null;
    target.mImgDistance = null;
    target.mTvDistanceHeader = null;
    target.mTvDistanceDetails = null;
    target.mTvRateTitle = null;
    target.mImgRate = null;
    target.mTvRateHeader = null;
    target.mTvRateDetails = null;
    target.mTvLoadTitle = null;
    target.mImgLoad = null;
    target.mTvLoadHeader1 = null;
    target.mTvLoadDetails1 = null;
    target.mImgLoad1 = null;
    target.mTvLoadHeader2 = null;
    target.mTvLoadDetails2 = null;
    target.mImgLoad2 = null;
    target.mTvLoadHeader3 = null;
    target.mTvLoadDetails3 = null;
    target.mImgLoad3 = null;
    target.mTvLoadHeader4 = null;
    target.mTvLoadDetails4 = null;
    target.mImgLoad4 = null;
    target.mFactorCall = null;
    target.mTvLoadHeader5 = null;
    target.mTvLoadDetails5 = null;
    target.mTvMainTitle = null;
    target.mNestedScroll = null;
    target.mMainContent = null;
    target.mRelativeDate = null;
    target.mRelativeContact1 = null;
    target.mRelativeContact2 = null;
    target.mRelativeContact3 = null;
    target.mRelativeWeight = null;
    target.mFavoriteFloatingButton = null;
  }
}
