/*
 * Apache HttpClient SSLSocketFactory whose sockets come from its own TLS SSLContext, initialised
 * with a ValidityTrustManager. The trust store passed to the constructor goes only to the
 * superclass. Both createSocket overrides delegate to the context's socket factory, so certificate
 * checks on these sockets use ValidityTrustManager.
 */
package ixlanex.gmc.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TrustingSSLSocketFactory extends SSLSocketFactory
{

	/**
	 * Field initialisers run before the constructor body, so the context exists when init is
	 * called. getInstance can throw NoSuchAlgorithmException, which the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustingSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
	{
		super(truststore);

		TrustManager tm = new ValidityTrustManager(this);
		// Null key managers mean no client certificate is offered; a null SecureRandom lets the
		// platform choose its default source.
		sslContext.init(null, new TrustManager[]
			{ tm }, null);
	}

	public final Socket createSocket() throws IOException
	{
		return this.sslContext.getSocketFactory().createSocket();
	}

	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
	{
		// Layers TLS over an already connected socket, such as a tunnel through a proxy.
		return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
	}
}
