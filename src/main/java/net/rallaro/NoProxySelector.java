/*
 * Makes every proxy lookup return a direct connection, so a client configured with this selector
 * bypasses any system proxy. Failure reports are ignored.
 */
package net.rallaro;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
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
	 * Nothing is retried or recorded, because select always yields the same direct route.
	 */
	@Override
	public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
		/* no-op */
	}

	@Override
	public final List select(URI uri) {
		// This mirrors the ProxySelector contract, which rejects a null URI.
		if (uri == null) {
			throw new IllegalArgumentException("uri must not be null");
		}
		// It returns a one-element immutable list with no proxy, whatever the scheme or host.
		return Collections.singletonList(Proxy.NO_PROXY);
	}
}
