/* Stand-in backend: the endpoints of the ugc area. */
package com.belvenix.server;

class UgcApi {

    static void register() {
    }
}
