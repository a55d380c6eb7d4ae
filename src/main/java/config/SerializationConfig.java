/*
 * Pairs an Analytics value with a Gson instance in final fields fixed at construction.
 */
package config;

import com.google.gson.Gson;

import analytics.Analytics;

public final class SerializationConfig {
   public final Analytics converterFactory;
   public final Gson gson;

   public SerializationConfig(Analytics converterFactory, Gson gson) {
      this.converterFactory = converterFactory;
      this.gson = gson;
   }
}
