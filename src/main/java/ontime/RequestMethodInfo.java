/*
 * Holds a request method's settings, copied field by field from a RequestBuilder, with the base
 * URL read from the builder's retrofit instance. relativeUrl, headers and body may be null, and
 * parameterHandlers refers to the builder's own array, not a copy.
 */
package ontime;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class RequestMethodInfo {
  public final Method method;
public     final HttpUrl baseUrl;
  public final String httpMethod;
  @Nullable
  public final String relativeUrl;
@Nullable
public final Headers headers;
  @Nullable
  public final RequestBody body;
public final boolean isFormEncoded;
public     final boolean isMultipart;
  public final boolean hasBody;
public final boolean isSuspend;
public final ParameterHandler<?>[] parameterHandlers;

  public RequestMethodInfo(RequestBuilder builder) {
    this.method = builder.method;
    this.baseUrl = builder.retrofit.baseUrl();
    this.httpMethod = builder.httpMethod;
    this.relativeUrl = builder.relativeUrl;
    this.headers = builder.headers;
    this.body = builder.body;
    this.isFormEncoded = builder.isFormEncoded;
    this.isMultipart = builder.isMultipart;
    this.hasBody = builder.hasBody;
    this.parameterHandlers = builder.parameterHandlers;
    this.isSuspend = builder.isSuspend;
  }
}
