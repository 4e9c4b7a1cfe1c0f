/*
 * Stand-in for LoggingInterceptor's (com.ihsanbal.logging) Level: how much of each call is logged.
 */
package com.ihsanbal.logging;

public enum Level {
    /**
     * Nothing.
     */
    NONE,
    /**
     * The request line and the response status line.
     */
    BASIC,
    /**
     * The lines and the headers.
     */
    HEADERS,
    /**
     * The lines, the headers and the bodies.
     */
    BODY
}
