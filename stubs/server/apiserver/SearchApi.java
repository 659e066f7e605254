package apiserver;

/**
 * The API stand-in's routes for search.
 */
class SearchApi {
    static void register(ApiServer api) {
    }
}
