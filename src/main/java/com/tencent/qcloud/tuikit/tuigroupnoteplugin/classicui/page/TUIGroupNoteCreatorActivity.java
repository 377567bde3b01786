/*
 * Screen for creating a new group note or editing an existing one. It has two tabs, a note page
 * and a settings page, hosted in a ViewPager2, and both pages share one GroupNotePresenter. The
 * extras "message", "group_note_bean" and "need_request_all_extensions" seed the presenter. When a
 * reload is requested and both objects are present, the pages are built only after loadGroupNote
 * succeeds; otherwise they are built at once. tabClick restyles the tabs and switches the page.
 * The right title button creates a note when the presenter has no message and modifies the note
 * otherwise.
 */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.R;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.bean.GroupNoteBean;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.presenter.GroupNotePresenter;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.adapter.GroupNotePagerAdapter;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.fragment.GroupNoteListFragment;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.ui.fragment.GroupNoteSettingsFragment;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.util.GroupNoteLogger;
import com.tencent.qcloud.tuikit.tuigroupnoteplugin.util.UserSessionHelper;

import java.util.ArrayList;
import java.util.List;

public class TUIGroupNoteCreatorActivity extends BaseLightActivity {
    private static final String TAG = "TUIGroupNoteCreatorActivity";
    /**
     * Holds the list page and the settings page in that order, so page index 0 is the list and
     * index 1 is the settings.
     */
    private List<Fragment>          fragments;
    private TitleBarLayout          titleBar;
    private TextView                tvGroupNote;
    private TextView                tvGroupNoteLine;
    private TextView                tvGroupNoteSettings;
    private TextView                tvGroupNoteSettingsLine;
    private ViewPager2              viewPager;
    private GroupNotePresenter      presenter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    /**
     * Matches the tapped view's id against the two tab groups. Any other id only resets both tabs
     * to the unselected style.
     */
    public void tabClick(View view) {
        resetTabs();
        int id = view.getId();
        if (id == R.id.group_note_btn_group) {
            tvGroupNote.setTextColor(getResources().getColor(R.color.group_note_selected_text_color));
            tvGroupNote.getPaint().setFakeBoldText(true);
            tvGroupNoteLine.setVisibility(View.VISIBLE);
            // Page 0 is the list fragment, matching its position in initViewPager.
            viewPager.setCurrentItem(0);
        } else if (id == R.id.group_note_settings_btn_group) {
            tvGroupNoteSettings.setTextColor(getResources().getColor(R.color.group_note_selected_text_color));
            tvGroupNoteSettings.getPaint().setFakeBoldText(true);
            tvGroupNoteSettingsLine.setVisibility(View.VISIBLE);
            // Page 1 is the settings fragment.
            viewPager.setCurrentItem(1);
        }
    }

