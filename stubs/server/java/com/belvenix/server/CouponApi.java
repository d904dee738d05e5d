/* Stand-in backend: the endpoints of the coupon area. */
package com.belvenix.server;

class CouponApi {

    static void register() {
    }
}
