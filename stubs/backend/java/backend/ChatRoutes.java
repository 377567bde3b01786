/*
 * Part of the backend stand-in: the TUIKit chat's paths. IM push messages (table
 * imMsgPush, seeded from seed-chat.json) are listed by the IM account that pushed them (imNo),
 * newest first; the Contacts tab's category counts come from the doctor's patients (table
 * patients: searchType "1" outpatient, "2" inpatient, "3" discharged) and the doctors of the
 * doctor's department.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;

class ChatRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) throws IOException {
        s.seed("seed-chat.json");
        s.on("doctor/msg/getImMsgList", call -> {
            JSONArray rows = BackendServer.where(s.table("imMsgPush"), "imNo", call.param.optString("imNo"));
            JSONArray newestFirst = new JSONArray();
            for (int i = rows.length() - 1; i >= 0; i--) {
                newestFirst.put(rows.get(i));
            }
            return BackendServer.ok(BackendServer.page(newestFirst, call.param));
        });
        s.on("doctor/chat/countBook", call -> {
            String doctorId = call.user.optString("id");
            JSONArray mine = BackendServer.where(s.table("patients"), "doctorId", doctorId);
            int[] counts = new int[3];
            for (int i = 0; i < mine.length(); i++) {
                int state = mine.getJSONObject(i).optInt("state", -1);
                if (state >= 0 && state <= 2) {
                    counts[state]++;
                }
            }
            String dept = call.user.optString("departmentId");
            int ks = dept.isEmpty() ? 0 : BackendServer.where(s.table("doctors"), "departmentId", dept).length() - 1;
            return BackendServer.ok(new JSONObject().put("mzCount", counts[0]).put("zyCount", counts[1])
                    .put("cyCount", counts[2]).put("ksCount", Math.max(0, ks)));
        });
    }
}
