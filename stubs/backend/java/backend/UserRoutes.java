/* Part of the backend stand-in: sign-up, SMS-code login, password recovery, phone change, identity
 * verification and the basic-information form (doctor/user/*). Accounts are rows of "doctors". */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

class UserRoutes implements BackendServer.Routes {
    private BackendServer s;

    @Override
    public void register(BackendServer server) throws java.io.IOException {
        s = server;
        s.seed("seed-user.json");
        s.open("doctor/user/getCode", call -> {
            String phone = call.param.optString("phoneNo");
            if (phone.length() != 11) {
                return BackendServer.fail(1, "请输入正确的手机号码");
            }
            s.sendSms(phone);
            return BackendServer.ok(null);
        });
        s.open("doctor/user/register", call -> {
            String phone = call.param.optString("phoneNo");
            if (doctor(phone) != null) {
                return BackendServer.fail(1, "该手机号已注册");
            }
            if (!s.checkSms(phone, call.param.optString("code"))) {
                return BackendServer.fail(1, "验证码错误");
            }
            // status counts down as the steps are done: 6 ID card, 5 job card, 4 certificate, 3 info, then 0 in review
            String id = s.newId();
            JSONObject row = new JSONObject().put("id", id).put("xlNo", "XL" + id).put("phoneNo", phone).put("status", "6")
                    .put("setPassword", false).put("grade", "0").put("orderQuantity", "0").put("fansQuantity", "0");
            s.table("doctors").put(row);
            s.login(row);
            return BackendServer.ok(row);
        });
        s.open("doctor/user/login", call -> {
            JSONObject row = doctor(call.param.optString("phoneNo"));
            if (row == null) {
                return BackendServer.fail(1, "该手机号未注册");
            }
            if (!s.checkSms(row.optString("phoneNo"), call.param.optString("code"))) {
                return BackendServer.fail(1, "验证码错误");
            }
            s.login(row);
            return BackendServer.ok(row);
        });
        s.open("doctor/user/customerServiceMobile", call -> BackendServer.ok(s.table("customerService").getJSONObject(0)));
        s.open("doctor/user/protocol", call -> {
            JSONObject row = BackendServer.find(s.table("protocols"), "type", call.param.optString("type"));
            return row == null ? BackendServer.fail(1, "协议不存在") : BackendServer.ok(row);
        });
        s.open("doctor/user/setPasswordVcCodeValid", call -> {
            String phone = call.param.optString("phoneNo");
            if (doctor(phone) == null) {
                return BackendServer.fail(1, "该手机号未注册");
            }
            if (!s.checkSms(phone, call.param.optString("code"))) {
                return BackendServer.fail(1, "验证码错误");
            }
            String key = UUID.randomUUID().toString();
            s.table("passwordKeys").put(new JSONObject().put("key", key).put("phoneNo", phone));
            return BackendServer.ok(new JSONObject().put("key", key));
        });
        s.open("doctor/user/setPassword", call -> {
            String phone = call.param.optString("phoneNo");
            JSONObject key = BackendServer.find(s.table("passwordKeys"), "key", call.param.optString("key"));
            String password = call.param.optString("password");
            if (key == null || !phone.equals(key.optString("phoneNo"))) {
                return BackendServer.fail(1, "验证已失效，请重新获取验证码");
            }
            if (password.length() < 6 || password.length() > 18) {
                return BackendServer.fail(1, "请输入6-18位密码");
            }
            BackendServer.remove(s.table("passwordKeys"), "key", key.optString("key"));
            BackendServer.remove(s.table("passwords"), "phoneNo", phone);
            s.table("passwords").put(new JSONObject().put("phoneNo", phone).put("password", password));
            doctor(phone).put("setPassword", true);
            return BackendServer.ok(null);
        });
        s.on("doctor/user/editPhoneNoVcCodeValid", call -> {
            String phone = call.user.optString("phoneNo");
            if (!phone.equals(call.param.optString("phoneNo")) || !s.checkSms(phone, call.param.optString("code"))) {
                return BackendServer.fail(1, "验证码错误");
            }
            String allowCode = UUID.randomUUID().toString();
            call.user.put("allowCode", allowCode);
            return BackendServer.ok(new JSONObject().put("allowCode", allowCode));
        });
        s.on("doctor/user/editPhoneNo", call -> {
            String phone = call.param.optString("phoneNo");
            if (!call.param.optString("allowCode").equals(call.user.optString("allowCode"))
                    || !call.user.optString("phoneNo").equals(call.param.optString("oldPhoneNo"))) {
                return BackendServer.fail(1, "请先验证原手机号");
            }
            if (doctor(phone) != null) {
                return BackendServer.fail(1, "该手机号已注册");
            }
            if (!s.checkSms(phone, call.param.optString("code"))) {
                return BackendServer.fail(1, "验证码错误");
            }
            call.user.remove("allowCode");
            JSONObject password = BackendServer.find(s.table("passwords"), "phoneNo", call.user.optString("phoneNo"));
            if (password != null) {
                password.put("phoneNo", phone);
            }
            call.user.put("phoneNo", phone);
            return BackendServer.ok(null);
        });
        step("doctor/user/idCardValidate", "5", "idCardFrontUrl", "idCardRearUrl");
        step("doctor/user/jobCardValidate", "4", "jobCardUrl");
        step("doctor/user/practCertifyValidate", "3", "practCertifyUrl");
        s.on("doctor/user/baseInfoSubmit", call -> {
            JSONObject p = call.param;
            for (String k : new String[]{"realName", "sex", "hospitalId", "departmentId", "titleCode", "dutyCode"}) {
                if (p.optString(k).isEmpty()) {
                    return BackendServer.fail(1, "请填写完整信息");
                }
                call.user.put(k, p.optString(k));
            }
            call.user.put("subjectId", p.opt("subjectId"));
            call.user.put("hospitalName", name("hospitals", "id", p.optString("hospitalId")));
            call.user.put("departmentName", departmentName(p.optString("departmentId")));
            call.user.put("titleName", name("titles", "code", p.optString("titleCode")));
            call.user.put("dutyName", name("duties", "code", p.optString("dutyCode")));
            // the account waits for review; the form opens its success page on the answer's "2"
            call.user.put("status", "0");
            return BackendServer.ok(new JSONObject(call.user.toString()).put("status", "2"));
        });
        s.on("doctor/user/hospitalList", call -> {
            JSONArray list = new JSONArray();
            JSONArray all = s.table("hospitals");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optString("name").contains(call.param.optString("search"))) {
                    list.put(all.getJSONObject(i));
                }
            }
            return BackendServer.ok(new JSONObject().put("list", list));
        });
        s.on("doctor/user/departmentList", call -> BackendServer.ok(new JSONObject().put("list", s.table("departments"))));
        // departments carry their subjects (treatmentSubjectList) beside their sub-departments
        s.on("doctor/user/treatmentSubjectList", call -> BackendServer.ok(new JSONObject().put("list", s.table("departments"))));
    }

    /** A verification step: stores the uploaded URLs in the account and moves its status on. */
    private void step(String path, String status, String... fields) {
        s.on(path, call -> {
            for (String f : fields) {
                if (call.param.optString(f).isEmpty()) {
                    return BackendServer.fail(1, "请上传证件照片");
                }
                call.user.put(f, call.param.optString(f));
            }
            call.user.put("status", status);
            return BackendServer.ok(call.user);
        });
    }

    private JSONObject doctor(String phone) {
        return phone.isEmpty() ? null : BackendServer.find(s.table("doctors"), "phoneNo", phone);
    }

    /** The name of a sub-department, as the department picker returns its ids. */
    private String departmentName(String id) {
        JSONArray all = s.table("departments");
        for (int i = 0; i < all.length(); i++) {
            JSONObject son = BackendServer.find(all.optJSONObject(i).optJSONArray("sonDepartmentList"), "id", id);
            if (son != null) {
                return son.optString("name");
            }
        }
        return null;
    }

    private String name(String table, String field, String value) {
        JSONObject row = BackendServer.find(s.table(table), field, value);
        return row == null ? null : row.optString("name");
    }
}
