/*
 * Shows one patient's health profile as read-only text. init reads the patient id from the launch
 * Intent, sets up the nine yes/no history rows and asks the presenter for the record.
 * onPatientHealthInfoSuccess then turns the returned bean's coded values into display text in the
 * bound views. The data decides what is shown: the extra infectious-disease text, and the
 * menstrual block, whose details need both sex "2" and isMenses "1". onFailed only shows the
 * message in a long toast, so the screen keeps whatever it already had.
 */
package com.garriro.wxldoctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.base.BaseActivity;
import com.garriro.wxldoctor.mine.bean.BaseJkzlBean;
import com.garriro.wxldoctor.mine.presenter.BasejkzlPresenter;
import com.garriro.wxldoctor.mine.view.BaseJkzlView;
import com.garriro.wxldoctor.util.DateTimeHelper;
import com.garriro.wxldoctor.util.ToastUtil;
import com.garriro.wxldoctor.view.InfoSelectEditView;

public class BaseJkzlActivity extends BaseActivity implements BaseJkzlView{

    @BindView(R.id.et_name)
    TextView et_name;
    //性别
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    //出生日期
    @BindView(R.id.tv_csrq)
    TextView tv_csrq;
    //年龄
    @BindView(R.id.tv_age)
    TextView tv_age;
    //民族
    @BindView(R.id.et_clan)
    TextView et_clan;
    //籍贯
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    //现居住地
    @BindView(R.id.tv_address)
    TextView tv_address;
    //职业
    @BindView(R.id.tv_zhiye)
    TextView tv_zhiye;
    //婚姻
    @BindView(R.id.tv_hunyin)
    TextView tv_hunyin;
    //文化
    @BindView(R.id.tv_wenhua)
    TextView tv_wenhua;
    //血型
    @BindView(R.id.tv_xuexing)
    TextView tv_xuexing;

    //传染病
    @BindView(R.id.tv_chuanran)
    TextView tv_chuanran;
    /**
     * This row holds et_crb_content and is visible only when the contagion value is exactly "其他".
     */
    @BindView(R.id.ll_crbet)
    LinearLayout ll_crbet;
    @BindView(R.id.et_crb_content)
    TextView et_crb_content;

