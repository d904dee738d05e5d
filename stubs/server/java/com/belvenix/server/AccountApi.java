/* Stand-in backend: the endpoints of the account area. */
package com.belvenix.server;

class AccountApi {

    static void register() {
    }
}
