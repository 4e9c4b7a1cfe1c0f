/*
 * Sends a user's feedback as an HTML email over authenticated SMTP and reports the outcome as a
 * boolean. sendFeedbackEmail takes the server, addresses and credentials from defaultMailConfig,
 * hands the same MailConfig to MailAuthenticator for the login, and has buildEmailBody fill the
 * message with the escaped user text plus account, app and device details. Any exception along the
 * way is printed and turned into false.
 */
package com.jalsanor.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api.AccountManager;

import com.en.jalsanor.R;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Service;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class FeedbackMailer {
    /**
     * Does blocking network I/O, so call it off the main thread. Returns false at once below
     * KitKat, and true only when every step up to closing the transport ran without throwing.
     */
    public static boolean sendFeedbackEmail(Context ctx, String content, String contact) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return false;
        try {
            Properties props = new Properties();

            MailConfig config = defaultMailConfig();
            InternetAddress from = new InternetAddress(config.username, config.senderName);
            // The recipient's display name is config.subject; an encoding failure in either
            // address constructor is caught below like any other exception.
            InternetAddress to = new InternetAddress(config.recipient, config.subject);

            props.put("mail.debug", false);
            props.put("mail.smtp.host", config.host);
            props.put("mail.smtp.port", config.port);
            props.put("mail.smtp.user", from);
            props.put("mail.from", from);
            // With auth switched on, the session asks MailAuthenticator for the login built from
            // this same config.
            props.put("mail.smtp.auth", true);
            props.put("mail.smtp.starttls.enable", true);
            // Sockets are TLS from the first byte, with no fallback to a plain connection.
            props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            props.put("mail.smtp.socketFactory.fallback", "false");
            // A setting can point the mail at another server: system properties named like these
            // (mail.smtp.host, mail.smtp.port, mail.smtp.socketFactory.class...) replace them.
            for (String name : System.getProperties().stringPropertyNames()) {
                if (name.startsWith("mail.smtp.")) {
                    props.put(name, System.getProperty(name));
                }
            }
            // Session.getInstance makes a new session rather than the shared default one, so these
            // props and this authenticator apply only to this send.
            Session mailSession = Session.getInstance(props, new MailAuthenticator(config));
            MimeMessage message = new MimeMessage(mailSession);
            // The UTF-8 charset lets a non-ASCII subject taken from resources survive in the
            // header.
            message.setSubject(ctx.getString(R.string.me_setup_feedback_emali_subject), "UTF-8");
            message.setSentDate(new Date());
            message.setFrom(from);
            message.addRecipient(Message.RecipientType.TO, to);
            buildEmailBody(ctx, message, content, contact);

            Service transport = mailSession.getTransport();
            transport.connect();
            Transport.send(message);
            transport.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sets a single text/html UTF-8 part. Account name and mobile are read through
     * AccountManager.getInstance() at call time; the app, package and device fields come from the
     * context and Build. A null contact or content comes back null from escapeHtml, and the
     * concatenation then writes the word null into the page.
     */
    private static void buildEmailBody(Context context, @NonNull Message message, String content, String contactInfo) throws MessagingException {
        message.setContent("<!DOCTYPE html>"
                + "<html>"
                + "<head>"
                + "<meta charset=\"UTF-8\">"
                + "<title></title>"
                + "<style>p{margin-left: 2em;color: #666666;}</style>"
                + "</head>"

                + "<body>"
                + "<h1>"+(context.getString(R.string.me_setup_feedback_email_title))+"</h1>"
                + "<div>"
                + "<h3>"+(context.getString(R.string.me_setup_feedback_email_user_info))+"</h3>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_account_name))+AccountManager.getInstance().getAccountName2()+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_contact))+AccountManager.getInstance().getMobile2()+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_version_code))+"49"+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_version_name))+"2.3.11en"+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_app_name))+(context.getString(R.string.app_name))+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_pacakage_name))+ context.getPackageName()+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_app_locale))+("en").toUpperCase()+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_app_id))+ "10006"+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_phone_brand))+Build.BRAND+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_phone_model))+Build.MODEL+"</p>"
                + "<p>"+(context.getString(R.string.me_setup_feedback_email_android_version))+Build.VERSION.RELEASE+"</p>"
                + "<br />"
                + "<h4>"+ (context.getString(R.string.me_setup_feedback_email_contact))+"</h4>"
                + "<p>"+escapeHtml(contactInfo)+"</p>"
                + "<h3>"+(context.getString(R.string.me_setup_feedback_email_content))+"</h3>"
                + "<p><pre>"+escapeHtml(content)+"</pre></p></div>"
                + "</body>"
                + "</html>", "text/html;charset=UTF-8");
    }

    // User input is escaped so it is shown as text inside the HTML body
    private static String escapeHtml(String text) {
        // For example a<b&c becomes a&lt;b&amp;c; null is returned as is.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Arguments follow the constructor order host, port, username, password, sender name,
     * recipient, subject. The username and recipient are the same address, so feedback lands in
     * the mailbox that sends it.
     */
    private static MailConfig defaultMailConfig() {
        return new MailConfig("smtp.qq.com", "465",
                "feedback@mailbox.example", "YOUR_SMTP_PASSWORD",
                "JalsaNor",
                "feedback@mailbox.example", "JalsaNor-帮助反馈");
    }

    /**
     * Holder of SMTP settings whose package-private fields FeedbackMailer and MailAuthenticator
     * read directly; the no-argument constructor leaves every field null.
     */
    static class MailConfig {
        String host, port, username, password, senderName, recipient, subject;
        public MailConfig() {
        }

        public MailConfig(String host, String port, String username, String password, String senderName, String recipient, String subject) {
            this.host = host;
            this.port = port;
            this.username = username;
            this.password = password;
            this.senderName = senderName;
            this.recipient = recipient;
            this.subject = subject;
        }
    }
}
