/*
 * Source-only annotation holding the five int codes for a connection's lifecycle states.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//状态表示
@Retention(RetentionPolicy.SOURCE)
public @interface ConnectState {

    int STATE_IDLE = 0;
    int STATE_CONNECTING = 1;

    int STATE_CONNECTED = 2;
    int STATE_DISCONNECTING = 3;
    int STATE_ERROR = 4;

}
