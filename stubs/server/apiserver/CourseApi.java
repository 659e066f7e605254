package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The API stand-in's routes for course.
 */
class CourseApi {
    static void register(ApiServer api) {
        api.route("course/class", request -> api.seed.get("courseCategories"));
        api.route("course/list", request -> list(api, request, c -> true));
        api.route("course/consultList", request -> list(api, request, c -> byCounselor(c, request)));
        api.route("course/consultTotal", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("sell_course", api.list("courses").stream().filter(c -> byCounselor(c, request)).count());
            return data;
        });
        api.route("course/detail", request -> {
            JsonObject course = api.find("courses", request.get("id"));
            JsonObject detail = course.deepCopy();
            String userId = course.get("user_id").getAsString();
            JsonObject user = api.seed.getAsJsonObject("user");
            JsonObject author = userId.equals(user.get("id").getAsString()) ? user : api.find("counselors", userId);
            detail.addProperty("user_id", userId);
            detail.add("head_img", author.get("head_img"));
            detail.add("user_nickname", author.get("user_nickname"));
            detail.addProperty("user_identity", author == user ? 0 : author.get("user_identity").getAsInt());
            detail.addProperty("is_buy", bought(api, course) ? "1" : "0");
            return detail;
        });
        api.route("course/order", request -> {
            JsonObject course = api.find("courses", request.get("id"));
            JsonObject order = api.newOrder(6, course.get("price").getAsInt());
            order.add("course_id", course.get("id"));
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("id"));
            return data;
        });
    }

    /** The page's rows {id, course_title, cover_img, price} of the request's category that pass filter. */
    private static JsonArray list(ApiServer api, ApiServer.Request request, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject course : api.list("courses")) {
            if (!course.get("category_id").getAsString().equals(request.get("category_id")) || !filter.test(course)) continue;
            JsonObject row = new JsonObject();
            row.add("id", course.get("id"));
            row.add("course_title", course.get("course_title"));
            row.add("cover_img", course.has("video_first_pin") ? course.get("video_first_pin") : course.getAsJsonArray("upload_url").get(0));
            row.add("price", course.get("price"));
            rows.add(row);
        }
        return ApiServer.page(rows, request.getInt("page", 1));
    }

    private static boolean byCounselor(JsonObject course, ApiServer.Request request) {
        return course.get("user_id").getAsString().equals(request.get("counselor_user_id"));
    }

    private static boolean bought(ApiServer api, JsonObject course) {
        return api.orders.stream().anyMatch(o -> o.get("order_type").getAsInt() == 6 && "paid".equals(o.get("status").getAsString())
                && course.get("id").equals(o.get("course_id")));
    }
}
