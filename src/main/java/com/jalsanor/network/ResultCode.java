/*
 * Table of result codes. Each code is paired with a string resource for localized text and a plain
 * fallback message for use without a Context. HttpStatus.getDescription scans values() in
 * declaration order and takes the first constant whose code matches. Small and negative codes are
 * the app's own, and codes of 100000 and above appear alongside them.
 */
package com.jalsanor.network;

import androidx.annotation.StringRes;

import com.en.jalsanor.R;

public enum ResultCode {

    /**
     * 网络错误状态值
     */
    UNKOWN_ERROR(-1, R.string.unkown_error, "UNKOWN_ERROR"),
    /**
     * Code 0 must stay unique, like every other code, because a duplicate would be shadowed by
     * whichever constant is declared first.
     */
    SUCCESS(0, R.string.network_success, "SUCCESS"),
    PARSE_FAILED(1, R.string.parse_failure, "PARSE_FAILED"),
    NETWORK_ERROR(2, R.string.network_error, "NETWORK_ERROR"),
    METHOD_UNSUPPORTED(100004, R.string.method_unsupport, "METHOD_UNSUPPORTED"),
    TOKEN_ERROR(100001, R.string.token_error, "TOKEN_ERROR"),
    PARAMS_ERROR(100002, R.string.params_error, "PARAMS_ERROR"),
    LOGIN_ERROR(100003, R.string.login_error, "LOGIN_ERROR"),
    SIGN_ERROE(100005, R.string.sign_error, "SIGN_ERROE"),
    /**
     * Shares the unkown_error resource with UNKOWN_ERROR, so with a Context both show the same
     * text; only their fallback strings differ.
     */
    REQUEST_UNKOWN_ERROR(100000, R.string.unkown_error, "REQUEST_UNKOWN_ERROR"),
    DATABASE_ERROR(100006, R.string.database_error, "DATABASE_ERROR"),
    DATA_ERROR(300001, R.string.data_error, "DATA_ERROR"),
    CONFIG_ERROR(-2, R.string.config_error, "CONFIG_ERROR"),
    /**
     * From here on the fallback text is a sentence rather than the constant name.
     */
    NOT_LOGGED_IN(-3, R.string.not_logged_in, "Not logged in"),
    //登录注册时的错误提示
    ACCOUNT_ERROR(200001, R.string.account_error, "Wrong user name or password"),
    PHONE_INCORRECT(200002, R.string.phone_incorrect, "Account is not filled correctly"),
    ACCOUNT_HAS_REGISTER(200003, R.string.account_has_register, "Account has been registered");
    /**
     * 错误码
     */
    private int code;
    /**
     * 错误码对应的提示信息
     */
    @StringRes
    private int stringRes;

    /**
     * 没有Context时使用的默认提示信息
     */
    private String defaultMessage;

    /**
     * The fallback message is returned as-is by getDescription when no Context is given.
     */
    ResultCode(int code, @StringRes int resId, String defaultMessage) {
        this.code = code;
        this.stringRes = resId;
        this.defaultMessage = defaultMessage;
    }

    public int getCode() {
        return code;
    }

    public int getStringRes() {
        return stringRes;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    /**
     * Enum constants are shared across the whole process, so a change here alters every later code
     * lookup.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setStringRes(int stringRes) {
        this.stringRes = stringRes;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }
}
