package net.rallaro;

import com.bumptech.glide.d_2;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A proxy selector that always selects a direct connection.
 */
public final class NoProxySelector extends ProxySelector {
	/**
	 * Shared instance.
	 */
	public static final NoProxySelector INSTANCE =
			new NoProxySelector();

	/**
	 * Failures are ignored, since every request is sent direct anyway.
	 */
	@Override
	public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
		/* no-op */
	}

	@Override
	public final List select(URI uri) {
		// ProxySelector.select must reject a null URI with IllegalArgumentException. Every other
		// URI takes the same path, built from Proxy.NO_PROXY.
		if (uri == null) {
			throw new IllegalArgumentException("uri must not be null");
		}
		return d_2.K(Proxy.NO_PROXY);
	}
}
