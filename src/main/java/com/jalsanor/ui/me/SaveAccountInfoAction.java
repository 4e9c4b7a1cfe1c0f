/*
 * Consumer that, once the server accepts a profile update, passes the same values to
 * AccountManager.updateProfile. It ignores the emitted result itself.
 */
package com.jalsanor.ui.me;

import app.api.AccountManager;

import io.reactivex.functions.Consumer;

public final class SaveAccountInfoAction implements Consumer {
    private final String name;

    private final String phone;

    private final int sex;

    private final long birthday;

    private final String number;

    private final String email;

    /**
     * The values are captured when validation passes, so edits made on screen afterwards do not
     * change what is written.
     */
    public SaveAccountInfoAction(String name, String phone, int sex, long birthday, String number, String email) {

        this.name = name;
        this.phone = phone;
        this.sex = sex;
        this.birthday = birthday;
        this.number = number;
        this.email = email;
    }

    @Override
    public final void accept(Object result) throws Exception {
        AccountManager.getInstance().updateProfile(name, phone, sex, birthday, number, email);
    }
}
