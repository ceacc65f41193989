// Stand-in for Retrofit's package-private ParameterHandler (used by RequestMethodInfo.java, RequestBuilder.java); compile-only.
package ontime;

public abstract class ParameterHandler<T> {
}
