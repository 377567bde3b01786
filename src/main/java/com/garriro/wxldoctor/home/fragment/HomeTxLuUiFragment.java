/*
 * Runs the contacts tab. It hosts a TUIContactFragment as the only page of a ViewPager2, builds
 * the add-button popup menu and listens for a local broadcast sent when a contact-list item is
 * tapped. That broadcast either opens PatientInfoListActivity with a list-type code or asks
 * whether to share the stored shareTitle/shareUrl as a custom IM message to the tapped user. It
 * also fetches four patient counts from the server and the joined-group count from the IM SDK, and
 * stores them as strings under txl*Count keys in SPUtils. The oneLoadIng flag makes onViewCreated
 * do the first fetch and onResume every later one.
 */
package com.garriro.wxldoctor.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomHelloMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.TUIContactFragment;
import com.tencent.qcloud.tuikit.tuisearch.classicui.page.SearchMainActivity;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.api.ApiHelper;
import com.garriro.wxldoctor.api.JsonCallBack;
import com.garriro.wxldoctor.home.activity.CustomCaptureActivity;
import com.garriro.wxldoctor.home.activity.Menu;
import com.garriro.wxldoctor.home.view.HomeView;
import com.garriro.wxldoctor.maillist.activity.PatientInfoListActivity;
import com.garriro.wxldoctor.maillist.bean.DoctorBean;
import com.garriro.wxldoctor.txui.FragmentAdapter;
import com.garriro.wxldoctor.util.SPUtils;
import com.garriro.wxldoctor.util.TUIUtils;
import com.garriro.wxldoctor.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.PromptTxDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTxLuUiFragment extends com.garriro.wxldoctor.base.BaseFragment implements HomeView {

    /**
     * Popup menu anchored to mRightIcon. It stays null until setConversationMenu runs, which is
     * why onClick checks it.
     */
    private Menu menu;
    private TextView mRightIcon;
    private LinearLayout searchInpt;
    /**
     * True only until the first onViewCreated. onViewCreated runs before onResume, so the flag is
     * already false at the first onResume, and that call also fetches the counts and refreshes the
     * contact list.
     */
    private Boolean oneLoadIng=true;
    /**
     * Set in onViewCreated from the local of the same name. onResume and refreshTxlu use it only
     * once it has been added.
     */
    private TUIContactFragment mContactFragment;
    private List<Fragment> fragments;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setWhiteNavigationBar();
        // Each key is reset to "0" whenever the view is created. Readers see zero counts until the
        // callbacks of initCountBook and initQlCount overwrite them.
        SPUtils.saveString("txlCyCount","0");
        SPUtils.saveString("txlKsCount","0");
        SPUtils.saveString("txlMzCount","0");
        SPUtils.saveString("txlZyCount","0");
        SPUtils.saveString("txlQlCount","0");

        try {
            // The flag is cleared before the calls, so even if they throw, later loads are left to
            // onResume.
            if(oneLoadIng){
                oneLoadIng=false;
                initCountBook();
                initQlCount();
            }
        } catch (Exception e) {
            oneLoadIng=false;
        }
        fragments = new ArrayList<>();

        mRightIcon = view.findViewById(R.id.tv_add);
        searchInpt = view.findViewById(R.id.iv_search_dv);
        // Must follow the lookup of mRightIcon, because the Menu is built with that view as its
        // anchor.
        setConversationMenu();
        TUIContactFragment mContactFragment = new TUIContactFragment();
        this.mContactFragment = mContactFragment;
        fragments.add(mContactFragment);
        // The adapter gets a one-element list, so the pager shows only the contact page. Index 0
        // is that page, and it is selected without animation.
        ViewPager2 viewPager2 =(ViewPager2) view.findViewById(R.id.vp_view);
        FragmentAdapter homePageAdapter = new FragmentAdapter(this);
        homePageAdapter.setFragmentList(fragments);
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(homePageAdapter);
        viewPager2.setCurrentItem(0,false);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.send.friend.item");
        // Registered in onStart and unregistered in onStop, so taps are handled only while the
        // fragment is started. RECEIVER_NOT_EXPORTED keeps out broadcasts from other apps.
        requireActivity().registerReceiver(broadcastReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Maps the itemType extra to a list type for PatientInfoListActivity: "pthz" gives "1", "zyhz"
     * "2", "cyhz" "3" and "wdks" "4". "share" instead asks for confirmation before sending the
     * stored share to the userId extra. Other values do nothing.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SPUtils.getString("shareUrl");
            SPUtils.getString("shareTitle");
            if ("com.send.friend.item".equals(intent.getAction())) {
                String itemType = intent.getStringExtra("itemType");
                Log.d("点击好友列表", "点击好友列表: ****"+itemType);
                if(itemType.equals("wdks")){
                    PatientInfoListActivity.actionStart(context,"4");
                }
                if(itemType.equals("pthz")){
                    PatientInfoListActivity.actionStart(context,"1");
                }
                if(itemType.equals("zyhz")){
                    PatientInfoListActivity.actionStart(context,"2");
                }
                if(itemType.equals("cyhz")){
                    PatientInfoListActivity.actionStart(context,"3");
                }
                if(itemType.equals("share")){
                    String userId = intent.getStringExtra("userId");
                    // The title and URL are read when the broadcast arrives and captured by the
                    // dialog listener. Confirming sends these values even if the preferences
                    // change while the dialog is open.
                    String shareTitle = SPUtils.getString("shareTitle");
                    String shareUrl = SPUtils.getString("shareUrl");

                    // For example, a title "Guide" appears in the dialog as "【Guide】".
                    String msgTitleStr = "【"+shareTitle+"】";
                    PromptTxDialog dialog = new PromptTxDialog(HomeTxLuUiFragment.this.getActivity(), 0, "是否分享内容",
                            msgTitleStr, "确认分享", "取消");
                    dialog.setOnItemClickListener(new PromptTxDialog.OnItemClickListener() {
                        @Override
                        public void insure() {
                            sendShareMsg(shareTitle,shareUrl,userId);
                        }

                        @Override
                        public void cancel() {
                            // Cancel clears only shareUrl; shareTitle is left as it was.
                            SPUtils.saveString("shareUrl","");
                        }
                    });
                    // Taps outside the dialog do not dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        }
    };
    /**
     * Static, so it needs no fragment instance. It builds a text_link message. First, ext is
     * filled with the JSON of the object as built so far, which carries businessID, text and link.
     * Then the object is serialized again with that ext string nested inside, and the result goes
     * to sendMsgs as the payload, with the title as its text.
     */
    public static void sendShareMsg(String shareTitle,String shareUrl,String userId) {
        Gson gson = new Gson();
        CustomHelloMessage data = new CustomHelloMessage();
        data.businessID = "text_link";
        data.text = shareTitle;
        data.link = shareUrl;
        data.ext = gson.toJson(data);
        sendMsgs(gson.toJson(data),data.text,userId);
    }
    /**
     * Sends a one-to-one custom message to userId. The payload bytes are the data string, and the
     * title serves as the description, with its bytes as the extension. The null group ID makes it
     * a C2C send; priority 0, onlineUserOnly false and no offline push info are passed. Both
     * success and failure clear shareUrl and show a toast, so each stored share is used by exactly
     * one attempt.
     */
    public static void sendMsgs(String data,String text,String userId) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), text, text.getBytes());
        v2TIMMessage.setSupportMessageExtension(true);
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, userId, null, 0,
                false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        SPUtils.saveString("shareUrl","");
                        ToastUtil.toastLongMessage("分享成功");
                        TUIChatLog.i("自定义消息发送成功", "消息发送成功");

                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastLongMessage("分享失败");
                        TUIChatLog.i("自定义消息发送失败", "自定义消息发送失败" + desc);
                        SPUtils.saveString("shareUrl","");
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                });
    }




    /**
     * onHiddenChanged fires on show/hide transactions, which do not pass through onResume. The
     * navigation bar style is therefore reapplied here whenever the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            setWhiteNavigationBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("通讯录******", "onResume: ");
        // Skipped until onViewCreated has cleared the flag. After that, every resume fetches both
        // counts again and reloads the contacts.
        if(!oneLoadIng){
            initCountBook();
            initQlCount();
            // The isAdded check skips the refresh while the pager has not yet attached the contact
            // page.
            if(mContactFragment!=null&&mContactFragment.isAdded()){
                mContactFragment.refresh();
            }
        }
    }
    /**
     * Public entry point for refreshing the contact list from outside, with the same attachment
     * check as onResume.
     */
    public void refreshTxlu(){
        if(mContactFragment!=null&&mContactFragment.isAdded()){
            mContactFragment.refresh();
        }
    }

    /**
     * One listener serves every menu item. It picks its branch by comparing the action name with
     * string resources or with the literal "扫一扫". The group branches pass a type from 0 to 3 to
     * StartGroupChatActivity. Three items are added here: scan, start conversation and create
     * group chat.
     */
    private void setConversationMenu() {
        menu = new Menu(getActivity(), mRightIcon);
        PopActionClickListener mAddConversationClickListener = (position, data) -> {
            PopMenuAction action = (PopMenuAction) data;

            if (TextUtils.equals(action.getActionName(),getResources().getString(R.string.start_conversation))) {
                TUIUtils.startActivity("StartC2CChatActivity", null);
            }
            if (TextUtils.equals(action.getActionName(),"扫一扫")) {
                // The scan item goes through showSmAlertDialog, which explains the camera use
                // first if permission has not yet been granted.
                showSmAlertDialog(getActivity(),getContext(),"相机权限申请","该功能需要获取您的相机拍照或录制视频权限,以提供应用扫描二位码添加好友服务");
            }
            if (TextUtils.equals(action.getActionName(),getResources().getString(R.string.create_private_group))) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                TUIUtils.startActivity("StartGroupChatActivity", bundle);
            }
            if (TextUtils.equals(action.getActionName(),getResources().getString(R.string.create_group_chat))) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                TUIUtils.startActivity("StartGroupChatActivity", bundle);
            }
            if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.create_chat_room))) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                TUIUtils.startActivity("StartGroupChatActivity", bundle);
            }
            if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.create_community))) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                TUIUtils.startActivity("StartGroupChatActivity", bundle);
            }
            // The menu is hidden after every click, whichever branch ran.
            menu.hide();
        };
        List<PopMenuAction> mPopActions = new ArrayList<>();

        PopMenuAction startMenuAction = new PopMenuAction();
        PopMenuAction moreAction = new PopMenuAction();
        moreAction.setActionName("扫一扫");
        moreAction.setIconResId(R.drawable.create_sao);
        moreAction.setActionClickListener(mAddConversationClickListener);
        mPopActions.add(moreAction);

        startMenuAction.setActionName(getResources().getString(R.string.start_conversation));
        startMenuAction.setActionClickListener(mAddConversationClickListener);
        startMenuAction.setIconResId(R.drawable.create_c2c);
        mPopActions.add(startMenuAction);

        PopMenuAction createPrivateGroup = new PopMenuAction();
        createPrivateGroup.setActionName(getResources().getString(R.string.create_group_chat));
        createPrivateGroup.setIconResId(R.drawable.group_icon);
        createPrivateGroup.setActionClickListener(mAddConversationClickListener);
        mPopActions.add(createPrivateGroup);
        menu.setMenuAction(mPopActions);
    }

    /**
     * Wired by HomeTxLuUiFragment_ViewBinding. The search box opens SearchMainActivity, and the
     * add button toggles the popup menu.
     */
    @OnClick({R.id.iv_search_dv, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_dv:
                Intent intent = new Intent();
                intent.setClass(v.getContext(), SearchMainActivity.class);
                v.getContext().startActivity(intent);
                break;
            case R.id.tv_add:
                if (menu == null) {
                    return;
                }
                if (menu.isShowing()) {
                    menu.hide();
                } else {
                    menu.show();
                }
                break;
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so each start/stop cycle registers and
        // unregisters once.
        requireActivity().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public int getlayoutId() {
        return R.layout.fragment_txlu;
    }

    /**
     * These HomeView callbacks are left empty in this fragment.
     */
    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onScanQRCodeSuccess() {

    }

    @Override
    public void onDoctorBeanListSuccess(List<DoctorBean> beanList, int pages) {

    }
    /**
     * From API 23 on, if camera permission is not granted, it shows a dialog with the given title
     * and message. Confirm opens CustomCaptureActivity with argument 1, and cancel just closes.
     * When permission is granted, or below API 23 where permissions are granted at install, the
     * scanner opens at once.
     */
    private static void showSmAlertDialog(Activity activity, Context context, String title, String message) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 23) {
            // 检查相机权限
            int hasCameraPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            // 权限是否已经 授权 GRANTED---授权 DINIED---拒绝
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CustomCaptureActivity.start(activity, 1);
                    }
                });
                builder.setNegativeButton("取消",null);
                builder.create().show();
            }else{
                CustomCaptureActivity.start(activity, 1);
            }
        } else {
            CustomCaptureActivity.start(activity, 1);
        }
    }
    /**
     * Calls the countBook endpoint through ApiHelper with an empty JSON object. From the
     * response's data object it stores cyCount, ksCount, mzCount and zyCount under the matching
     * txl*Count keys. All four getString calls run before any save, so if one key is missing, the
     * JSONException leaves all four keys at their earlier values. Errors and other statuses also
     * leave the keys unchanged.
     */
    public void initCountBook() {
        try {
            ApiHelper.generalApi("https://api.clinic.example/app-api/api/app/doctor/chat/countBook", new JSONObject(), new JsonCallBack() {
                @Override
                public void onSuccess(JSONObject response) throws JSONException {
                    JSONObject dataObject;
                    Log.d("加载数据统计", "onSuccess:**** "+new Gson().toJson(response));
                    dataObject = response.optJSONObject("data");
                    Log.d("2加载数据统计", "onSuccess:**** "+new Gson().toJson(dataObject));
                    String cyCount = dataObject.getString("cyCount");
                    String ksCount = dataObject.getString("ksCount");
                    String mzCount = dataObject.getString("mzCount");
                    String zyCount = dataObject.getString("zyCount");
                    Log.d("3加载数据统计", "cyCount:**** "+cyCount+"*****ksCount:***" +ksCount);
                    SPUtils.saveString("txlCyCount",cyCount);
                    SPUtils.saveString("txlKsCount",ksCount);
                    SPUtils.saveString("txlMzCount",mzCount);
                    SPUtils.saveString("txlZyCount",zyCount);
                }

                @Override
                public void onError(Call call, Exception e, JSONObject response) {
                }

                @Override
                public void onOtherStatus(int code, JSONObject response) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the IM SDK for the groups the user has joined and stores their number as a string; for
     * example, five groups save "5". On failure it logs the code and description and sets the key
     * to "0".
     */
    public void initQlCount(){
        try {
            V2TIMManager.getInstance();
            V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfoList) {
                    SPUtils.saveString("txlQlCount",""+v2TIMGroupInfoList.size());
                }

                @Override
                public void onError(int code, String desc) {
                    Log.e("GroupManager", "获取群聊列表失败，错误码: " + code + ", 错误描述: " + desc);
                    SPUtils.saveString("txlQlCount","0");
                }
            });
        } catch (Exception e) {
            // A synchronous exception is only printed, and the key keeps its previous value.
            e.printStackTrace();
        }
    }
}
