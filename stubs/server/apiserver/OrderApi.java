package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The API stand-in's routes for order: booking orders, the user's coupons, the order's user info
 * and questions, paying and settling.
 */
class OrderApi {
    static void register(ApiServer api) {
        List<JsonObject> userInfos = new ArrayList<>();
        List<JsonObject> questions = new ArrayList<>();
        api.route("order/consult", r -> {
            int type = r.getInt("order_type", 0);
            String packageId = r.get("package_id");
            int price = 0;
            if (type == 4) {
                coupon(api, packageId);
            } else if (type == 5) {
                if (packageId.isEmpty()) throw new ApiServer.ApiException("请选择套餐");
            } else {
                price = price(api.find("counselors", r.get("counselor_id")), r.getInt("consult_type", 0));
            }
            JsonObject order = api.newOrder(type, price);
            for (String key : new String[]{"counselor_id", "consult_type", "time_id", "strtime", "user_data_id", "questions_id"}) {
                order.addProperty(key, r.get(key));
            }
            order.addProperty(type == 4 ? "coupon_id" : "package_id", packageId);
            return one("order_id", order.get("id").getAsString());
        });
        api.route("coupon/list", r -> usableCoupons(api));
        api.route("order/user_info", r -> save(userInfos, "userDataId", r, "user_name", "user_age", "user_sex", "user_phone",
                "user_code", "emergency_name", "emergency_phone", "emergency_relation"));
        api.route("order/questions", r -> save(questions, "questionsID", r, "title", "content"));
        api.route("order/paid", r -> {
            JsonObject order = order(api, r.get("order_id"));
            order.addProperty("status", "paid");
            return order.get("id");
        });
        api.route("order/settle", r -> {
            JsonObject order = order(api, r.get("order_id"));
            if (order.get("price").getAsInt() > 0) throw new ApiServer.ApiException("订单需支付");
            if (order.has("coupon_id")) coupon(api, order.get("coupon_id").getAsString()).addProperty("used", 1);
            order.addProperty("status", "paid");
            return order.get("id");
        });
    }

    /** The counselor's price for the consult type: its edited price when set. */
    private static int price(JsonObject counselor, int consultType) throws ApiServer.ApiException {
        for (JsonElement element : counselor.getAsJsonArray("priceList")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("type").getAsInt() == consultType) {
                return ApiServer.price(row);
            }
        }
        throw new ApiServer.ApiException("请选择咨询方式");
    }

    /** The user's coupons that are neither used nor past their end date on the day of the request. */
    private static List<JsonObject> usableCoupons(ApiServer api) {
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject coupon : api.list("coupons")) {
            if (coupon.get("user_id").equals(api.seed.getAsJsonObject("user").get("id")) && coupon.get("used").getAsInt() == 0
                    && coupon.get("end_time").getAsString().compareTo(LocalDate.now().toString()) >= 0) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    private static JsonObject coupon(ApiServer api, String id) throws ApiServer.ApiException {
        for (JsonObject coupon : usableCoupons(api)) {
            if (coupon.get("id").getAsString().equals(id)) return coupon;
        }
        throw new ApiServer.ApiException("优惠券不可用");
    }

    private static JsonObject order(ApiServer api, String id) throws ApiServer.ApiException {
        for (JsonObject order : api.orders) {
            if (order.get("id").getAsString().equals(id)) return order;
        }
        throw new ApiServer.ApiException("订单不存在");
    }

    /** Keeps the named parameters as a new entry of list; answers {idName: its id}. */
    private static JsonObject save(List<JsonObject> list, String idName, ApiServer.Request r, String... names) {
        JsonObject item = new JsonObject();
        for (String name : names) item.addProperty(name, r.get(name));
        list.add(item);
        return one(idName, String.valueOf(list.size()));
    }

    private static JsonObject one(String name, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(name, value);
        return data;
    }
}
