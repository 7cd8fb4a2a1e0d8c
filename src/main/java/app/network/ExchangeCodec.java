/*
 * Contract for sending an OkHttp Request (headers, then a body Sink of a given content length) and
 * reading back a Response (headers builder, then a body Source). It also exposes the
 * RealConnection it uses and a way to cancel.
 */
package app.network;

import okio.Sink;
import okio.Source;

import java.io.IOException;

import okhttp3.Request;

import okhttp3.Response;

import okhttp3.internal.connection.RealConnection;

public interface ExchangeCodec {

  Sink createRequestBody(Request request, long contentLength);

  long reportedContentLength(Response response);

  void finishRequest() throws IOException;

  void cancel();

  void flushRequest() throws IOException;

  Source openResponseBody(Response response);

  void writeRequestHeaders(Request request) throws IOException;

  Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  RealConnection getConnection();
}
