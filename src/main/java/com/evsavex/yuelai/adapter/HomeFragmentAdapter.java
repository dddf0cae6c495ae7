/*
 * Drives a home-screen RecyclerView whose rows are beans of different classes held in one shared
 * list. getItemViewType maps each bean's class to a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts both back to fill images, nested grids
 * and lists, and to wire taps to activities, EventBus posts or the two callback interfaces.
 * changeBean and addMore rewrite rows at fixed indexes 0 to 7, so the list given to the
 * constructor must keep that order. Countdown timers started for assemble rows are recorded in
 * countDownMap so cancelAllTimers can stop them.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.BannerDetailsActivity;
import com.evsavex.yuelai.activity.GroupBuyingActivity;
import com.evsavex.yuelai.activity.LoginActivity;
import com.evsavex.yuelai.activity.ProductDetailsActivity;
import com.evsavex.yuelai.activity.ShopListActivity;
import com.evsavex.yuelai.activity.TryCenterActivity;
import com.evsavex.yuelai.bean.Advertise1Bean;
import com.evsavex.yuelai.bean.Advertise2Bean;
import com.evsavex.yuelai.bean.ArticleItemBean;
import com.evsavex.yuelai.bean.ArticlesBean;
import com.evsavex.yuelai.bean.AssembleBean;
import com.evsavex.yuelai.bean.BannerBean;
import com.evsavex.yuelai.bean.BannerItemBean;
import com.evsavex.yuelai.bean.ClickListenerTransportBean;
import com.evsavex.yuelai.bean.DivideBean;
import com.evsavex.yuelai.bean.DivideItemBean;
import com.evsavex.yuelai.bean.FineQualityBean;
import com.evsavex.yuelai.bean.HotSellRankBean;
import com.evsavex.yuelai.bean.NoticeBean;
import com.evsavex.yuelai.bean.ProductBean;
import com.evsavex.yuelai.bean.ProductDivideItemBean;
import com.evsavex.yuelai.bean.ProductsBean;
import com.evsavex.yuelai.bean.RecommendBean;
import com.evsavex.yuelai.eventbusbean.ToMainActivityBean;
import com.evsavex.yuelai.eventbusbean.ToProductsFragmentBean;
import com.evsavex.yuelai.interactiveinterface.ClickListener;
import com.evsavex.yuelai.pub.ClickConstant;
import com.evsavex.yuelai.pub.ConstantKey;
import com.evsavex.yuelai.pub.PubFunction;
import com.evsavex.yuelai.pub.SystemParams;
import com.evsavex.yuelai.utils.ScreenUtils;
import com.evsavex.yuelai.view.banner.ADInfo;
import com.evsavex.yuelai.view.banner.ImageCycleView;
import com.evsavex.yuelai.view.decoration.SpaceItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic holder type lets one adapter return eleven different holder classes; each bind casts
 * the holder according to getItemViewType.
 */
