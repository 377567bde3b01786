/* Part of the backend stand-in: a doctor's patients (lists, info, discharge, family, health records), consultations taken, VIP plans. */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;

class PatientRoutes implements BackendServer.Routes {
    @Override
    public void register(BackendServer s) throws IOException {
        s.seed("seed-patient.json");
        JSONArray patients = s.table("patients");
        // lists show patientName, the info page realName
        try {
            for (int i = 0; i < patients.length(); i++) {
                JSONObject p = patients.optJSONObject(i);
                p.put("patientName", p.optString("realName"));
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        s.on("doctor/patient/outPatientPendingList", call -> BackendServer.ok(BackendServer.page(mine(patients, call, "0"), call.param)));
        s.on("doctor/patient/inHospitalPatientList", call -> BackendServer.ok(BackendServer.page(mine(patients, call, "1"), call.param)));
        s.on("doctor/patient/leaveHospitalPatientList", call -> BackendServer.ok(BackendServer.page(mine(patients, call, "2"), call.param)));
        s.on("doctor/patient/patientInfo", call -> {
            JSONObject p = BackendServer.find(patients, "id", call.param.optString("id"));
            return p == null ? BackendServer.fail(500, "患者不存在") : BackendServer.ok(p);
        });
        s.on("doctor/patient/outHospitalization", call -> {
            JSONObject p = BackendServer.find(patients, "id", call.param.optString("patientId"));
            if (p == null || !"1".equals(p.optString("state")) || !p.optString("doctorId").equals(call.user.optString("id"))) {
                return BackendServer.fail(500, "该患者不在您的住院患者中");
            }
            String visitType = call.param.optString("visitType", "0");
            if ("1".equals(visitType) && call.param.optString("visitDate").isEmpty()) {
                return BackendServer.fail(500, "请选择回访日期");
            }
            p.put("state", "2").put("days", "0").put("returnVisitStatus", "2".equals(visitType) ? "2" : "1")
                    .put("visitType", visitType).put("visitDate", call.param.optString("visitDate"));
            return BackendServer.ok(null);
        });
        s.on("doctor/patient/familyList", call ->
                BackendServer.ok(BackendServer.page(BackendServer.where(s.table("patientFamily"), "patientId", call.param.optString("patientId")), call.param)));
        s.on("doctor/patient/healthArchiveList", call ->
                BackendServer.ok(BackendServer.page(BackendServer.where(s.table("healthArchives"), "patientId", call.param.optString("patientId")), call.param)));
        s.on("doctor/patient/patientHealthInfo", call -> {
            String id = call.param.optString("id");
            JSONObject info = BackendServer.find(s.table("healthInfo"), "patientId", id);
            if (info != null) {
                return BackendServer.ok(info);
            }
            // no record filled in yet: the patient's own details
            JSONObject p = BackendServer.find(patients, "id", id);
            return p == null ? BackendServer.fail(500, "患者不存在") : BackendServer.ok(new JSONObject().put("patientId", id)
                    .put("userName", p.optString("realName")).put("sex", p.optString("sex")).put("age", p.optString("age"))
                    .put("provinceName", p.optString("provinceName")).put("cityName", p.optString("cityName")));
        });
        s.on("doctor/circle/startConsultationSquare", call -> {
            JSONObject c = BackendServer.find(s.table("consultations"), "id", call.param.optString("id"));
            if (c == null) {
                return BackendServer.fail(500, "问诊不存在");
            }
            if (!"0".equals(c.optString("status"))) {
                return BackendServer.fail(500, "该问诊已被接诊");
            }
            c.put("status", "1").put("doctorId", call.user.optString("id"));
            return BackendServer.ok(null);
        });
        s.on("doctor/vip/list", call -> BackendServer.ok(new JSONObject().put("list", vips(s, call.user))));
        s.on("doctor/vip/str/save", call -> {
            JSONArray list = new JSONArray(call.param.optString("strList", "[]"));
            JSONArray mine = vips(s, call.user);
            for (int i = 0; i < list.length(); i++) {
                JSONObject in = list.getJSONObject(i);
                JSONObject row = BackendServer.find(mine, "vipCfgId", in.optString("vipCfgId"));
                BigDecimal price = new BigDecimal(in.optString("vipPrice", "0"));
                if (row == null || price.signum() <= 0) {
                    return BackendServer.fail(500, "套餐价格错误");
                }
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject in = list.getJSONObject(i);
                BackendServer.find(mine, "vipCfgId", in.optString("vipCfgId")).put("vipPrice", new BigDecimal(in.optString("vipPrice")));
            }
            return BackendServer.ok(null);
        });
    }

    /** The signed-in doctor's patients in one state: "0" outpatient, "1" in hospital, "2" discharged. */
    private static JSONArray mine(JSONArray patients, BackendServer.Call call, String state) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < patients.length(); i++) {
            JSONObject p = patients.optJSONObject(i);
            if (state.equals(p.optString("state")) && p.optString("doctorId").equals(call.user.optString("id"))) {
                out.put(p);
            }
        }
        return out;
    }

    /** The doctor's VIP plans; a doctor without any gets the plans at their list prices. */
    private static synchronized JSONArray vips(BackendServer s, JSONObject user) throws Exception {
        String doctorId = user.optString("id");
        JSONArray all = s.table("doctorVip");
        JSONArray mine = BackendServer.where(all, "doctorId", doctorId);
        if (mine.length() == 0) {
            JSONArray plans = s.table("vipPlans");
            for (int i = 0; i < plans.length(); i++) {
                JSONObject row = new JSONObject(plans.getJSONObject(i).toString())
                        .put("doctorId", Integer.parseInt(doctorId)).put("xlNo", user.optString("xlNo"));
                all.put(row);
                mine.put(row);
            }
        }
        return mine;
    }
}
