/*
 * Shows the signed-in member's own notes as a paged list with pull-to-refresh and load-more, and
 * lets each row like or unlike its note. Every list load goes through getNoteList, which reads the
 * shared pageNo counter. The first load, a refresh and a ToMyNoteActivityBean event reset pageNo
 * to 1 and rebuild the adapter, while load-more advances it and appends rows. The like and unlike
 * requests never touch the adapter directly: on success they post a
 * NoteDetailActivity_CommuniutyFragment event, which onNoteChanged receives through the EventBus
 * registration made in initView and dropped in onDestroy.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.ArticleAdapter;
import com.evsavex.yuelai.bean.ArticleItemBean;
import com.evsavex.yuelai.eventbusbean.NoteDetailActivity_CommuniutyFragment;
import com.evsavex.yuelai.eventbusbean.ToMyNoteActivityBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.NoteListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的帖子Activity
 */
public class MyNoteActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    @BindView(R.id.tittle)
    TextView tittle;

    /**
     * Null until the first successful page-1 response; each later page-1 response replaces it with
     * a new ArticleAdapter instead of clearing the old one.
     */
    private ArticleAdapter adapter;

    /**
     * pageNo is 1-based and holds the page being requested or last loaded; totalPage is recomputed
     * from each successful response and is only used to decide whether load-more stays on.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynote;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // Registering here lets onDelete and onNoteChanged receive events; onDestroy unregisters
        // only if the activity is still registered.
        EventBus.getDefault().register(this);
        tittle.setText("我的帖子");
        // Load-more starts enabled; onSuccess switches it off once the last page has been loaded.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Restarting at page 1 makes onSuccess build a fresh adapter rather than append.
                pageNo = 1;
                getNoteList();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // pageNo is advanced before the request, and onFailed steps it back so the next
                // attempt asks for the same page.
                pageNo++;
                getNoteList();
            }
        });

    }

    @Override
    protected void initData() {
        // The first load uses pageNo's initial value of 1.
        getNoteList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onDelete(ToMyNoteActivityBean bean){
        // A ToMyNoteActivityBean reloads from the first page, so the whole list is replaced.
        pageNo = 1;
        getNoteList();
    }

    /**
     * Likes and comments made here or in the note's details, as CommunityFragment applies them.
     */
    @Subscribe
    public void onNoteChanged(NoteDetailActivity_CommuniutyFragment event) {
        // "comment" bumps the row's comment count, "clicklike" passes +1 and "canclelike" passes
        // -1 to changeLikeNum; any other message is ignored.
        if ("comment".equals(event.getMsg())) {
            adapter.changeCommentNum(event.getNoteId());
        } else if ("clicklike".equals(event.getMsg()) || "canclelike".equals(event.getMsg())) {
            adapter.changeLikeNum("clicklike".equals(event.getMsg()) ? 1 : -1, event.getNoteId());
        }
    }

    /**
     * 获取帖子列表
     */
    private void getNoteList() {
        // Asks for one page of the current member's notes; pageSize is fixed at 10.
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("memberId", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        map.put("type","1");
        HttpManager.getInstance().getBeanFromNet("postList.jspx", context, map, NoteListResponse.class, new OnCallBack<NoteListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // When the inherited context is null the callback returns before touching any
                // view.
                if (context == null) {
                    return;
                }
                // Both indicators are stopped because the same callback serves pull-down refresh
                // and load-more.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Rolls back the optimistic increment: if loading page 3 fails, pageNo returns to
                // 2, so the next load-more asks for page 3 again; page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Only these error codes produce a toast; any other code fails silently.
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(NoteListResponse response) {
                if (context == null) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // A response flagged unsuccessful also rolls back pageNo, and it leaves the list
                // as it was without any message.
                if (!response.isSuccess() && pageNo > 1) {
                    pageNo--;
                }
                if (response.isSuccess()) {
                    // Example: totalCount 25 with pageSize 10 gives 25/10+1 = 3 pages; 20 gives
                    // exactly 2; anything under 10, including 0, gives 1 page and switches
                    // load-more off at once.
                    int totalCount = response.getTotalCount();
                    if (totalCount < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (totalCount % pageSize == 0) {
                            totalPage = totalCount / pageSize;
                        } else {
                            totalPage = totalCount / pageSize + 1;
                        }
                    }
                    // Load-more stays on only while the loaded page is not the last, so after page
                    // 3 of 3 it is switched off.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 replaces the adapter and whatever rows were shown; later pages are
                    // appended to the existing adapter.
                    if (pageNo == 1) {
                        List<ArticleItemBean> list = response.getList();
                        adapter = new ArticleAdapter(context, list, new ArticleAdapter.ClickListener() {
                            @Override
                            public void onClick(ArticleItemBean bean) {
                                // Row clicks are routed on temporaryFlag: 3 shows a login prompt
                                // and opens LoginActivity, 2 sends an unlike request, and any
                                // other value sends a like request.
                                if(3==bean.getTemporaryFlag()){
                                    Toast("您还未登录，请先登录");
                                    startActivity(new Intent(context,LoginActivity.class));
                                }else if(2==bean.getTemporaryFlag()){
                                    cancleLikeOption(bean.getId());
                                }else{
                                    clickLikeOption(bean.getId());
                                }
                            }
                        },"myself");
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addMore(response.getList());
                    }
                }
            }

        });
    }


    /**
     * 取消点赞
     */
    private void cancleLikeOption(final String id) {
        // Sends the note and member ids; the loading indicator stays up until one of the callbacks
        // dismisses it.
        Map<String, String> map = new HashMap<>();
        map.put("post.id", id);
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("deletefabulous.jspx", context, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    // The result goes out as an event carrying the note id; onNoteChanged redraws
                    // the row here.
                    NoteDetailActivity_CommuniutyFragment event = new NoteDetailActivity_CommuniutyFragment();
                    event.setMsg("canclelike");
                    event.setNoteId(id);
                    EventBus.getDefault().post(event);
                } else {
                    Toast(response.getMsg());
                }
            }

        });
    }


    /**
     * 执行点赞
     */
    private void clickLikeOption(final String id) {
        // Mirrors cancleLikeOption against fabulous.jspx; on success it posts "clicklike", which
        // onNoteChanged turns into +1 on the row.
        Map<String, String> map = new HashMap<>();
        map.put("post.id", id);
        map.put("member.id", SystemParams.getInstance().getInt(ConstantKey.USER_ID) + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("fabulous.jspx", context, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorCode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (response.isSuccess()) {
                    NoteDetailActivity_CommuniutyFragment event = new NoteDetailActivity_CommuniutyFragment();
                    event.setMsg("clicklike");
                    event.setNoteId(id);
                    EventBus.getDefault().post(event);
                } else {
                    Toast(response.getMsg());
                }
            }

        });
    }

    @OnClick({R.id.back})
    public void OnClick(View v) {
        // Only the back view is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }
}
