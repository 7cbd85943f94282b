// The stand-in back end's money paths: doezrecharge.aspx (the "TP ..." messages against the member's wallet),
// payment.aspx (the payment gateway page: guest recharges and add money) and the transaction lists.
package backend;

import static backend.BackEnd.accounts;
import static backend.BackEnd.page;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.BackEnd.Account;

public class Wallet {

	/** A recorded wallet movement or recharge; owner is the mobile of the account (or guest) it belongs to. */
	public static class Txn {
		public String owner, rtype, number, network, status, date, orderId;
		public long amount, balance;
		public boolean credit;

		/** "balance" is the balance before the row; the app shows it less "yourcost" (what the row cost). */
		String json() {
			long cost = credit || status.equals("FAILURE") ? 0 : amount;
			return "{\"rtype\":" + q(rtype) + ",\"number\":" + q(number) + ",\"amount\":" + q("" + amount)
					+ ",\"network\":" + q(network) + ",\"status\":" + q(status) + ",\"rdate\":" + q(date)
					+ ",\"orderid\":" + q(orderId) + ",\"yourcost\":" + q(credit ? "null" : "" + cost)
					+ ",\"commission\":\"null\",\"balance\":" + q("" + (balance + cost)) + "}";
		}
	}

	public static final List<Txn> transactions = Collections.synchronizedList(new ArrayList<Txn>());
	/** Payment-gateway calls (payment.aspx) with their parameters. */
	public static final List<Map<String, String>> payments = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** Payment requests ("TP TPR"): mobile, amount, bank, place. */
	public static final List<String[]> paymentRequests = Collections.synchronizedList(new ArrayList<String[]>());
	static int nextOrder = 1001;

	static void clear() {
		transactions.clear();
		payments.clear();
		paymentRequests.clear();
	}

