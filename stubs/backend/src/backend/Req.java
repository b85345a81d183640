// Stands in for the app's backend API, which cannot be had: one parsed request (query, form, multipart or
// JSON body, caller), the validation helpers and the paging shape the endpoints share.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final Store s;
    final List<Integer> ids;
    final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, List<String>> errors = new LinkedHashMap<>();
    final String host, path;
    JsonObject json;
    Store.Employee me;
    String token;

    Req(Store s, HttpExchange x, String path, List<Integer> ids) throws IOException {
        this.s = s;
        this.path = path;
        this.ids = ids;
        String host = x.getRequestHeaders().getFirst("Host");
        this.host = host == null ? "api.example" : host.replaceFirst(":443$", "");
        parsePairs(x.getRequestURI().getRawQuery(), query);
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/json") && body.length > 0) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(422, "The request body is not valid JSON.");
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) form.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            parsePairs(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    /** a=1&b=2, leniently: empty pairs skipped, undecodable text kept raw, the first of a repeated key kept. */
    private static void parsePairs(String text, Map<String, String> into) {
        if (text == null) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: parts with a filename go to files, the others to form. */
    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the CRLF (or the "--" of the last delimiter)
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = PART_NAME.matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) files.put(name.group(1), content);
                else form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    int id(int i) { return ids.get(i); }

    /** A form (or JSON) value, else a query value. */
    String param(String key) { return form.containsKey(key) ? form.get(key) : query.get(key); }

    // ---- validation: errors gather in errors; check() answers 422 with all of them

    void error(String field, String message) { errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message); }

    void check() {
        if (!errors.isEmpty()) throw new ApiError(422, errors.values().iterator().next().get(0), errors);
    }

    /** The trimmed value, null when blank (an error when required). */
    String text(String key, boolean required) {
        String v = param(key);
        if (v == null || v.trim().isEmpty() || v.equals("null")) {
            if (required) error(key, "The " + key.replace('_', ' ') + " field is required.");
            return null;
        }
        return v.trim();
    }

    Integer whole(String key, int min, int max, boolean required) {
        String v = text(key, required);
        if (v == null) return null;
        try {
            int n = Integer.parseInt(v);
            if (n >= min && n <= max) return n;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        error(key, "The " + key.replace('_', ' ') + " must be a whole number from " + min + " to " + max + ".");
        return null;
    }

    /** A coordinate (lat, lng): "23.7465", "0.0" and "1.0E-4" are all fine. */
    double number(String key) {
        String v = text(key, true);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            error(key, "The " + key + " must be a number.");
            return 0;
        }
    }

    /** The date (yyyy-MM-dd), null when blank (an error when required) or when it is no date ({@code invalid} recorded). */
    LocalDate date(String key, boolean required, String invalid) {
        String v = text(key, required);
        try {
            return v == null ? null : LocalDate.parse(v);
        } catch (RuntimeException e) {
            error(key, invalid);
            return null;
        }
    }

    /**
     * A field holding a JSON list of objects as text, e.g. [{"id":1,"count":5}], each turned by {@code each}; null when
     * blank (an error when required), or when the text is no such list or {@code each} throws ({@code invalid} recorded).
     */
    <T> List<T> jsonArray(String key, boolean required, String invalid, Function<JsonObject, T> each) {
        String v = text(key, required);
        if (v == null) return null;
        List<T> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) list.add(each.apply(e.getAsJsonObject()));
            return list;
        } catch (RuntimeException e) {
            error(key, invalid);
            return null;
        }
    }

    /** The query's search term, trimmed and lower-cased ("" for none). */
    String search() { return query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT); }

    /** Laravel-like page of rows under {@code key}; next_page_url repeats the filters of this request. */
    Map<String, Object> page(String key, List<?> rows, int defaultPerPage) {
        int perPage = positive(query.get("per_page"), defaultPerPage), page = positive(query.get("page"), 1);
        int from = Math.min((page - 1) * perPage, rows.size()), to = Math.min(from + perPage, rows.size());
        String next = null;
        if (to < rows.size()) {
            StringBuilder url = new StringBuilder("https://" + host + "/api/v1/" + path + "?");
            query.forEach((k, v) -> {
                if (!k.equals("page")) url.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
            });
            next = url.append("page=").append(page + 1).toString();
        }
        // Unlike Laravel's length-aware paginator, which also returns first_page_url,
        // last_page_url, prev_page_url, from, to, last_page, path and links, this page carries
        // only data, current_page, per_page, total and next_page_url.
        return Store.m(key, Store.m("data", rows.subList(from, to), "current_page", page, "per_page", perPage,
                "total", rows.size(), "next_page_url", next));
    }

    /** A whole number above 0, else {@code otherwise}. */
    static int positive(String v, int otherwise) {
        return v != null && v.matches("\\d{1,9}") && Integer.parseInt(v) > 0 ? Integer.parseInt(v) : otherwise;
    }
}

/** An error answer: HTTP status = body code, with show_message and (for 422) errors. */
final class ApiError extends RuntimeException {
    final int code;
    final Map<String, List<String>> errors;

    ApiError(int code, String showMessage) { this(code, showMessage, null); }

    ApiError(int code, String showMessage, Map<String, List<String>> errors) {
        super(showMessage);
        this.code = code;
        this.errors = errors;
    }

    static ApiError invalid(String field, String message) { return new ApiError(422, message, Map.of(field, List.of(message))); }

    Map<String, Object> body() {
        Map<String, Object> body = Store.m("success", false, "code", code, "message",
                code == 401 ? "Unauthenticated." : code == 422 ? "The given data was invalid." : getMessage(), "show_message", getMessage());
        if (errors != null) body.put("errors", errors);
        return body;
    }
}
