/* Stand-in backend: the endpoints of the profile area. */
package com.belvenix.server;

class ProfileApi {

    static void register() {
    }
}
