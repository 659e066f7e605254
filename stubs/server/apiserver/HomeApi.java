package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The API stand-in's routes for home.
 */
class HomeApi {
    static void register(ApiServer api) {
        // 首页内容: the seed's home links plus categories, the career-planning category and the planners
        api.route("home/index", request -> {
            JsonObject home = api.seed.getAsJsonObject("home").deepCopy();
            home.add("categories", api.seed.get("consultCategories"));
            home.add("plan_category", api.find("consultCategories", home.get("plan_category_id").getAsString()));
            JsonArray planners = new JsonArray();
            for (JsonObject counselor : api.list("counselors")) {
                if (counselor.get("is_planner").getAsInt() == 1) planners.add(SearchApi.listEntry(counselor));
            }
            home.add("planners", planners);
            return home;
        });
        // 每日风采: page (from 1) of two, going round the seed's daily_style ids
        api.route("home/dailyStyle", request -> {
            JsonArray ids = api.seed.getAsJsonObject("home").getAsJsonArray("daily_style");
            int start = (request.getInt("page", 1) - 1) * 2;
            JsonArray two = new JsonArray();
            for (int i = start; i < start + 2; i++) {
                two.add(SearchApi.listEntry(api.find("counselors", ids.get(Math.floorMod(i, ids.size())).getAsString())));
            }
            return two;
        });
    }
}
