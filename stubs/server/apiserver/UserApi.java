package apiserver;

/**
 * The API stand-in's routes for the signed-in (demo) user.
 */
class UserApi {
    static void register(ApiServer api) {
        // 当前用户信息
        api.route("user/info", request -> api.seed.getAsJsonObject("user"));
    }
}
