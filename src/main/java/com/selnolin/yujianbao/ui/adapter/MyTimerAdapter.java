/*
 * Shows a countdown list and keeps the time text of active rows ticking. A java.util.Timer started
 * in the constructor fires every 10 ms on its own thread and posts mRefreshTimeRunnable to the
 * Handler, so the refresh runs on the thread that created the adapter. onBindViewHolder registers
 * holders whose end time is still ahead in mCountdownVHList keyed by q_id, and onViewRecycled
 * unregisters them. The runnable refreshes each registered holder, drops expired ones, and calls
 * notifyDataSetChanged when any were dropped. cancelRefreshTime stops the timer and clears queued
 * refreshes.
 */
package com.selnolin.yujianbao.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.bean.HomeBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 秒杀列表适配器
 */

public class MyTimerAdapter extends RecyclerView.Adapter<MyViewHolder> {

    private Context mContext;
    private List<HomeBean.DataBean.QiangBean> mDatas;
    /**
     * Holders currently counting down, keyed by q_id; bind and the refresh runnable lock on this
     * object while changing or walking it.
     */
    private final SparseArray<MyViewHolder> mCountdownVHList;
    private Handler mHandler = new Handler();
    private Timer mTimer;

    /**
     * True while no timer is running; it starts true so the constructor's call to startRefreshTime
     * goes ahead, and it stops a second timer from being started.
     */
    private boolean isCancel = true;

    public MyTimerAdapter(Context context, List<HomeBean.DataBean.QiangBean> datas) {
        mContext = context;
        mDatas = datas;
        mCountdownVHList = new SparseArray<>();
        startRefreshTime();
    }

    /**
     * Returns at once if a refresh is already running. Otherwise it cancels any old Timer, because
     * a cancelled Timer cannot be rescheduled, and starts a new one with zero delay and a 10 ms
     * period.
     */
    public void startRefreshTime() {
        if (!isCancel) return;
        if (mTimer != null) {
            mTimer.cancel();
        }

        isCancel = false;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so it only posts the
                // runnable, which touches views, to the Handler.
                mHandler.post(mRefreshTimeRunnable);
            }
        }, 0, 10);
    }

    /**
     * 取消刷新计时，再不使用倒计时的时候调用
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Also drops posts still waiting in the queue, so no refresh runs after cancelling.
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_qianggou_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HomeBean.DataBean.QiangBean bean = mDatas.get(position);
        holder.bindData(bean);
        int nowtime = bean.getNowtime();

        // Only items whose end time (seconds) is still after nowtime and the clock are tracked,
        // keyed by q_id. Binding another holder for the same id replaces the earlier one.
        if (bean.getQ_endtime() - nowtime > 0 && System.currentTimeMillis() < bean.getQ_endtime() * 1000L) {
            synchronized (mCountdownVHList) {
                mCountdownVHList.put(bean.getQ_id(), holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);

        // The holder returns the bean from its last bindData; a null bean means there is nothing
        // to unregister.
        HomeBean.DataBean.QiangBean bean = holder.getBean();
        if (bean == null) return;

        //未到清算时间的才在集合中，需要移除
        if (bean.getQ_endtime() - bean.getNowtime() > 0) {
            mCountdownVHList.remove(bean.getQ_id());
        }
    }

    /**
     * 刷新倒计时的任务
     */
    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns without taking the lock when nothing is counting down.
            if (mCountdownVHList.size() == 0) {
                return;
            }

            synchronized (mCountdownVHList) {
                // End times are in seconds and are multiplied by 1000 below to compare with this
                // millisecond clock, e.g. an end of 100 s counts as reached once curTime is 100000
                // ms or more.
                long curTime = System.currentTimeMillis();
                boolean removed = false;
                // Walks from the last index down, so removing the entry at index i does not shift
                // the indexes still to be visited.
                for (int i = mCountdownVHList.size() - 1; i >= 0; i--) {
                    int groupBuyId = mCountdownVHList.keyAt(i);
                    MyViewHolder holder = mCountdownVHList.get(groupBuyId);

                    //已达到清算时间
                    if (curTime >= holder.getBean().getQ_endtime() * 1000L) {
                        //移除卖完的团购
                        holder.getBean().setQ_endtime(holder.getBean().getQ_endtime());
                        mCountdownVHList.remove(groupBuyId);
                        removed = true;
                    } else {
                        //直接刷新对应的ViewHolder
                        holder.refreshTime(curTime);
                    }
                }
                // One full refresh after the loop covers every holder removed in this pass.
                if (removed) {
                    notifyDataSetChanged();
                }
            }
        }
    };

}
