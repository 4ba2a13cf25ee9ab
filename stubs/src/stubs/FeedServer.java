/*
 * Stand-in for the studio's web servers, which can't be had: a small HTTP server on 127.0.0.1
 * port 80 that serves the app's XML feeds from the data under stubs/data, and the app servers'
 * push registrations and notifications. The app reaches it by its own URLs through stubs/hosts
 * (-Djdk.net.hosts.file).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeedServer {
	private static final Path DATA = Paths.get("stubs", "data");
	/** What register_device.php answers when a parameter is missing. */
	private static final String REGISTER_ERROR = "aslfdslfjsdlkfjf8797fa87dfas976a8fdg6a895a5sd78df6asd07g56a9df589568a7d6fa07d0fa8f";
	private static final String SAFEWORD = "YOUR_SAFEWORD";
	private static HttpServer server;
	private static final Map<String, List<Map<String, String>>> tables = new HashMap<>();

	private FeedServer() {
	}

	/** Starts the server when it is not running, and loads its data afresh. */
	public static synchronized void start() throws IOException {
		tables.clear();
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", FeedServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		if (server != null)
			server.stop(0);
		server = null;
	}

	/** The records of one data file (stubs/data/NAME.tsv), as the server holds them. */
	public static synchronized List<Map<String, String>> table(String name) throws IOException {
		List<Map<String, String>> rows = tables.get(name);
		if (rows == null) {
			rows = new ArrayList<>();
			List<String> lines = Files.readAllLines(DATA.resolve(name + ".tsv"), StandardCharsets.UTF_8);
			String[] header = lines.get(0).split("\t");
			for (String line : lines.subList(1, lines.size())) {
				String[] cells = line.split("\t", -1);
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < header.length; i++)
					row.put(header[i], cells[i]);
				rows.add(row);
			}
			tables.put(name, rows);
		}
		return rows;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String body;
		synchronized (FeedServer.class) {
			Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
			boolean post = "POST".equals(exchange.getRequestMethod());
			if (post)
				query.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII)));
			body = answer(exchange.getRequestURI().getPath(), query, post);
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		boolean xml = body.startsWith("<?xml");
		byte[] bytes = body.getBytes(xml ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", xml ? "text/xml" : "text/plain");
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String answer(String path, Map<String, String> query, boolean post) throws IOException {
		switch (path) {
		case "/site/xmlfeed.php":
			return xml("posts", "post", table("posts"));
		case "/site/feeds/blog_post.php":
			return xml("posts", "post", where(table("posts"), "id", query.get("post_id")));
		case "/feeds/GetLocations.php": {
			List<Map<String, String>> locations = new ArrayList<>(table("locations"));
			locations.sort(Comparator.comparing((Map<String, String> l) -> l.get("state"), String.CASE_INSENSITIVE_ORDER)
					.thenComparing(l -> l.get("city"), String.CASE_INSENSITIVE_ORDER));
			return xml("locations", "data", locations);
		}
		case "/app2/featured_coach.php":
			return xml("coaches", "coach", table("coach").subList(0, 1));
		case "/feeds/GoogleCalEvents.php":
			return xml("ENTRIES", "ENTRY", table("events"));
		case "/studio/droid/last_onDemand.php":
			return xml("messages", "message", table("messages"));
		case "/kaia2/tips.php":
			return xml("tips", "news", table("tips"));
		case "/kaia2/questions.php": {
			List<Map<String, String>> questions = new ArrayList<>();
			for (Map<String, String> row : table("questions")) {
				Map<String, String> question = withEmail(row);
				question.put("answers", String.valueOf(where(table("answers"), "qid", row.get("id")).size()));
				questions.add(question);
			}
			return xml("questions", "question", questions);
		}
		case "/app2/answers.php": {
			String qid = query.get("qid");
			if (post) {
				List<Map<String, String>> answers = table("answers");
				Map<String, String> added = new LinkedHashMap<>();
				int last = Integer.parseInt(answers.get(answers.size() - 1).get("answer_id"));
				added.put("answer_id", String.valueOf(last + 1));
				added.put("qid", qid);
				added.put("postdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				added.put("description", query.get("description"));
				added.put("user_id", query.get("user_id"));
				added.put("answered", "0");
				answers.add(added);
				return added.get("answer_id");
			}
			List<Map<String, String>> answers = new ArrayList<>();
			for (Map<String, String> row : where(table("answers"), "qid", qid))
				answers.add(withEmail(row));
			return xml("answers", "answer", answers);
		}
		case "/Kaia/register_device.php": {
			List<Map<String, String>> devices = table("devices");
			Map<String, String> device = new LinkedHashMap<>();
			device.put("server_id", String.valueOf(devices.size() + 1));
			for (String field : new String[] { "did", "an", "gid" }) {
				if (query.getOrDefault(field, "").isEmpty())
					return REGISTER_ERROR;
				device.put(field, query.get(field));
			}
			devices.add(device);
			return device.get("server_id");
		}
		case "/feeds/insertSLDevice.php": {
			// Field names are SHA-1 hex of the field, values Base64, the safeword its SHA-1.
			if (!sha(SAFEWORD).equals(query.get(sha("safeword"))))
				return "1";
			Map<String, String> device = new LinkedHashMap<>();
			for (String field : new String[] { "app", "model", "token", "deviceid" }) {
				String value = query.getOrDefault(sha(field), "").replaceAll("\\s", "");
				device.put(field, new String(Base64.getUrlDecoder().decode(value), StandardCharsets.US_ASCII));
			}
			table("sldevices").add(device);
			return "0";
		}
		case "/feeds/sl_notification.php": {
			List<Map<String, String>> found = where(table("notifications"), "id", query.get("id"));
			if (found.isEmpty())
				return "";
			Map<String, String> notification = found.get(0);
			return notification.get("title") + "<break>" + notification.get("message") + "<break>" + notification.get("group");
		}
		default:
			return null;
		}
	}

	private static Map<String, String> withEmail(Map<String, String> row) throws IOException {
		Map<String, String> copy = new LinkedHashMap<>(row);
		List<Map<String, String>> user = where(table("users"), "user_id", row.get("user_id"));
		copy.put("email", user.isEmpty() ? "" : user.get(0).get("email"));
		return copy;
	}

	private static List<Map<String, String>> where(List<Map<String, String>> rows, String field, String value) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> row : rows)
			if (row.get(field).equals(value))
				found.add(row);
		return found;
	}

	/** SHA-1 as hex, by the app's own rule: a leading zero only where the length is odd. */
	private static String sha(String input) {
		try {
			String hex = new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(input.getBytes())).toString(16);
			return hex.length() % 2 != 0 ? "0" + hex : hex;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> fields = new HashMap<>();
		if (encoded != null && !encoded.isEmpty())
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.ISO_8859_1),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
			}
		return fields;
	}

	/** The records as XML in ISO-8859-1, one element a field; a field with no text is left out. */
	private static String xml(String root, String node, List<Map<String, String>> records) {
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<" + root + ">\n");
		for (Map<String, String> record : records) {
			out.append("  <").append(node).append(">\n");
			for (Map.Entry<String, String> field : record.entrySet())
				if (!field.getValue().isEmpty())
					out.append("    <").append(field.getKey()).append('>').append(escape(field.getValue()))
							.append("</").append(field.getKey()).append(">\n");
			out.append("  </").append(node).append(">\n");
		}
		return out.append("</").append(root).append(">\n").toString();
	}

	/** Text with &, < and > written as entity references. */
	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
