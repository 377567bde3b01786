/*
 * Shows one existing group note, built from a V2TIMMessage and a GroupNoteBean passed as the
 * intent extras "message" and "group_note_bean". When "need_request_all_extensions" is true, the
 * presenter reloads the note first and only then is handed to the content layout. Otherwise the
 * layout receives the presenter straight away. The title bar's right button asks the presenter to
 * modify the note and closes the screen on success; the left button closes it. The static getters
 * give anonymous callbacks access to this activity's presenter and layout.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.widget.GroupNoteContentLayout;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.util.GroupNoteLogger;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.util.UserSessionHelper;

public class TUIGroupNoteActivity extends BaseLightActivity {
    private static final String TAG = "TUIGroupNoteActivity";
    /**
     * The presenter is shared by the load callback, the content layout and the save button, so all
     * three act on the same note state.
     */
    private TitleBarLayout            titleBar;
    private GroupNotePresenter        presenter;
    private GroupNoteContentLayout    contentLayout;
    private GroupNoteBean             groupNoteBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout must be inflated before any findViewById call. The title bar is wired before
        // the extras are checked.
        setContentView(R.layout.activity_group_note_content_layout);
        titleBar = findViewById(R.id.group_note_title_bar);
        initTitleBar();

        contentLayout = findViewById(R.id.group_note_content_layout);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        presenter = new GroupNotePresenter();
        Bundle bundle = intent.getExtras();
        V2TIMMessage v2TIMMessage = (V2TIMMessage) bundle.getSerializable("message");
        groupNoteBean = (GroupNoteBean) bundle.getSerializable("group_note_bean");
        // Both extras are required. If either is missing, the error is logged and the activity
        // closes before the presenter reaches the layout.
        if (v2TIMMessage == null || groupNoteBean == null) {
            GroupNoteLogger.e(TAG, "v2TIMMessage or groupNoteBean is null");
            finish();
            return;
        }
        // The flag defaults to false, which shows the note from the passed bean without a reload.
        boolean needRequestAllExtensions = bundle.getBoolean("need_request_all_extensions", false);
        presenter.setMessage(v2TIMMessage);
        presenter.setGroupNoteBean(groupNoteBean);
        if (needRequestAllExtensions) {
            // The reload uses the original message id and sequence stored in the passed bean.
            presenter.loadGroupNote(v2TIMMessage, groupNoteBean.getOriginalMessageID(), groupNoteBean.getOriginalMessageSequence(), new IUIKitCallback<GroupNoteBean>() {
                @Override
                public void onSuccess(GroupNoteBean groupNoteBean) {
                    // A null result is only logged, and the layout never receives a presenter, so
                    // no note content is bound.
                    if (groupNoteBean != null) {
                        getPresenter(TUIGroupNoteActivity.this).setGroupNoteBean(groupNoteBean);
                        getContentLayout(TUIGroupNoteActivity.this).setPresenter(getPresenter(TUIGroupNoteActivity.this));
                    } else {
                        GroupNoteLogger.e(TAG, "convert to group note error");
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // A load failure is only logged and the activity stays open.
                    GroupNoteLogger.e(TAG, "convert to group note error:" + errCode + ", msg:" + errMsg);
                }
            });
        } else {
            presenter.setGroupNoteBean(groupNoteBean);
            // In the no-reload path, the layout is bound right away to the presenter that already
            // holds the bean from the extras.
            contentLayout.setPresenter(presenter);
        }
    }

    private void initTitleBar() {
        titleBar.setTitle(getResources().getString(R.string.group_note_title), ITitleBarLayout.Position.MIDDLE);
        titleBar.setTitle(getString(R.string.group_note_send), ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        // Tapping the right text, the send label, modifies the existing note. On success the
        // screen closes; on failure it stays open.
        titleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 发送
                getPresenter(TUIGroupNoteActivity.this).modifyGroupNote(new IUIKitCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        finish();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        // Error code -2 is handed to UserSessionHelper.handleSessionError. Any
                        // other code shows errMsg as a short toast.
                        if (errCode == -2) {
                            UserSessionHelper.handleSessionError(TUIGroupNoteActivity.this);
                        } else {
                            ToastUtil.toastShortMessage(errMsg);
                        }
                    }
                });
            }
        });
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Static accessor so the anonymous callbacks above can reach the private presenter field.
     */
    public static GroupNotePresenter getPresenter(TUIGroupNoteActivity tuiGroupNoteActivity) {
        return tuiGroupNoteActivity.presenter;
    }

    /**
     * Static accessor for the content layout, used by the load callback.
     */
    public static GroupNoteContentLayout getContentLayout(TUIGroupNoteActivity tuiGroupNoteActivity) {
        return tuiGroupNoteActivity.contentLayout;
    }
}
