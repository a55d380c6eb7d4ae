/*
 * Groups a Gson instance, a JsonHeaderInterceptor and an AccessKeyInterceptor in public final
 * fields that the constructor sets once.
 */
package config;

import com.google.gson.Gson;

import analytics.Analytics;

import interceptors.AccessKeyInterceptor;
import interceptors.JsonHeaderInterceptor;

public final class ClientConfig {
   public final Gson gson;
   public final JsonHeaderInterceptor httpClient;
   public final AccessKeyInterceptor logger;

   public ClientConfig(Gson gson, Analytics converterFactory, JsonHeaderInterceptor httpClient, AccessKeyInterceptor logger) {
      this.gson = gson;
      this.httpClient = httpClient;
      this.logger = logger;
   }
}
