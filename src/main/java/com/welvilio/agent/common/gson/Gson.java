package com.welvilio.agent.common.gson;

/**
 * The agent's JSON mapper, backed by Google Gson.
 */
public final class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
