// Stand-in for the mail provider: GreenMail's SMTP server on the address the app's SMTP host name resolves to
// (stubs/hosts), so a run can read the mail that arrived.
package backend;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.mail.internet.MimeMessage;

public class MailServer {
	private static GreenMail mail;

	public static synchronized void start() throws UnknownHostException {
		if (mail == null) {
			String address = InetAddress.getByName("smtp.mailer.example").getHostAddress();
			mail = new GreenMail(new ServerSetup(25, address, ServerSetup.PROTOCOL_SMTP));
			// the app logs in with its own sender accounts: accept any
			mail.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
			mail.start();
		}
	}

	public static synchronized void stop() {
		if (mail != null) {
			mail.stop();
			mail = null;
		}
	}

	/** Waits up to five seconds for the given number of mails, and returns all that arrived. */
	public static MimeMessage[] received(int count) {
		mail.waitForIncomingEmail(5000, count);
		return mail.getReceivedMessages();
	}
}
