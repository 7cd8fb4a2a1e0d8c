package app.network;

import stream.RequestBodySink;
import stream.ResponseBodySource;

import java.io.IOException;

import request.HttpRequest;

import response.HttpResponse;
import response.ResponseBuilder;

import connection.Connection;

/**
 * Contract for writing an HTTP request and reading its response. The methods that do I/O declare
 * IOException.
 */
public interface ExchangeCodec {

  RequestBodySink createRequestBody(HttpRequest request, long contentLength);

  long reportedContentLength(HttpResponse response);

  void finishRequest() throws IOException;

  void cancel();

  void flushRequest() throws IOException;

  ResponseBodySource openResponseBody(HttpResponse response);

  void writeRequestHeaders(HttpRequest request) throws IOException;

  ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

  Connection getConnection();
}
