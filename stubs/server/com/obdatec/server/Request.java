// Part of the stand-in for the app's server: one request, with its query, form or multipart fields
// and uploaded files, and the session check on the app's "token" and "user_id" headers.
package com.obdatec.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Request {

    static class Part {
        String filename;
        byte[] data;
    }

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    final Server server;
    final String method;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> fields = new HashMap<>();
    final Map<String, Part> files = new HashMap<>();
    /** The app's sport mode header: "1" hunting, "2" fishing; null when not sent. */
    final String sportTypeId;
    /** The raw body, for the outside services that take JSON. */
    final byte[] body;
    private final String token;
    private final String userId;

    Request(Server server, HttpExchange ex) throws IOException {
        this.server = server;
        method = ex.getRequestMethod();
        token = ex.getRequestHeaders().getFirst("token");
        userId = ex.getRequestHeaders().getFirst("user_id");
        sportTypeId = ex.getRequestHeaders().getFirst("sport_type_id");
        decode(ex.getRequestURI().getRawQuery(), query);
        body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    /** A query parameter, else a form or multipart field; null when absent. */
    String param(String name) {
        return query.containsKey(name) ? query.get(name) : fields.get(name);
    }

    /** As param, but a missing or blank value is a 400. */
    String required(String name) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) throw new Server.Status(400, "Missing " + name);
        return value;
    }

    int number(String name, int otherwise) {
        String value = param(name);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    /** The page of the list that offset and limit ask for; limit defaults to the one given. */
    <T> List<T> page(List<T> list, int limit) {
        int offset = Math.min(number("offset", 0), list.size());
        return list.subList(offset, Math.min(list.size(), offset + number("limit", limit)));
    }

    /** The signed-in user's id; 401 unless the token header names a session of the user_id header. */
    String userId() {
        if (token == null || userId == null || !userId.equals(server.sessions.get(token))) {
            throw new Server.Status(401, "Not signed in");
        }
        return userId;
    }

    /** The signed-in user's id, or null when no session header was sent; a bad session is a 401. */
    String viewer() {
        return token == null ? null : userId();
    }

    String token() {
        return token;
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher filename = FILENAME.matcher(head);
            if (name.find()) {
                if (filename.find()) {
                    Part part = new Part();
                    part.filename = filename.group(1);
                    part.data = data;
                    files.put(name.group(1), part);
                } else {
                    fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
