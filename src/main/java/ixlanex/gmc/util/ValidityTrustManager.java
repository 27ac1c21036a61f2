/*
 * X509TrustManager that hands server chain checks to the platform's default trust manager, looked
 * up again on each check, then checks the leaf certificate's validity dates. Any failure is
 * reported as a single CertificateException. It holds a TrustingSSLSocketFactory reference that
 * none of its methods read.
 */
package ixlanex.gmc.util;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class ValidityTrustManager implements X509TrustManager
{
	final TrustingSSLSocketFactory factory;

	ValidityTrustManager(TrustingSSLSocketFactory factory)
	{
		this.factory = factory;
	}

	/**
	 * Does nothing; the factory only makes client connections, where this method is not consulted.
	 */
	public final void checkClientTrusted(X509Certificate[] chain, String authType)
	{

	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
	{
		try
		{
			// Verify the chain against the platform's trusted roots, then the leaf's dates
			systemTrustManager().checkServerTrusted(chain, authType);
			// chain[0] is the server's own certificate, checked against the current time. An empty
			// chain throws here and is turned into the CertificateException below.
			chain[0].checkValidity();
		}
		catch (Exception e)
		{
			// The original cause is not attached, so the detail of why validation failed is lost.
			throw new CertificateException("Certificate not valid or trusted.");
		}
	}

	public final X509Certificate[] getAcceptedIssuers()
	{
		return null;
	}

	private static X509TrustManager systemTrustManager() throws Exception
	{
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null KeyStore makes the factory use the platform's default trusted roots. The first
		// X509TrustManager found is returned.
		tmf.init((KeyStore) null);
		for (TrustManager manager : tmf.getTrustManagers())
		{
			if (manager instanceof X509TrustManager)
				return (X509TrustManager) manager;
		}
		// Reached only if the factory supplies no X509TrustManager.
		throw new CertificateException("No system trust manager available.");
	}

}
