package apiserver;

/**
 * The API stand-in's routes for chat.
 */
class ChatApi {
    static void register(ApiServer api) {
    }
}
