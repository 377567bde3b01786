/* Part of the backend stand-in: the Mine tab's paths (profile, work unit, income, groups, duty, messages). */
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

import javax.imageio.ImageIO;

class MineRoutes implements BackendServer.Routes {
    private static final String[] PROFILE = {"beGoodAt", "realName", "practExp", "logo", "jobNatureId", "titleCode", "dutyCode",
            "amStartTime", "amEndTime", "pmStartTime", "pmEndTime"};

    @Override
    public void register(BackendServer s) throws IOException {
        s.seed("seed-mine.json");
        s.on("doctor/personal/doctorInfo", call -> BackendServer.ok(qrcode(s, call.user)));
        // only the keys sent change; names follow the codes
        s.on("doctor/personal/editDoctorInfo", call -> {
            for (String key : PROFILE) {
                if (call.param.has(key)) {
                    call.user.put(key, call.param.getString(key));
                }
            }
            names(s, call.user);
            return BackendServer.ok(null);
        });
        s.on("doctor/personal/changeWorkUnit", call -> BackendServer.ok(call.user));
        // a change of work unit, or new document photos from 我的认证, goes back to review
        s.on("doctor/personal/changeWorkUnitInfo", call -> {
            if (!call.param.has("hospitalId")) {
                for (String url : new String[]{"idCardFrontUrl", "idCardRearUrl", "jobCardUrl", "practCertifyUrl"}) {
                    if (call.param.has(url)) {
                        call.user.put(url, call.param.getString(url));
                    }
                }
                call.user.put("status", "0");
                return BackendServer.ok(new JSONObject().put("result", true));
            }
            JSONObject h = BackendServer.find(s.table("hospitals"), "id", call.param.optString("hospitalId"));
            if (h == null) {
                return BackendServer.fail(400, "医院不存在");
            }
            call.user.put("hospitalId", h.getString("id")).put("hospitalName", h.getString("name"))
                    .put("departmentId", call.param.optString("departmentId")).put("titleCode", call.param.optString("titleCode"))
                    .put("status", "0");
            JSONObject k = department(s, call.param.optString("departmentId"));
            call.user.put("departmentName", k == null ? "" : k.getString("name"));
            names(s, call.user);
            return BackendServer.ok(new JSONObject().put("result", true));
        });
        // passwords are kept per phone in "passwords", as setPassword keeps them
        s.on("doctor/personal/updatePassword", call -> {
            JSONObject row = BackendServer.find(s.table("passwords"), "phoneNo", call.user.optString("phoneNo"));
            String password = call.param.optString("password");
            if (row == null || !call.param.optString("oldPassword").equals(row.optString("password"))) {
                return BackendServer.fail(400, "原密码错误");
            }
            if (password.length() < 6 || password.length() > 18) {
                return BackendServer.fail(400, "请输入6-18位密码");
            }
            row.put("password", password);
            return BackendServer.ok(null);
        });

        // income: the doctor's ledger, newest first; the balance is income less withdrawals
        s.on("order/doctorIncome", call -> BackendServer.ok(new JSONObject().put("doctorIncome", balance(s, call.user).toPlainString())));
        s.on("order/profitList", call -> BackendServer.ok(BackendServer.page(mine(s.table("profits"), "doctorId", call.user), call.param)));
        s.on("order/withdrawAdd", call -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.param.optString("amount"));
            } catch (NumberFormatException e) {
                return BackendServer.fail(400, "提现金额有误");
            }
            if (amount.signum() <= 0 || amount.compareTo(balance(s, call.user)) > 0) {
                return BackendServer.fail(400, "提现金额超过可提现金额");
            }
            String payWay = call.param.optString("payWay");
            if ("ALIPAY".equals(payWay) ? call.param.optString("alipayAccount").isEmpty() : call.param.optString("openid").isEmpty()) {
                return BackendServer.fail(400, "缺少收款账户");
            }
            s.table("profits").put(new JSONObject().put("id", s.newId()).put("doctorId", call.user.getString("id")).put("type", "3")
                    .put("payType", "ALIPAY".equals(payWay) ? "1" : "2").put("price", amount.toPlainString())
                    .put("account", call.param.optString("alipayAccount") + call.param.optString("openid"))
                    .put("createTime", String.valueOf(System.currentTimeMillis())));
            return BackendServer.ok(null);
        });

        // doctor groups: {id, ownerId, doctorIds[]}; each group is listed as its member doctors
        s.on("doctor/personal/doctorList", call -> {
            JSONArray others = new JSONArray();
            for (JSONObject o : rows(s.table("doctors"))) {
                if (!o.optString("id").equals(call.user.optString("id"))) {
                    others.put(o);
                }
            }
            return BackendServer.ok(BackendServer.page(others, call.param));
        });
        s.on("doctor/personal/doctorGroupList", call -> {
            JSONArray groups = new JSONArray();
            for (JSONObject g : rows(BackendServer.where(s.table("doctorGroups"), "ownerId", call.user.getString("id")))) {
                JSONArray members = new JSONArray();
                for (int i = 0; i < g.getJSONArray("doctorIds").length(); i++) {
                    JSONObject d = BackendServer.find(s.table("doctors"), "id", g.getJSONArray("doctorIds").get(i));
                    if (d != null) {
                        members.put(new JSONObject(d.toString()).put("groupId", g.getString("id")));
                    }
                }
                groups.put(new JSONObject().put("list", members));
            }
            return BackendServer.ok(BackendServer.page(groups, call.param));
        });
        s.on("doctor/personal/addDoctorGroup", call -> {
            String ids = call.param.optString("doctorId");
            if (ids.isEmpty()) {
                return BackendServer.fail(400, "请选择医生");
            }
            JSONObject g = BackendServer.find(s.table("doctorGroups"), "id", call.param.optString("groupId"));
            if (g == null) {
                g = new JSONObject().put("id", s.newId()).put("ownerId", call.user.getString("id")).put("doctorIds", new JSONArray());
                s.table("doctorGroups").put(g);
            } else if (!g.getString("ownerId").equals(call.user.getString("id"))) {
                return BackendServer.fail(403, "无权操作");
            }
            for (String id : ids.split(",")) {
                if (BackendServer.find(s.table("doctors"), "id", id) != null && !g.getJSONArray("doctorIds").toString().contains("\"" + id + "\"")) {
                    g.getJSONArray("doctorIds").put(id);
                }
            }
            return BackendServer.ok(new JSONObject().put("result", true));
        });

        // duty settings and hand-over
        s.on("doctor/personal/doctorConfigInfo", call -> BackendServer.ok(config(s, call.user)));
        s.on("doctor/personal/updateDoctorConfig", call -> {
            JSONObject c = config(s, call.user);
            for (String key : new String[]{"appointmentCount", "hospitalizationAmout", "outpatientAmount", "returnVisit"}) {
                c.put(key, call.param.optString(key));
            }
            return BackendServer.ok(null);
        });
        s.on("doctor/personal/authorityTransfer", call -> {
            JSONObject to = BackendServer.find(s.table("doctors"), "id", call.param.optString("doctorId"));
            if (to == null) {
                return BackendServer.fail(400, "医生不存在");
            }
            s.table("dutyTransfers").put(new JSONObject().put("fromDoctorId", call.user.getString("id")).put("toDoctorId", to.getString("id"))
                    .put("time", String.valueOf(System.currentTimeMillis())));
            return BackendServer.ok(null);
        });

        // admission requests to approve and system messages
        s.on("doctor/msg/getApproveList", call -> BackendServer.ok(BackendServer.page(mine(s.table("approvals"), "doctorId", call.user), call.param)));
        s.on("doctor/msg/getSystemMsgList", call -> BackendServer.ok(BackendServer.page(s.table("systemMsgs"), call.param)));
        s.on("doctor/patient/agreeHospitalization", call -> {
            JSONObject a = BackendServer.find(mine(s.table("approvals"), "doctorId", call.user), "id", call.param.optString("id"));
            if (a == null || !"0".equals(a.optString("isApproval"))) {
                return BackendServer.fail(400, "申请不存在或已处理");
            }
            a.put("isApproval", "1".equals(call.param.optString("isApproval")) ? "1" : "2");
            return BackendServer.ok(null);
        });
    }

    /** The account with the URL of its QR card: a code of its xlNo, made once and served as uploads are. */
    private static JSONObject qrcode(BackendServer s, JSONObject user) throws Exception {
        if (!user.has("qrcodeUrl")) {
            BitMatrix m = new QRCodeWriter().encode(user.optString("xlNo"), BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            user.put("qrcodeUrl", s.storeFile("qrcode" + user.optString("id") + ".png", png.toByteArray()));
        }
        return user;
    }

    /** The rows that belong to the caller, newest first. */
    private static JSONArray mine(JSONArray table, String field, JSONObject user) {
        JSONArray rows = BackendServer.where(table, field, user.optString("id"));
        JSONArray out = new JSONArray();
        for (int i = rows.length() - 1; i >= 0; i--) {
            out.put(rows.opt(i));
        }
        return out;
    }

    private static java.util.List<JSONObject> rows(JSONArray a) {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.optJSONObject(i));
        }
        return out;
    }

    private static BigDecimal balance(BackendServer s, JSONObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject o : rows(BackendServer.where(s.table("profits"), "doctorId", user.optString("id")))) {
            BigDecimal price = new BigDecimal(o.optString("price", "0"));
            sum = "3".equals(o.optString("type")) ? sum.subtract(price) : sum.add(price);
        }
        return sum;
    }

    private static JSONObject config(BackendServer s, JSONObject user) throws Exception {
        JSONObject c = BackendServer.find(s.table("doctorConfigs"), "doctorId", user.optString("id"));
        if (c == null) {
            c = new JSONObject().put("doctorId", user.getString("id"));
            s.table("doctorConfigs").put(c);
        }
        return c;
    }

    private static void names(BackendServer s, JSONObject user) throws Exception {
        JSONObject t = BackendServer.find(s.table("titles"), "code", user.optString("titleCode"));
        JSONObject d = BackendServer.find(s.table("duties"), "code", user.optString("dutyCode"));
        JSONObject j = BackendServer.find(s.table("dicts"), "id", user.optString("jobNatureId"));
        user.put("titleName", t == null ? "" : t.getString("name")).put("dutyName", d == null ? "" : d.getString("name"))
                .put("jobNatureName", j == null ? "" : j.getString("name"));
    }

    private static JSONObject department(BackendServer s, String id) {
        for (JSONObject k : rows(s.table("departments"))) {
            if (id.equals(k.optString("id"))) {
                return k;
            }
            JSONObject son = BackendServer.find(k.optJSONArray("sonDepartmentList") == null ? new JSONArray() : k.optJSONArray("sonDepartmentList"), "id", id);
            if (son != null) {
                return son;
            }
        }
        return null;
    }
}
