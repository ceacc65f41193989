// Stand-in for Retrofit's package-private RequestFactory.Builder (used by RequestMethodInfo.java); compile-only.
package ontime;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

public final class RequestBuilder {
    public Method method;
    public Retrofit retrofit;
    public String httpMethod;
    public String relativeUrl;
    public Headers headers;
    /**
     * Retrofit's RequestFactory.Builder has no request-body field; this one exists only here.
     */
    public RequestBody body;
    public boolean isFormEncoded;
    public boolean isMultipart;
    public boolean hasBody;
    public boolean isSuspend;
    public ParameterHandler<?>[] parameterHandlers;
}
