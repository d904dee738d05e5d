/* Stand-in backend: the endpoints of the hudong area. */
package com.belvenix.server;

class HudongApi {

    static void register() {
    }
}
