package com.rennetec.library;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the runtime configuration values in ProximityConfig.configValues and applies the known
 * keys to ProximityConfig.
 */
public class ConfigStore {

  private static ConfigStore instance;

  public static synchronized ConfigStore getInstance() {
    if (instance == null) {
      instance = new ConfigStore();
    }
    return instance;
  }

  /**
   * Replaces the kept values with these (the whole runtime configuration); null changes nothing.
   */
  public void update(HashMap<String, String> values) {
    if (values == null) return;
    synchronized (ProximityConfig.configValues) {
      ProximityConfig.configValues.clear();
    }
    applyProperties(values);
  }

  /**
   * Adds these values over the kept ones.
   */
  public void applyProperties(HashMap<String, String> properties) {
    if (properties == null) return;
    ProximityConfig config = ProximityConfig.getInstance();
    synchronized (ProximityConfig.configValues) {
      ProximityConfig.configValues.putAll(properties);
    }
    for (Map.Entry<String, String> entry : properties.entrySet()) {
      String value = entry.getValue();
      if (value == null) continue;
      switch (entry.getKey()) {
        case "SERVICE_AUTO_START":
          config.setServiceAutoStart(Boolean.parseBoolean(value));
          break;
        case "DEBUG_LEVEL":
          config.setDebugLevel(Long.parseLong(value));
          break;
        case "DEBUG_LOG":
          config.setDebugLog(Boolean.parseBoolean(value));
          break;
        case "APPLICATION_ID":
          config.setApplicationId(value);
          break;
        case "API_KEY":
          config.setApiKey(value);
          break;
        case "API_SECRET":
          config.setApiSecret(value);
          break;
      }
    }
  }
}
