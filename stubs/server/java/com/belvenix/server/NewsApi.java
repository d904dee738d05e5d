/* Stand-in backend: the endpoints of the news area. */
package com.belvenix.server;

class NewsApi {

    static void register() {
    }
}
