// Stands in for the app's backend service: its endpoints and in-memory state (accounts, records,
// uploads, messages, organizations, packages, wallet), with sample listings from the small tables
// below. Sign-in checks the password that was registered; every payment stays unpaid.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalsanor.network.ResultCode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import standin.backend.BackendServer.ApiError;
import standin.backend.BackendServer.Auth;
import standin.backend.BackendServer.Call;

/**
 * The endpoints, keyed by their Config names; each answers the entity the app's bean reads.
 */
final class BackendService {

    /**
     * A registered account and what its requests built.
     */
    static final class User {
        final int id;
        String passwordMd5;
        String walletPasswordMd5;
        final JsonObject info = new JsonObject();
        String token;
        long tokenExpiry;
        final List<String> issuedTokens = new ArrayList<>();
        double balance;
        final List<JsonObject> devices = new ArrayList<>();
        final List<JsonObject> records = new ArrayList<>();
        final List<JsonObject> activities = new ArrayList<>();
        // message id -> 1 agreed, 2 refused
        final Map<Integer, Integer> dealt = new HashMap<>();

        User(int id) {
            this.id = id;
        }
    }

    private static final long TOKEN_LIFETIME_MS = 7L * 24 * 3600 * 1000;
    private static final String APP_SECRET_SALT = "YOUR_APP_SECRET_SALT";
    private static final byte[] SAMPLE_IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    // Sample tables. Times are given as hours before the server started.
    // id, type, from_id, from_type, from_name, content, hours ago
    private static final Object[][] MESSAGES = {
            {1, 2, 0, 0, "Jalsanor", "Welcome to Jalsanor.", 72},
            {2, 1, 1, 1, "City Heart Center", "Measure your blood pressure at the same time every morning.", 48},
            {3, 3, 1, 1, "City Heart Center", "message.template.key3", 24},
            {4, 6, 2, 1, "Riverside Clinic", "Your ECG report has been read.", 2},
    };
    // id, content, doctor first name, doctor second name, hours ago
    private static final Object[][] MEDICAL_ORDERS = {
            {1, "Take the ECG twice a day for one week.", "Anna", "Lind", 30},
            {2, "Keep the salt in your meals low.", "Omar", "Haddad", 6},
    };
    // id, type, code, name, address, telephone, intro, price, count
    private static final Object[][] ORGANIZATIONS = {
            {1, 1, "CHC001", "City Heart Center", "12 Harbour Road", "+1 555 0100", "Cardiology and remote ECG reading.", "30.00", 0},
            {2, 1, "RC002", "Riverside Clinic", "8 River Street", "+1 555 0101", "General practice with ECG review.", "0", 5},
            {3, 2, "NDU003", "North Diabetes Unit", "40 North Avenue", "+1 555 0102", "Blood sugar follow-up.", "12.50", 0},
    };
    // title, price, content, expired days, organization id, item type name, item count
    private static final Object[][] PACKAGES = {
            {"ECG reading x10", "99.00", "Ten ECG readings by a cardiologist", 365, 1, "ECG reading", 10},
            {"Holter analysis", "149.00", "One 24-hour holter analysis", 90, 1, "Holter analysis", 1},
            {"Blood pressure follow-up", "39.00", "A monthly review of the blood pressure records", 30, 2, "Blood pressure review", 12},
    };
    // banner image name, organization id it links to
    private static final Object[][] BANNERS = {
            {"banner_1.png", 1},
            {"banner_2.png", 2},
    };
    // id, detail, act_type, hours ago
    private static final Object[][] ACTIVITIES = {
            {1, "Morning walk, 30 minutes", 4, 50},
            {2, "Took the blood pressure tablet", 2, 26},
            {3, "Low-salt lunch", 3, 5},
    };
    // type, type name, max count, price
    private static final Object[][] MONITOR_PROJECTS = {
            {1, "ECG monitoring", 30, "19.90"},
            {2, "Blood pressure monitoring", 60, "9.90"},
    };
    // the latest release, the app's own
    private static final int VERSION_CODE = 49;
    private static final String VERSION_NO = "2.3.11en";

    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, User> usersByKey = new HashMap<>();
    final Map<String, String> verifyCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, ByteArrayOutputStream> uploads = new HashMap<>();
    private final Map<String, String> endedUploads = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> medicalOrders = new ArrayList<>();
    private final List<JsonObject> organizations = new ArrayList<>();
    private final Map<Integer, String> organizationCodes = new HashMap<>();
    private final List<JsonObject> packages = new ArrayList<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final List<JsonObject> sampleActivities = new ArrayList<>();
    private final BackendServer server;
    private final long startSeconds = System.currentTimeMillis() / 1000L;
    private int releaseCode;
    private String releaseNo;
    private int nextId = 1000;

