/*
 * Part of the backend stand-in: the doctor/circle/* paths of the Circle tab (meeting notices, Xinglin
 * posts, likes, collections, consultation square, articles). Reference rows come from seed-circle.json.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

class CircleRoutes implements BackendServer.Routes {
    private static final String P = "doctor/circle/";

    @Override
    public void register(BackendServer s) throws IOException {
        s.seed("seed-circle.json");
        s.on(P + "addMeeting", call -> {
            JSONObject row = copy(call.param, "title", "img", "content", "isAll", "provinceId", "hospitalId",
                    "subjectId", "hospitalName", "subjectName");
            s.table("meetings").put(row.put("id", s.newId()).put("userId", call.user.optString("id")).put("createDate", now()));
            return BackendServer.ok(null);
        });
        s.on(P + "meetingList", call -> BackendServer.ok(BackendServer.page(newestFirst(s.table("meetings")), call.param)));
        s.on(P + "myMeetingList", call -> BackendServer.ok(BackendServer.page(newestFirst(mine(s.table("meetings"), "userId", call)), call.param)));
        s.on(P + "deleteMeeting", call -> {
            JSONObject row = own(s.table("meetings"), "userId", call);
            if (row == null) {
                return BackendServer.fail(404, "会议通知不存在");
            }
            BackendServer.remove(s.table("meetings"), "id", row.optString("id"));
            return BackendServer.ok(null);
        });
        s.on(P + "updateMeeting", call -> {
            JSONObject row = own(s.table("meetings"), "userId", call);
            if (row == null) {
                return BackendServer.fail(404, "会议通知不存在");
            }
            row.put("title", call.param.optString("title")).put("img", call.param.optString("img"))
                    .put("content", call.param.optString("content"));
            return BackendServer.ok(null);
        });

        s.on(P + "addXLCircle", call -> {
            JSONObject row = copy(call.param, "userDoctorId", "content", "img");
            row.put("id", s.newId()).put("logo", call.user.optString("logo")).put("realName", call.user.optString("realName"))
                    .put("releaseDate", now());
            s.table("posts").put(row);
            return BackendServer.ok(null);
        });
        s.on(P + "xlCircleList", call -> posts(s, s.table("posts"), call));
        s.on(P + "doctorXLCircleList", call -> posts(s, BackendServer.where(s.table("posts"), "userDoctorId",
                call.param.optString("doctorId")), call));
        s.on(P + "myXlCircleList", call -> posts(s, mine(s.table("posts"), "userDoctorId", call), call));
        s.on(P + "deleteXLCircle", call -> {
            JSONObject row = own(s.table("posts"), "userDoctorId", call);
            if (row == null) {
                return BackendServer.fail(404, "杏林圈不存在");
            }
            BackendServer.remove(s.table("posts"), "id", row.optString("id"));
            return BackendServer.ok(null);
        });

        // likes (giveCount 1 / -1) and forwards of a post (infoType 3) or an article
        s.on(P + "updateInformationCount", call -> {
            String id = call.param.optString("id");
            String infoType = call.param.optString("infoType");
            JSONObject item = item(s, infoType, id);
            if (item == null) {
                return BackendServer.fail(404, "内容不存在");
            }
            int give = call.param.optInt("giveCount");
            boolean liked = mark(s.table("likes"), call, id, infoType) != null;
            if (give > 0 && !liked) {
                s.table("likes").put(new JSONObject().put("userId", call.user.optString("id")).put("infoId", id).put("infoType", infoType));
            } else if (give < 0 && liked) {
                unmark(s.table("likes"), call, id, infoType);
            } else {
                give = 0;
            }
            add(item, "giveCount", give);
            add(item, "forwardCount", call.param.optInt("forwardCount"));
            return BackendServer.ok(null);
        });
        s.on(P + "addCollect", call -> {
            String id = call.param.optString("infoId");
            String infoType = call.param.optString("infoType");
            if (mark(s.table("collects"), call, id, infoType) == null) {
                s.table("collects").put(copy(call.param, "infoId", "infoType", "content").put("id", s.newId())
                        .put("userId", call.user.optString("id")).put("collectDate", now()));
                JSONObject item = item(s, infoType, id);
                if (item != null) {
                    add(item, "collectCount", 1);
                }
            }
            return BackendServer.ok(null);
        });
        s.on(P + "removeCollect", call -> {
            String id = call.param.optString("infoId");
            String infoType = call.param.optString("infoType");
            if (unmark(s.table("collects"), call, id, infoType)) {
                JSONObject item = item(s, infoType, id);
                if (item != null) {
                    add(item, "collectCount", -1);
                }
            }
            return BackendServer.ok(null);
        });
        s.on(P + "myCollectList", call -> BackendServer.ok(BackendServer.page(newestFirst(mine(s.table("collects"), "userId", call)), call.param)));

        s.on(P + "consultationSquareList", call -> BackendServer.ok(BackendServer.page(s.table("consultations"), call.param)));
        s.on(P + "informationTypeList", call -> BackendServer.ok(new JSONObject().put("list",
                BackendServer.where(s.table("categories"), "category", call.param.optString("category")))));
        s.on(P + "informationList", call -> {
            JSONArray rows = new JSONArray();
            JSONArray all = s.table("articles");
            for (int i = 0; i < all.length(); i++) {
                JSONObject a = all.getJSONObject(i);
                if (a.optString("typeId").equals(call.param.optString("type")) && a.optString("infoType").equals(call.param.optString("infoType"))) {
                    rows.put(a);
                }
            }
            return BackendServer.ok(BackendServer.page(rows, call.param));
        });
        // the page shows the article's body (a post's text, shown as a news item) from a URL that this server serves
        s.on(P + "informationDetail", call -> {
            String infoType = call.param.optString("infoType");
            JSONObject a = item(s, infoType, call.param.optString("infoId"));
            if (a == null) {
                return BackendServer.fail(404, "文章不存在");
            }
            boolean post = "3".equals(infoType);
            if (!a.has("url")) {
                a.put("url", s.storeFile("article" + a.optString("id") + ".html", ("<html><body><h3>" + a.optString(post ? "realName" : "title")
                        + "</h3>" + a.optString(post ? "content" : "body") + "</body></html>").getBytes(StandardCharsets.UTF_8)));
            }
            JSONObject answer = new JSONObject(a.toString());
            if (post) {
                answer.put("type", "1").put("title", a.optString("content"));
            }
            return BackendServer.ok(flags(s, answer, call, post ? infoType : a.optString("infoType")).put("content", a.optString("url")));
        });
    }

    /** A post (infoType 3) or an article, by id. */
    private static JSONObject item(BackendServer s, String infoType, String id) {
        return BackendServer.find(s.table("3".equals(infoType) ? "posts" : "articles"), "id", id);
    }

    private static JSONObject posts(BackendServer s, JSONArray rows, BackendServer.Call call) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--) {
            out.put(flags(s, new JSONObject(rows.getJSONObject(i).toString()), call, "3"));
        }
        return BackendServer.ok(BackendServer.page(out, call.param));
    }

    /** isGive / isCollect of the caller. */
    private static JSONObject flags(BackendServer s, JSONObject item, BackendServer.Call call, String infoType) throws Exception {
        String id = item.optString("id");
        return item.put("isGive", mark(s.table("likes"), call, id, infoType) == null ? "0" : "1")
                .put("isCollect", mark(s.table("collects"), call, id, infoType) == null ? "0" : "1");
    }

    private static JSONObject mark(JSONArray table, BackendServer.Call call, String infoId, String infoType) {
        for (int i = 0; i < table.length(); i++) {
            JSONObject r = table.optJSONObject(i);
            if (r.optString("userId").equals(call.user.optString("id")) && r.optString("infoId").equals(infoId)
                    && r.optString("infoType").equals(infoType)) {
                return r;
            }
        }
        return null;
    }

    private static boolean unmark(JSONArray table, BackendServer.Call call, String infoId, String infoType) {
        JSONObject row = mark(table, call, infoId, infoType);
        for (int i = 0; row != null && i < table.length(); i++) {
            if (table.optJSONObject(i) == row) {
                table.remove(i);
                return true;
            }
        }
        return false;
    }

    private static void add(JSONObject item, String field, int by) throws Exception {
        if (by != 0) {
            item.put(field, String.valueOf(Math.max(0, item.optInt(field) + by)));
        }
    }

    private static JSONArray mine(JSONArray table, String field, BackendServer.Call call) {
        return BackendServer.where(table, field, call.user.optString("id"));
    }

    /** The row of param.id when the caller owns it. */
    private static JSONObject own(JSONArray table, String field, BackendServer.Call call) {
        JSONObject row = BackendServer.find(table, "id", call.param.optString("id"));
        return row != null && row.optString(field).equals(call.user.optString("id")) ? row : null;
    }

    private static JSONArray newestFirst(JSONArray rows) {
        JSONArray out = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--) {
            out.put(rows.opt(i));
        }
        return out;
    }

    private static JSONObject copy(JSONObject from, String... fields) throws Exception {
        JSONObject row = new JSONObject();
        for (String f : fields) {
            row.put(f, from.optString(f));
        }
        return row;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }
}