	static String q(String s) {
		return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static String reply(String path, Map<String, String> q) {
		switch (path) {
		case "/api/doezrecharge.aspx":
			return doezrecharge(q.get("fromno"), q.get("message"));
		case "/payment.aspx":
			return payment(q);
		case "/api/last5.aspx":
			return last5(q.get("user"));
		case "/last5g.aspx":
			return list(t -> t.owner.equals(q.get("user")), 5);
		case "/api/searchphno.aspx":
			return searchPhoneNumber(q.get("user"), q.get("no"));
		default:
			return Catalog.reply(path, q);
		}
	}

	static synchronized Txn record(String owner, String rtype, String number, String network, long amount,
			String status, boolean credit, long balance) {
		Txn t = new Txn();
		t.owner = owner;
		t.rtype = rtype;
		t.number = number;
		t.network = network;
		t.amount = amount;
		t.status = status;
		t.credit = credit;
		t.balance = balance;
		t.date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
		t.orderId = String.valueOf(nextOrder++);
		transactions.add(t);
		return t;
	}

	static long amount(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	/** "TP <command> ..." from the member with mobile fromno. */
	static synchronized String doezrecharge(String fromno, String message) {
		String[] p = message == null ? new String[0] : message.trim().split(" +");
		Account a = accounts.get(fromno);
		if (p.length < 2 || !p[0].equals("TP"))
			return page("FAILURE Unknown message");
		switch (p[1]) {
		case "EB":
			return electricityBill(a, p);
		case "TPR":
			return paymentRequest(a, p);
		case "XFR":
			return transfer(a, p);
		case "RXFR":
			return reverse(a, p);
		case "REG":
			return register(a, p);
		case "RBAL":
			return retailerBalance(a, p);
		case "CT":
			return checkTransactions(a, p);
		case "BAL":
			return page(a == null ? "0" : String.valueOf(a.balance));
		default:
			return recharge(a, p);
		}
	}

	/** "TP <operatorid> <number> <amount> [account circle]": callers read the 7 characters at the start (no comma). */
	static String recharge(Account a, String[] p) {
		Catalog.Operator op = Catalog.operator(p[1]);
		long amt = p.length < 4 ? -1 : amount(p[3]);
		if (a == null || !a.active)
			return page("FAILURE Unknown or inactive member");
		if (op == null || amt <= 0)
			return page("FAILURE Unknown operator or amount");
		if (a.balance < amt) {
			record(a.mobile, "Recharge", p[2], op.id, amt, "FAILURE", false, a.balance);
			return page("FAILURE Insufficient wallet balance Rs " + a.balance);
		}
		a.balance -= amt;
		Txn t = record(a.mobile, "Recharge", p[2], op.id, amt, "SUCCESS", false, a.balance);
		return page("SUCCESS Order Id " + t.orderId + " Balance Rs " + a.balance);
	}

	/** "TP EB <name> <ebno> <amount>": RechargeTask4 shows PENDING for "Thank...", FAILURE for "Balance low...". */
	static String electricityBill(Account a, String[] p) {
		long amt = p.length < 5 ? -1 : amount(p[p.length - 1]);
		if (a == null || !a.active || amt <= 0)
			return page("Request not accepted: unknown member or amount");
		String ebNumber = p[p.length - 2], name = String.join(" ", Arrays.copyOfRange(p, 2, p.length - 2));
		if (a.balance < amt) {
			record(a.mobile, "Recharge", ebNumber, "EB Bill", amt, "FAILURE", false, a.balance);
			return page("Balance low: your wallet balance is Rs " + a.balance);
		}
		a.balance -= amt;
		Txn t = record(a.mobile, "Recharge", ebNumber, "EB Bill", amt, "PENDING", false, a.balance);
		return page("Thank you " + name + ". EB bill Rs " + amt + " for " + ebNumber + " accepted. Order Id " + t.orderId);
	}

	/** "TP TPR <amount> <bank> <place>": recorded; the callers show the text. */
	static String paymentRequest(Account a, String[] p) {
		long amt = p.length < 4 ? -1 : amount(p[2]);
		if (a == null || amt <= 0)
			return page("Payment request not accepted: unknown member or amount");
		String bank = String.join(" ", Arrays.copyOfRange(p, 3, Math.max(4, p.length - 1)));
		paymentRequests.add(new String[] { a.mobile, String.valueOf(amt), bank, p.length > 4 ? p[p.length - 1] : "" });
		return page("Payment request of Rs " + amt + " through " + bank + " received. Request Id " + paymentRequests.size());
	}

	/** The retailer with this mobile when it is under the distributor a, else null. */
	static Account customer(Account a, String mobile) {
		Account c = accounts.get(mobile);
		return a == null || c == null || !a.mobile.equals(c.parent) ? null : c;
	}

	/** "TP XFR <mobile> <amount>": "FAILURE", or "amount,customer balance,customer". */
	static String transfer(Account a, String[] p) {
		Account c = p.length < 4 ? null : customer(a, p[2]);
		long amt = p.length < 4 ? -1 : amount(p[3]);
		if (c == null || amt <= 0 || a.balance < amt)
			return page("FAILURE");
		a.balance -= amt;
		c.balance += amt;
		record(a.mobile, "Transfer", c.mobile, "Transfer", amt, "SUCCESS", false, a.balance);
		record(c.mobile, "Transfer", a.mobile, "Transfer", amt, "SUCCESS", true, c.balance);
		return page(amt + "," + c.balance + "," + c.user);
	}

	/** "TP RXFR <mobile> <amount>": "amount,FAILURE" (callers test the 7 after the comma), or as transfer. */
	static String reverse(Account a, String[] p) {
		Account c = p.length < 4 ? null : customer(a, p[2]);
		long amt = p.length < 4 ? -1 : amount(p[3]);
		if (c == null || amt <= 0 || c.balance < amt)
			return page((p.length < 4 ? "0" : p[3]) + ",FAILURE");
		c.balance -= amt;
		a.balance += amt;
		record(c.mobile, "Reverse", a.mobile, "Reverse", amt, "SUCCESS", false, c.balance);
		record(a.mobile, "Reverse", c.mobile, "Reverse", amt, "SUCCESS", true, a.balance);
		return page(amt + "," + c.balance + "," + c.user);
	}

	/** "TP REG <name> <place> <mobile>": a new inactive retailer under a; "SUCCESS,mobile" or "FAILURE,reason". */
	static String register(Account a, String[] p) {
		if (a == null || p.length < 5)
			return page("FAILURE,details missing");
		String mobile = p[p.length - 1];
		if (accounts.containsKey(mobile))
			return page("FAILURE,mobile already registered");
		BackEnd.addAccount(String.join(" ", Arrays.copyOfRange(p, 2, p.length - 2)), mobile, mobile, "Retailer",
				false, 0, "").parent = a.mobile;
		return page("SUCCESS," + mobile);
	}

	/** "TP RBAL <mobile>": the retailer's balance, or the sentence the callers compare. */
	static String retailerBalance(Account a, String[] p) {
		Account c = p.length < 3 ? null : customer(a, p[2]);
		return page(c == null ? "your requested customer was not under you." : String.valueOf(c.balance));
	}

	/**
	 * "TP CT <number>": "<number> Total<k> <date/network/Rs amount/status>..." (PageHelper request 18 splits at
	 * spaces, shows from the 6th character of "a"+word 1 and tests for "www.zentopup.example" when k is 0).
	 */
	static String checkTransactions(Account a, String[] p) {
		String number = p.length < 3 ? "" : p[2];
		List<String> rows = new ArrayList<String>();
		synchronized (transactions) {
			for (int i = transactions.size() - 1; i >= 0 && rows.size() < 5; i--) {
				Txn t = transactions.get(i);
				if (a != null && t.owner.equals(a.mobile) && t.number.equals(number))
					rows.add(t.date.substring(0, 10) + "/" + t.network.replace(' ', '_') + "/Rs" + t.amount + "/" + t.status);
			}
		}
		return page(number + " Total" + rows.size() + " " + (rows.isEmpty() ? "www.zentopup.example" : String.join(" ", rows)));
	}

	/** The gateway's page: an add-money payment grows the wallet; a guest payment records the recharge. */
	static synchronized String payment(Map<String, String> q) {
		long amt = amount(q.get("amt"));
		String mobile = q.get("email");
		Account a = mobile == null ? null : accounts.get(mobile);
		boolean addMoney = "Add Money".equals(q.get("name"));
		if (amt <= 0 || mobile == null || (addMoney && a == null))
			return html("Payment failed", "Amount or account not valid.");
		payments.add(q);
		if (addMoney) {
			a.balance += amt;
			Txn t = record(a.mobile, "Add Money", a.mobile, "Add Money", amt, "SUCCESS", true, a.balance);
			return html("Payment successful", "Rs " + amt + " added to your wallet. Balance Rs " + a.balance + ". Order Id " + t.orderId);
		}
		Txn t = record(mobile, "Recharge", q.get("phone"), q.get("pdt"), amt, "SUCCESS", false, a == null ? 0 : a.balance);
		return html("Payment successful", "Rs " + amt + " paid for " + q.get("name") + " " + q.get("phone") + ". Order Id " + t.orderId);
	}

	static String html(String title, String text) {
		return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + text
				+ "</p></body></html>";
	}

	/** A JSON array of the newest transactions matching (at most max; 0 = all). */
	static String list(Predicate<Txn> match, int max) {
		List<String> rows = new ArrayList<String>();
		synchronized (transactions) {
			for (int i = transactions.size() - 1; i >= 0 && (max == 0 || rows.size() < max); i--)
				if (match.test(transactions.get(i)))
					rows.add(transactions.get(i).json());
		}
		return "[" + String.join(",", rows) + "]";
	}

	/** A member's last transactions; the transactions screen asks user "rechargeportal" for credits, "office" for debits. */
	static String last5(String user) {
		if ("rechargeportal".equals(user))
			return list(t -> t.credit, 5);
		if ("office".equals(user))
			return list(t -> !t.credit, 5);
		Account a = BackEnd.byUser(user);
		return list(t -> a != null && t.owner.equals(a.mobile), 5);
	}

	static String searchPhoneNumber(String user, String number) {
		Account a = BackEnd.byUser(user);
		return list(t -> a != null && t.owner.equals(a.mobile) && t.number.equals(number), 0);
	}
}
