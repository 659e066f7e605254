package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The API stand-in's routes for search.
 */
class SearchApi {
    private static final String[] ENTRY_FIELDS = {"id", "head_img", "user_nickname", "domain", "on_line_status",
            "user_identity", "employment_time", "is_internship", "address", "counselor_certification", "domain_list",
            "idiograph", "total_comment_score", "total_order_number"};
    private static final String[] ORDER_KEYS = {"id", "total_order_number", "min_price", "min_price"};

    static void register(ApiServer api) {
        api.route("consult/category", request -> api.seed.get("consultCategories"));
        api.route("consult/priceType", request -> {
            JsonArray labels = new JsonArray();
            for (JsonObject band : api.list("priceBands")) labels.add(band.get("label"));
            return labels;
        });
        api.route("consult/search", request -> {
            String identity = "1".equals(request.get("kind")) ? "2" : "1";
            JsonPrimitive category = new JsonPrimitive(request.getInt("category_id", 0));
            String address = request.get("address");
            String sex = request.get("sex");
            String keyword = request.get("keyword");
            int band = request.getInt("price", 0);
            JsonObject range = api.list("priceBands").get(band);
            int max = range.get("max").getAsInt();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject counselor : api.list("counselors")) {
                JsonObject entry = listEntry(counselor);
                int price = entry.get("min_price").getAsInt();
                boolean named = counselor.get("user_nickname").getAsString().contains(keyword);
                for (JsonElement domain : counselor.getAsJsonArray("domain_list")) named |= domain.getAsString().contains(keyword);
                if (!counselor.get("user_identity").getAsString().equals(identity)
                        || category.getAsInt() != 0 && !counselor.getAsJsonArray("category_ids").contains(category)
                        || !counselor.get("address").getAsString().contains(address)
                        || band > 0 && (price < range.get("min").getAsInt() || max > 0 && price >= max)
                        || !inRange(request.get("time"), counselor.get("practice_years"))
                        || !sex.isEmpty() && !sex.equals(counselor.get("sex").getAsString())
                        || !inRange(request.get("age"), counselor.get("age")) || !named) continue;
                found.add(entry);
            }
            int orderType = request.getInt("order_type", 0);
            Comparator<JsonObject> order = Comparator.comparingInt(entry -> entry.get(ORDER_KEYS[orderType]).getAsInt());
            found.sort(orderType == 1 || orderType == 2 ? order.reversed() : order);
            return ApiServer.page(found, request.getInt("page", 1));
        });
    }

    /** A counselor as a list entry (HomeRecommendBean.DataBean), with min_price its lowest effective price. */
    static JsonObject listEntry(JsonObject counselor) {
        JsonObject entry = new JsonObject();
        for (String field : ENTRY_FIELDS) {
            if (counselor.has(field)) entry.add(field, counselor.get(field));
        }
        entry.addProperty("min_price", ApiServer.minPrice(counselor.getAsJsonArray("priceList")));
        return entry;
    }

    /** Whether value lies in range "a-b" (a <= value < b); an empty range holds all. */
    private static boolean inRange(String range, JsonElement value) {
        if (range.isEmpty()) return true;
        String[] bounds = range.split("-");
        int v = value.getAsInt();
        return v >= Integer.parseInt(bounds[0]) && v < Integer.parseInt(bounds[1]);
    }
}
