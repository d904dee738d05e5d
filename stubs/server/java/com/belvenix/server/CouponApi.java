/* Stand-in backend: the endpoints of the coupon area. */
package com.belvenix.server;

class CouponApi {

    static void register() {
        StubServer.route(CoreApi.P + "api_get_coupons", req -> req.get("action").equals("my") ? ProfileApi.myCoupons(req) : null);
    }
}
