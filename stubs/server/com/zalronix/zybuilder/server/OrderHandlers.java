package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.zalronix.zybuilder.server.StandInServer.fail;
import static com.zalronix.zybuilder.server.StandInServer.ok;

/**
 * Orders, payment, refunds and delivery addresses. Payment is a billing
 * service: every pay method answers unpaid and leaves the order as it is; only a test's own call
 * of {@link #markPaid} pays an order. Tables: "orders" (one course package of "packages" each,
 * State 1 unpaid / 3 paid / 4 complete / 5 closed, QianFeiCash still due), "refunds" (of an
 * order's SubOrderId, State 1 waiting for the user / 2 confirmed), "addresses", "cities"
 * (provinces with their ProveList of cities) and "coupons" (YouHuiJuanId, UserGroupId, Jian,
 * ManKeYong, State 0 unused / 1 used / 2 expired).
 */
public final class OrderHandlers {
    /** Order states as the order list shows them. */
    static final String UNPAID = "1", PAID = "3", COMPLETE = "4", CLOSED = "5";
    /** Refund states: waiting for the user to confirm the account, confirmed. */
    static final String REFUND_PENDING = "1", REFUND_CONFIRMED = "2";

    private OrderHandlers() {
    }

    static void register(StandInServer server) {
        // 下单：课程详情"立即购买"，按课程包的价格；已拥有的课程包 errCode 300
        server.onSession("Common.KeCheng.InsertOrder_New", (call, store) -> {
            JsonObject p = store.find("packages", "PackageId", call.str("PackageId"));
            if (p == null) {
                return fail("1", "课程不存在");
            }
            if (CourseHandlers.owns(store, call.user, call.str("PackageId"))) {
                return fail("300", "商品已购买");
            }
            JsonObject order = createOrder(store, str(call.user, "UserGroupId"), p);
            JsonObject data = new JsonObject();
            data.addProperty("OrderId", str(order, "OrderId"));
            data.addProperty("TradeNo", str(order, "TradeNo"));
            data.addProperty("Cash", str(order, "QianFeiCash"));
            data.addProperty("CreateTime", str(order, "CreateDate"));
            return ok("ResultData", data);
        });

        // 支付：生成支付记录；支付是计费服务，替身总是未支付，订单保持原状态
        server.onSession("Order.OrderInfo.GetAppPay", (call, store) -> {
            JsonObject order = userOrder(store, call.user, "TradeNo", call.str("paymentTradeRecordId"));
            if (order == null) {
                return fail("1", "订单不存在");
            }
            if (!UNPAID.equals(str(order, "State"))) {
                return fail("1", "订单已支付");
            }
            return ok();
        });

        // 微信支付参数：没有微信 SDK，参数只带订单号
        server.onSession("JianZaoApi.JZSCourseV4.GetWeiXinParam", (call, store) -> {
            JsonObject order = userOrder(store, call.user, "OrderId", call.str("OrderId"));
            if (order == null) {
                return fail("1", "订单不存在");
            }
            JsonObject o = ok();
            o.addProperty("AppID", "");
            o.addProperty("MchID", "");
            o.addProperty("WxOrderId", str(order, "TradeNo"));
            return o;
        });

        // 支付宝支付串：应付金额 = 订单金额 - 优惠券面值 Jian
        server.onSession("JianZaoApi.JZSUserInfoV4.GetAliPayKeyString", (call, store) -> {
            JsonObject order = userOrder(store, call.user, "OrderId", call.str("OrderId"));
            if (order == null) {
                return fail("1", "订单不存在");
            }
            BigDecimal jian = call.str("Jian").isEmpty() ? BigDecimal.ZERO : new BigDecimal(call.str("Jian"));
            JsonObject data = new JsonObject();
            data.addProperty("OrderString", "out_trade_no=" + str(order, "TradeNo") + "&total_amount="
                    + money(new BigDecimal(str(order, "Cash")).subtract(jian).max(BigDecimal.ZERO)));
            return ok("Data", data);
        });

        // 我的优惠券：未使用、已使用、已过期
        server.onSession("JianZaoApi.JZSCourseV4.YouHuiJuanList", (call, store) -> {
            JsonObject data = new JsonObject();
            String[] lists = {"WeiShiYong", "YiShiYong", "YiGuoQi"};
            for (String list : lists) {
                data.add(list, new JsonArray());
            }
            for (JsonElement e : store.table("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (str(call.user, "UserGroupId").equals(str(c, "UserGroupId"))) {
                    data.getAsJsonArray(lists[Integer.parseInt(str(c, "State"))]).add(c);
                }
            }
            JsonArray array = new JsonArray();
            array.add(data);
            return ok("Data", array);
        });

        // 订单状态：带优惠券的未付订单记下该券，欠费金额减去面值
        server.onSession("JianZaoApi.JZSUserInfoV4.GetOrderState", (call, store) -> {
            JsonObject order = userOrder(store, call.user, "OrderId", call.str("OrderId"));
            if (order == null) {
                return fail("1", "订单不存在");
            }
            String couponId = call.str("YouHuiJuanId");
            if (UNPAID.equals(str(order, "State")) && !couponId.isEmpty() && !"0".equals(couponId)) {
                String error = applyCoupon(store, order, couponId);
                if (error != null) {
                    return fail("1", error);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("State", str(order, "State"));
            data.addProperty("OrderId", str(order, "OrderId"));
            data.addProperty("PackageName", str(order, "PackageName"));
            data.addProperty("Cash", str(order, "QianFeiCash"));
            data.addProperty("PayCash", str(order, "PayCash"));
            data.addProperty("CreateDate", str(order, "CreateDate"));
            return ok("Data", data);
        });

        // 我的订单：按状态筛选（空为全部）
        server.onSession("Order.OrderInfo.GetOrderList", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (str(call.user, "UserGroupId").equals(str(o, "UserGroupId"))
                        && (call.str("state").isEmpty() || call.str("state").equals(str(o, "State")))) {
                    list.add(listItem(store, o));
                }
            }
            if (list.size() == 0) {
                JsonObject empty = fail("1004", "");
                empty.add("ResultData", list);
                return empty;
            }
            return ok("ResultData", list);
        });

        // 退费：待确认的退费单、退费详情、确认退费
        server.onSession("Order.OrderInfo.GetRefundSingleOrderIdsUsingPOST", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("refunds")) {
                JsonObject r = e.getAsJsonObject();
                if (str(call.user, "UserGroupId").equals(str(r, "UserGroupId")) && REFUND_PENDING.equals(str(r, "State"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("OrderId", str(r, "OrderId"));
                    item.addProperty("SubOrderId", str(r, "SubOrderId"));
                    list.add(item);
                }
            }
            return ok("ResultData", list);
        });
        server.onSession("Order.OrderInfo.GetRefundSingle", (call, store) -> {
            JsonObject refund = userRefund(store, call.user, call.str("orderId"), "SubOrderId", call.str("subOrderId"));
            if (refund == null) {
                return fail("1", "退费单不存在");
            }
            JsonObject order = store.find("orders", "OrderId", str(refund, "OrderId"));
            JsonObject data = new JsonObject();
            for (String key : new String[]{"tableId", "orderId", "subOrderId", "refundWayName", "refundAccount",
                    "refundAccountName", "studentIDNo", "bankProvince", "bankName", "bankBranch", "cnapsCode",
                    "shouldRefundAmount", "handlingCash", "deductionTaxCash", "actualRefundAmount", "applyTime"}) {
                data.addProperty(key, str(refund, Character.toUpperCase(key.charAt(0)) + key.substring(1)));
            }
            data.addProperty("oldSubOrderId", str(order, "SubOrderId"));
            data.addProperty("productName", str(order, "PackageName"));
            data.addProperty("courseTypeName", str(order, "CourseTypeName"));
            data.addProperty("packageCount", "1");
            data.addProperty("purchaseAmount", str(order, "PayCash"));
            data.addProperty("longServiceLimitDate", str(order, "ServiceLimitDate"));
            data.addProperty("createDate", str(order, "CreateDate"));
            return ok("ResultData", data);
        });
        server.onSession("Order.OrderInfo.SureRefundSingle", (call, store) -> {
            JsonObject refund = userRefund(store, call.user, call.str("orderId"), "TableId", call.str("tableId"));
            if (refund == null || !REFUND_PENDING.equals(str(refund, "State"))) {
                return fail("1", "退费单不存在或已确认");
            }
            refund.addProperty("State", REFUND_CONFIRMED);
            return ok();
        });

        // 收货地址
        server.onSession("JianZaoApi.JZSUserInfoV4.GetAddressList", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (str(call.user, "UserGroupId").equals(str(a, "UserGroupId"))) {
                    JsonObject item = a.deepCopy();
                    item.addProperty("IsDefault", "1".equals(str(a, "IsDefault")) ? "True" : "False");
                    item.addProperty("Province", cityName(store, str(a, "ProvinceId"), null));
                    item.addProperty("City", cityName(store, str(a, "ProvinceId"), str(a, "CityId")));
                    list.add(item);
                }
            }
            if (list.size() == 0) {
                JsonObject empty = fail("1004", "暂无数据");
                empty.add("Data", list);
                return empty;
            }
            return ok("Data", list);
        });
        server.onSession("JianZaoApi.JZSUserInfoV4.SetDefaultAddress", (call, store) -> {
            JsonObject address = userAddress(store, call.user, call.str("TableId"));
            if (address == null) {
                return fail("1", "地址不存在");
            }
            setDefault(store, address, "1".equals(call.str("IsDefault")));
            JsonObject o = ok();
            o.addProperty("errMsg", "设置成功");
            return o;
        });
        server.onSession("JianZaoApi.JZSUserInfoV4.DeleteAddress", (call, store) -> {
            JsonObject address = userAddress(store, call.user, call.str("TableId"));
            if (address == null) {
                return fail("1", "地址不存在");
            }
            store.table("addresses").remove(address);
            JsonObject o = ok();
            o.addProperty("errMsg", "删除成功");
            return o;
        });
        server.onSession("JianZaoApi.JZSUserInfoV4.GetCityData", (call, store) -> ok("Data", store.table("cities")));
        // 新建（TableId 为 0）或修改地址
        server.onSession("JianZaoApi.JZSUserInfoV4.AddEditAddress", (call, store) -> {
            if (call.str("XingMing").isEmpty() || call.str("Address").isEmpty()) {
                return fail("1", "请填写收货人和详细地址");
            }
            if (!call.str("Mobile").matches("1\\d{10}")) {
                return fail("1", "请填写正确的手机号");
            }
            if (cityName(store, call.str("Province"), call.str("City")).isEmpty()) {
                return fail("1", "请选择所在地区");
            }
            JsonObject address;
            if (call.str("TableId").isEmpty() || "0".equals(call.str("TableId"))) {
                address = new JsonObject();
                address.addProperty("TableId", String.valueOf(store.nextId("addresses", "TableId")));
                address.addProperty("UserGroupId", str(call.user, "UserGroupId"));
                store.table("addresses").add(address);
            } else {
                address = userAddress(store, call.user, call.str("TableId"));
                if (address == null) {
                    return fail("1", "地址不存在");
                }
            }
            address.addProperty("XingMing", call.str("XingMing"));
            address.addProperty("Mobile", call.str("Mobile"));
            address.addProperty("ProvinceId", call.str("Province"));
            address.addProperty("CityId", call.str("City"));
            address.addProperty("Address", call.str("Address"));
            setDefault(store, address, "1".equals(call.str("IsDefault")));
            JsonObject o = ok();
            o.addProperty("errMsg", "保存成功");
            return o;
        });
    }

    /**
     * Pays an order in full (a test's own call: the billing stand-in never does). A coupon recorded
     * on the order is used up.
     */
    public static void markPaid(Store store, String orderId) {
        JsonObject order = store.find("orders", "OrderId", orderId);
        order.addProperty("State", PAID);
        order.addProperty("PayCash", str(order, "QianFeiCash"));
        order.addProperty("QianFeiCash", "0.00");
        JsonObject coupon = store.find("coupons", "YouHuiJuanId", str(order, "YouHuiJuanId"));
        if (coupon != null) {
            coupon.addProperty("State", "1");
        }
    }

    /** Starts a refund of a paid order (what the school's staff do); it waits for the user to confirm. */
    public static JsonObject startRefund(Store store, String orderId) {
        JsonObject order = store.find("orders", "OrderId", orderId);
        JsonObject refund = new JsonObject();
        refund.addProperty("TableId", String.valueOf(store.nextId("refunds", "TableId")));
        refund.addProperty("OrderId", orderId);
        refund.addProperty("SubOrderId", str(order, "SubOrderId"));
        refund.addProperty("UserGroupId", str(order, "UserGroupId"));
        refund.addProperty("State", REFUND_PENDING);
        refund.addProperty("RefundWayName", "原路退回");
        refund.addProperty("ShouldRefundAmount", str(order, "PayCash"));
        refund.addProperty("HandlingCash", "0.00");
        refund.addProperty("DeductionTaxCash", "0.00");
        refund.addProperty("ActualRefundAmount", str(order, "PayCash"));
        refund.addProperty("ApplyTime", now());
        store.table("refunds").add(refund);
        return refund;
    }

    private static JsonObject createOrder(Store store, String user, JsonObject p) {
        int id = store.nextId("orders", "OrderId");
        String cash = money(new BigDecimal(str(p, "Price")));
        JsonObject order = new JsonObject();
        order.addProperty("OrderId", String.valueOf(id));
        order.addProperty("TradeNo", "T" + id);
        order.addProperty("SubOrderId", String.valueOf(id) + "1");
        order.addProperty("UserGroupId", user);
        order.addProperty("PackageId", str(p, "PackageId"));
        order.addProperty("PackageName", str(p, "PackageName"));
        order.addProperty("CourseTypeName", "");
        order.addProperty("Cash", cash);
        order.addProperty("QianFeiCash", cash);
        order.addProperty("PayCash", "0.00");
        order.addProperty("YouHuiJuanId", "0");
        order.addProperty("State", UNPAID);
        order.addProperty("CreateDate", now());
        order.addProperty("ServiceLimitDate", "");
        store.table("orders").add(order);
        return order;
    }

    /** Records the user's unused coupon on the order; null when applied, else why not. */
    private static String applyCoupon(Store store, JsonObject order, String couponId) {
        if (couponId.equals(str(order, "YouHuiJuanId"))) {
            return null;
        }
        JsonObject coupon = store.find("coupons", "YouHuiJuanId", couponId);
        if (coupon == null || !str(order, "UserGroupId").equals(str(coupon, "UserGroupId"))
                || !"0".equals(str(coupon, "State"))
                || new BigDecimal(str(order, "Cash")).compareTo(new BigDecimal(str(coupon, "ManKeYong"))) < 0) {
            return "该优惠券不可用";
        }
        BigDecimal due = new BigDecimal(str(order, "Cash")).subtract(new BigDecimal(str(coupon, "Jian")));
        order.addProperty("YouHuiJuanId", couponId);
        order.addProperty("QianFeiCash", money(due.max(BigDecimal.ZERO)));
        return null;
    }

    /** One row of the order list, in the field names of MyOrderNewBean.ResultDataBean. */
    private static JsonObject listItem(Store store, JsonObject o) {
        String state = str(o, "State");
        JsonObject item = new JsonObject();
        item.addProperty("orderId", str(o, "OrderId"));
        item.addProperty("tradeNo", str(o, "TradeNo"));
        item.addProperty("createDate", str(o, "CreateDate"));
        item.addProperty("orderState", state);
        item.addProperty("orderStateName", stateName(state));
        item.addProperty("payCash", str(o, "PayCash"));
        item.addProperty("qianFeiCash", str(o, "QianFeiCash"));
        item.addProperty("saleCash", str(o, "Cash"));
        item.addProperty("payType", 1);
        item.addProperty("parentId", "0");
        item.addProperty("oldOrder", 0);
        JsonObject sub = new JsonObject();
        sub.addProperty("orderId", str(o, "OrderId"));
        sub.addProperty("preSubOrderId", str(o, "SubOrderId"));
        sub.addProperty("orderRelationId", Integer.parseInt(str(o, "SubOrderId")));
        sub.addProperty("productName", str(o, "PackageName"));
        sub.addProperty("resourceName", str(o, "PackageName"));
        sub.addProperty("courseTypeName", str(o, "CourseTypeName"));
        sub.addProperty("longServiceLimitDate", str(o, "ServiceLimitDate"));
        sub.addProperty("payCash", str(o, "PayCash"));
        sub.addProperty("packageCount", "1");
        sub.addProperty("orderType", "1");
        // 有退费单的子订单可以查看退费详情
        sub.addProperty("process", store.find("refunds", "SubOrderId", str(o, "SubOrderId")) == null ? "0" : "1");
        JsonArray subs = new JsonArray();
        subs.add(sub);
        item.add("subOrderList", subs);
        if (PAID.equals(state) || COMPLETE.equals(state)) {
            // 收款记录：订单号是数字
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", Long.parseLong(str(o, "OrderId")));
            pay.addProperty("payStatus", 1);
            pay.addProperty("payStatusName", "已收款");
            pay.addProperty("payCash", str(o, "PayCash"));
            JsonArray pays = new JsonArray();
            pays.add(pay);
            item.add("payInfo", pays);
        }
        return item;
    }

    private static String stateName(String state) {
        switch (state) {
            case UNPAID:
                return "待付款";
            case PAID:
                return "已付款";
            case COMPLETE:
                return "交易完成";
            case CLOSED:
                return "交易关闭";
            default:
                return "";
        }
    }

    private static JsonObject userOrder(Store store, JsonObject user, String key, String value) {
        JsonObject order = store.find("orders", key, value);
        return order != null && str(user, "UserGroupId").equals(str(order, "UserGroupId")) ? order : null;
    }

    /** The user's refund of the order whose {@code key} is {@code value}. */
    private static JsonObject userRefund(Store store, JsonObject user, String orderId, String key, String value) {
        for (JsonElement e : store.table("refunds")) {
            JsonObject r = e.getAsJsonObject();
            if (str(user, "UserGroupId").equals(str(r, "UserGroupId")) && orderId.equals(str(r, "OrderId"))
                    && value.equals(str(r, key))) {
                return r;
            }
        }
        return null;
    }

    private static JsonObject userAddress(Store store, JsonObject user, String tableId) {
        JsonObject address = store.find("addresses", "TableId", tableId);
        return address != null && str(user, "UserGroupId").equals(str(address, "UserGroupId")) ? address : null;
    }

    /** Makes the address the user's default (the others lose it), or just not default. */
    private static void setDefault(Store store, JsonObject address, boolean isDefault) {
        if (isDefault) {
            for (JsonElement e : store.table("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (str(address, "UserGroupId").equals(str(a, "UserGroupId"))) {
                    a.addProperty("IsDefault", "0");
                }
            }
        }
        address.addProperty("IsDefault", isDefault ? "1" : "0");
    }

    /** The province's name (cityId null) or the name of one of its cities; "" when unknown. */
    private static String cityName(Store store, String provinceId, String cityId) {
        JsonObject province = store.find("cities", "TableId", provinceId);
        if (province == null || cityId == null) {
            return province == null ? "" : str(province, "CityName");
        }
        for (JsonElement e : province.getAsJsonArray("ProveList")) {
            if (cityId.equals(str(e.getAsJsonObject(), "TableId"))) {
                return str(e.getAsJsonObject(), "CityName");
            }
        }
        return "";
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }
}
