/*
 * Shows a paged list of community notes with pull-to-refresh and load-more, lets the user like or
 * unlike a note, and opens the publish screen. getNoteList requests a page from postList.jspx
 * using pageNo, which the refresh listener resets to 1 and load-more increments. Its success
 * callback builds a new ArticleAdapter for page 1 or appends later pages to the existing one. Like
 * and unlike requests never touch the adapter directly: on success they post a
 * NoteDetailActivity_CommuniutyFragment event, and this fragment's onRefresh subscriber turns that
 * event into count changes.
 */
package com.evsavex.yuelai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.LoginActivity;
import com.evsavex.yuelai.activity.PublishNoteActivity;
import com.evsavex.yuelai.adapter.ArticleAdapter;
import com.evsavex.yuelai.bean.ArticleItemBean;
import com.evsavex.yuelai.eventbusbean.NoteDetailActivity_CommuniutyFragment;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.NoteListResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.SystemParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区界面
 */
public class CommunityFragment extends BaseFragment {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nonetwork)
    RelativeLayout rl_nonetwork;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    /**
     * A 1-based page index. Load-more raises it before the request, and a page after the first
     * that the server rejects rolls it back by one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Derived from the server's totalCount on every successful page and compared with pageNo to
     * decide whether load-more stays enabled.
     */
    private int totalPage = 0;
    private ArticleAdapter adapter;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_community,null);
    }

    @Override
    public void initUI() {
        // Registers without the isRegistered guard that onDestroy uses.
        EventBus.getDefault().register(this);

        // Enabled at first; onSuccess turns it off once the last page has arrived.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Going back to page 1 makes onSuccess build a fresh adapter instead of appending.
                pageNo = 1;
                getNoteList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Raised before the request, so onSuccess sees a page above 1 and appends.
                pageNo++;
                getNoteList();
            }
        });

    }

    @Override
    public void initData() {
        // The first load runs with pageNo still at its initial value of 1.
        getNoteList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onRefresh(NoteDetailActivity_CommuniutyFragment note_communiutyFragmentBean){
        // Events that arrive before any first page with items has created an adapter are dropped.
        if (adapter == null) {
            return;
        }
        // The message strings are matched exactly: "comment" changes the comment count, the two
        // like messages add 1 or subtract 1, "deletenote" removes the item, and any other text is
        // ignored.
        if ("comment".equals(note_communiutyFragmentBean.getMsg())) {
            adapter.changeCommentNum(note_communiutyFragmentBean.getNoteId());
        } else if ("clicklike".equals(note_communiutyFragmentBean.getMsg())) {
            adapter.changeLikeNum(1,note_communiutyFragmentBean.getNoteId());
        } else if ("canclelike".equals(note_communiutyFragmentBean.getMsg())) {
            adapter.changeLikeNum(-1,note_communiutyFragmentBean.getNoteId());
        } else if ("deletenote".equals(note_communiutyFragmentBean.getMsg())) {
            adapter.deleteItem(note_communiutyFragmentBean.getNoteId());
        }
    }

    private void getNoteList() {
        Map<String,String> params = new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize",pageSize+"");
        // A negative stored user id, which OnClick treats as logged out, leaves memberId out of
        // the request.
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) >= 0) {
            params.put("memberId",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        }
        HttpManager.getInstance().getBeanFromNet("postList.jspx", getActivity(), params, NoteListResponse.class,
                new OnCallBack<NoteListResponse>(){
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        // A null context means onDestroyView has run and the bound views are
                        // already null, so the callback must return before it touches them.
                        if (context == null) {
                            return;
                        }
                        // Both stops are called because the callback can't tell whether a refresh
                        // or a load-more started the request.
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        Toast("网络连接失败");
                        rl_nonetwork.setVisibility(View.VISIBLE);
                        rl_nodata.setVisibility(View.GONE);
                        // Any failed page, a load-more included, removes the whole displayed list
                        // behind the no-network panel.
                        recyclerView.setAdapter(null);
                    }

                    @Override
                    public void onSuccess(NoteListResponse noteListResponse) {
                        if(context == null) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                            if(noteListResponse.isSuccess()) {
                                int totalCount = noteListResponse.getTotalCount();
                                // Example with pageSize 10: totalCount 7 gives 1 page and disables
                                // load-more, 30 gives 30/10 = 3 pages, and 25 gives 25/10 + 1 = 3
                                // pages. A totalCount of 0 also falls here as 1 page.
                                if (totalCount < pageSize) {
                                    totalPage = 1;
                                    xRefreshView.setPullLoadEnable(false);
                                } else if (totalCount % pageSize == 0) {
                                    totalPage = totalCount / pageSize;
                                } else {
                                    totalPage = totalCount / pageSize + 1;
                                }
                                // With totalPage 3, pages 1 and 2 keep load-more on and page 3
                                // turns it off.
                                if (pageNo == totalPage) {
                                    xRefreshView.setPullLoadEnable(false);
                                } else {
                                    xRefreshView.setPullLoadEnable(true);
                                }
                                // Page 1 always replaces the adapter, so a refresh discards every
                                // page appended before it.
                                if (pageNo == 1) {
                                    List<ArticleItemBean> list = noteListResponse.getList();
                                    // An empty or missing first page shows the no-data panel and
                                    // detaches the list.
                                    if (list == null || list.size() == 0) {
                                        rl_nodata.setVisibility(View.VISIBLE);
                                        rl_nonetwork.setVisibility(View.GONE);
                                        recyclerView.setAdapter(null);
                                    } else {
                                        rl_nodata.setVisibility(View.GONE);
                                        rl_nonetwork.setVisibility(View.GONE);
                                        adapter = new ArticleAdapter(getActivity(), list, new ArticleAdapter.ClickListener() {
                                            @Override
                                            public void onClick(ArticleItemBean bean) {
                                                // 3: not logged in, 2: already liked
                                                if (3 == bean.getTemporaryFlag()) {
                                                    Toast("您还未登录，请先登录");
                                                    startActivity(new Intent(context, LoginActivity.class));
                                                    return;
                                                } else if (2 == bean.getTemporaryFlag()) {
                                                    cancleLikeOption(bean.getId());
                                                } else {
                                                    // Any flag other than 3 or 2 counts as not yet
                                                    // liked, so the tap sends a like.
                                                    clickLikeOption(bean.getId());
                                                }
                                            }
                                        },"");
                                        recyclerView.setAdapter(adapter);
                                    }
                                } else {
                                    // Relies on the adapter built by an earlier successful first
                                    // page.
                                    adapter.addMore(noteListResponse.getList());
                                }
                            } else {
                                // Stepping back lets the next load-more request the same page
                                // again. Page 1 stays at 1, and existing rows remain under the
                                // no-data panel.
                                if (pageNo > 1) pageNo--;
                                rl_nodata.setVisibility(View.VISIBLE);
                                rl_nonetwork.setVisibility(View.GONE);
                            }
                    }
                });

    }

    /**
     * Sends a like for the note with the given id by the stored member, under a loading dialog.
     * The on-screen count changes only after the server confirms, through the "clicklike" event
     * that onRefresh turns into changeLikeNum(1, id).
     */
    private void clickLikeOption(final String id) {
        Map<String,String> params = new HashMap<>();
        params.put("post.id",id);
        params.put("member.id",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("fabulous.jspx", context, params, BaseResponse.class,
                new OnCallBack<BaseResponse>(){
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        // Only these three codes produce a message; any other error code just
                        // closes the dialog.
                        if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorCode == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if(context == null) {
                            return;
                        }
                        dismissLoading();
                        if(baseResponse.isSuccess()) {
                            NoteDetailActivity_CommuniutyFragment note_communiutyFragment = new NoteDetailActivity_CommuniutyFragment();
                            note_communiutyFragment.setMsg("clicklike");
                            note_communiutyFragment.setNoteId(id);
                            // The event reaches this fragment's own onRefresh, which adds one to
                            // the note's like count.
                            EventBus.getDefault().post(note_communiutyFragment);
                        } else {
                            // A rejection shows the server's own message text.
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * The same flow as clickLikeOption, but it calls deletefabulous.jspx and posts "canclelike",
     * which makes onRefresh subtract one like.
     */
    private void cancleLikeOption(final String id) {
        Map<String,String> params = new HashMap<>();
        params.put("post.id",id);
        params.put("member.id",SystemParams.getInstance().getInt(ConstantKey.USER_ID)+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet("deletefabulous.jspx", context, params, BaseResponse.class,
                new OnCallBack<BaseResponse>(){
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
                    public void onSuccess(BaseResponse baseResponse) {
                        if(context == null) {
                            return;
                        }
                        dismissLoading();
                        if(baseResponse.isSuccess()) {
                            NoteDetailActivity_CommuniutyFragment note_communiutyFragment = new NoteDetailActivity_CommuniutyFragment();
                            note_communiutyFragment.setMsg("canclelike");
                            note_communiutyFragment.setNoteId(id);
                            EventBus.getDefault().post(note_communiutyFragment);
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.rl_publishnote,R.id.tv_func_nonetwork})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.rl_publishnote:    //发布笔记
                // A negative user id means nobody is logged in, so the login screen opens instead
                // of the publish screen.
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context,LoginActivity.class));
                    return;
                }
                context.startActivity(new Intent(context,PublishNoteActivity.class));
                break;
            case R.id.tv_func_nonetwork:  //刷新页面
                // Retrying from the no-network panel restarts at page 1, which rebuilds the
                // adapter.
                pageNo = 1;
                getNoteList();
                break;
        }
    }

}
