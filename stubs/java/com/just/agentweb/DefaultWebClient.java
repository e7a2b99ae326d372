/* Stand-in for the web-view library's (AgentWeb's) policy for opening other pages; not served. */
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DISALLOW
    }
}
