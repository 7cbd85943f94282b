package com.lanbefen.tpayindia;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one HTML mail over SMTP, authenticated as the given account.
 */
public class MailSender extends Authenticator {

	static final String SMTP_HOST = "smtp.mailer.example";
	static final String SMTP_PORT = "25";

	private final String user;
	private final String password;
	private String from;
	private String subject = "";
	private String body = "";
	private final List<String> recipients = new ArrayList<String>();
	private final List<String> attachments = new ArrayList<String>();

	public MailSender(String user, String password) {
		this.user = user;
		this.password = password;
		this.from = user;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	public void setTo(String[] to) {
		recipients.clear();
		if (to != null)
			for (String address : to)
				recipients.add(address);
	}

	public void setRecipients(String[] to) {
		setTo(to);
	}

	public void addRecipient(String to) {
		recipients.add(to);
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setSender(String from) {
		setFrom(from);
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void addAttachment(String path) {
		if (path != null)
			attachments.add(path);
	}

	public boolean send() throws Exception {
		if (recipients.isEmpty())
			return false;
		Properties props = new Properties();
		props.put("mail.smtp.host", SMTP_HOST);
		props.put("mail.smtp.port", SMTP_PORT);
		props.put("mail.smtp.auth", "true");
		Session session = Session.getInstance(props, this);
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		for (String to : recipients)
			message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
		message.setSubject(subject);
		Multipart content = new MimeMultipart();
		MimeBodyPart text = new MimeBodyPart();
		text.setContent(body, "text/html; charset=utf-8");
		content.addBodyPart(text);
		for (String path : attachments) {
			MimeBodyPart file = new MimeBodyPart();
			file.setDataHandler(new DataHandler(new FileDataSource(path)));
			file.setFileName(new java.io.File(path).getName());
			content.addBodyPart(file);
		}
		message.setContent(content);
		Transport.send(message);
		return true;
	}
}
