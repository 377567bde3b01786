/* Part of the backend stand-in: the paths under common/ that every area uses (upload, reference data from seed.json). */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class CommonRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) {
        // uploads answer data.list with one {fileUrl, fileName} per part named "files"
        s.on("common/uploadFile", call -> {
            JSONArray urls = new JSONArray();
            for (Map.Entry<String, byte[]> e : call.files.entrySet()) {
                urls.put(new JSONObject().put("fileUrl", s.storeFile(e.getKey(), e.getValue())).put("fileName", e.getKey()));
            }
            return BackendServer.ok(new JSONObject().put("list", urls));
        });
        // regions one level at a time: type 1 provinces, 2 cities of pid, 3 counties of pid
        s.open("common/selectPosition", call -> {
            String type = call.param.optString("type");
            JSONArray rows = "1".equals(type) ? s.table("provinces")
                    : BackendServer.where(s.table("2".equals(type) ? "cities" : "counties"), "pid", call.param.optString("pid"));
            return BackendServer.ok(new JSONObject().put("list", rows));
        });
        s.open("common/hospitalListByProvince", call -> BackendServer.ok(new JSONObject().put("list",
                BackendServer.where(s.table("hospitals"), "provinceCode", call.param.optString("provinceId")))));
        // an empty name matches every region
        s.open("common/hospitalListByLocal", call -> {
            JSONArray rows = new JSONArray();
            JSONArray all = s.table("hospitals");
            for (int i = 0; i < all.length(); i++) {
                JSONObject h = all.getJSONObject(i);
                if (matches(h, call.param, "provinceName") && matches(h, call.param, "cityName") && matches(h, call.param, "countyName")) {
                    rows.put(h);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.param));
        });
        s.open("common/titleList", call -> BackendServer.ok(new JSONObject().put("list", s.table("titles"))));
        s.open("common/dutyList", call -> BackendServer.ok(new JSONObject().put("list", s.table("duties"))));
        s.open("common/selectDict", call -> BackendServer.ok(new JSONObject().put("list",
                BackendServer.where(s.table("dicts"), "dictType", call.param.optString("name")))));
    }

    private static boolean matches(JSONObject row, JSONObject param, String field) {
        String want = param.optString(field);
        return want.isEmpty() || want.equals(row.optString(field));
    }
}
