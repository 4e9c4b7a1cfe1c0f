package app.callback3;

/**
 * Receives status changes together with an error description for that status.
 */
public interface StatusCallback {
    /**
     * @param status   状态
     * @param errorMsg 错误描述
     */
    void onStatusChanged(int status, String errorMsg);
}
