// The host's part under Robolectric: launches the app as a launcher would, starts each activity the app asks
// for, lets its loopers and background work run, and describes the screen the user sees.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class Launcher {

	public static final String PACKAGE = "com.lanbefen.tpayindia";

	/** Starts the app from its launcher entry and returns the activity the user ends up on. */
	public static Activity launch() {
		// AsyncTasks then run at once on the calling thread, where on a device they run on a
		// background thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// the device's networks carry their type names, as on a phone
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo info : cm.getAllNetworkInfo())
			ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(PACKAGE, PACKAGE + ".SplashScreen");
		return follow(start(intent));
	}

	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			loadPages(activity.getWindow().getDecorView());
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The device's web views fetch the page the app gave them from its server (spaces encoded, as a browser does). */
	static void loadPages(View view) {
		if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null)
			try (InputStream in = new URL(shadowOf((WebView) view).getLastLoadedUrl().replace(" ", "%20")).openStream()) {
				// The page is read and thrown away: nothing is rendered and no script runs,
				// whereas a device's WebView shows the page and runs its scripts.
				in.readAllBytes();
			} catch (Exception e) {
				// an unreachable page shows nothing
			}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				loadPages(((ViewGroup) view).getChildAt(i));
	}

	/** Lets posted work, delayed work and the app's own threads run for a while. */
	public static void settle() {
		// Each call moves looper time two seconds but lets threads run only about 200 ms of real
		// time.
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			try {
				Thread.sleep(40);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts every activity the app has asked for since, in turn; returns the last one (or current). */
	public static Activity follow(Activity current) {
		settle();
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			// Intents for other apps, or with no component, are skipped; a device would open them
			// or resolve them to a matching app.
			if (next.getComponent() == null || !next.getComponent().getClassName().startsWith(PACKAGE))
				continue;
			current = start(next);
		}
		return current;
	}

	/** The activity's screen as the user sees it: texts, fields, buttons, and any dialog and toast. */
	public static String describe(Activity activity) {
		StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
		walk(activity.getWindow().getDecorView(), out);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("Dialog:\n");
			walk(dialog.getWindow().getDecorView(), out);
		}
		if (ShadowToast.getTextOfLatestToast() != null)
			out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return out.toString();
	}

	static void walk(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		String id = view.getId() > 0 ? name(view) : "";
		if (view instanceof EditText)
			out.append("  field ").append(id).append(": ").append(((EditText) view).getText()).append('\n');
		else if (view instanceof CompoundButton)
			out.append("  ").append(((CompoundButton) view).isChecked() ? "[x] " : "[ ] ").append(((TextView) view).getText()).append('\n');
		else if (view instanceof Button || view instanceof ImageButton)
			out.append("  button ").append(view instanceof Button ? ((Button) view).getText() : view.getContentDescription()).append('\n');
		else if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0)
			out.append("  text ").append(id).append(": ").append(((TextView) view).getText().toString().trim()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				walk(((ViewGroup) view).getChildAt(i), out);
	}

	static String name(View view) {
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return "";
		}
	}
}
