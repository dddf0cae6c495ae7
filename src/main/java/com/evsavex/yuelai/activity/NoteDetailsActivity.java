/*
 * Shows one community post with its paged comment list and lets the user like or unlike, comment
 * on, delete and share it. initView sets up the pull-to-refresh list and the share popup, and
 * initData seeds the adapter with an empty post item before calling getNoteDetails. On success
 * getNoteDetails rebuilds the share payload and the post item, then chains into getNoteComments
 * for page pageNo. Refresh resets pageNo to 1 and load-more increments it; failure paths step it
 * back so the next attempt asks for the same page again. Successful like, unlike, comment and
 * delete requests post EventBus events carrying the post id; delete also closes the screen.
 */
package com.evsavex.yuelai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.evsavex.yuelai.R;
import com.evsavex.yuelai.adapter.NoteDetailAdapter;
import com.evsavex.yuelai.bean.ArticleItemBean;
import com.evsavex.yuelai.bean.NoteCommentBean;
import com.evsavex.yuelai.bean.ShareBean;
import com.evsavex.yuelai.eventbusbean.NoteDetailActivity_CommuniutyFragment;
import com.evsavex.yuelai.eventbusbean.ToMyNoteActivityBean;
import com.evsavex.yuelai.httpmanager.ErrorCode;
import com.evsavex.yuelai.httpmanager.HttpManager;
import com.evsavex.yuelai.httpmanager.OnCallBack;
import com.evsavex.yuelai.httpmanager.httpbean.BaseResponse;
import com.evsavex.yuelai.httpmanager.httpbean.NoteCommentsResponse;
import com.evsavex.yuelai.httpmanager.httpbean.NoteDetailsResponse;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.ShareUtils;
import com.evsavex.yuelai.utils.StatusBarUtils;
import com.evsavex.yuelai.utils.ThreadManager;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NoteDetailsActivity extends BaseActivity {

    @BindView(R.id.tittle)
    TextView tittle;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;

    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.rl_delete)
    RelativeLayout rl_delete;

    private NoteDetailAdapter adapter;

    private String noteId;//笔记ID
    /**
     * Written from each detail response's temporary flag; it starts at 3, the same value the like
     * handler treats as "not logged in".
     */
    private int clicklikeFlag = 3;
    /**
     * Read from the intent's "from" extra in initView and handed to the adapter constructor in
     * initData. The "" default is overwritten there, with null if the extra is absent.
     */
    private String from = "";
    /**
     * Stays null until the first successful detail load. Every share row checks for null and shows
     * a toast instead of sharing.
     */
    private ShareBean shareBean;
    private IWXAPI api;

    private PopupWindow popupWindow_share;
    private View contentView_share;
    /**
     * The friend row passes 0 and the circle row passes 1 as the target argument of
     * ShareUtils.shareToWxFriend.
     */
    private int target_wxfriend = 0;
    private int target_wxcircle = 1;

    /**
     * Page number of the comment list, 1-based. Refresh sets it to 1, load-more increments it, and
     * failed loads decrement it again when it is above 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Computed from the server's total comment count after each comments page arrives, and used to
     * decide whether load-more stays enabled.
     */
    private int totalPage = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notedetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // The same api instance is passed to ShareUtils for both WeChat share rows.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        tittle.setText("帖子详情");
        // Load-more starts enabled; getNoteComments re-decides it after every page it receives.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);

        // Both callbacks go through getNoteDetails, so each refresh or page load also reloads the
        // post header before the comments.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh stops both indicators right away and restarts from the first comment
                // page.
                pageNo = 1;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                getNoteDetails();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advanced before the request. Each failure branch below decrements it again, so a
                // failed page is asked for again next time.
                pageNo++;
                getNoteDetails();
            }
        });


        from = getIntent().getStringExtra("from");

        // Built once here, so the popup and its row handlers exist before the morfunc button can
        // show it.
        initBottomShareDialog();

    }

    @Override
    protected void initData() {
        // Post id from the intent's "id" extra; every request in this class sends it.
        noteId = getIntent().getStringExtra("id");

        // Gives the list one post item before any response arrives. getNoteDetails later passes
        // the loaded post to adapter.changNoteData.
        List<Object> list = new ArrayList<>();
        list.add(new ArticleItemBean());

        adapter = new NoteDetailAdapter(this, list, new NoteDetailAdapter.ClickListener() {
            @Override
            public void clickLike(ArticleItemBean bean) {
                // The temporary flag picks the action. 3 sends the user to login, 2 means already
                // liked and triggers an unlike, and any other value, e.g. 0 or 1, triggers a like.
                if (3 == bean.getTemporaryFlag()){
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                if (2 == bean.getTemporaryFlag()){//取消点赞
                    cancleLikeOption(bean.getId());

                }else{//点赞
                    clickLikeOption(bean.getId());
                }
            }

            @Override
            public void delete(ArticleItemBean bean) {
                // Goes straight to the delete request with no confirmation step, like the
                // rl_delete button below.
                deleteNote();
            }
        }, from);
        recyclerView.setAdapter(adapter);
        getNoteDetails();
    }


    private void initBottomShareDialog() {
        // Inflated and created only on the first call. The 200 dp height is converted to pixels by
        // PubFunction.dip2px, and the constructor's true makes the popup focusable.
        if (popupWindow_share == null) {
            contentView_share = LayoutInflater.from(context).inflate(R.layout.dialog_share_choose,null);
            popupWindow_share = new PopupWindow(contentView_share , ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(context,200.0f), true);
        }
        // These rows are looked up and given fresh listeners on every call, even when the popup
        // already exists.
        RelativeLayout rl_shareToWx = (RelativeLayout) contentView_share.findViewById(R.id.rl_weixin);
        RelativeLayout rl_shareToQQ = (RelativeLayout) contentView_share.findViewById(R.id.rl_qq);
        RelativeLayout rl_shareToFriendsCircle = (RelativeLayout) contentView_share.findViewById(R.id.rl_friendscircle);

        rl_shareToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean == null){
                    Toast("未获取到分享内容");
                    return;
                }
                // Replaces the image with a fixed logo before a WeChat share, overwriting the
                // poster's image set in getNoteDetails. The QQ row keeps the poster's image.
                shareBean.setImgurl("http://203.0.113.10/u/logo/lanch_logo2.png");
                ShareUtils.shareToWxFriend(context , api ,target_wxfriend ,shareBean);
                popupWindow_share.dismiss();
            }
        });

        rl_shareToQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean == null){
                    Toast("未获取到分享内容");
                    return;
                }
                // The same qqShareListener also receives the result forwarded from
                // onActivityResult.
                shareToQQ(shareBean ,qqShareListener);
                popupWindow_share.dismiss();
            }
        });

        rl_shareToFriendsCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean == null){
                    Toast("未获取到分享内容");
                    return;
                }
                shareBean.setImgurl("http://203.0.113.10/u/logo/lanch_logo2.png");
                // Same call as the friend row, except for the circle target value 1.
                ShareUtils.shareToWxFriend(context ,api ,target_wxcircle ,shareBean);
                popupWindow_share.dismiss();
            }
        });


        // Sets the same view the constructor already received; focus and outside-touch settings
        // let a tap outside close the popup.
        popupWindow_share.setContentView(contentView_share);
        popupWindow_share.setFocusable(true);
        popupWindow_share.setOutsideTouchable(true);//设置在popupwindow以外的地方点击 popupwindow消失
        // Undoes the 0.7 dimming that morfunc applies before showing the popup, however the popup
        // was dismissed.
        popupWindow_share.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //当popuwindow消失时，让背景变为不透明，
                backgroundAlpha(1.0f);
            }
        });
    }


    /**
     * 设置popuwindow背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup. 1.0 is fully opaque
        // and 0.7 dims the screen behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //获取帖子详情
    private void getNoteDetails() {
        Map<String,String> params = new HashMap<>();
        params.put("id", noteId);
        // memberId is sent only when the stored user id is non-negative; the click handlers treat
        // a negative id as logged out.
        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) >= 0)
            params.put("memberId", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));

        // Every call reloads the full post, and on success it also fetches the comment page for
        // the current pageNo.
        HttpManager.getInstance().getBeanFromNet("postDetail.jspx", this, params, NoteDetailsResponse.class, new OnCallBack<NoteDetailsResponse>() {
            @Override
            public void onFailed(Exception e,int errorcode) {
                // When context is null, the callback returns without touching any views.
                if (context == null) return;
                dismissLoading();
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Only load-more pages are rolled back; page 1 stays at 1.
                if (pageNo > 1) pageNo--;
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(NoteDetailsResponse response) {
                if (context == null) return;
                dismissLoading();
                if (response.isSuccess()) {
                    // The share payload is rebuilt from every successful response, so it always
                    // reflects the last loaded post.
                    shareBean = new ShareBean();
                    shareBean.setAppName("示例应用");
                    shareBean.setImgurl(response.getUserImage());
                    shareBean.setSubstract("");
                    String content = response.getPostContent();
                    // A 25-character post becomes its first 20 characters plus "...", 23
                    // characters in all. Content of 20 characters or fewer, empty or null is used
                    // unchanged.
                    if (!TextUtils.isEmpty(content) && content.length() > 20){
                        content = content.substring(0 ,20);
                        content = content + "...";
                    }


                    shareBean.setTittle(content);
                    shareBean.setUrl(response.getUrl());

                    // Copies the response fields into a fresh item for the adapter, including the
                    // temporary flag that clickLike branches on.
                    ArticleItemBean bean = new ArticleItemBean();
                    bean.setCommentCount(response.getCommentCount());
                    bean.setCreateTime(response.getCreateTime());
                    bean.setId(response.getId());
                    bean.setImageList(response.getImageList());
                    bean.setUserImage(response.getUserImage());
                    bean.setUserName(response.getUserName());
                    bean.setTemporaryCount(response.getTemporaryCount());
                    bean.setTemporaryFlag(response.getTemporaryFlag());
                    bean.setPostContent(response.getPostContent());

                    adapter.changNoteData(bean);
                    clicklikeFlag = response.getTemporaryFlag();

                    // Comments are fetched only after the post loads successfully, so the comments
                    // callback is what stops the refresh indicators on this path.
                    getNoteComments();

                    return;
                }
                // getNoteComments will not run on this path, so the indicators are stopped here
                // instead.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (pageNo > 1) pageNo--;
                ToastShort(response.getMsg());
            }
        });
    }


    //获取帖子评论
    private void getNoteComments() {
        Map<String,String> params = new HashMap<>();
        // Sends the post id with the current page number and the fixed page size of 10.
        params.put("id", noteId);
        params.put("pageSize", "" + pageSize);
        params.put("pageNo", "" + pageNo);

        HttpManager.getInstance().getBeanFromNet("commentList.jspx", this, params, NoteCommentsResponse.class, new OnCallBack<NoteCommentsResponse>() {
            @Override
            public void onFailed(Exception e,int errorcode) {
                if (context == null) return;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (pageNo > 1) pageNo--;
                // Only I/O, JSON and server errors show a toast; any other error code fails
                // silently after the page rollback.
                if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (errorcode == ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }

            }

            @Override
            public void onSuccess(NoteCommentsResponse response) {
                if (context == null) return;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    int totalCount = response.getTotalCount();
                    // With pageSize 10: a total of 7 (or 0) gives 1 page and disables load-more;
                    // 20 gives 2 pages; 25 gives 25/10 + 1 = 3 pages.
                    if (totalCount < pageSize) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        if (totalCount % pageSize == 0) {
                            totalPage = totalCount / pageSize;
                        } else {
                            totalPage = (totalCount / pageSize) + 1;
                        }
                    }

                    // Load-more stays enabled only while pages remain. On page 3 of 3 it is
                    // switched off, and a refresh that returns to page 1 of 3 switches it back on.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }


                    // Page 1 replaces the adapter's comment list, and later pages are appended to
                    // it.
                    if (pageNo == 1) {//第一页
                        List<NoteCommentBean> list = response.getList();
                        adapter.refreshCommentData(list);
                    }else {
                        adapter.addMoreCommentData(response.getList());
                    }
                    return;
                }
                // A rejected page is rolled back just like a failed one.
                if (pageNo > 1) pageNo--;
                Toast(response.getMsg());
            }
        });
    }

    //评论
    private void commentNote() {
        Map<String,String> params = new HashMap<>();
        // The user id is sent without checking it here; the bt_comment handler checks login before
        // calling this method.
        params.put("member.id", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        params.put("post.id", noteId);
        String comment = et_comment.getText().toString();
        // Only a zero-length input is rejected; text made only of spaces is still sent.
        if (TextUtils.isEmpty(comment)){
            Toast("请输入评论");
            return;
        }
        params.put("postComment", comment);

        HttpManager.getInstance().getBeanFromNet("commentAdd.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int errorcode) {
                if (context == null) return;
                dismissLoading();
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                ToastShort("网络连接失败");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) return;
                dismissLoading();
                if (response.isSuccess()) {
                    // After a successful comment the input is cleared and the list returns to page
                    // 1. Reloading the details then refreshes the comment count and the first
                    // comment page.
                    et_comment.setText(null);
                    pageNo = 1;
                    NoteDetailActivity_CommuniutyFragment detailActivity_communiutyFragment = new NoteDetailActivity_CommuniutyFragment();
                    detailActivity_communiutyFragment.setMsg("comment");
                    detailActivity_communiutyFragment.setNoteId(noteId);
                    // Event with msg "comment" and this post's id, posted before the reload
                    // starts.
                    EventBus.getDefault().post(detailActivity_communiutyFragment);
                    getNoteDetails();
                    return;
                }
                ToastShort(response.getMsg());
            }
        });
    }

    //点赞
    private void clickLikeOption(String noteId) {
        Map<String,String> params = new HashMap<>();
        params.put("post.id", noteId);
        params.put("member.id", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("fabulous.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int errorcode) {
                if (context == null) return;
                dismissLoading();
                if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (errorcode == ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) return;
                dismissLoading();
                if (response.isSuccess()) {
                    // The like state is changed in the adapter directly; no reload is made after a
                    // like.
                    adapter.updateNoteDetail_Like("like");

                    NoteDetailActivity_CommuniutyFragment detailActivity_communiutyFragment = new NoteDetailActivity_CommuniutyFragment();
                    // Event with msg "clicklike" and this post's id, for screens that subscribe to
                    // it.
                    detailActivity_communiutyFragment.setMsg("clicklike");
                    detailActivity_communiutyFragment.setNoteId(NoteDetailsActivity.this.noteId);
                    EventBus.getDefault().post(detailActivity_communiutyFragment);
                    return;
                }
                Toast(response.getMsg());
            }
        });
    }


    //取消点赞
    private void cancleLikeOption(String noteId) {
        Map<String,String> params = new HashMap<>();
        params.put("post.id", noteId);
        params.put("member.id", "" + SystemParams.getInstance().getInt(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet("deletefabulous.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int errorcode) {
                if (context == null) return;
                dismissLoading();
                if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (errorcode == ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) return;
                dismissLoading();
                if (response.isSuccess()) {
                    adapter.updateNoteDetail_Like("canclelike");

                    NoteDetailActivity_CommuniutyFragment detailActivity_communiutyFragment = new NoteDetailActivity_CommuniutyFragment();
                    detailActivity_communiutyFragment.setMsg("canclelike");
                    detailActivity_communiutyFragment.setNoteId(NoteDetailsActivity.this.noteId);
                    EventBus.getDefault().post(detailActivity_communiutyFragment);
                    return;
                }
                Toast(response.getMsg());
            }
        });
    }


    //删除帖子
    private void deleteNote() {
        // Reached from both the adapter's delete callback and the rl_delete button. Only the post
        // id is sent.
        Map<String,String> params = new HashMap<>();
        params.put("id", noteId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet("postDelete.jspx", this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int errorcode) {
                if (context == null) return;
                dismissLoading();
                if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR){
                    Toast("数据错误");
                }else if (errorcode == ErrorCode.SERVICEERROR){
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context == null) return;
                dismissLoading();
                if (response.isSuccess()) {
                    Toast("帖子已删除");

                    // Two events are posted, both before finish: a ToMyNoteActivityBean carrying
                    // the id as its msg, and a community event with msg "deletenote".
                    ToMyNoteActivityBean bean = new ToMyNoteActivityBean();
                    bean.setMsg(noteId);
                    EventBus.getDefault().post(bean);
                    NoteDetailActivity_CommuniutyFragment deleted = new NoteDetailActivity_CommuniutyFragment();
                    deleted.setMsg("deletenote");
                    deleted.setNoteId(noteId);
                    EventBus.getDefault().post(deleted);
                    finish();


                    return;
                }
                Toast(response.getMsg());
            }
        });
    }


    //qq分享回调
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            //分享成功后回调-
            Toast.makeText(context,"分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(context,"分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(context,"已取消", Toast.LENGTH_SHORT).show();
        }
    };

    //分享到QQ的方法
    private void shareToQQ( ShareBean shareBean ,final IUiListener listener) {
        // Maps the share payload onto QQShare bundle keys; the summary is always "" because
        // getNoteDetails sets it so.
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareBean.getTittle());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,shareBean.getUrl());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareBean.getSubstract());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareBean.getImgurl());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME,shareBean.getAppName());
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);

        // The share call runs on the main thread's handler. If MainActivity.mTencent is null
        // nothing is shared, and the listener is never called.
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                //qq分享
                if (MainActivity.mTencent != null) {
                    MainActivity.mTencent.shareToQQ(NoteDetailsActivity.this, params, listener);
                }
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only the QQ share request code is forwarded to the Tencent SDK with qqShareListener;
        // other results are not handled here.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_QQ_SHARE){
            Tencent.onActivityResultData(requestCode,resultCode,data, qqShareListener);
        }
    }


    /**
     * Comment, more and delete each check login first; a negative stored user id opens
     * LoginActivity instead of acting.
     */
    @OnClick({R.id.back, R.id.bt_comment ,R.id.morfunc ,R.id.rl_delete})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.bt_comment:
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0){
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }

                commentNote();
                break;
            case R.id.morfunc://更多操作

                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0){
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }

                // Dims the window to 0.7 before showing the share popup; the popup's dismiss
                // listener restores it to 1.0.
                backgroundAlpha(0.7f);
                // Anchored at the bottom of the screen over the ll_bottom view.
                popupWindow_share.showAtLocation(findViewById(R.id.ll_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.rl_delete:
                if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0){
                    Toast("您还未登录，请先登录");
                    startActivity(new Intent(context, LoginActivity.class));
                    break;
                }

                deleteNote();
                break;
        }
    }

}
