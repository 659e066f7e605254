package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The API stand-in's routes for chat: the demo user's messages to each peer, kept in memory.
 */
class ChatApi {
    static void register(ApiServer api) {
        Map<String, JsonArray> chats = new HashMap<>();
        api.route("chat/list", r -> chats.getOrDefault(r.get("id"), new JsonArray()));
        api.route("chat/send", r -> {
            JsonObject message = new JsonObject();
            message.addProperty("content", r.get("content"));
            chats.computeIfAbsent(r.get("id"), id -> new JsonArray()).add(message);
            return chats.get(r.get("id"));
        });
    }
}
