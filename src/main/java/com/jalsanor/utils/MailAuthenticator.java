/*
 * Supplies JavaMail with the SMTP login: when the session needs credentials it calls
 * getPasswordAuthentication, which reads username and password from the shared MailConfig at that
 * moment.
 */
package com.jalsanor.utils;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

final class MailAuthenticator extends Authenticator {

    final FeedbackMailer.MailConfig config;

    MailAuthenticator(FeedbackMailer.MailConfig config) {
        this.config = config;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(config.username, config.password);
    }
}
