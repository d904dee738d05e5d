// Stand-in for the NetworkBench (tingyun) APM agent (not served by any registry): returns the connection unwrapped.
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
