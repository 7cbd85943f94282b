// Stand-in for the app's back end (the *.example hosts and the plans API host, run on this machine): one small
// HTTP server (and the same over TLS on 443 for the https URLs) that keeps accounts, balances, transactions,
// payments, sent SMS, operators and plans, and computes each reply from the request in the form the app's code
// parses. Tests and the start run it in-process; stubs/hosts points the names here. Paths: this file (accounts,
// announcement, SMS), Wallet.java (doezrecharge, payment, transaction lists), Catalog.java (operators, plans).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackEnd {

	public static class Account {
		public String user, mobile, password, type, email, parent = "";
		public boolean active;
		public long balance;
	}

	/** An SMS the back end sent: through sendsms.aspx or the SMS gateway. */
	public static class Sms {
		public final String to, text;

		Sms(String to, String text) {
			this.to = to;
			this.text = text;
		}
	}

	private static HttpServer server, tlsServer;
	/** Accounts by mobile number. */
	public static final Map<String, Account> accounts = Collections.synchronizedMap(new LinkedHashMap<String, Account>());
	/** Every request as "path?query", in the order it came. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	/** The requests of {@link #requests} that came over plain HTTP, not TLS. */
	public static final List<String> plain = Collections.synchronizedList(new ArrayList<String>());
	public static final List<Sms> sms = Collections.synchronizedList(new ArrayList<Sms>());
	public static volatile String announcement = "";

	public static synchronized void start() throws IOException {
		if (server == null) {
			// on the address that the host names resolve to (stubs/hosts)
			InetAddress host = InetAddress.getByName("m.payments.example");
			server = HttpServer.create(new InetSocketAddress(host, 80), 0);
			server.createContext("/", BackEnd::handle);
			server.start();
			tlsServer = HttpsServer.create(new InetSocketAddress(host, 443), 0);
			((HttpsServer) tlsServer).setHttpsConfigurator(new HttpsConfigurator(tls()));
			tlsServer.createContext("/", BackEnd::handle);
			tlsServer.start();
		}
	}

	/** The key of stubs/tls/server.p12 (self-signed for the host names of stubs/hosts; the tests trust the same file). */
	static SSLContext tls() throws IOException {
		try (InputStream in = new FileInputStream("stubs/tls/server.p12")) {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(in, "changeit".toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, "changeit".toCharArray());
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			tlsServer.stop(0);
			server = null;
		}
	}

	/**
	 * Forgets all state, then loads a data file of lines "key=value": announcement, account (user, mobile,
	 * password, type, active, balance, email, parent distributor's mobile), operator (network, operatorid,
	 * service, minl, maxl), series (number prefix, operatorid, circle) and plans (a plans file beside it).
	 */
	public static void reset(String dataFile) throws IOException {
		accounts.clear();
		requests.clear();
		plain.clear();
		sms.clear();
		announcement = "";
		Wallet.clear();
		Catalog.clear();
		if (dataFile == null)
			return;
		Path file = Paths.get(dataFile);
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			int eq = line.indexOf('=');
			String key = eq < 0 ? "" : line.substring(0, eq), value = line.substring(eq + 1);
			String[] f = value.split(",", -1);
			if (key.equals("announcement"))
				announcement = value;
			else if (key.equals("account"))
				addAccount(f[0], f[1], f[2], f[3], Boolean.parseBoolean(f[4]), Long.parseLong(f[5]), f[6]).parent = f[7];
			else if (key.equals("operator"))
				Catalog.addOperator(f[0], f[1], f[2], f[3], f[4]);
			else if (key.equals("series"))
				Catalog.series.put(f[0], f[1] + "," + f[2]);
			else if (key.equals("plans"))
				Catalog.loadPlans(file.resolveSibling(value));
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

	/** The .aspx pages answer with the value, a blank line and the page markup (callers cut 4 chars before '<'). */
	static String page(String value) {
		return value + "\r\n\r\n<!DOCTYPE html><html><body></body></html>";
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new LinkedHashMap<String, String>();
		if (raw == null || raw.isEmpty())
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
		if (!(ex instanceof HttpsExchange))
			plain.add(path + (raw == null ? "" : "?" + raw));
		Map<String, String> q = query(raw);
		q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String body;
		try {
			body = reply(path.toLowerCase(), q);
		} catch (RuntimeException e) {
			e.printStackTrace();
			body = null;
		}
		byte[] out = (body == null ? "Not Found" : body).getBytes(StandardCharsets.UTF_8);
		boolean json = body != null && (body.startsWith("[") || body.startsWith("{"));
		ex.getResponseHeaders().add("Content-Type", (json ? "application/json" : "text/html") + "; charset=utf-8");
		ex.sendResponseHeaders(body == null ? 404 : 200, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	static String reply(String path, Map<String, String> q) {
		switch (path) {
		case "/announcement.aspx":
			return page(announcement);
		case "/api/check_usertype.aspx":
			return checkUserType(q.get("phno"));
		case "/api/get_user.aspx":
			return getUser(q.get("phno"));
		case "/api/balance.aspx":
			return balance(q.get("user"));
		case "/api/login.aspx":
			return login(q.get("user"), q.get("pass"));
		case "/api/createcustomer.aspx":
			return createCustomer(q.get("user"), q.get("phno"), q.get("pass"), q.get("sponser"));
		case "/api/update_usr.aspx":
			return updateUser(q.get("user"), q.get("phno"), q.get("pass"));
		case "/api/changepassword.aspx":
			return changePassword(q.get("phone"), q.get("oldpassword"), q.get("newPassword"));
		case "/m/api/sendsms.aspx":
			return sendSms(q.get("phone"), q.get("msg"));
		case "/member/sms/api/sendtransactionalhigh.php":
			return gatewaySms(q.get("mobnum"), q.get("msg"));
		default:
			return Wallet.reply(path, q);
		}
	}

	/** "type,Active" or "type,Deactive": callers test the 6 or 8 characters after the first comma. */
	static String checkUserType(String phno) {
		Account a = accounts.get(phno);
		return page(a == null ? "Invalid,Unknown " : a.type + "," + (a.active ? "Active" : "Deactive"));
	}

	/** "user,mobile": callers take the user name before the first comma. */
	static String getUser(String phno) {
		Account a = accounts.get(phno);
		return page(a == null ? "," : a.user + "," + a.mobile);
	}

	/** The wallet balance with four decimals ("1500.0000"); a leading "0" means an empty wallet to the callers. */
	static String balance(String user) {
		Account a = byUser(user);
		return page((a == null ? 0 : a.balance) + ".0000");
	}

	/** "mobile,SUCCESS" (LoginTask reads the 7 characters after the first comma and the mobile before it). */
	static String login(String user, String pass) {
		Account a = accounts.containsKey(user) ? accounts.get(user) : byUser(user);
		return page(a != null && a.password.equals(pass) ? a.mobile + ",SUCCESS" : "FAILURE");
	}

	/** A new inactive customer under the sponsor; the caller reads the first 7 characters. */
	static String createCustomer(String user, String phno, String pass, String sponsor) {
		if (user == null || phno == null || pass == null || accounts.containsKey(phno) || byUser(user) != null)
			return page("FAILURE");
		addAccount(user, phno, pass, "Customer", false, 0, "").parent = sponsor == null ? "" : sponsor;
		return page("SUCCESS");
	}

	/** The account whose password is given gets the new name and mobile: "SUCCESS", or "FAILURE". */
	static String updateUser(String user, String phno, String pass) {
		Account found = null;
		synchronized (accounts) {
			for (Account a : accounts.values())
				if (a.password.equals(pass) && (a.user.equals(user) || a.mobile.equals(phno)))
					found = a;
		}
		Account other = accounts.get(phno);
		if (found == null || user == null || user.isEmpty() || (found.user.equals(user) && found.mobile.equals(phno))
				|| (other != null && other != found))
			return page("FAILURE");
		accounts.remove(found.mobile);
		found.user = user;
		found.mobile = phno;
		accounts.put(phno, found);
		return page("SUCCESS");
	}

	static String changePassword(String phone, String oldPassword, String newPassword) {
		Account a = accounts.get(phone);
		if (a == null || !a.password.equals(oldPassword) || newPassword == null || newPassword.isEmpty())
			return page("FAILURE");
		a.password = newPassword;
		return page("SUCCESS");
	}

	/** Records the SMS; PageHelper (request 16) expects exactly "SMS SENT !". */
	static String sendSms(String phone, String msg) {
		if (phone == null || msg == null)
			return page("FAILURE");
		sms.add(new Sms(phone, msg));
		return page("SMS SENT !");
	}

	/** The SMS gateway (POST): records the message; the callers read no reply. */
	static String gatewaySms(String mobnum, String msg) {
		if (mobnum == null || msg == null)
			return "ERROR: mobnum and msg needed";
		sms.add(new Sms(mobnum, msg));
		return "Message submitted to " + mobnum;
	}
}
