// Stands in for the feedback mailbox's SMTP server: a plain server on loopback that speaks enough
// SMTP (EHLO, AUTH, MAIL, RCPT, DATA) for JavaMail to deliver, and keeps each message it receives.
package standin.mail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One thread accepts, one thread serves each connection; received messages are kept in order.
 */
public final class SmtpServer {

    /**
     * A delivered message: who signed in, the envelope, and the message text as sent.
     */
    public static final class Mail {
        public final String user;
        public final String from;
        public final List<String> to;
        public final String data;

        Mail(String user, String from, List<String> to, String data) {
            this.user = user;
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }

    private final ServerSocket serverSocket;
    private final List<Mail> received = new CopyOnWriteArrayList<>();

    private SmtpServer() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    public static SmtpServer start() throws IOException {
        SmtpServer server = new SmtpServer();
        Thread acceptor = new Thread(server::acceptAll, "smtp-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public List<Mail> getReceived() {
        return received;
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptAll() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "smtp-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            OutputStream out = s.getOutputStream();
            String user = null;
            String from = null;
            List<String> to = new ArrayList<>();
            reply(out, "220 localhost ESMTP stand-in");
            String line;
            while ((line = in.readLine()) != null) {
                String verb = line.contains(" ") ? line.substring(0, line.indexOf(' ')).toUpperCase() : line.toUpperCase();
                String argument = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
                switch (verb) {
                    case "EHLO":
                        reply(out, "250-localhost\r\n250-AUTH LOGIN PLAIN\r\n250 8BITMIME");
                        break;
                    case "HELO":
                        reply(out, "250 localhost");
                        break;
                    case "AUTH":
                        user = authenticate(argument, in, out);
                        // An unknown AUTH mechanism gets 535 here, where SMTP servers answer 504
                        // for a mechanism they do not support.
                        reply(out, user == null ? "535 5.7.8 Authentication failed" : "235 2.7.0 Authentication successful");
                        break;
                    case "MAIL":
                        from = address(argument);
                        to.clear();
                        reply(out, "250 OK");
                        break;
                    // RCPT is accepted even before any MAIL, where SMTP answers 503 for that order
                    // of commands; a later MAIL clears the recipients gathered this way.
                    case "RCPT":
                        to.add(address(argument));
                        reply(out, "250 OK");
                        break;
                    case "DATA":
                        if (from == null || to.isEmpty()) {
                            reply(out, "503 5.5.1 MAIL and RCPT first");
                            break;
                        }
                        reply(out, "354 End data with <CR><LF>.<CR><LF>");
                        received.add(new Mail(user, from, new ArrayList<>(to), readData(in)));
                        from = null;
                        to.clear();
                        reply(out, "250 OK queued");
                        break;
                    case "RSET":
                        from = null;
                        to.clear();
                        reply(out, "250 OK");
                        break;
                    case "NOOP":
                        reply(out, "250 OK");
                        break;
                    case "QUIT":
                        reply(out, "221 Bye");
                        return;
                    default:
                        reply(out, "502 5.5.2 Command not implemented");
                }
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * AUTH PLAIN (initial response or on request) and AUTH LOGIN; any password is taken. Gives the
     * user name, or null for a mechanism it does not know.
     */
    private static String authenticate(String argument, BufferedReader in, OutputStream out) throws IOException {
        String[] parts = argument.split(" ");
        if (parts[0].equalsIgnoreCase("PLAIN")) {
            String response = parts.length > 1 ? parts[1] : null;
            if (response == null) {
                reply(out, "334 ");
                response = in.readLine();
            }
            String[] fields = decode(response).split("\0");
            return fields.length > 1 ? fields[1] : null;
        }
        if (parts[0].equalsIgnoreCase("LOGIN")) {
            String name = parts.length > 1 ? parts[1] : null;
            if (name == null) {
                reply(out, "334 " + Base64.getEncoder().encodeToString("Username:".getBytes(StandardCharsets.US_ASCII)));
                name = in.readLine();
            }
            reply(out, "334 " + Base64.getEncoder().encodeToString("Password:".getBytes(StandardCharsets.US_ASCII)));
            in.readLine();
            return decode(name);
        }
        return null;
    }

    /**
     * The message up to the line with a single dot, with dot-stuffing undone.
     */
    private static String readData(BufferedReader in) throws IOException {
        StringBuilder data = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null && !line.equals(".")) {
            data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
        }
        return data.toString();
    }

    private static String address(String argument) {
        int start = argument.indexOf('<');
        int end = argument.indexOf('>');
        return start >= 0 && end > start ? argument.substring(start + 1, end) : argument;
    }

    private static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
    }

    private static void reply(OutputStream out, String text) throws IOException {
        out.write((text + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