public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on when creating and binding; each
     * maps to one layout and one holder class, and the values only need to differ from each other.
     */
    private static final int VIEW_TYPE_BANNER = 1;
    private static final int VIEW_TYPE_DIVIDE = 2;
    private static final int VIEW_TYPE_NOTICE = 3;
    private static final int VIEW_TYPE_FINEQUALITY = 4;
    private static final int VIEW_TYPE_ADVERTISE1 = 5;
    private static final int VIEW_TYPE_ADVERTISE2 = 6;
    private static final int VIEW_TYPE_RECOMMEND = 7;
    private static final int VIEW_TYPE_PRODUCTS = 8;
    private static final int VIEW_TYPE_ARTICLES = 9;
    private static final int VIEW_TYPE_ASSEMBLE = 10;
    private static final int VIEW_TYPE_HOTSELLRANK = 11;

    /**
     * The caller's list itself, not a copy; changeBean and addMore change it in place, and running
     * assemble timers write the remaining time back into its beans.
     */
    private List<Object> mlist;
    /**
     * Used to inflate layouts and load images, and it is also the context every tap handler starts
     * activities from.
     */
    private Context mcontext;
    /**
     * Running assemble timers keyed by the hash code of each holder's tv_time1, so rebinding the
     * same holder replaces its entry; nothing is ever removed, and cancelAllTimers walks it.
     */
    private SparseArray<CountDownTimer> countDownMap;
    /**
     * Receives taps from both classify grids, the one in the banner row and the one in the divide
     * row, passed through unchanged.
     */
    private ClickListener mlistener;
    /**
     * Stays null until setClickListener is called; the hot-sell tap handlers call it without a
     * null check, so it must be set before such a row can be tapped.
     */
    private itemClick itemClickListener;

    /**
     * The timer map is created up front so the assemble bind and cancelAllTimers can use it from
     * the first row shown.
     */
    public HomeFragmentAdapter(Context context, List<Object> mlist, ClickListener clickListener) {
        this.mcontext = context;
        this.mlist = mlist;
        mlistener = clickListener;
        countDownMap = new SparseArray<>();
    }

    public void setClickListener(itemClick clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Builds the holder for a type from getItemViewType; inflation passes the parent for layout
     * params but does not attach, because RecyclerView adds the view itself. Every type
     * getItemViewType can return has a case, so the null fallback is not reached through it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder tmpholder = null;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                tmpholder = new ViewHolder_Banner(LayoutInflater.from(mcontext).inflate(R.layout.item_home_banner, parent, false));
                break;
            case VIEW_TYPE_DIVIDE:
                tmpholder = new ViewHolder_Divide(LayoutInflater.from(mcontext).inflate(R.layout.item_home_divide, parent, false));
                break;
            case VIEW_TYPE_PRODUCTS:
                tmpholder = new ViewHolder_Products(LayoutInflater.from(mcontext).inflate(R.layout.item_home_products, parent, false));
                break;
            case VIEW_TYPE_ARTICLES:
                tmpholder = new ViewHolder_Articles(LayoutInflater.from(mcontext).inflate(R.layout.item_home_articles, parent, false));
                break;
            case VIEW_TYPE_FINEQUALITY:
                tmpholder = new ViewHolder_FineQuality(LayoutInflater.from(mcontext).inflate(R.layout.item_home_finequality, parent, false));
                break;
            case VIEW_TYPE_ADVERTISE1:
                tmpholder = new ViewHolder_Advertise1(LayoutInflater.from(mcontext).inflate(R.layout.item_home_advertise1, parent, false));
                break;
            case VIEW_TYPE_ADVERTISE2:
                tmpholder = new ViewHolder_Advertise2(LayoutInflater.from(mcontext).inflate(R.layout.item_home_advertise2, parent, false));
                break;
            case VIEW_TYPE_RECOMMEND:
                tmpholder = new ViewHolder_Recommend(LayoutInflater.from(mcontext).inflate(R.layout.item_home_recommend, parent, false));
                break;
            case VIEW_TYPE_NOTICE:
                tmpholder = new ViewHolder_Notice(LayoutInflater.from(mcontext).inflate(R.layout.item_home_notice, parent, false));
                break;
            case VIEW_TYPE_ASSEMBLE:
                tmpholder = new ViewHolder_Assemble(LayoutInflater.from(mcontext).inflate(R.layout.item_home_assemble, parent, false));
                break;
            case VIEW_TYPE_HOTSELLRANK:
                tmpholder = new ViewHolder_HotSell(LayoutInflater.from(mcontext).inflate(R.layout.item_home_hotsell, parent, false));
                break;
        }
        return tmpholder;
    }

    /**
     * Reads the row type from the list again, casts the holder and the bean at position to the
     * matching classes, and fills the row; position is final because the click and timer callbacks
     * created here capture it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewtype = getItemViewType(position);
        switch (viewtype) {
            case VIEW_TYPE_BANNER:
                // Each banner entry becomes an ADInfo built from its type id, picture URL, an
                // empty string and its type; the type later decides what a tap opens in
                // mAdCycleViewListener. A null or empty list leaves the carousel as it was.
                List<BannerItemBean> bannerlist = ((BannerBean) mlist.get(position)).getBanners();
                if (bannerlist != null && bannerlist.size() > 0) {
                    ArrayList<ADInfo> infos = new ArrayList<>();
                    for (int ii = 0; ii < bannerlist.size(); ii++) {
                        infos.add(new ADInfo(bannerlist.get(ii).getTypeId(), bannerlist.get(ii).getPicUrl(), "", bannerlist.get(ii).getType()));
                    }
                    ((ViewHolder_Banner) holder).banner.setImageResources(infos, mAdCycleViewListener);
                }
                // The four classify shortcuts are fixed and rebuilt on each bind regardless of the
                // bean; each carries its display name, a ClickConstant type and a mipmap icon
                // stored through setId. The grid's four-column layout manager was set once in the
                // holder's constructor.
                List<DivideItemBean> classlist = new ArrayList<>();
                DivideItemBean bean1 = new DivideItemBean();
                bean1.setName("全部门店");
                bean1.setType(ClickConstant.ALLSHOP);
                bean1.setId(R.mipmap.icon01);
                classlist.add(bean1);
                DivideItemBean bean2 = new DivideItemBean();
                bean2.setName("新品推荐");
                bean2.setType(ClickConstant.NEWPRODUCT);
                bean2.setId(R.mipmap.icon02);
                classlist.add(bean2);
                DivideItemBean bean3 = new DivideItemBean();
                bean3.setName("试用中心");
                bean3.setType(ClickConstant.TRYCENTER);
                bean3.setId(R.mipmap.icon03_1);
                classlist.add(bean3);
                DivideItemBean bean4 = new DivideItemBean();
                bean4.setName("积分商城");
                bean4.setId(R.mipmap.icon04);
                bean4.setType(ClickConstant.SCORESHOP);
                classlist.add(bean4);
                ((ViewHolder_Banner) holder).recyclerview_classify.setAdapter(new HomeClassifyItemAdapter(mcontext, classlist, new ClickListener() {
                    @Override
                    public void onClick(ClickListenerTransportBean bean) {
                        // Taps in the grid reach the adapter's listener unchanged.
                        mlistener.onClick(bean);
                    }
                }));
                break;
            case VIEW_TYPE_DIVIDE:
                // Here the items come from the DivideBean; with a null or empty list the adapter
                // is set to null, so a recycled holder stops showing a previous row's grid. A new
                // four-column GridLayoutManager is set on each bind.
                List<DivideItemBean> tmplist = ((DivideBean) mlist.get(position)).getList();
                if (tmplist != null && tmplist.size() > 0) {
                    GridLayoutManager gridLayoutManager_other = new GridLayoutManager(mcontext, 4);
                    ((ViewHolder_Divide) holder).recyclerview_classify.setLayoutManager(gridLayoutManager_other);
                    ((ViewHolder_Divide) holder).recyclerview_classify.setAdapter(new HomeClassifyItemAdapter(mcontext, tmplist, new ClickListener() {
                        @Override
                        public void onClick(ClickListenerTransportBean bean) {
                            mlistener.onClick(bean);
                        }
                    }));
                } else {
                    ((ViewHolder_Divide) holder).recyclerview_classify.setAdapter(null);
                }
                break;
            case VIEW_TYPE_PRODUCTS:
                // A fresh ProductsAdapter is built on every bind over the bean's own list, the
                // same list addMore appends to; a tap opens ProductDetailsActivity with the
                // product's id and product type "0".
                List<ProductBean> tmplist2 = ((ProductsBean) mlist.get(position)).getList();
                ProductsAdapter adapter = new ProductsAdapter(mcontext, tmplist2, "0", new ProductsAdapter.ClickListener() {
                    @Override
                    public void onClick(ProductBean bean) {
                        Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("productType", "0");
                        mcontext.startActivity(intent);
                    }
                });
                ((ViewHolder_Products) holder).recyclerview_products.setAdapter(adapter);
                break;
            case VIEW_TYPE_ARTICLES:
                // A linear layout manager and a new ArticleAdapter are set on every bind; article
                // taps go to an empty callback, so they do nothing here.
                List<ArticleItemBean> tmplist3 = ((ArticlesBean) mlist.get(position)).getList();
                ((ViewHolder_Articles) holder).recyclerview_articles.setLayoutManager(new LinearLayoutManager(mcontext));
                ArticleAdapter articleAdapter = new ArticleAdapter(mcontext, tmplist3, new ArticleAdapter.ClickListener() {
                    @Override
                    public void onClick(ArticleItemBean bean) {
                    }
                }, "");
                ((ViewHolder_Articles) holder).recyclerview_articles.setAdapter(articleAdapter);
                break;
            // The four images ignore the FineQualityBean's contents. The first three each post a
            // ToProductsFragmentBean with a fixed message and then a ToMainActivityBean with
            // "tonewrecommend"; the fourth posts only the latter. Listeners are reassigned on each
            // bind, replacing any left from a recycled row.
            case VIEW_TYPE_FINEQUALITY:
                ((ViewHolder_FineQuality) holder).item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToProductsFragmentBean bean = new ToProductsFragmentBean();
                        bean.setMsg("144");
                        EventBus.getDefault().post(bean);
                        ToMainActivityBean bean2 = new ToMainActivityBean();
                        bean2.setMsg("tonewrecommend");
                        EventBus.getDefault().post(bean2);
                    }
                });
                ((ViewHolder_FineQuality) holder).item2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToProductsFragmentBean bean = new ToProductsFragmentBean();
                        bean.setMsg("147");
                        EventBus.getDefault().post(bean);
                        ToMainActivityBean bean2 = new ToMainActivityBean();
                        bean2.setMsg("tonewrecommend");
                        EventBus.getDefault().post(bean2);
                    }
                });
                ((ViewHolder_FineQuality) holder).item3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToProductsFragmentBean bean = new ToProductsFragmentBean();
                        bean.setMsg("148");
                        EventBus.getDefault().post(bean);
                        ToMainActivityBean bean2 = new ToMainActivityBean();
                        bean2.setMsg("tonewrecommend");
                        EventBus.getDefault().post(bean2);
                    }
                });
                ((ViewHolder_FineQuality) holder).item4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToMainActivityBean bean2 = new ToMainActivityBean();
                        bean2.setMsg("tonewrecommend");
                        EventBus.getDefault().post(bean2);
                    }
                });
                break;
            case VIEW_TYPE_ADVERTISE1:
                // A non-empty picture URL is loaded resized to the screen width by 50dp and
                // centre-cropped, with temp_product shown while loading and on error; Picasso's
                // centerCrop needs the explicit resize. A null or empty URL shows the bundled
                // sybanner01 image instead.
                Advertise1Bean bean = (Advertise1Bean) mlist.get(position);
                if (!TextUtils.isEmpty(bean.getPic())) {
                    Picasso.with(mcontext).load(bean.getPic()).placeholder(R.mipmap.temp_product)
                            .resize(ScreenUtils.getScreenWidth(mcontext), PubFunction.dip2px(mcontext, 50))
                            .centerCrop().error(R.mipmap.temp_product).into(((ViewHolder_Advertise1) holder).iv_ad1);
                } else {
                    Picasso.with(mcontext).load(R.mipmap.sybanner01).into(((ViewHolder_Advertise1) holder).iv_ad1);
                }
                ((ViewHolder_Advertise1) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps open TryCenterActivity whatever the bean holds.
                        mcontext.startActivity(new Intent(mcontext, TryCenterActivity.class));
                    }
                });
                break;
            case VIEW_TYPE_ADVERTISE2:
                // Works like the first ad row but is 75dp high and falls back to sybanner02; a tap
                // always opens ProductDetailsActivity for a fixed id, not one from the bean.
                Advertise2Bean advertise2Bean = (Advertise2Bean) mlist.get(position);
                if (!TextUtils.isEmpty(advertise2Bean.getPic())) {
                    Picasso.with(mcontext).load(advertise2Bean.getPic()).placeholder(R.mipmap.temp_product)
                            .resize(ScreenUtils.getScreenWidth(mcontext), PubFunction.dip2px(mcontext, 75))
                            .centerCrop().error(R.mipmap.temp_product).into(((ViewHolder_Advertise2) holder).iv_ad2);
                } else {
                    Picasso.with(mcontext).load(R.mipmap.sybanner02).into(((ViewHolder_Advertise2) holder).iv_ad2);
                }
                ((ViewHolder_Advertise2) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                        intent.putExtra("id", "187");
                        intent.putExtra("productType", "0");
                        mcontext.startActivity(intent);
                    }
                });
                break;
            // Only listeners are set; the RecommendBean's data is not read. re1 and re2 post the
            // same event pair as the fine-quality images with their own messages, re3 opens
            // ShopListActivity and re4 opens BannerDetailsActivity with a fixed id.
            case VIEW_TYPE_RECOMMEND:
                ((ViewHolder_Recommend) holder).re1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToProductsFragmentBean bean = new ToProductsFragmentBean();
                        bean.setMsg("149");
                        EventBus.getDefault().post(bean);
                        ToMainActivityBean bean2 = new ToMainActivityBean();
                        bean2.setMsg("tonewrecommend");
                        EventBus.getDefault().post(bean2);
                    }
                });
                ((ViewHolder_Recommend) holder).re2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToProductsFragmentBean bean = new ToProductsFragmentBean();
                        bean.setMsg("150");
                        EventBus.getDefault().post(bean);
                        ToMainActivityBean bean2 = new ToMainActivityBean();
                        bean2.setMsg("tonewrecommend");
                        EventBus.getDefault().post(bean2);
                    }
                });
                ((ViewHolder_Recommend) holder).re3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mcontext.startActivity(new Intent(mcontext, ShopListActivity.class));
                    }
                });
                ((ViewHolder_Recommend) holder).re4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mcontext, BannerDetailsActivity.class);
                        intent.putExtra("id", "38");
                        mcontext.startActivity(intent);
                    }
                });
                break;
            // The whole row opens BannerDetailsActivity with a fixed id; the NoticeBean's data is
            // not read and the holder has no bound views.
            case VIEW_TYPE_NOTICE:
                ((ViewHolder_Notice) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mcontext, BannerDetailsActivity.class);
                        intent.putExtra("id", "37");
                        mcontext.startActivity(intent);
                    }
                });
                break;
            // Tapping the content area checks the stored user id: a negative value leads to a
            // toast and LoginActivity, anything else opens GroupBuyingActivity.
            case VIEW_TYPE_ASSEMBLE:
                ((ViewHolder_Assemble) holder).rl_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //需要登录
                        if (SystemParams.getInstance().getInt(ConstantKey.USER_ID) < 0) {
                            Toast.makeText(mcontext, "请先登录", Toast.LENGTH_SHORT).show();
                            mcontext.startActivity(new Intent(mcontext, LoginActivity.class));
                        } else {
                            mcontext.startActivity(new Intent(mcontext, GroupBuyingActivity.class));
                        }
                    }
                });
                // A recycled holder still owns the timer started for its previous bind; cancelling
                // it first keeps two timers from writing into the same digit views.
                if (((ViewHolder_Assemble) holder).countDownTimer != null) {
                    ((ViewHolder_Assemble) holder).countDownTimer.cancel();
                }
                // The bean's remaining milliseconds; getTime must not return null, since the
                // comparison below unboxes it.
                final Long time = ((AssembleBean) mlist.get(position)).getTime();
                // With time above zero a timer ticks every second starting from that value; zero
                // or less skips the timer and shows all zeros.
                if (time > 0) {
                    ((ViewHolder_Assemble) holder).countDownTimer = new CountDownTimer(time, 1000) {
                        // Each tick stores the remaining time back into the bean at the captured
                        // position, so rebinding the row resumes the countdown rather than
                        // restarting it.
                        @Override
                        public void onTick(long millisUntilFinished) {
                            ((AssembleBean) mlist.get(position)).setTime(millisUntilFinished);
                            // The remaining time becomes whole seconds and is split into days,
                            // hours, minutes and seconds: 90061000 ms is 90061 s, giving 1 day
                            // with 3661 s left, so 1 hour, 1 minute and 1 second.
                            millisUntilFinished = millisUntilFinished / 1000;
                            Long days = millisUntilFinished / (60 * 60 * 24);
                            Log.i("timetick", "days:" + days);
                            Long hours = (millisUntilFinished % (60 * 60 * 24)) / (60 * 60);
                            Log.i("timetick", "hours:" + hours);
                            Long minutes = (millisUntilFinished % (60 * 60)) / 60;
                            Log.i("timetick", "minutes:" + minutes);
                            Long seconds = (millisUntilFinished % 60);
                            // Each pair of views below shows tens then units, so the example reads
                            // 0 1 0 1 0 1 0 1; more than 99 days puts two digits in tv_time1, so
                            // 123 days shows 12 and 3.
                            Log.i("timetick", "seconds:" + seconds);
                            ((ViewHolder_Assemble) holder).tv_time1.setText((days / 10) + "");
                            ((ViewHolder_Assemble) holder).tv_time2.setText(days % 10 + "");
                            ((ViewHolder_Assemble) holder).tv_time3.setText((hours / 10) + "");
                            ((ViewHolder_Assemble) holder).tv_time4.setText(hours % 10 + "");
                            ((ViewHolder_Assemble) holder).tv_time5.setText((minutes / 10) + "");
                            ((ViewHolder_Assemble) holder).tv_time6.setText(minutes % 10 + "");
                            ((ViewHolder_Assemble) holder).tv_time7.setText((seconds / 10) + "");
                            ((ViewHolder_Assemble) holder).tv_time8.setText(seconds % 10 + "");
                        }

                        // When the count ends every digit view is reset to 0.
                        @Override
                        public void onFinish() {
                            ((ViewHolder_Assemble) holder).tv_time1.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time2.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time3.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time4.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time5.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time6.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time7.setText("0");
                            ((ViewHolder_Assemble) holder).tv_time8.setText("0");
                        }
                    }.start();
                    // The started timer is recorded under this holder's first digit view so
                    // cancelAllTimers can stop it; a rebind of the same holder overwrites the
                    // entry.
                    countDownMap.put(((ViewHolder_Assemble) holder).tv_time1.hashCode(), ((ViewHolder_Assemble) holder).countDownTimer);
                } else {
                    ((ViewHolder_Assemble) holder).tv_time1.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time2.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time3.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time4.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time5.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time6.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time7.setText("0");
                    ((ViewHolder_Assemble) holder).tv_time8.setText("0");
                }
                break;
            case VIEW_TYPE_HOTSELLRANK:
                // The entries are captured in a final local so each tap handler reads the list
                // current at this bind. Every image is first reset to temp_product so a recycled
                // row does not keep showing the previous row's pictures while Picasso loads.
                final List<ProductDivideItemBean.DivideChildBean> hotSellList = ((HotSellRankBean) mlist.get(position)).getList();
                ((ViewHolder_HotSell) holder).iv1.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.temp_product));
                ((ViewHolder_HotSell) holder).iv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each image passes the entry at its own index to itemClickListener, and
                        // only when the list is long enough; with a shorter or null list the extra
                        // images do nothing.
                        if (hotSellList != null && hotSellList.size() >= 1) {
                            itemClickListener.onClick(hotSellList.get(0));
                        }
                    }
                });
                ((ViewHolder_HotSell) holder).iv2.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.temp_product));
                ((ViewHolder_HotSell) holder).iv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotSellList != null && hotSellList.size() >= 2) {
                            itemClickListener.onClick(hotSellList.get(1));
                        }
                    }
                });
                ((ViewHolder_HotSell) holder).iv3.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.temp_product));
                ((ViewHolder_HotSell) holder).iv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotSellList != null && hotSellList.size() >= 3) {
                            itemClickListener.onClick(hotSellList.get(2));
                        }
                    }
                });
                ((ViewHolder_HotSell) holder).iv4.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.temp_product));
                ((ViewHolder_HotSell) holder).iv4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotSellList != null && hotSellList.size() >= 4) {
                            itemClickListener.onClick(hotSellList.get(3));
                        }
                    }
                });
                ((ViewHolder_HotSell) holder).iv5.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.temp_product));
                ((ViewHolder_HotSell) holder).iv5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotSellList != null && hotSellList.size() >= 5) {
                            itemClickListener.onClick(hotSellList.get(4));
                        }
                    }
                });
                ((ViewHolder_HotSell) holder).iv6.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.temp_product));
                ((ViewHolder_HotSell) holder).iv6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotSellList != null && hotSellList.size() >= 6) {
                            itemClickListener.onClick(hotSellList.get(5));
                        }
                    }
                });
                // Slots one and two load getImg and slots three to six load getImg2; a missing
                // entry, a null entry or an empty URL gets temp_product, which is also shown while
                // loading and on error.
                if (hotSellList != null) {
                    if (hotSellList.size() > 0 && hotSellList.get(0) != null && !TextUtils.isEmpty(hotSellList.get(0).getImg())) {
                        Picasso.with(mcontext).load(hotSellList.get(0).getImg()).placeholder(R.mipmap.temp_product).error(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv1);
                    } else {
                        Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv1);
                    }
                    if (hotSellList.size() > 1 && hotSellList.get(1) != null && !TextUtils.isEmpty(hotSellList.get(1).getImg())) {
                        Picasso.with(mcontext).load(hotSellList.get(1).getImg()).placeholder(R.mipmap.temp_product).error(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv2);
                    } else {
                        Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv2);
                    }
                    if (hotSellList.size() > 2 && hotSellList.get(2) != null && !TextUtils.isEmpty(hotSellList.get(2).getImg2())) {
                        Picasso.with(mcontext).load(hotSellList.get(2).getImg2()).placeholder(R.mipmap.temp_product).error(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv3);
                    } else {
                        Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv3);
                    }
                    if (hotSellList.size() > 3 && hotSellList.get(3) != null && !TextUtils.isEmpty(hotSellList.get(3).getImg2())) {
                        Picasso.with(mcontext).load(hotSellList.get(3).getImg2()).placeholder(R.mipmap.temp_product).error(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv4);
                    } else {
                        Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv4);
                    }
                    if (hotSellList.size() > 4 && hotSellList.get(4) != null && !TextUtils.isEmpty(hotSellList.get(4).getImg2())) {
                        Picasso.with(mcontext).load(hotSellList.get(4).getImg2()).placeholder(R.mipmap.temp_product).error(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv5);
                    } else {
                        Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv5);
                    }
                    if (hotSellList.size() > 5 && hotSellList.get(5) != null && !TextUtils.isEmpty(hotSellList.get(5).getImg2())) {
                        Picasso.with(mcontext).load(hotSellList.get(5).getImg2()).placeholder(R.mipmap.temp_product).error(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv6);
                    } else {
                        Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv6);
                    }
                } else {
                    // With no list at all every slot shows temp_product.
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv1);
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv2);
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv3);
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv4);
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv5);
                    Picasso.with(mcontext).load(R.mipmap.temp_product).into(((ViewHolder_HotSell) holder).iv6);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mlist == null ? 0 : mlist.size();
    }

    public Object getItem(int i) {
        // No bounds check: an index outside the list throws IndexOutOfBoundsException.
        return mlist.get(i);
    }

    /**
     * Appends to the list held by the products row (position 7, see changeBean) and refreshes
     * that row.
     */
    public void addMore(List<ProductBean> list) {
        ((ProductsBean) mlist.get(7)).getList().addAll(list);
        // Rebinding position 7 builds a new ProductsAdapter over the enlarged list, so the
        // appended items appear; index 7 must hold a ProductsBean whose getList is non-null, or
        // the cast or addAll above throws.
        notifyItemChanged(7);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only defers to the superclass; assemble timers are not cancelled here, but on the
        // holder's next bind or by cancelAllTimers.
        super.onViewRecycled(holder);
    }

    /**
     * Replaces the row whose fixed index matches the bean's class (banner 0, notice 1, recommend
     * 2, first ad 3, assemble 4, hot sell 5, second ad 6, products 7) and rebinds only that row.
     * The list must already hold at least index plus one items or remove throws; beans of any
     * other class, such as DivideBean, are ignored. Passing an AssembleBean swaps index 4, and
     * rebinding it cancels the old timer before starting one from the new time.
     */
    public void changeBean(Object bean) {
        if (bean instanceof BannerBean) {
            // Removing and then adding at the same index keeps the list size, which is why a
            // change notification rather than an insert or removal matches it.
            mlist.remove(0);
            mlist.add(0, bean);
            notifyItemChanged(0);
        } else if (bean instanceof NoticeBean) {
            mlist.remove(1);
            mlist.add(1, bean);
            notifyItemChanged(1);
        } else if (bean instanceof RecommendBean) {
            mlist.remove(2);
            mlist.add(2, bean);
            notifyItemChanged(2);
        } else if (bean instanceof Advertise1Bean) {
            mlist.remove(3);
            mlist.add(3, bean);
            notifyItemChanged(3);
        } else if (bean instanceof AssembleBean) {
            mlist.remove(4);
            mlist.add(4, bean);
            notifyItemChanged(4);
        } else if (bean instanceof HotSellRankBean) {
            mlist.remove(5);
            mlist.add(5, bean);
            notifyItemChanged(5);
        } else if (bean instanceof Advertise2Bean) {
            mlist.remove(6);
            mlist.add(6, bean);
            notifyItemChanged(6);
        } else if (bean instanceof ProductsBean) {
            mlist.remove(7);
            mlist.add(7, bean);
            notifyItemChanged(7);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order; an object matching none of the classes, including null, falls
        // through to the articles type and must then be an ArticlesBean when bound, or binding
        // fails.
        if (mlist.get(position) instanceof BannerBean) {
            return VIEW_TYPE_BANNER;
        } else if (mlist.get(position) instanceof DivideBean) {
            return VIEW_TYPE_DIVIDE;
        } else if (mlist.get(position) instanceof ProductsBean) {
            return VIEW_TYPE_PRODUCTS;
        } else if (mlist.get(position) instanceof NoticeBean) {
            return VIEW_TYPE_NOTICE;
        } else if (mlist.get(position) instanceof FineQualityBean) {
            return VIEW_TYPE_FINEQUALITY;
        } else if (mlist.get(position) instanceof Advertise1Bean) {
            return VIEW_TYPE_ADVERTISE1;
        } else if (mlist.get(position) instanceof Advertise2Bean) {
            return VIEW_TYPE_ADVERTISE2;
        } else if (mlist.get(position) instanceof RecommendBean) {
            return VIEW_TYPE_RECOMMEND;
        } else if (mlist.get(position) instanceof AssembleBean) {
            return VIEW_TYPE_ASSEMBLE;
        } else if (mlist.get(position) instanceof HotSellRankBean) {
            return VIEW_TYPE_HOTSELLRANK;
        } else {
            return VIEW_TYPE_ARTICLES;
        }
    }

    /**
     * Handles taps and image loading for the banner carousel. A type of "2" opens
     * ProductDetailsActivity with the item's id and product type "0", "3" opens
     * BannerDetailsActivity with the id, and any other type does nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if ("2".equals(info.getType())) {
                Intent intent = new Intent(mcontext, ProductDetailsActivity.class);
                intent.putExtra("id", info.getId());
                intent.putExtra("productType", "0");
                mcontext.startActivity(intent);
            } else if ("3".equals(info.getType())) {
                Intent intent = new Intent(mcontext, BannerDetailsActivity.class);
                intent.putExtra("id", info.getId());
                mcontext.startActivity(intent);
            }
        }

        @Override
        public void displayImage(ADInfo info, ImageView imageView) {
            // A URL made only of digits loads nothing and leaves the image view as it is.
            if (TextUtils.isDigitsOnly(info.getUrl())) {
                return;
            }
            // Anything containing "http" is fetched from the network; otherwise the ADInfo's
            // resource id is loaded.
            if (info.getUrl().contains("http")) {
                Picasso.with(mcontext).load(info.getUrl()).into(imageView);
            } else {
                Picasso.with(mcontext).load(info.getResourceId()).into(imageView);
            }
        }
    };

    /**
     * Public, with a public timer field, so the adapter can cancel and replace the countdown
     * between binds.
     */
    public class ViewHolder_Assemble extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        @BindView(R.id.tv_time1)
        TextView tv_time1;
        @BindView(R.id.tv_time2)
        TextView tv_time2;
        @BindView(R.id.tv_time3)
        TextView tv_time3;
        @BindView(R.id.tv_time4)
        TextView tv_time4;
        @BindView(R.id.tv_time5)
        TextView tv_time5;
        @BindView(R.id.tv_time6)
        TextView tv_time6;
        @BindView(R.id.tv_time7)
        TextView tv_time7;
        @BindView(R.id.tv_time8)
        TextView tv_time8;

        /**
         * The timer currently driving this holder's digit views, or null before the first bind
         * with a positive time; it is not cleared when the timer finishes.
         */
        public CountDownTimer countDownTimer;

        public ViewHolder_Assemble(View view) {
            super(view);
            // Binding in the constructor fills every annotated view before the adapter first binds
            // this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds six images filled from hot-sell entries 0 to 5 in order.
     */
    public class ViewHolder_HotSell extends RecyclerView.ViewHolder {

        @BindView(R.id.iv1)
        ImageView iv1;

        @BindView(R.id.iv2)
        ImageView iv2;

        @BindView(R.id.iv3)
        ImageView iv3;

        @BindView(R.id.iv4)
        ImageView iv4;

        @BindView(R.id.iv5)
        ImageView iv5;

        @BindView(R.id.iv6)
        ImageView iv6;

        public ViewHolder_HotSell(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no bound fields; only itemView is used, for the row's tap handler.
     */
    class ViewHolder_Notice extends RecyclerView.ViewHolder {
        public ViewHolder_Notice(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder_Recommend extends RecyclerView.ViewHolder {
        @BindView(R.id.re1)
        ImageView re1;
        @BindView(R.id.re2)
        ImageView re2;
        @BindView(R.id.re3)
        ImageView re3;
        @BindView(R.id.re4)
        ImageView re4;

        public ViewHolder_Recommend(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder_Advertise2 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad2)
        ImageView iv_ad2;

        public ViewHolder_Advertise2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder_Advertise1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ad1)
        ImageView iv_ad1;

        public ViewHolder_Advertise1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder_FineQuality extends RecyclerView.ViewHolder {

        @BindView(R.id.item1)
        ImageView item1;
        @BindView(R.id.item2)
        ImageView item2;
        @BindView(R.id.item3)
        ImageView item3;
        @BindView(R.id.item4)
        ImageView item4;

        public ViewHolder_FineQuality(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder_Articles extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_articles)
        RecyclerView recyclerview_articles;

        public ViewHolder_Articles(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder_Products extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_products)
        RecyclerView recyclerview_products;

        /**
         * The two-column grid and the 5dp spacing decoration are set once here; doing it in
         * onBindViewHolder would add another decoration on each rebind.
         */
        public ViewHolder_Products(View view) {
            super(view);
            ButterKnife.bind(this, view);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mcontext, 2);
            recyclerview_products.setLayoutManager(gridLayoutManager);
            recyclerview_products.addItemDecoration(new SpaceItemDecoration(2, PubFunction.dip2px(mcontext, 5), false));
        }
    }

    class ViewHolder_Divide extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview_classify)
        RecyclerView recyclerview_classify;

        public ViewHolder_Divide(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder_Banner extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        ImageCycleView banner;

        @BindView(R.id.recyclerview_classify)
        RecyclerView recyclerview_classify;

        /**
         * The classify grid's four-column layout manager is set once here, unlike the divide row,
         * which sets a new one on each bind.
         */
        public ViewHolder_Banner(View view) {
            super(view);
            ButterKnife.bind(this, view);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mcontext, 4);
            recyclerview_classify.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Cancels every timer recorded in countDownMap, including finished or already cancelled ones;
     * the map is not cleared, so the entries stay and a later call cancels them again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null)
            return;
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer countDownTimer = countDownMap.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Callback for hot-sell taps, set through setClickListener; it receives the list entry behind
     * the tapped image.
     */
    public interface itemClick {
        void onClick(ProductDivideItemBean.DivideChildBean bean);
    }
}
