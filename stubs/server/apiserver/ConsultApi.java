package apiserver;

/**
 * The API stand-in's routes for consult.
 */
class ConsultApi {
    static void register(ApiServer api) {
    }
}
