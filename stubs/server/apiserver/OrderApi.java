package apiserver;

/**
 * The API stand-in's routes for order.
 */
class OrderApi {
    static void register(ApiServer api) {
    }
}
