/* Stand-in backend: the endpoints of the profile area. */
package com.belvenix.server;

import java.util.ArrayList;

class ProfileApi {

    static void register() {
    }

    /** Temporary (coupon branch): the user's exchanged coupons; the profile area's version replaces it. */
    static Object myCoupons(Req req) {
        return Json.ok(new ArrayList<>());
    }

    /** Temporary (coupon branch): records an exchanged coupon for the user; the profile area's version replaces it. */
    static void addCoupon(String uid, String name, String code, String endTime, String imgurl) {
    }
}
