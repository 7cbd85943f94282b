// The stand-in back end's reference data: operators (network.aspx), number series (find_operator.aspx), tariff
// plans (the plans API's /v1/telecom_data/listByCircle/) and the how-to-recharge page.
package backend;

import static backend.BackEnd.page;
import static backend.Wallet.q;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Catalog {

	public static class Operator {
		public String network, id, service, minl, maxl;
	}

	public static final List<Operator> operators = Collections.synchronizedList(new ArrayList<Operator>());
	/** Number prefix -> "operatorid,circle". */
	public static final Map<String, String> series = Collections.synchronizedMap(new LinkedHashMap<String, String>());
	/** Plans: operator, circle, short description (category), validity, value, description. */
	public static final List<String[]> plans = Collections.synchronizedList(new ArrayList<String[]>());

	static void clear() {
		operators.clear();
		series.clear();
		plans.clear();
	}

	public static void addOperator(String network, String id, String service, String minl, String maxl) {
		Operator o = new Operator();
		o.network = network;
		o.id = id;
		o.service = service;
		o.minl = minl;
		o.maxl = maxl;
		operators.add(o);
	}

	/** Lines "operator|circle|short description|validity|value|description". */
	static void loadPlans(Path file) throws IOException {
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
			if (!line.isEmpty() && !line.startsWith("#"))
				plans.add(line.split("\\|", -1));
	}

	static Operator operator(String id) {
		synchronized (operators) {
			for (Operator o : operators)
				if (o.id.equals(id))
					return o;
		}
		return null;
	}

	static String reply(String path, Map<String, String> q) {
		switch (path) {
		case "/api/network.aspx":
			return network();
		case "/find_operator.aspx":
			return findOperator(q.get("phone"));
		case "/v1/telecom_data/listbycircle/":
			return plans(q.get("operator"), q.get("circle"));
		case "/how-to-recharge":
			return howToRecharge();
		default:
			return null;
		}
	}

	/** A JSON array of {network, operatorid, service, maxl, minl} (read by NetworkApi / HttpJsonFetcher callers). */
	static String network() {
		List<String> rows = new ArrayList<String>();
		synchronized (operators) {
			for (Operator o : operators)
				rows.add("{\"network\":" + q(o.network) + ",\"operatorid\":" + q(o.id) + ",\"service\":" + q(o.service)
						+ ",\"maxl\":" + q(o.maxl) + ",\"minl\":" + q(o.minl) + "}");
		}
		return "[" + String.join(",", rows) + "]";
	}

	/** "operatorid,circle" of the longest known prefix of the number (callers read the id before the comma). */
	static String findOperator(String phone) {
		String best = null;
		synchronized (series) {
			for (String prefix : series.keySet())
				if (phone != null && phone.startsWith(prefix) && (best == null || prefix.length() > best.length()))
					best = prefix;
		}
		return page(best == null ? "0,Unknown" : series.get(best));
	}

	/** {"count": n, "data": [...]}: the plans of that operator and circle, in the keys PlanListTask reads. */
	static String plans(String operator, String circle) {
		List<String> rows = new ArrayList<String>();
		synchronized (plans) {
			for (String[] p : plans)
				if (p[0].equalsIgnoreCase(operator) && p[1].equalsIgnoreCase(circle))
					rows.add("{\"operator_master\":" + q(p[0]) + ",\"circle_master\":" + q(p[1])
							+ ",\"recharge_short_description\":" + q(p[2]) + ",\"recharge_validity\":" + q(p[3])
							+ ",\"recharge_value\":" + q(p[4]) + ",\"recharge_description\":" + q(p[5]) + "}");
		}
		return "{\"count\":" + rows.size() + ",\"data\":[" + String.join(",", rows) + "]}";
	}

	/** The page TpayIndiaPage shows: the SMS form of a recharge for each operator the server knows. */
	static String howToRecharge() {
		StringBuilder list = new StringBuilder();
		synchronized (operators) {
			for (Operator o : operators)
				list.append("<li>").append(o.network).append(" (").append(o.service).append("): TP ").append(o.id)
						.append(" &lt;number&gt; &lt;amount&gt;</li>");
		}
		return Wallet.html("How to recharge", "Choose the operator, enter the number and the amount, or send an SMS:</p><ul>"
				+ list + "</ul><p>Pay from your wallet or through the payment page.");
	}
}
