/*
 * Retrofit GET that sends codigo as a query and emits the body as one String.
 */
package ontime

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SoapApi {

  @GET("soapclient.php?")
  fun fetchByCode(@Query(value = "codigo") codigo: String): Single<String>
}
