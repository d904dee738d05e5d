/* Stand-in backend: the endpoints of the media area. */
package com.belvenix.server;

class MediaApi {

    static void register() {
    }
}