    BackendService(BackendServer server) {
        this.server = server;
        createSamples();
        routeAccount();
        routeRecords();
        routeUploads();
        routeMessages();
        routeServices();
        routeWallet();
    }

    private void createSamples() {
        String base = server.getBaseUrl();
        for (Object[] row : MESSAGES) {
            messages.add(obj("id", row[0], "type", row[1], "from_id", row[2], "from_type", row[3],
                    "from_name", row[4], "content", row[5], "created", hoursAgo(row[6])));
        }
        for (Object[] row : MEDICAL_ORDERS) {
            medicalOrders.add(obj("id", row[0], "content", row[1], "created", hoursAgo(row[4]), "url", "",
                    "doctor", obj("id", row[0], "first_name", row[2], "second_name", row[3])));
        }
        for (Object[] row : ORGANIZATIONS) {
            JsonObject organization = obj("id", row[0], "type", row[1], "name", row[3], "address", row[4],
                    "telephone", row[5], "intro", row[6], "face_url", base + "files/organization_" + row[0] + ".png",
                    "service", obj("price", row[7], "count", row[8]));
            organizations.add(organization);
            organizationCodes.put((Integer) row[0], (String) row[2]);
            files.put("organization_" + row[0] + ".png", SAMPLE_IMAGE);
        }
        for (Object[] row : PACKAGES) {
            JsonObject organization = organizations.get((Integer) row[4] - 1);
            JsonArray types = new JsonArray();
            types.add(obj("type_name", row[5], "count", row[6]));
            packages.add(obj("id", packages.size() + 1, "title", row[0], "price", row[1], "content", row[2],
                    "expired_day", row[3], "organization", obj("id", row[4], "name", organization.get("name")),
                    "types", types));
        }
        for (Object[] row : BANNERS) {
            banners.add(obj("image", base + "files/" + row[0], "url", base + "organization_detail?oid=" + row[1]));
            files.put((String) row[0], SAMPLE_IMAGE);
        }
        for (Object[] row : ACTIVITIES) {
            long time = hoursAgo(row[3]);
            sampleActivities.add(obj("id", row[0], "detail", row[1], "type", row[2], "act_type", row[2],
                    "start_time", time, "created", time));
        }
        publishRelease(VERSION_CODE, VERSION_NO);
    }

