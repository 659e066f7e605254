package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The API stand-in's routes for a counselor's page: detail, schedule, reviews, explain texts,
 * follow, packages and the package order.
 */
class ConsultApi {
    /** Every open half-day has these slots, ids 1-2 forenoon, 3-5 afternoon. */
    private static final String[] SLOTS = {"09:00-10:00", "10:00-11:00", "14:00-15:00", "15:00-16:00", "16:00-17:00"};

    static void register(ApiServer api) {
        Set<String> follows = new HashSet<>();
        api.route("consult/detail", r -> {
            JsonObject info = api.find("counselors", r.get("id")).deepCopy();
            JsonArray prices = info.remove("priceList").getAsJsonArray();
            info.addProperty("min_price", ApiServer.minPrice(prices));
            info.addProperty("is_attention", follows.contains(r.get("id")) ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("priceList", prices);
            return data;
        });
        api.route("consult/time", r -> {
            JsonObject counselor = api.find("counselors", r.get("id"));
            JsonArray days = new JsonArray();
            for (int d = 0; d < 7; d++) {
                LocalDate date = LocalDate.now().plusDays(d);
                int weekday = date.getDayOfWeek().getValue() % 7;
                boolean rest = counselor.getAsJsonArray("rest_weekdays").contains(new JsonPrimitive(weekday));
                JsonObject day = new JsonObject();
                day.addProperty("time", date.toString().substring(5));
                day.addProperty("week", "周" + "日一二三四五六".charAt(weekday));
                day.addProperty("strtime", date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
                half(api, counselor, day, "forenoon", 0, 2, rest, date.toString());
                half(api, counselor, day, "afternoon", 2, 5, rest, date.toString());
                days.add(day);
            }
            return days;
        });
        api.route("consult/comment", r -> ApiServer.page(byCounselor(api, "reviews", r.get("id")), r.getInt("page", 1)));
        api.route("explain", r -> {
            JsonElement text = api.seed.getAsJsonObject("explains").get(r.get("code"));
            if (text == null) throw new ApiServer.ApiException("数据不存在");
            return text;
        });
        api.route("consult/focus", r -> {
            if (!follows.remove(r.get("id"))) follows.add(r.get("id"));
            return follows.contains(r.get("id")) ? 1 : 0;
        });
        api.route("consult/menu", r -> byCounselor(api, "menus", r.get("id")));
        api.route("order/menu", r -> {
            JsonObject menu = api.find("menus", r.get("menu_id"));
            JsonObject order = api.newOrder(1, menu.get("price").getAsInt());
            order.add("menu_id", menu.get("id"));
            order.add("counselor_id", menu.get("counselor_id"));
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("id"));
            data.add("price", order.get("price"));
            return data;
        });
    }

    /**
     * Adds the half-day's slots and status: 3 on a rest day (no slots), 2 when every slot has an
     * order, else 1.
     */
    private static void half(ApiServer api, JsonObject counselor, JsonObject day, String name, int from, int to, boolean rest, String date) {
        JsonArray slots = new JsonArray();
        boolean full = true;
        for (int i = from; !rest && i < to; i++) {
            String timeId = String.valueOf(i + 1);
            boolean booked = api.orders.stream().anyMatch(o -> text(o, "counselor_id").equals(counselor.get("id").getAsString())
                    && text(o, "time_id").equals(timeId) && text(o, "strtime").equals(day.get("strtime").getAsString()));
            full &= booked;
            JsonObject slot = new JsonObject();
            slot.addProperty("id", i + 1);
            slot.addProperty("time_title", SLOTS[i]);
            slot.addProperty("type", booked ? 2 : 1);
            slot.addProperty("date", date + " " + SLOTS[i]);
            slots.add(slot);
        }
        day.addProperty(name + "_status", rest ? 3 : full ? 2 : 1);
        day.add(name + "_time", slots);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static List<JsonObject> byCounselor(ApiServer api, String key, String id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : api.list(key)) {
            if (item.get("counselor_id").getAsString().equals(id)) list.add(item);
        }
        return list;
    }
}