    private void initView() {
        setContentView(R.layout.activity_group_note_creator_layout);
        titleBar = (TitleBarLayout) findViewById(R.id.group_note_title_bar);
        initTitleBar();

        tvGroupNote = (TextView) findViewById(R.id.tv_group_note);
        tvGroupNoteLine = (TextView) findViewById(R.id.tv_group_note_line);
        tvGroupNoteSettings = (TextView) findViewById(R.id.tv_group_note_settings);
        tvGroupNoteSettingsLine = (TextView) findViewById(R.id.tv_group_note_settings_line);
        viewPager = (ViewPager2) findViewById(R.id.group_note_view_pager);

        // The presenter is created before the extras are read, so the fragments built later
        // receive the same instance.
        presenter = new GroupNotePresenter();
        Intent intent = getIntent();
        GroupNoteBean groupNoteBean = null;
        V2TIMMessage originalMessage = null;
        boolean needRequestAllExtensions = false;
        // A missing intent or bundle leaves the message and bean null, which later sends the right
        // button down the create branch.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                originalMessage = (V2TIMMessage) bundle.getSerializable("message");
                groupNoteBean = (GroupNoteBean) bundle.getSerializable("group_note_bean");
                needRequestAllExtensions = bundle.getBoolean("need_request_all_extensions", false);
                presenter.setMessage(originalMessage);
                presenter.setGroupNoteBean(groupNoteBean);
            }
        }

        // A reload needs all three: the flag, the message and the bean. If any is missing, the
        // pages are built at once from whatever the extras gave.
        if (needRequestAllExtensions && originalMessage != null && groupNoteBean != null) {
            presenter.loadGroupNote(originalMessage, groupNoteBean.getOriginalMessageID(), groupNoteBean.getOriginalMessageSequence(), new IUIKitCallback<GroupNoteBean>() {
                @Override
                public void onSuccess(GroupNoteBean groupNoteBean) {
                    // A null result keeps the bean taken from the extras, but the pages are still
                    // built.
                    if (groupNoteBean != null) {
                        getPresenter(TUIGroupNoteCreatorActivity.this).setGroupNoteBean(groupNoteBean);
                    }
                    setupViewPager(TUIGroupNoteCreatorActivity.this);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    GroupNoteLogger.e(TAG, "convert to group note error:" + errCode + ", msg:" + errMsg);
                    ToastUtil.toastShortMessage(errMsg);
                    finish();
                }
            });
        } else {
            initViewPager();
        }
        // The first tab is styled as selected right away, even while the pages still wait for
        // loadGroupNote.
        resetTabs();
        tvGroupNote.setTextColor(getResources().getColor(R.color.group_note_selected_text_color));
        tvGroupNote.getPaint().setFakeBoldText(true);
        tvGroupNoteLine.setVisibility(View.VISIBLE); // 初始显示第一个选项卡
    }

    private void initViewPager() {
        // Both fragments receive this activity's presenter, so edits made on either page are what
        // the save button sends.
        GroupNoteListFragment listFragment = new GroupNoteListFragment(presenter);
        GroupNoteSettingsFragment settingsFragment = new GroupNoteSettingsFragment(presenter);
        fragments = new ArrayList<>();
        fragments.add(listFragment);
        fragments.add(settingsFragment);
        GroupNotePagerAdapter adapter = new GroupNotePagerAdapter(this);
        adapter.setFragments(fragments);
        // Swiping is disabled, so the page only changes through tabClick, which keeps the tab
        // styling in step with the shown page.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages created and attached while the other one is shown.
        viewPager.setOffscreenPageLimit(2);
        // Selects the list page without animation.
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Clears the selected style from both tabs. Callers then mark exactly one tab as selected.
     */
    private void resetTabs() {
        tvGroupNote.setTextColor(getResources().getColor(R.color.group_note_normal_text_color));
        tvGroupNote.getPaint().setFakeBoldText(false);
        tvGroupNoteSettings.setTextColor(getResources().getColor(R.color.group_note_normal_text_color));
        tvGroupNoteSettings.getPaint().setFakeBoldText(false);
        tvGroupNoteLine.setVisibility(View.GONE);
        tvGroupNoteSettingsLine.setVisibility(View.GONE);
    }

    private void initTitleBar() {
        titleBar.setTitle(getString(R.string.group_note_send), ITitleBarLayout.Position.RIGHT);
        titleBar.getRightIcon().setVisibility(View.GONE);
        titleBar.getRightGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A presenter with a message means the screen was opened from an existing note, so
                // the edit is saved with modifyGroupNote. Without one, a new note is created.
                if (getPresenter(TUIGroupNoteCreatorActivity.this).getMessage() != null) {
                    // 编辑确认
                    getPresenter(TUIGroupNoteCreatorActivity.this).modifyGroupNote(new IUIKitCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            // Error code -2 is handed to UserSessionHelper.handleSessionError.
                            // Other codes show errMsg, and the screen stays open so the user can
                            // retry.
                            if (errCode == -2) {
                                UserSessionHelper.handleSessionError(TUIGroupNoteCreatorActivity.this);
                            } else {
                                ToastUtil.toastShortMessage(errMsg);
                            }
                        }
                    });
                } else {
                    // 新建
                    getPresenter(TUIGroupNoteCreatorActivity.this).createGroupNote(new IUIKitCallback<Void>() {
                        @Override
                        public void onSuccess(Void data) {
                            finish();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            // Same error handling as the modify branch: code -2 goes to the
                            // session helper, and anything else becomes a toast.
                            if (errCode == -2) {
                                UserSessionHelper.handleSessionError(TUIGroupNoteCreatorActivity.this);
                            } else {
                                ToastUtil.toastShortMessage(errMsg);
                            }
                        }
                    });

                }
            }
        });
        // The left button closes the screen without saving.
        titleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Static accessor that lets the anonymous callbacks reach the private presenter.
     */
    public static GroupNotePresenter getPresenter(TUIGroupNoteCreatorActivity creatorActivity) {
        return creatorActivity.presenter;
    }

    /**
     * Static entry point so the load callback can build the pages through the private
     * initViewPager.
     */
    public static void setupViewPager(TUIGroupNoteCreatorActivity creatorActivity) {
        creatorActivity.initViewPager();
    }
}
