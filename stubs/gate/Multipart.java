// Stand-in for the company server (the gate): reads a request body (JSON, multipart/form-data or a
// url-encoded form) into one set of named values plus the uploaded files.
package gate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Multipart {
    /** An uploaded file part. */
    public static class Part {
        public String name;
        public String filename;
        public String contentType;
        public byte[] data;
    }

    /** The request's values: a JSON body as sent, or each text part / form field as a string. */
    public JsonObject params = new JsonObject();
    /** File parts by their part name (e.g. "upload"). */
    public final Map<String, Part> files = new LinkedHashMap<>();

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** Reads a body by its Content-Type; anything not multipart or a form is taken as JSON. */
    public static Multipart read(String contentType, byte[] body) {
        Multipart m = new Multipart();
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            m.multipart(boundary(contentType), body);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8)).forEach(m.params::addProperty);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (!e.isJsonObject()) throw new JsonParseException("JSON object expected");
                m.params = e.getAsJsonObject();
            }
        }
        return m;
    }

    /** A url-encoded form; values that are not valid percent-encoding are kept as sent. */
    public static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(key).trim(), decode(value));
        }
        return fields;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    private void multipart(String boundary, byte[] body) {
        // ISO-8859-1 maps each byte to one char, so string offsets are byte offsets.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int lineEnd = s.indexOf("\r\n", start);
            int next = s.indexOf("\r\n" + delim, start);
            int headersEnd = s.indexOf("\r\n\r\n", start);
            if (lineEnd < 0 || next < 0) break;
            if (headersEnd >= 0 && headersEnd < next) {
                part(s.substring(lineEnd + 2, headersEnd), Arrays.copyOfRange(body, headersEnd + 4, next));
            }
            pos = next + 2;
        }
    }

    private void part(String headers, byte[] data) {
        String disposition = "";
        String type = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = new String(line.substring(colon + 1).trim().getBytes(StandardCharsets.ISO_8859_1),
                    StandardCharsets.UTF_8);
            if (name.equals("content-disposition")) disposition = value;
            if (name.equals("content-type")) type = value;
        }
        Matcher name = NAME.matcher(disposition);
        if (!name.find()) return;
        Matcher filename = FILENAME.matcher(disposition);
        if (filename.find()) {
            Part p = new Part();
            p.name = name.group(1);
            p.filename = filename.group(1);
            p.contentType = type;
            p.data = data;
            files.put(p.name, p);
        } else {
            params.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
        }
    }
}
