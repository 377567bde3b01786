/* Part of the backend stand-in: the Home tab (department colleagues, friends, scan, hospitalization) and the doctor directory and profile. */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

class HomeRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) throws IOException {
        s.seed("seed-home.json");
        // doctors of the caller's hospital department, the caller left out
        s.on("doctor/chat/getMyDepartmentList", call -> {
            JSONArray rows = new JSONArray();
            JSONArray all = s.table("doctors");
            for (int i = 0; i < all.length(); i++) {
                JSONObject d = all.getJSONObject(i);
                if (!d.optString("id").equals(call.user.optString("id"))
                        && d.optString("hospitalId").equals(call.user.optString("hospitalId"))
                        && d.optString("departmentId").equals(call.user.optString("departmentId"))) {
                    rows.put(d);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.param));
        });
        s.on("doctor/chat/getMyFriendList", call -> {
            JSONArray rows = new JSONArray();
            JSONArray mine = BackendServer.where(s.table("friends"), "doctorId", call.user.optString("id"));
            for (int i = 0; i < mine.length(); i++) {
                JSONObject d = BackendServer.find(s.table("doctors"), "id", mine.getJSONObject(i).optString("friendId"));
                if (d != null) {
                    rows.put(d);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.param));
        });
        // a scanned or messaged doctor becomes a friend both ways
        s.on("doctor/personal/scanQRCode", call -> {
            JSONObject d = BackendServer.find(s.table("doctors"), "xlNo", call.param.optString("xlNo"));
            if (d == null) {
                return BackendServer.fail(500, "未找到该医生");
            }
            befriend(s, call.user.optString("id"), d.optString("id"));
            befriend(s, d.optString("id"), call.user.optString("id"));
            return BackendServer.ok(null);
        });
        s.on("doctor/personal/hospitalization", call -> {
            if (call.param.optString("jkNo").isEmpty() || call.param.optString("bedNo").isEmpty()) {
                return BackendServer.fail(500, "参数错误");
            }
            JSONObject row = new JSONObject(call.param.toString()).put("id", s.newId());
            s.table("hospitalizations").put(row);
            return BackendServer.ok(row);
        });
        s.on("doctor/personal/doctorInfoList", call -> {
            JSONArray rows = new JSONArray();
            JSONArray all = s.table("doctors");
            String search = call.param.optString("search");
            for (int i = 0; i < all.length(); i++) {
                JSONObject d = all.getJSONObject(i);
                JSONObject h = BackendServer.find(s.table("hospitals"), "id", d.optString("hospitalId"));
                if (h != null && matches(h, call.param, "provinceName") && matches(h, call.param, "cityName")
                        && matches(h, call.param, "countyName") && matches(d, call.param, "hospitalId")
                        && matches(d, call.param, "departmentId")
                        && (search.isEmpty() || (d.optString("realName") + d.optString("hospitalName")
                        + d.optString("departmentName") + d.optString("beGoodAt")).contains(search))) {
                    rows.put(d);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.param));
        });
        s.on("doctor/chat/getDoctorHomePage", call -> doctor(s, "id", call.param.optString("doctorId")));
        s.on("common/doctorInfoByXlNo", call -> doctor(s, "xlNo", call.param.optString("xlNo")));
    }

    private static JSONObject doctor(BackendServer s, String field, String value) throws Exception {
        JSONObject d = BackendServer.find(s.table("doctors"), field, value);
        return d == null ? BackendServer.fail(500, "未找到该医生") : BackendServer.ok(d);
    }

    private static void befriend(BackendServer s, String doctorId, String friendId) throws Exception {
        JSONArray friends = s.table("friends");
        for (int i = 0; i < friends.length(); i++) {
            JSONObject f = friends.getJSONObject(i);
            if (f.optString("doctorId").equals(doctorId) && f.optString("friendId").equals(friendId)) {
                return;
            }
        }
        friends.put(new JSONObject().put("doctorId", doctorId).put("friendId", friendId));
    }

    /** An empty or absent filter matches every row. */
    private static boolean matches(JSONObject row, JSONObject param, String field) {
        String want = param.optString(field);
        return want.isEmpty() || want.equals(row.optString(field));
    }
}
