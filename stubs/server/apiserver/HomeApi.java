package apiserver;

/**
 * The API stand-in's routes for home.
 */
class HomeApi {
    static void register(ApiServer api) {
    }
}
