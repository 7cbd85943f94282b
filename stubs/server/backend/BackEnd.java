// Stand-in for the app's back end (the *.example hosts, run on this machine): one small HTTP server that keeps
// accounts, balances, transactions and the announcement, and computes each reply from the request in the form
// the app's code parses. Tests and the start run it in-process on 127.0.0.1:80; stubs/hosts points the names here.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackEnd {

	public static class Account {
		public String user, mobile, password, type, email;
		public boolean active;
		public long balance;
	}

	private static HttpServer server;
	public static final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<String, Account>());
	/** Every request as "path?query", in the order it came. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	public static volatile String announcement = "";

	public static synchronized void start() throws IOException {
		if (server == null) {
			// on the address that the host names resolve to (stubs/hosts: 127.0.0.1)
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("m.payments.example"), 80), 0);
			server.createContext("/", BackEnd::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Forgets all state, then loads the accounts and announcement of a data file (lines "key=value"). */
	public static void reset(String dataFile) throws IOException {
		accounts.clear();
		requests.clear();
		announcement = "";
		if (dataFile == null)
			return;
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			if (line.startsWith("announcement="))
				announcement = line.substring(13);
			else if (line.startsWith("account=")) {
				String[] f = line.substring(8).split(",", -1);
				addAccount(f[0], f[1], f[2], f[3], Boolean.parseBoolean(f[4]), Long.parseLong(f[5]), f[6]);
			}
		}
	}

	public static Account addAccount(String user, String mobile, String password, String type, boolean active,
			long balance, String email) {
		Account a = new Account();
		a.user = user;
		a.mobile = mobile;
		a.password = password;
		a.type = type;
		a.active = active;
		a.balance = balance;
		a.email = email;
		accounts.put(mobile, a);
		return a;
	}

	static Account byUser(String user) {
		synchronized (accounts) {
			for (Account a : accounts.values())
				if (a.user.equals(user))
					return a;
		}
		return null;
	}

	/** The .aspx pages answer with the value, a blank line and the page markup. */
	static String page(String value) {
		return value + "\r\n\r\n<!DOCTYPE html><html><body></body></html>";
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<String, String>();
		if (raw == null)
			return q;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			q.put(k, URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return q;
	}

	static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String raw = ex.getRequestURI().getRawQuery();
		requests.add(path + (raw == null ? "" : "?" + raw));
		String body;
		try {
			body = reply(path.toLowerCase(), query(raw));
		} catch (RuntimeException e) {
			body = null;
		}
		byte[] out = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
		ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	static String reply(String path, Map<String, String> q) {
		Account a;
		switch (path) {
		case "/announcement.aspx":
			return page(announcement);
		case "/api/check_usertype.aspx":
			a = accounts.get(q.get("phno"));
			return page(a == null ? "Invalid,Unknown " : a.type + "," + (a.active ? "Active" : "Deactive"));
		case "/api/get_user.aspx":
			a = accounts.get(q.get("phno"));
			return page(a == null ? "," : a.user + "," + a.mobile);
		case "/api/balance.aspx":
			a = byUser(q.get("user"));
			return page(a == null ? "0" : String.valueOf(a.balance));
		default:
			return null;
		}
	}
}