    //过敏史
    @BindView(R.id.ise_guomin)
    InfoSelectEditView ise_guomin;
    //家族史疾病
    @BindView(R.id.ise_jzyc)
    InfoSelectEditView ise_jzyc;
    //外伤史
    @BindView(R.id.ise_ws)
    InfoSelectEditView ise_ws;
    //输血史
    @BindView(R.id.ise_sxs)
    InfoSelectEditView ise_sxs;
    //预防接种史
    @BindView(R.id.ise_yfjz)
    InfoSelectEditView ise_yfjz;
    //寄生虫病史
    @BindView(R.id.ise_jscb)
    InfoSelectEditView ise_jscb;
    //吸烟史
    @BindView(R.id.ise_xys)
    InfoSelectEditView ise_xys;
    //饮酒史
    @BindView(R.id.ise_yjs)
    InfoSelectEditView ise_yjs;
    //月经史
    @BindView(R.id.ise_yj)
    InfoSelectEditView ise_yj;
    //月经布局
    @BindView(R.id.ll_yj)
    LinearLayout ll_yj;
    /**
     * tv_ccnl through tv_jjnl are filled only when sex is "2" and isMenses is "1". In every other
     * case they keep their earlier text and ll_yj is hidden.
     */
    @BindView(R.id.tv_ccnl)
    TextView tv_ccnl;
    @BindView(R.id.tv_jq)
    TextView tv_jq;
    @BindView(R.id.tv_zq)
    TextView tv_zq;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tv_yjys)
    TextView tv_yjys;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_tj)
    TextView tv_tj;
    @BindView(R.id.tv_jjnl)
    TextView tv_jjnl;



    String type = "1";
    String sendType = "0";

    BasejkzlPresenter basejkzlPresenter;
    /**
     * The patient id comes from the "patientId" extra and goes unchanged to the presenter.
     */
    String patientId;
    /**
     * The id of the loaded record, replaced from the bean on each successful load.
     */
    String id;
    private TimePickerView pvCustomTime;

    /**
     * Launch helper. Its extra key must match the one init reads back, or patientId arrives as
     * null.
     */
    public static void start(Context context, String patientId) {
        Intent starter = new Intent();
        starter.setClass(context, BaseJkzlActivity.class);
        starter.putExtra("patientId", patientId);
        context.startActivity(starter);
    }

    /**
     * The steps run in a fixed order: read patientId, create and attach the presenter, label the
     * history rows with a 无/有 choice, and only then request the record. Because the labels are set
     * first, they are in place before setParam fills the rows.
     */
    @Override
    protected void init() {
        setWhiteNavigationBar();
        // getStringExtra returns null when the activity was started without that extra, and the
        // null is passed on to patientHealthInfo.
        patientId = getIntent().getStringExtra("patientId");
        basejkzlPresenter = new BasejkzlPresenter(this);
        basejkzlPresenter.attachView(this);
        //过敏史
        ise_guomin.setData("过敏史", new String[]{"无", "有"}, true);
        //家族史疾病
        ise_jzyc.setData("家族遗传史",new String[]{"无", "有"},true);
        //外伤史
        ise_ws.setData("外伤史",new String[]{"无", "有"},true);
        //输血史
        ise_sxs.setData("输血史",new String[]{"无", "有"},true);
        //预防接种史
        ise_yfjz.setData("预防接种史",new String[]{"无", "有"},false);
        //寄生虫病史
        ise_jscb.setData("寄生虫病史",new String[]{"无", "有"},true);
        //吸烟史
        ise_xys.setData("吸烟史",new String[]{"无", "有"},false);
        //饮酒史
        ise_yjs.setData("饮酒史",new String[]{"无", "有"},false);
        //是否已来月经
        ise_yj.setData("是否已来月经",new String[]{"无", "有"},false);

        basejkzlPresenter.patientHealthInfo(patientId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_basejkzl;
    }

    /**
     * Only tv_back is wired to this handler, and it closes the screen.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Every display mapping below tests the code with "x".equals(value), so a null code never
     * throws and falls through to the last branch.
     */
    @Override
    public void onPatientHealthInfoSuccess(BaseJkzlBean baseJkzlBean) {
        // A missing bean is replaced with a new empty one, so the rest of the method can call
        // getters without checking for null.
        if (baseJkzlBean==null){
            baseJkzlBean=new BaseJkzlBean();
        }
        id = baseJkzlBean.getId();

        et_name.setText(baseJkzlBean.getUserName());
        // Sex "1" shows 男. Any other value, including "2" and null, shows 女.
        tv_sex.setText("1".equals(baseJkzlBean.getSex())?"男":"女");
        String s = DateTimeHelper.getStrTime(baseJkzlBean.getBornDate(), "yyyy-MM-dd");
        tv_csrq.setText(s);
        tv_age.setText(baseJkzlBean.getAge());
        et_clan.setText(baseJkzlBean.getNation());

        // null2Length0 turns a missing province or city into an empty string. For example,
        // province "A" with no city shows "A", with no "null" in the text.
        tv_jiguan.setText(StringUtils.null2Length0(baseJkzlBean.getProvinceName())+StringUtils.null2Length0(baseJkzlBean.getCityName()));
        tv_address.setText(baseJkzlBean.getAddress());
        tv_zhiye.setText(baseJkzlBean.getOccupation());
        // Marriage "0" shows 未婚. Every other value, including null, shows 已婚.
        tv_hunyin.setText("0".equals(baseJkzlBean.getMarriage())?"未婚":"已婚");
        tv_wenhua.setText(baseJkzlBean.getEducation());
        tv_xuexing.setText(baseJkzlBean.getBloodType());
        tv_chuanran.setText(baseJkzlBean.getContagion());
        // Only the exact value "其他" shows the free-text row. The row's text is set only in this
        // branch, so for any other value et_crb_content keeps its old text but stays hidden.
        if("其他".equals(baseJkzlBean.getContagion())){
            ll_crbet.setVisibility(View.VISIBLE);
            et_crb_content.setText(baseJkzlBean.getContagionContent());
        }else {
            ll_crbet.setVisibility(View.GONE);
        }

        ise_guomin.setParam(baseJkzlBean.getIsAllergy(),baseJkzlBean.getAllergyContent());
        tv_chuanran.setText(baseJkzlBean.getContagion());
        ise_jzyc.setParam(baseJkzlBean.getFamilyHeredity(),baseJkzlBean.getFamilyHeredityContent());
        ise_ws.setParam(baseJkzlBean.getIsTrauma(),baseJkzlBean.getTraumaContent());
        ise_sxs.setParam(baseJkzlBean.getIsTransfusion(),baseJkzlBean.getTransfusionContent());
        ise_yfjz.setParam(baseJkzlBean.getPrevention(),baseJkzlBean.getPreventionContent());
        ise_jscb.setParam(baseJkzlBean.getIsParasite(),baseJkzlBean.getParasiteContent());
        ise_xys.setParam(baseJkzlBean.getSmoke(),baseJkzlBean.getSmokeContent());
        ise_yjs.setParam(baseJkzlBean.getDrink(),baseJkzlBean.getDrinkContent());

        // The menstrual block needs sex "2". Inside it, isMenses "1" fills the detail rows, and
        // any other value hides ll_yj again right after it was shown. ise_yj receives only the
        // flag, with no content text.
        if("2".equals(baseJkzlBean.getSex())){
            ll_yj.setVisibility(View.VISIBLE);
            ise_yj.setParam(baseJkzlBean.getIsMenses());
            if("1".equals(baseJkzlBean.getIsMenses())){
                ll_yj.setVisibility(View.VISIBLE);
                tv_ccnl.setText(baseJkzlBean.getFirstMensesAge()+"岁");
                tv_jq.setText(baseJkzlBean.getPeriod()+"天");
                tv_zq.setText(baseJkzlBean.getCycle()+"天");
                // Volume "0" shows 多, "1" shows 少, and any other value or null shows 正常.
                tv_jl.setText("0".equals(baseJkzlBean.getMenstrualVolume())?"多":"1".equals(baseJkzlBean.getMenstrualVolume())?"少":"正常");
                tv_yjys.setText(baseJkzlBean.getMensesColor());
                // Clot "1" shows 是; anything else shows 否.
                tv_xk.setText("1".equals(baseJkzlBean.getIsClot())?"是":"否");
                // Four-way mapping: "0" is 无, "1" is 偶尔, "2" is 经常, and any other value, null
                // included, is 每次.
                tv_tj.setText("0".equals(baseJkzlBean.getIsDysmenorrhea())?"无":"1".equals(baseJkzlBean.getIsDysmenorrhea())?"偶尔":"2".equals(baseJkzlBean.getIsDysmenorrhea())?"经常":"每次");
                tv_jjnl.setText(baseJkzlBean.getMenopause()+"岁");
            }else {
                ll_yj.setVisibility(View.GONE);
            }
        }else {
            ll_yj.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed(String message) {
        ToastUtil.toastLongMessage(message);
    }
}