    // Account: config, register, sign in, password reset, profile, face, devices, doctor binding.
    private void routeAccount() {
        server.route("config", Auth.NONE, call -> server.config());
        server.route("patient_can_register", Auth.NONE, call -> {
            checkNewAccount(call.get("account_key"));
            return null;
        });
        server.route("patient_register", Auth.NONE, call -> {
            String accountKey = call.get("account_key");
            checkNewAccount(accountKey);
            if (call.get("password").isEmpty()) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            User user = new User(++nextId);
            user.passwordMd5 = BackendServer.md5(call.get("password"));
            JsonObject info = user.info;
            info.addProperty("id", user.id);
            info.addProperty("first_name", "");
            info.addProperty("second_name", "");
            info.addProperty("mobile", accountKey.contains("@") ? "" : accountKey);
            info.addProperty("email", accountKey.contains("@") ? accountKey : "");
            info.addProperty("created", System.currentTimeMillis() / 1000L);
            info.addProperty("bind_type", 2);
            usersById.put(user.id, user);
            usersByKey.put(accountKey, user);
            return null;
        });
        server.route("patient_login", Auth.NONE, call -> {
            String accountKey = call.get("login_key");
            if (!call.get("app_secret").equals(BackendServer.md5(accountKey + APP_SECRET_SALT))) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            User user = usersByKey.get(accountKey);
            if (user == null || !user.passwordMd5.equals(call.get("password"))) {
                throw new ApiError(ResultCode.ACCOUNT_ERROR);
            }
            if (user.token != null) {
                user.issuedTokens.add(user.token);
            }
            user.token = UUID.randomUUID().toString().replace("-", "");
            user.tokenExpiry = System.currentTimeMillis() + TOKEN_LIFETIME_MS;
            user.info.addProperty("login_time", System.currentTimeMillis() / 1000L);
            return obj("user", user.info, "token", user.token);
        });
        server.route("patient_password_reset", Auth.NONE, call -> {
            String accountKey = call.get("account_key");
            if (!usersByKey.containsKey(accountKey)) {
                throw new ApiError(ResultCode.ACCOUNT_ERROR);
            }
            verifyCodes.put(accountKey, String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)));
            return null;
        });
        server.route("patient_password_set_verifycode", Auth.NONE, call -> {
            String accountKey = call.get("account_key");
            User user = usersByKey.get(accountKey);
            if (user == null || !call.get("verifycode").equals(verifyCodes.get(accountKey)) || call.get("password").isEmpty()) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            verifyCodes.remove(accountKey);
            user.passwordMd5 = BackendServer.md5(call.get("password"));
            return null;
        });
        server.route("patient_modify", Auth.USER, call -> {
            for (String key : new String[]{"first_name", "second_name", "mobile", "email"}) {
                if (call.params.containsKey(key)) {
                    call.user.info.addProperty(key, call.get(key));
                }
            }
            for (String key : new String[]{"sex", "birthday", "language_id", "time_zone"}) {
                if (call.params.containsKey(key)) {
                    call.user.info.addProperty(key, call.getInt(key, 0));
                }
            }
            return null;
        });
        server.route("patient_face", Auth.USER, call -> {
            if (call.body.length == 0) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            String name = "face_" + call.user.id + "_" + (++nextId) + ".jpg";
            files.put(name, call.body);
            String url = server.getBaseUrl() + "files/" + name;
            call.user.info.addProperty("face_url", url);
            call.user.info.addProperty("face_thumb", url);
            return obj("face_url", url, "face_thumb", url);
        });
        server.route("patient_bind_gprs", Auth.USER, call -> {
            String ime = call.get("code");
            if (ime.isEmpty()) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            for (JsonObject device : call.user.devices) {
                if (device.get("ime").getAsString().equals(ime)) {
                    throw new ApiError(ResultCode.DATA_ERROR);
                }
            }
            call.user.devices.add(obj("uid", String.valueOf(call.user.id), "ime", ime));
            return null;
        });
        server.route("patient_gprs_list", Auth.USER, call -> obj("list", array(call.user.devices)));
        server.route("patient_bindorg", Auth.USER, call -> {
            for (Map.Entry<Integer, String> entry : organizationCodes.entrySet()) {
                if (entry.getValue().equals(call.get("cstr"))) {
                    call.user.info.addProperty("oid", entry.getKey());
                    call.user.info.addProperty("bind_type", 1);
                    return null;
                }
            }
            throw new ApiError(ResultCode.DATA_ERROR);
        });
        server.route("patient_unbind", Auth.USER, call -> {
            call.user.info.addProperty("oid", 0);
            call.user.info.addProperty("bind_type", 2);
            return null;
        });
    }

    // Records: add, list, report details, statistics, consultation, monitoring.
    private void routeRecords() {
        BackendServer.Handler addRecord = call -> {
            String fileNo = call.get("file_no");
            if (fileNo.isEmpty()) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            long now = System.currentTimeMillis() / 1000L;
            int id = ++nextId;
            // the record's report, read at once: a one-page PDF of what the record says
            String reportName = "report_" + id + ".pdf";
            files.put(reportName, reportPdf("Report of record " + id, "Type: " + call.getInt("type", 0),
                    "Condition: " + call.get("condition"), "Tested: " + call.getInt("test_time", 0)));
            String reportUrl = server.getBaseUrl() + "files/" + reportName;
            JsonArray reports = new JsonArray();
            reports.add(reportUrl);
            JsonObject record = obj("id", id, "type", call.getInt("type", 0), "tested", call.getInt("test_time", 0),
                    "created", now, "updated", now, "condition", call.get("condition"), "flag", 0, "stoplight", 0,
                    "consultation_num", 0, "report_time", now, "patient", call.get("patient"), "HR", 0,
                    "findings", "", "report_list", reports, "cdata", new JsonArray(),
                    "file_no", fileNo, "device_type", call.getInt("device_type", 0));
            call.user.records.add(record);
            String fileUrl = files.containsKey(fileNo) ? server.getBaseUrl() + "files/" + fileNo : "";
            // ext travels as JSON text, which AddRecordResult parses itself
            return obj("id", id, "file_url", fileUrl, "file_report", reportUrl, "HR", 0,
                    "ext", obj("findings", "", "stop_light", 0).toString());
        };
        server.route("record_add", Auth.USER, addRecord);
        server.route("record_add_verify", Auth.USER, addRecord);
        server.route("record_get2", Auth.USER, call -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject record : call.user.records) {
                int tested = record.get("tested").getAsInt();
                String keyword = call.get("keyword");
                if (call.params.containsKey("type") && record.get("type").getAsInt() != call.getInt("type", 0)
                        || call.params.containsKey("stoplight") && record.get("stoplight").getAsInt() != call.getInt("stoplight", 0)
                        || call.params.containsKey("starttime") && tested < call.getInt("starttime", 0)
                        || call.getInt("endtime", 0) > 0 && tested > call.getInt("endtime", 0)
                        || !keyword.isEmpty() && !(record.get("condition").getAsString() + record.get("patient").getAsString()).contains(keyword)) {
                    continue;
                }
                found.add(record);
            }
            found.sort(Comparator.comparingInt((JsonObject record) -> record.get("tested").getAsInt()).reversed());
            return obj("records", array(page(found, call)));
        });
        server.route("report_details", Auth.USER, call -> {
            JsonObject record = record(call.user, call.getInt("rid", 0));
            JsonArray data = new JsonArray();
            data.add(obj("name", "HR", "value", record.get("HR").getAsString(), "color", null));
            JsonArray body = new JsonArray();
            body.add(obj("title", "Condition", "desc", record.get("condition"), "contents", new JsonArray()));
            body.add(obj("title", "Findings", "desc", record.get("findings"), "contents", new JsonArray()));
            return obj("header", obj("data", data), "body", body);
        });
        server.route("patientstatistic", Auth.USER, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject record : call.user.records) {
                int tested = record.get("tested").getAsInt();
                if (tested >= call.getInt("start", 0) && tested <= call.getInt("end", Integer.MAX_VALUE)
                        && statisticsType(record.get("type").getAsInt()) == call.getInt("type", 1)) {
                    list.add(obj("t", tested, "c", record.get("condition"), "id", record.get("id"), "report_url", "",
                            "s", record.get("stoplight"), "hr", record.get("HR")));
                }
            }
            return obj("l", list);
        });
        // A consultation is answered at once with its report, a one-page PDF, listed in cdata.
        server.route("consultation_apply", Auth.USER, call -> {
            JsonObject record = record(call.user, call.getInt("rid", 0));
            int id = ++nextId;
            String reportName = "consultation_" + id + ".pdf";
            files.put(reportName, reportPdf("Consultation " + id, "Record " + record.get("id"), call.get("mass")));
            long now = System.currentTimeMillis() / 1000L;
            record.getAsJsonArray("cdata").add(obj("id", id, "state", 1, "created", now, "report_time", now,
                    "oid", call.getInt("oid", 0), "report_url", server.getBaseUrl() + "files/" + reportName, "oname", ""));
            record.addProperty("consultation_num", record.get("consultation_num").getAsInt() + 1);
            return null;
        });
        server.route("patient_monitor_projects", Auth.USER, call -> {
            Object[] project = MONITOR_PROJECTS[0];
            for (Object[] row : MONITOR_PROJECTS) {
                if ((Integer) row[0] == call.getInt("service_type", 0)) {
                    project = row;
                }
            }
            return obj("type", project[0], "type_name", project[1], "max_count", project[2], "price", project[3]);
        });
        server.route("monitor_record_get", Auth.USER, call -> {
            JsonObject info = call.user.info;
            String ime = call.user.devices.isEmpty() ? "" : call.user.devices.get(0).get("ime").getAsString();
            return obj("id", call.user.id, "first_name", info.get("first_name"), "second_name", info.get("second_name"),
                    "sex", info.get("sex"), "mobile", info.get("mobile"), "email", info.get("email"),
                    "birthday", info.get("birthday"), "oid", info.get("oid"), "ime", ime,
                    "type", call.getInt("serviceType", 0), "state", ime.isEmpty() ? 0 : 1);
        });
    }

    // The statistics a record's type counts in: 1 arrhythmia, 2 ischemia evaluation, 3 heart rate
    // variability; 0 none.
    private static int statisticsType(int recordType) {
        switch (recordType) {
            case 1: case 2: case 4: case 8:
                return 1;
            case 3:
                return 2;
            case 5: case 19: case 20:
                return 3;
            default:
                return 0;
        }
    }

    // Files: the chunked upload (start, info, append, end) and the plain upload.
    private void routeUploads() {
        server.route("file_start", Auth.UPLOAD, call -> {
            String fileId = "U" + (++nextId);
            uploads.put(fileId, new ByteArrayOutputStream());
            return obj("file_id", fileId);
        });
        server.route("file_info", Auth.UPLOAD, call -> {
            ByteArrayOutputStream upload = upload(call.get("file_id"));
            return obj("file_size", upload.size(), "md5", BackendServer.md5Bytes(upload.toByteArray()));
        });
        server.route("file_append", Auth.UPLOAD, call -> {
            ByteArrayOutputStream upload = upload(call.get("file_id"));
            int offset = call.getInt("offset", -1);
            if (offset < 0 || offset > upload.size()) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            // a chunk sent again after a failure replaces what followed its offset
            byte[] kept = upload.toByteArray();
            upload.reset();
            upload.write(kept, 0, offset);
            upload.write(call.body, 0, call.body.length);
            return obj("file_size", upload.size(), "file_id", call.get("file_id"));
        });
        server.route("file_end", Auth.UPLOAD, call -> {
            String fileId = call.get("file_id");
            String fileNo = endedUploads.get(fileId);
            if (fileNo == null) {
                fileNo = storeFile(upload(fileId).toByteArray());
                uploads.remove(fileId);
                endedUploads.put(fileId, fileNo);
            }
            return obj("file_no", fileNo, "file_size", files.get(fileNo).length);
        });
        server.route("file_upload", Auth.USER, call -> obj("file_no", storeFile(call.body)));
    }

    // Messages, medical orders, invitations, activities and banners.
    private void routeMessages() {
        server.route("patient_message", Auth.USER, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject message : messages) {
                JsonObject copy = message.deepCopy();
                Integer dealt = call.user.dealt.get(message.get("id").getAsInt());
                copy.addProperty("iDeal", dealt == null ? 0 : dealt);
                list.add(copy);
            }
            list.sort(Comparator.comparingLong((JsonObject message) -> message.get("created").getAsLong()).reversed());
            return obj("messages", array(page(list, call)));
        });
        // read state: the messages newer than the time the app last read them
        server.route("patient_message_new", Auth.USER, call -> {
            long readTime = call.getInt("update_time", 0);
            int count = 0;
            long newest = readTime;
            for (JsonObject message : messages) {
                long created = message.get("created").getAsLong();
                if (created > readTime) {
                    count++;
                    newest = Math.max(newest, created);
                }
            }
            return obj("count", count, "update_time", newest);
        });
        server.route("patient_invite_agree", Auth.USER, call -> {
            for (JsonObject message : messages) {
                if (message.get("id").getAsInt() == call.getInt("mid", 0) && message.get("type").getAsInt() == 3) {
                    boolean agree = call.get("agree").equals("1");
                    call.user.dealt.put(message.get("id").getAsInt(), agree ? 1 : 2);
                    if (agree) {
                        call.user.info.addProperty("oid", message.get("from_id").getAsInt());
                        call.user.info.addProperty("bind_type", 1);
                    }
                    return null;
                }
            }
            throw new ApiError(ResultCode.DATA_ERROR);
        });
        server.route("patient_opinion", Auth.USER, call -> obj("opinion", array(page(medicalOrders, call))));
        server.route("patient_activity", Auth.USER, call -> {
            List<JsonObject> list = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(sampleActivities);
            all.addAll(call.user.activities);
            for (JsonObject activity : all) {
                if (!call.params.containsKey("act_type") || activity.get("act_type").getAsInt() == call.getInt("act_type", 0)) {
                    list.add(activity);
                }
            }
            list.sort(Comparator.comparingLong((JsonObject activity) -> activity.get("start_time").getAsLong()).reversed());
            return obj("activities", array(page(list, call)));
        });
        server.route("patient_activity_add", Auth.USER, call -> {
            long now = System.currentTimeMillis() / 1000L;
            int id = ++nextId;
            call.user.activities.add(obj("id", id, "detail", call.get("content"), "type", call.getInt("act_type", 1),
                    "act_type", call.getInt("act_type", 1), "start_time", call.getInt("start_time", 0), "created", now));
            return obj("id", id, "created", now);
        });
        server.route("device/advertisement", Auth.NONE, call -> obj("banners", array(banners)));
    }

    // Organizations, packages, services and the version check.
    private void routeServices() {
        server.route("organization_type", Auth.USER, call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject organization : organizations) {
                if (call.getInt("type", 0) == 0 || organization.get("type").getAsInt() == call.getInt("type", 0)) {
                    list.add(organization);
                }
            }
            return obj("organizations", array(page(list, call)));
        });
        server.route("organization_detail", Auth.USER, call -> organization(call.getInt("oid", 0)));
        server.route("service_package", Auth.USER, call -> obj("packages", array(page(packages, call))));
        // nothing is ever paid, so no package is bought and no service is held
        server.route("service_order", Auth.USER, call -> obj("orders", new JsonArray()));
        server.route("patient_service_list", Auth.USER, call -> obj("patientService", new JsonArray()));
        // the release is told only to an app older than it; no entity means no update
        server.route("system_version2", Auth.SIGNED, call -> call.getInt("version_code", 0) >= releaseCode ? null
                : obj("version_no", releaseNo, "versioncode", releaseCode, "info", "Current release",
                "created", startSeconds, "ignore", 0, "file_url", server.getBaseUrl() + "files/jalsanor_" + releaseCode + ".apk"));
    }

    // Wallet and payment. Payment is a plain stand-in: orders are made, and stay unpaid.
    private void routeWallet() {
        server.route("patient_wallet", Auth.USER, call -> obj("uid", call.user.id, "balance", call.user.balance));
        server.route("patient_wallet_history", Auth.USER, call -> obj("list", new JsonArray()));
        server.route("patient_wallet_verify", Auth.USER, call -> obj("token", UUID.randomUUID().toString().replace("-", "")));
        // t: the new payment password, p: the verify code last sent for the account (both MD5),
        // in the order the payment password screen sends them
        server.route("patient_wallet_password", Auth.USER, call -> {
            String accountKey = accountKey(call.user);
            String code = verifyCodes.get(accountKey);
            if (code == null || !BackendServer.md5(code).equals(call.get("p")) || call.get("t").isEmpty()) {
                throw new ApiError(ResultCode.PARAMS_ERROR);
            }
            verifyCodes.remove(accountKey);
            call.user.walletPasswordMd5 = call.get("t");
            call.user.info.addProperty("wallet_state", 1);
            return null;
        });
        BackendServer.Handler unpaid = call -> {
            throw new ApiError(ResultCode.DATA_ERROR.getCode(), "Order not paid");
        };
        // the balance (mass: the payment password) would pay at once, so it answers unpaid too
        server.route("patient_pay_order", Auth.USER, call -> call.get("mass").isEmpty()
                ? obj("fee", call.get("fee"), "out_trade_no", "T" + (++nextId), "getWxUrl", null)
                : unpaid.handle(call));
        server.route("paypal_appreback", Auth.USER, unpaid);
        server.route("patient_monitor_order", Auth.USER, unpaid);
        server.route("patient_notify_url", Auth.NONE, unpaid);
    }

    /**
     * Makes this the latest release, with some bytes for its download.
     */
    void publishRelease(int versionCode, String versionNo) {
        byte[] apk = new byte[256 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 31 + (i >> 8) + versionCode);
        }
        files.put("jalsanor_" + versionCode + ".apk", apk);
        releaseCode = versionCode;
        releaseNo = versionNo;
    }

    private void checkNewAccount(String accountKey) throws ApiError {
        if (accountKey.isEmpty()) {
            throw new ApiError(ResultCode.PHONE_INCORRECT);
        }
        if (usersByKey.containsKey(accountKey)) {
            throw new ApiError(ResultCode.ACCOUNT_HAS_REGISTER);
        }
    }

    private String accountKey(User user) {
        for (Map.Entry<String, User> entry : usersByKey.entrySet()) {
            if (entry.getValue() == user) {
                return entry.getKey();
            }
        }
        return null;
    }

    private JsonObject record(User user, int id) throws ApiError {
        for (JsonObject record : user.records) {
            if (record.get("id").getAsInt() == id) {
                return record;
            }
        }
        throw new ApiError(ResultCode.DATA_ERROR);
    }

    private JsonObject organization(int id) throws ApiError {
        for (JsonObject organization : organizations) {
            if (organization.get("id").getAsInt() == id) {
                return organization;
            }
        }
        throw new ApiError(ResultCode.DATA_ERROR);
    }

    private ByteArrayOutputStream upload(String fileId) throws ApiError {
        ByteArrayOutputStream upload = uploads.get(fileId);
        if (upload == null) {
            throw new ApiError(ResultCode.DATA_ERROR);
        }
        return upload;
    }

    private String storeFile(byte[] bytes) {
        String fileNo = "F" + (++nextId);
        files.put(fileNo, bytes);
        return fileNo;
    }

    /**
     * A one-page PDF with the lines in Helvetica; characters beyond ASCII become '?'.
     */
    private static byte[] reportPdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private long hoursAgo(Object hours) {
        return startSeconds - (Integer) hours * 3600L;
    }

    /**
     * One page by the app's "index" (from 1) and "size".
     */
    private static List<JsonObject> page(List<JsonObject> all, Call call) {
        int size = Math.max(1, call.getInt("size", 10));
        int from = Math.max(0, (call.getInt("index", 1) - 1) * size);
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /**
     * A JSON object from key/value pairs; values are numbers, strings, JSON elements or null.
     */
    static JsonObject obj(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof JsonElement) {
                object.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty(key, (Number) value);
            } else if (value != null) {
                object.addProperty(key, value.toString());
            }
        }
        return object;
    }
}
